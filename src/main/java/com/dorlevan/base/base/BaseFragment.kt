/*
 * Base fragment that takes its layout and screen name from a required @SetLayout on the subclass
 * and inflates that layout with data binding in onCreateView. Visibility is checked from both
 * onResume and setUserVisibleHint, so a page counts as shown only when it is both resumed and
 * marked visible. Each time that happens, pageVisible reports the screen name and, once per
 * instance, calls loadData.
 */
package com.dorlevan.base.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.dorlevan.base.annotation.SetLayout

abstract class BaseFragment : Fragment() {

    private lateinit var binding: ViewDataBinding

    var screenName: String? = null

    var setLayout: SetLayout? = null

    var isDataLoaded = false

    init {
        setLayout = javaClass.getAnnotation(SetLayout::class.java)?.also {
            screenName = it.screenName
            if (it.value == 0) {
                throw RuntimeException("@SetLayout has invalid value ${javaClass.name}")
            }
        }
        if (setLayout == null) {
            throw RuntimeException("Annotation : ${javaClass.name} not found")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(
            inflater,
            setLayout!!.value,
            container,
            false
        )

        return binding.root
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : ViewDataBinding> getBinding() = binding as T

    override fun onResume() {
        super.onResume()
        if (userVisibleHint) {
            pageVisible()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && isResumed && userVisibleHint) {
            pageVisible()
        }
    }

    open fun pageVisible() {
        sendScreenName(screenName)
        // The flag is set before loadData runs, so loadData is not called again even if it throws;
        // reset isDataLoaded to load again.
        if (!isDataLoaded) {
            isDataLoaded = true
            loadData()
        }
    }

    // Does nothing by default
    open fun sendScreenName(screenName: String?) {
        if (screenName.isNullOrEmpty()) return
    }

    open fun loadData() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
