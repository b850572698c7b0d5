/*
 * Loads the images the use case reports as doubles off the main thread and publishes them through
 * doubleImages for the UI to observe. Calling getDoubleImages starts each load.
 */
package com.dorlevan.baseapp.ui.main.fragment.doubles

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.dorlevan.base.base.BaseViewModel
import com.dorlevan.base.extensions.plusAssign
import com.dorlevan.baseapp.data.firebase.ImageUseCase
import com.dorlevan.baseapp.data.model.Image
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class DoublesFragmentViewModel(application: Application, private val imageUseCase: ImageUseCase)
    : BaseViewModel(application) {

    val doubleImages = MutableLiveData<List<Image>>()

    fun getDoubleImages() {
        // The subscription is added to the inherited disposable. Errors are only logged with
        // Timber, so doubleImages keeps its previous value when a load fails.
        disposable += imageUseCase.getDoubleImages()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                doubleImages::postValue,
                Timber::e
            )
    }

}
