/*
 * Loads the home list for the current app: onLoad fetches items tagged with the app's name on the
 * IO scheduler. On the main thread it then optionally shuffles them and, when enabled, puts a
 * double banner first. The list goes both to itemList and to the ContentView that asked for it.
 */
package com.dorlevan.baseapp.ui.main.fragment.home

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.dorlevan.base.base.BaseViewModel
import com.dorlevan.base.extensions.plusAssign
import com.dorlevan.base.library.recyclerview.RVModel
import com.dorlevan.base.view.ContentView
import com.dorlevan.baseapp.common.constant.Config
import com.dorlevan.baseapp.data.CacheSource
import com.dorlevan.baseapp.data.firebase.ImageUseCase
import com.dorlevan.baseapp.data.model.DoubleBanner

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class HomeFragmentViewModel(application: Application, val imageUseCase: ImageUseCase) : BaseViewModel(application), ContentView.OnLoadListener {

    val itemList = MutableLiveData<ArrayList<RVModel>>()

    /**
     * Page and limit are unused, because one request returns the whole list and pagination ends
     * after it. Errors go straight to setError.
     */
    override fun onLoad(contentView: ContentView, page: Int, limit: Int) {

        // The fallback tag "noValue" is used when no current app is cached.
        disposable += imageUseCase
            .getItemsByTag(CacheSource.currentApp?.appName ?: "noValue")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    val list = it as ArrayList<RVModel>
                    // Shuffling happens before the banner is inserted, so the banner stays at
                    // index 0.
                    if (Config.IS_SHUFFLE_ENABLED) list.shuffle()
                    if (Config.appDoubleEnabled()) {
                        val doubleBannerUrl = CacheSource.currentApp?.doubleBannerUrl
                        // The double banner is shown as the first item
                        if (!doubleBannerUrl.isNullOrEmpty()) list.add(0, DoubleBanner(doubleBannerUrl))
                    }

                    itemList.postValue(list)
                    contentView.onSuccess(list)
                    contentView.setPaginationFinished(true)

                }, contentView::setError
            )
    }
}
