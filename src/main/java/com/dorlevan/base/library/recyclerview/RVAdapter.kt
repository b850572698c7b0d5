package com.dorlevan.base.library.recyclerview

import android.annotation.SuppressLint
import android.os.AsyncTask
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps its own copy of the items. Holders get the whole list plus a position, so they can look at
 * neighbouring items.
 */
abstract class RVAdapter<T : RVModel>(list: List<T>? = null, @JvmField var listener: RVListener? = null)
    : RecyclerView.Adapter<RVHolder<T, *>>() {
    val mValues: ArrayList<T> = ArrayList()
    private var diffUtilEnabled = true
    private var dataVersion = 0

    init {
        list?.let {
            mValues.addAll(it)
        }
    }

    fun setListener(listener: RVListener?) {
        this.listener = listener
    }

    /**
     * Also turns on stable ids, which RecyclerView only allows before the adapter has observers.
     * Call this before attaching the adapter.
     */
    fun disableDiffUtil() {
        diffUtilEnabled = false
        setHasStableIds(true)
    }

    /**
     * Without DiffUtil, an item's id is its position, so an item that moves gets a new id.
     */
    override fun getItemId(position: Int) =
            if (diffUtilEnabled) super.getItemId(position) else position.toLong()

    /**
     * By default both checks use equals, so an edited item is seen as one removal plus one
     * insertion.
     */
    open fun areItemsSame(oldItem: T, newItem: T) = oldItem == newItem
    open fun areContentsSame(oldItem: T, newItem: T) = oldItem == newItem

    override fun getItemCount() = mValues.size

    open fun displayLoadingRow(display: Boolean) {
        // do nothing
    }

    open fun isDisplayLoadingRow() = false

    override fun onBindViewHolder(holder: RVHolder<T, *>, position: Int) {
        holder.setDataOnView(mValues, position, listener)
    }

    fun setList(list: List<T>?) {
        if (list != null) {
            dataVersion++
            mValues.clear()
            mValues.addAll(list)
            notifyDataSetChanged()
        }
    }

    fun addList(list: List<T>?) {
        if (list != null) {
            // The size before appending is where the new range starts. For example, 10 items plus
            // 5 new ones notifies an insert at 10 with a count of 5.
            val initPosition = itemCount
            dataVersion++
            mValues.addAll(list)
            notifyItemRangeInserted(initPosition, list.size)
        }
    }

    fun getItem(position: Int): T {
        return mValues[position]
    }

    /**
     * Returns a copy, so changing it does not affect the adapter.
     */
    fun getList(): ArrayList<T> {
        val list = ArrayList<T>()
        list.addAll(mValues)
        return list
    }

    fun removeAll() {
        val initPosition = itemCount
        dataVersion++
        mValues.clear()
        notifyItemRangeRemoved(0, initPosition)
    }

    fun replace(newItems: List<T>?) {
        if (!diffUtilEnabled) {
            setList(newItems)
            return
        }
        // A null or empty list clears the items at once and does not run a diff; it still takes a
        // new version, so a diff already running is not applied after it.
        if (newItems == null || newItems.isEmpty()) {
            dataVersion++
            mValues.clear()
            notifyDataSetChanged()
            return
        }

        // Each call, and each other change of the list, gets a new version number. A diff that
        // finishes after a newer change is thrown away, so only the latest list is applied. The
        // diff runs on a copy, as the list may change while it runs.
        val updateVersion = ++dataVersion
        val oldItems = ArrayList(mValues)
        @SuppressLint("StaticFieldLeak")
        val updateTask = object : AsyncTask<Void, Void, DiffUtil.DiffResult>() {
            override fun doInBackground(vararg p0: Void?): DiffUtil.DiffResult {
                return DiffUtil.calculateDiff(RVDiffUtil(oldItems, newItems))
            }

            override fun onPostExecute(result: DiffUtil.DiffResult) {
                // check if it is still last posted job
                if (updateVersion != dataVersion) return
                // The list is swapped before dispatching, so the adapter already reports the new
                // size when the notifications arrive.
                mValues.clear()
                mValues.addAll(newItems)
                result.dispatchUpdatesTo(this@RVAdapter)
            }
        }
        updateTask.execute()
    }

    fun <DB : ViewDataBinding> getViewFromLayout(parent: ViewGroup, @LayoutRes layoutId: Int): DB {
        return DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                layoutId, parent, false)
    }


    /**
     * Compares items by position through the overridable areItemsSame and areContentsSame.
     */
    inner class RVDiffUtil(private val oldList: List<T>, private val newList: List<T>): DiffUtil.Callback() {

        override fun getOldListSize() = oldList.size

        override fun getNewListSize() = newList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                areItemsSame(oldList[oldItemPosition], newList[newItemPosition])

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                areContentsSame(oldList[oldItemPosition], newList[newItemPosition])
    }

}
