/*
 * Fetches suggested images for a tag and image name on the IO scheduler and publishes them through
 * suggestedImageList for observers.
 */
package com.dorlevan.baseapp.ui.detail

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.dorlevan.base.base.BaseViewModel
import com.dorlevan.base.extensions.plusAssign
import com.dorlevan.baseapp.data.firebase.ImageUseCase
import com.dorlevan.baseapp.data.model.Image

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

class DetailViewModel(application: Application, private val imageUseCase : ImageUseCase) : BaseViewModel(application) {

    var suggestedImageList = MutableLiveData<List<Image>>()
        private set

    fun loadSuggestedImages(tagName: String, imageName : String) {
        // Each call adds its own subscription to disposable. An error is only logged, so the list
        // keeps its previous value.
        disposable += imageUseCase.getSuggestedImages(tagName,imageName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(suggestedImageList::postValue, Timber::e)
    }

}
