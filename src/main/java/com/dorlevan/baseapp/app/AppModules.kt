package com.dorlevan.baseapp.app

import android.app.Application
import com.dorlevan.baseapp.data.CachedTimeStampHashMap
import com.dorlevan.baseapp.data.db.WallpaperDatabase
import com.dorlevan.baseapp.data.db.dao.AppDao
import com.dorlevan.baseapp.data.db.dao.AppTimeStampDao
import com.dorlevan.baseapp.data.db.dao.ImageDao
import com.dorlevan.baseapp.data.db.dao.RecommendedDao
import com.dorlevan.baseapp.data.db.dao.TagDao
import com.dorlevan.baseapp.data.db.usecase.DBUseCase
import com.dorlevan.baseapp.data.firebase.AppUseCase
import com.dorlevan.baseapp.data.firebase.ImageUseCase
import com.dorlevan.baseapp.data.firebase.RecommendedUseCase
import com.dorlevan.baseapp.data.firebase.TagUseCase
import com.dorlevan.baseapp.ui.detail.DetailViewModel
import com.dorlevan.baseapp.ui.detail.fragment.DetailFragmentViewModel
import com.dorlevan.baseapp.ui.imagelist.ImageListViewModel
import com.dorlevan.baseapp.ui.main.ItemRVA
import com.dorlevan.baseapp.ui.main.MainViewModel
import com.dorlevan.baseapp.ui.main.fragment.categories.CategoriesFragmentViewModel
import com.dorlevan.baseapp.ui.main.fragment.collections.CollectionsFragmentViewModel
import com.dorlevan.baseapp.ui.main.fragment.doubles.DoublesFragmentViewModel
import com.dorlevan.baseapp.ui.main.fragment.favorites.FavoritesFragmentViewModel
import com.dorlevan.baseapp.ui.main.fragment.home.HomeFragmentViewModel
import com.dorlevan.baseapp.ui.main.fragment.market.MarketFragmentViewModel
import com.dorlevan.baseapp.ui.splash.SplashViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

object AppModules {
    /**
     * Definitions are resolved lazily on first get, so declaration order here does not matter;
     * each binding is keyed by its type, so a second definition of the same type would clash with
     * the first.
     */
    val appModules = module {
        // single instance of database
        single {
            // get() resolves the argument by the parameter type of getInstance; that type must be
            // registered when Koin starts, or resolution fails on first use.
            WallpaperDatabase.getInstance(get())
        }
        // single instance of database dao repository

        // recommended
        single {
            // The explicit type is needed because get() is generic and has nothing else to infer
            // from.
            val database: WallpaperDatabase = get()
            database.recommended()
        }

        // tag
        single {
            val database: WallpaperDatabase = get()
            database.tag()
        }

        // image
        single {
            val database: WallpaperDatabase = get()
            database.image()
        }

        // app
        single {
            val database: WallpaperDatabase = get()
            database.app()
       }

        // app time stamp
        single {
            val database: WallpaperDatabase = get()
            database.appTimeStamp()
        }

        // single cachedTimeStampHashMap implementation
        single {
            // Being a single, this one map is shared by ImageUseCase and TagUseCase, so both see
            // the same cached timestamps.
            val appTimeStampDao:AppTimeStampDao = get()
            CachedTimeStampHashMap(appTimeStampDao)
        }

        // single appUseCase implementation
        single {
            val appDao:AppDao = get()
            AppUseCase(appDao)
        }

        // single recommendedUseCase implementation
        single {
            val recommendedDao:RecommendedDao = get()
            RecommendedUseCase(recommendedDao)
        }

        // single imageUseCase implementation
        single {
            val imageDao:ImageDao = get()
            val cachedTimeStampHashMap:CachedTimeStampHashMap = get()
            ImageUseCase(imageDao,cachedTimeStampHashMap)
        }

        // single tagUseCase implementation
        single {
            val tagDao:TagDao = get()
            val cachedTimeStampHashMap:CachedTimeStampHashMap = get()
            TagUseCase(tagDao,cachedTimeStampHashMap)

        }

        // single dbUseCase implementation
        single {
            // All five DAOs come from the one database single, so DBUseCase works on the same DAO
            // instances as the other use cases.
            val appDao:AppDao = get()
            val appTimeStampDao:AppTimeStampDao = get()
            val imageDao:ImageDao = get()
            val recommendedDao:RecommendedDao = get()
            val tagDao:TagDao = get()
            DBUseCase(appDao,appTimeStampDao,imageDao,recommendedDao,tagDao,get())
        }

        // recyclerViewAdapter
        factory {
            ItemRVA()
        }

        // splash vm
        viewModel {
            // get<Application>() requires the application to be registered when Koin starts.
            val app = get<Application>()
            val auc = get<AppUseCase>()
            val dbuc = get<DBUseCase>()
            SplashViewModel(app,auc,dbuc)
        }

        // main vm
        viewModel {
            val app = get<Application>()
            val auc = get<AppUseCase>()
            MainViewModel(app,auc)
        }

        // favorites fr vm
        viewModel {
            val app = get<Application>()
            FavoritesFragmentViewModel(app)
        }

        // categories fr vm
        viewModel {
            val app = get<Application>()
            val tuc = get<TagUseCase>()
            CategoriesFragmentViewModel(app,tuc)
        }

        // home fr vm
        viewModel {
            val app = get<Application>()
            val iuc = get<ImageUseCase>()
            HomeFragmentViewModel(app,iuc)
        }

        // market fr vm
        viewModel {
            val app = get<Application>()
            val ruc = get<RecommendedUseCase>()
            MarketFragmentViewModel(app,ruc)
        }

        // imagelist vm
        viewModel {
            val app = get<Application>()
            val iuc = get<ImageUseCase>()
            ImageListViewModel(app,iuc)
        }

        // detail vm
        viewModel {
            val app = get<Application>()
            val iuc = get<ImageUseCase>()
            DetailViewModel(app,iuc)
        }

        // detail fr vm
        viewModel {
            val app = get<Application>()
            DetailFragmentViewModel(app)
        }

        // collections fr vm
        viewModel {
            val app = get<Application>()
            val tuc = get<TagUseCase>()
            CollectionsFragmentViewModel(app,tuc)
        }

        // doubles fr vm
        viewModel {
            val app = get<Application>()
            val iuc = get<ImageUseCase>()
            DoublesFragmentViewModel(app,iuc)
        }
    }
}
