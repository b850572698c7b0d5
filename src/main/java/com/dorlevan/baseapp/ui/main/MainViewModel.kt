/*
 * Holds three LiveData values, a list of RVModel items and two Boolean flags, which start empty;
 * nothing in this class posts to any of them.
 */
package com.dorlevan.baseapp.ui.main

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.dorlevan.base.base.BaseViewModel
import com.dorlevan.base.library.recyclerview.RVModel
import com.dorlevan.baseapp.data.firebase.AppUseCase

class MainViewModel(application: Application,
                    appUseCase: AppUseCase): BaseViewModel(application) {

    val itemList: MutableLiveData<ArrayList<RVModel>> = MutableLiveData()

    var isAdReady: MutableLiveData<Boolean> = MutableLiveData()

    val isSubscribed = MutableLiveData<Boolean>()

}
