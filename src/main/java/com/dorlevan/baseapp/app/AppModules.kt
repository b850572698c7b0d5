package com.dorlevan.baseapp.app

import com.dorlevan.baseapp.data.CachedTimeStampHashMap
import com.dorlevan.baseapp.data.db.WallpaperDatabase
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
            CachedTimeStampHashMap(get())
        }

        // single appUseCase implementation
        single {
            AppUseCase(get())
        }

        // single recommendedUseCase implementation
        single {
            RecommendedUseCase(get())
        }

        // single imageUseCase implementation
        single {
            ImageUseCase(get(), get())
        }

        // single tagUseCase implementation
        single {
            TagUseCase(get(), get())
        }

        // single dbUseCase implementation
        single {
            // All five DAOs come from the one database single, so DBUseCase works on the same DAO
            // instances as the other use cases.
            DBUseCase(get(), get(), get(), get(), get(), get())
        }

        // recyclerViewAdapter
        factory {
            ItemRVA()
        }

        // splash vm
        viewModel {
            // The Application argument requires the application to be registered when Koin starts.
            SplashViewModel(get(), get(), get())
        }

        // main vm
        viewModel {
            MainViewModel(get(), get())
        }

        // favorites fr vm
        viewModel {
            FavoritesFragmentViewModel(get())
        }

        // categories fr vm
        viewModel {
            CategoriesFragmentViewModel(get(), get())
        }

        // home fr vm
        viewModel {
            HomeFragmentViewModel(get(), get())
        }

        // market fr vm
        viewModel {
            MarketFragmentViewModel(get(), get())
        }

        // imagelist vm
        viewModel {
            ImageListViewModel(get(), get())
        }

        // detail vm
        viewModel {
            DetailViewModel(get(), get())
        }

        // detail fr vm
        viewModel {
            DetailFragmentViewModel(get())
        }

        // collections fr vm
        viewModel {
            CollectionsFragmentViewModel(get(), get())
        }

        // doubles fr vm
        viewModel {
            DoublesFragmentViewModel(get(), get())
        }
    }
}
