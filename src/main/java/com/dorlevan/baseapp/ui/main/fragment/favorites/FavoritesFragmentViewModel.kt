package com.dorlevan.baseapp.ui.main.fragment.favorites

import android.app.Application

import com.dorlevan.base.base.BaseViewModel
import com.dorlevan.base.view.ContentView
import com.dorlevan.baseapp.data.CacheSource

class FavoritesFragmentViewModel(application: Application) : BaseViewModel(application), ContentView.OnLoadListener {

    /**
     * page and limit are ignored: the favourites are kept on the device and come in one piece.
     */
    override fun onLoad(contentView: ContentView, page: Int, limit: Int) {
        contentView.onSuccess(CacheSource.favorites)
        contentView.setPaginationFinished(true)
    }
}
