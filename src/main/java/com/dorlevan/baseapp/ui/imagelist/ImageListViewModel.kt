/*
 * Loads the tag's images on the IO thread and passes them through AdHelpers.loadNativeList on the
 * main thread. It then hands the result to the ContentView as one complete page. Errors go to
 * setError. The page and pageSize arguments are not used.
 */
package com.dorlevan.baseapp.ui.imagelist

import android.app.Application
import com.dorlevan.base.base.BaseViewModel
import com.dorlevan.base.extensions.plusAssign
import com.dorlevan.base.view.ContentView
import com.dorlevan.baseapp.common.ads.AdHelpers
import com.dorlevan.baseapp.common.constant.Config
import com.dorlevan.baseapp.data.firebase.ImageUseCase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ImageListViewModel(app: Application, val imageUseCase: ImageUseCase) : BaseViewModel(app), ContentView.OnLoadListener {


    var tagName: String = ""
    var isDataFromDB: Boolean = false

    override fun onLoad(contentView: ContentView, page: Int, pageSize: Int) {
        disposable += imageUseCase.getItemsByTag(tagName, isDataFromDB)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ list ->
                    AdHelpers.loadNativeList(list, Config.IS_SHUFFLE_ENABLED, false) {
                        contentView.onSuccess(it)
                        // Pagination is marked finished after the first result, so the whole tag
                        // list arrives as a single load.
                        contentView.setPaginationFinished(true)
                    }
                },
                        { contentView.setError(it) }
                )

    }
}
