/*
 * Supplies the market list: onLoad fetches recommended apps on the IO scheduler and passes them,
 * or the error, to the requesting ContentView on the main thread.
 */
package com.dorlevan.baseapp.ui.main.fragment.market

import android.app.Application

import com.dorlevan.base.base.BaseViewModel
import com.dorlevan.base.extensions.plusAssign
import com.dorlevan.base.view.ContentView
import com.dorlevan.baseapp.data.firebase.RecommendedUseCase

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

class MarketFragmentViewModel(
    application: Application,
    val recommendedUseCase: RecommendedUseCase
) : BaseViewModel(application), ContentView.OnLoadListener {

    /**
     * Called by the content view started with this view model; the subscription is held in
     * disposable from BaseViewModel.
     */
    override fun onLoad(contentView: ContentView, page: Int, limit: Int) {

        // page and limit are ignored and every recommended app arrives at once. Errors are logged
        // and shown by the content view.
        disposable += recommendedUseCase
            .getRecommendedApps()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    contentView.onSuccess(it)
                    // Ends pagination right after the single load, since no further pages are
                    // fetched.
                    contentView.setPaginationFinished(true)
                }, { Timber.e(it); contentView.setError(it) }
            )
    }
}
