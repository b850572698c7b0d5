/*
 * Loads the current App. When the device is online, it fetches the app document from the Firestore
 * server and saves it to Room if it has tabs. It then returns the row read back from Room.
 * Offline, a blank App goes through the same save check in place of the fetch. Any error along the
 * way is turned into an empty App, so subscribers never get an error signal.
 */
package com.dorlevan.baseapp.data.firebase

import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Source
import com.dorlevan.base.util.BaseUtils
import com.dorlevan.baseapp.app.MyApp
import com.dorlevan.baseapp.data.db.dao.AppDao
import com.dorlevan.baseapp.data.model.App
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class AppUseCase(val appDao: AppDao) {

    fun getCurrentApp(): Observable<App> {
        return Observable.just(Unit)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map {
                    // This boolean picks between the Firestore fetch and a blank App.
                    return@map BaseUtils.network.isConnectingToNetwork(MyApp.context)
                }
                .flatMap {
                    if (it) {
                        return@flatMap firestore
                    } else {
                        return@flatMap Observable.just(App())
                    }
                }
                .map {
                    // A result without tabs is not saved, so it leaves the stored row as it is.
                    if (it.tabs != null) {
                        // REPLACE overwrites any stored row that conflicts with this app.
                        appDao.insertReplace(it)
                    }
                    // The result always comes from the database, so offline callers get the last
                    // saved app, or an empty App when none is saved.
                    return@map appDao.selectCurrentApp() ?: App()
                }
                .onErrorReturnItem(App())
    }

    /**
     * The chain is built once per AppUseCase, but each subscription reruns the Firestore request,
     * because the request is made inside create.
     */
    val firestore: Observable<App> = Observable.just(Unit)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .flatMap {
                // The create block runs again for each subscriber and issues a new get request
                // each time.
                Observable.create<App> { e ->
                    FirebaseFirestore.getInstance()
                            .collection("apps").document("v1")
                            .collection("items").document("marshmello")
                            .get(Source.SERVER)
                            .addOnSuccessListener { documentSnapshot ->
                                val item = documentSnapshot.toObject(App::class.java)
                                if (item != null) {
                                    e.onNext(item)
                                    e.onComplete()
                                } else {
                                    // A missing document, or one that can't be mapped to App,
                                    // becomes an error, which onErrorReturnItem below turns into
                                    // an empty App.
                                    e.onError(Exception())
                                }
                            }
                            .addOnFailureListener { exception -> e.onError(exception) }
                }
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .onErrorReturnItem(App())
            }
}
