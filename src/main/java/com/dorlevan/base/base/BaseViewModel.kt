package com.dorlevan.base.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import io.reactivex.disposables.CompositeDisposable

abstract class BaseViewModel(application: Application) : AndroidViewModel(application) {

    val disposable = CompositeDisposable()

    override fun onCleared() {
        // The model is done for good, so its subscriptions are disposed, not just cleared.
        disposable.dispose()
        super.onCleared()
    }
}
