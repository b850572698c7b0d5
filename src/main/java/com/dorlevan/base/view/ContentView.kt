/*
 * Hosts a required content layout plus optional loading, empty and error layouts as children, and
 * asks the MultiStateView base class to display whichever one matches the chosen State. Children
 * are recognised in addView by matching their ids against layout ids read from XML attributes.
 * When pagination is enabled, start attaches a scroll listener to the content RecyclerView that
 * asks the OnLoadListener for further pages. Callers report each result through onSuccess or
 * setError, which fill or clear the RVAdapter and pick the state. A SwipeRefreshLayout parent is
 * picked up on attach and forwards pulls to refreshListener.
 */
package com.dorlevan.base.view

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dorlevan.base.R
import com.dorlevan.base.library.recyclerview.RVAdapter
import com.dorlevan.base.library.recyclerview.RVModel
import com.dorlevan.base.library.recyclerview.RVPaginationListener
import timber.log.Timber

/**
 * Switches between content, loading, empty and error layouts,
 * with optional pagination and swipe-to-refresh support.
 */
class ContentView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : MultiStateView(context, attributeSet), SwipeRefreshLayout.OnRefreshListener {

    enum class State {
        CONTENT,
        LOADING,
        EMPTY,
        ERROR
    }

    interface OnLoadListener {
        fun onLoad(contentView: ContentView, pageNumber: Int, totalItemCount: Int)
    }

    var swipeRefreshLayout: SwipeRefreshLayout? = null
    var refreshListener: ((ContentView) -> Unit)? = null

    private var onLoadListener: OnLoadListener? = null
    private var paginationListener: RVPaginationListener? = null

    private var currentPageNumber: Int = 0
    private var currentState = State.LOADING
    private var paginationFinished = false

    private var viewContent: View? = null
    private var viewLoading: View? = null
    private var viewEmpty: View? = null
    private var viewError: View? = null

    private val noLayout = View.NO_ID
    private var contentLayoutId = noLayout
    private var loadingLayoutId = noLayout
    private var emptyLayoutId = noLayout
    private var errorLayoutId = noLayout

    private var paginationEnabled = false
    private var startPageNumber = 0

    init {
        val a = context.obtainStyledAttributes(attributeSet, R.styleable.ContentView)
        contentLayoutId = a.getResourceId(R.styleable.ContentView_cvContentLayout, noLayout)
        loadingLayoutId = a.getResourceId(R.styleable.ContentView_cvLoadingLayout, noLayout)
        emptyLayoutId = a.getResourceId(R.styleable.ContentView_cvEmptyLayout, noLayout)
        errorLayoutId = a.getResourceId(R.styleable.ContentView_cvErrorLayout, noLayout)
        paginationEnabled = a.getBoolean(R.styleable.ContentView_cvPaginationEnabled, false)
        startPageNumber = a.getInt(R.styleable.ContentView_cvStartPageNumber, 0)
        a.recycle()

        // Only the content layout is mandatory, so inflating without cvContentLayout fails at
        // construction time.
        if (contentLayoutId == noLayout) {
            throw Resources.NotFoundException("Missing contentLayout!")
        }

        // Fade animations are applied only when no in or out animation is set yet.
        if (inAnimation == null) {
            setInAnimation(context, R.anim.base_fade_in)
        }
        if (outAnimation == null) {
            setOutAnimation(context, R.anim.base_fade_out)
        }
    }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        super.addView(child, index, params)
        // Children whose id matches none of the layout ids are still added but not tracked. If two
        // attributes share an id, the first matching branch wins.
        when (child?.id) {
            contentLayoutId -> viewContent = child
            loadingLayoutId -> viewLoading = child
            emptyLayoutId -> viewEmpty = child
            errorLayoutId -> viewError = child
        }
    }

    /**
     * Enables pulling only if a SwipeRefreshLayout was already picked up. Otherwise
     * onAttachedToWindow enables it later, because a listener is then present.
     */
    fun refresh(refreshListener: ((ContentView) -> Unit)) {
        swipeRefreshLayout?.isEnabled = true
        this.refreshListener = refreshListener
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Only a direct SwipeRefreshLayout parent is used, and only on the first attach. Pulling
        // stays disabled until a refresh listener exists.
        if (parent is SwipeRefreshLayout && swipeRefreshLayout == null) {
            swipeRefreshLayout = parent as? SwipeRefreshLayout
            swipeRefreshLayout?.setOnRefreshListener(this)
            swipeRefreshLayout?.isEnabled = refreshListener != null

        }
    }

    fun start(listener: OnLoadListener) {
        // Does nothing when cvPaginationEnabled is false, which is the default, or when no
        // RecyclerView is found. In either case the listener is not stored.
        if (!paginationEnabled) return
        getRecyclerView()?.apply {

            // All RVs must have layout managers
            val layoutManager = layoutManager ?: LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.VERTICAL
                layoutManager = this
            }

            // Every start begins again from the configured first page, with the listener of an
            // earlier start removed.
            currentPageNumber = startPageNumber
            paginationListener?.let { removeOnScrollListener(it) }

            // The scroll listener counts from startPageNumber. currentPageNumber follows every
            // page it reports, but onLoad is only called while pagination is not finished.
            paginationListener = object :
                RVPaginationListener(layoutManager, currentPageNumber) {
                override fun onLoadMore(page: Int, totalItemCount: Int, view: RecyclerView?) {
                    currentPageNumber = page
                    if (!paginationFinished) {
                        setLoadingStatus(true)
                        onLoadListener?.onLoad(this@ContentView, page, totalItemCount)
                    }
                }
            }

            addOnScrollListener(paginationListener!!)

            onLoadListener = listener
            // The first page is requested at once with a totalItemCount of 0.
            listener.onLoad(this@ContentView, currentPageNumber, 0)
        }
    }

    /**
     * Example with startPageNumber 1: start requests page 1, and ten items arrive here, replacing
     * any old rows. Scrolling then requests page 2, and its items are appended. With reset, the
     * list replaces everything and the page counter returns to the start page.
     */
    fun onSuccess(list: List<RVModel>?, reset: Boolean = false) {
        setLoadingStatus(false)
        if (null == list) {
            // a missing list is handled as an error
            setError(null)
            return
        }
        if (reset) {
            currentPageNumber = startPageNumber
            if (list.isEmpty()) {
                getAdapter()?.removeAll()
                setState(State.EMPTY)
            } else {
                getAdapter()?.replace(list)
                setState(State.CONTENT)
            }
        } else {
            // Clearing on the start page keeps a restarted load from appending to stale rows.
            if (currentPageNumber == startPageNumber) {
                getAdapter()?.removeAll()
                if (list.isEmpty()) {
                    setState(State.EMPTY)
                } else {
                    getAdapter()?.addList(list)
                    setState(State.CONTENT)
                }
            } else {
                getAdapter()?.addList(list)
                setState(State.CONTENT)
            }
        }
        if (swipeRefreshLayout?.isRefreshing == true) {
            swipeRefreshLayout?.isRefreshing = false
        }
    }

    /**
     * Clears every row, so the error layout never sits beside old content.
     */
    fun setError(e: Throwable?) {
        Timber.w(e)
        setLoadingStatus(false)
        getAdapter()?.removeAll()
        setState(State.ERROR)
        if (swipeRefreshLayout?.isRefreshing == true) {
            swipeRefreshLayout?.isRefreshing = false
        }
    }

    /**
     * The content layout may be the RecyclerView itself or contain one with the id recyclerview.
     */
    private fun getRecyclerView(): RecyclerView? {
        return if (viewContent is RecyclerView) {
            viewContent as? RecyclerView
        } else {
            (viewContent as? ViewGroup)?.findViewById(R.id.recyclerview)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun getAdapter(): RVAdapter<RVModel>? {
        // An adapter that is not an RVAdapter yields null, so every adapter update is silently
        // skipped.
        return getRecyclerView()?.adapter as? RVAdapter<RVModel>
    }

    fun setState(state: State) {
        currentState = state
        val view = when (state) {
            State.CONTENT -> viewContent
            State.LOADING -> viewLoading
            State.EMPTY -> viewEmpty
            State.ERROR -> viewError
        }
        // If no layout was given for this state, the displayed child stays unchanged.
        view?.let { setDisplayedChildId(it.id) }
    }

    /**
     * Once set, further scroll-triggered pages do not call onLoad, though the page counter still
     * advances.
     */
    fun setPaginationFinished(paginationFinished: Boolean) {
        this.paginationFinished = paginationFinished
    }

    private fun setLoadingStatus(isLoading: Boolean) {
        // Posted to the content view's queue, so the loading row changes later rather than inside
        // the current call, such as the scroll callback in onLoadMore.
        viewContent?.post { getAdapter()?.displayLoadingRow(isLoading) }
    }

    override fun onRefresh() {
        // The spinner is hidden immediately. onSuccess and setError also stop it if it is still
        // running.
        swipeRefreshLayout?.isRefreshing = false
        refreshListener?.invoke(this)
    }
}
