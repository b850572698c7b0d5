/*
 * Feeds the category list to a ContentView in a single request. The fetch is subscribed on the io
 * scheduler, and both the result and any error are delivered on the main thread. The subscription
 * is added to the base class's disposable.
 */
package com.dorlevan.baseapp.ui.main.fragment.categories

import android.app.Application

import com.dorlevan.base.base.BaseViewModel
import com.dorlevan.base.extensions.plusAssign
import com.dorlevan.base.view.ContentView
import com.dorlevan.baseapp.data.firebase.TagUseCase

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

class CategoriesFragmentViewModel(
    application: Application,
    private val tagUseCase: TagUseCase
): BaseViewModel(application), ContentView.OnLoadListener {

    /**
     * The page and limit are ignored: the full list arrives at once and pagination is marked
     * finished.
     */
    override fun onLoad(contentView: ContentView, page: Int, limit: Int) {
        disposable += tagUseCase.getCategories()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe( {
                contentView.onSuccess(it)
                contentView.setPaginationFinished(true)
            },{
                Timber.e(it)
                contentView.setError(it)
            })
    }

}
