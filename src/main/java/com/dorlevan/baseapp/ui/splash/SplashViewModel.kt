/*
 * Loads the current App for the splash screen and publishes it through dataSuccess. loadData runs
 * on the IO scheduler. When CacheSource.resetDB is set, it first wipes the local database and sets
 * the tag and image timestamps to 0. It then fetches the App from appUseCase and delivers it on
 * the main thread.
 */
package com.dorlevan.baseapp.ui.splash

import android.app.Application
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import com.dorlevan.base.base.BaseViewModel
import com.dorlevan.base.extensions.plusAssign
import com.dorlevan.baseapp.common.constant.Config
import com.dorlevan.baseapp.data.CacheSource
import com.dorlevan.baseapp.data.db.usecase.DBUseCase
import com.dorlevan.baseapp.data.firebase.AppUseCase
import com.dorlevan.baseapp.data.model.App
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class SplashViewModel(application: Application, val appUseCase: AppUseCase, val dbUseCase: DBUseCase) : BaseViewModel(application), LifecycleObserver {

    var dataSuccess = MutableLiveData<App>()
    fun loadData() {
        disposable.plusAssign(
                Observable.just(Unit)
                        .subscribeOn(Schedulers.io())
                        .map {
                            // Comparing with true treats a null flag as no reset. The flag is
                            // cleared before the wipe, so one set flag causes one wipe.
                            if (CacheSource.resetDB == true) {
                                CacheSource.resetDB = false
                                dbUseCase.deleteDB()
                                Config.TAG_TIMESTAMP = 0
                                Config.IMAGE_TIMESTAMP = 0
                            }
                        }
                        .flatMap {
                            // Runs only after the optional reset, so the fetch never overlaps the
                            // database deletion.
                            appUseCase.getCurrentApp()
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ data ->
                            dataSuccess.postValue(data)
                        }, {
                            Timber.e(it)
                            // On an error, the observer still receives a default App, so the
                            // splash screen is not left waiting on a failed load.
                            dataSuccess.postValue(App())
                        })
        )
    }

}
