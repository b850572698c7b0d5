/*
 * Holds UI state for the detail fragment: the items to list and a loading flag as LiveData, plus a
 * refreshing flag as an ObservableBoolean for data binding.
 */
package com.dorlevan.baseapp.ui.detail.fragment

import android.app.Application

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData

import com.dorlevan.base.base.BaseViewModel
import com.dorlevan.base.library.recyclerview.RVModel

class DetailFragmentViewModel(application: Application) : BaseViewModel(application) {

    val itemImages = MutableLiveData<List<RVModel>>()
    val itemLoading = MutableLiveData<Boolean>()
    var isRefreshing = ObservableBoolean()

}
