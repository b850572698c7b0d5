/*
 * Loads the list of recommended apps by checking connectivity, reading the Firestore collection
 * recommended/v1/items once from the server when online, storing any non-empty result through the
 * DAO with insert-replace, and then reading the rows back from the DAO for the current app key.
 * The Firestore read is built lazily inside flatMap, so nothing is fetched until the returned
 * Observable is subscribed. Errors at both levels become an empty list, so subscribers get a list
 * instead of onError.
 */
package com.dorlevan.baseapp.data.firebase

import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.Source
import com.dorlevan.base.util.BaseUtils
import com.dorlevan.baseapp.app.MyApp
import com.dorlevan.baseapp.data.CacheSource
import com.dorlevan.baseapp.data.db.dao.RecommendedDao
import com.dorlevan.baseapp.data.model.Recommended
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class RecommendedUseCase constructor(
    val recommendedDao: RecommendedDao
) {
    /**
     * Emits one list per subscription. When the device is offline or the fetch fails, the cached
     * rows are still returned, and an error in the DAO steps yields an empty list.
     */
    fun getRecommendedApps(): Observable<List<Recommended>> {
        val firebase = Observable
            .just(Unit)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .flatMap {
                // Each subscription of the outer chain runs this flatMap again, so each
                // subscription makes a new server read.
                FirebaseFirestore.getInstance()
                    .collection("recommended")
                    .document("v1")
                    .collection("items")
                    .let { ref ->
                        // One-shot server read; the snapshot listener path is only used for real-time queries
                        val isRealTime = false
                        // isRealTime is false, so only the get branch below runs. The listener
                        // branch would also complete after its first snapshot.
                        Observable.create<List<Recommended>> { emitter ->
                            if (isRealTime) {
                                ref.addSnapshotListener(EventListener<QuerySnapshot> snapshot@{ value, e ->
                                    if (e != null) {
                                        emitter.onError(e)
                                        return@snapshot
                                    }
                                    for (dc in value?.documentChanges ?: emptyList()) {
                                        when (dc.type) {
                                            DocumentChange.Type.ADDED -> Timber.d("ADDED: " + dc.document.data)
                                            DocumentChange.Type.MODIFIED -> Timber.d("MODIFIED: " + dc.document.data)
                                            DocumentChange.Type.REMOVED -> Timber.d("REMOVED: " + dc.document.data)
                                        }
                                    }
                                    val data = value?.toObjects(Recommended::class.java)
                                    if (data != null) {
                                        emitter.onNext(data)
                                        emitter.onComplete()
                                    } else emitter.onError(Exception())
                                })
                            } else {
                                // Source.SERVER bypasses the local Firestore cache, so an
                                // unreachable server fails instead of returning stale documents.
                                // The failure listener turns that into onError, which
                                // onErrorReturnItem converts to an empty list.
                                ref.get(Source.SERVER)
                                    .addOnSuccessListener {
                                        val data = it.toObjects(Recommended::class.java)
                                        if (data != null) {
                                            emitter.onNext(data)
                                            emitter.onComplete()
                                        } else {
                                            emitter.onError(Exception())
                                        }
                                    }
                                    .addOnFailureListener { exception ->
                                        emitter.onError(exception)
                                    }
                            }

                        }.subscribeOn(Schedulers.io())
                            .observeOn(Schedulers.io())
                            .doOnNext {

                            }
                            .onErrorReturnItem(emptyList())
                    }
            }

        return Observable.just(Unit)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .map {
                // The result of this check decides between the Firestore read and an empty list.
                return@map BaseUtils.network.isConnectingToNetwork(MyApp.context)
            }
            .flatMap { networkEnabled ->
                if (networkEnabled) {
                    firebase
                } else Observable.just(arrayListOf())
            }
            .map {
                // An empty list, whether from being offline, a fetch error or an empty collection,
                // leaves the stored rows untouched instead of clearing them. For example, a server
                // with zero items keeps the old cache.
                if (it.isNotEmpty()) {
                    recommendedDao.insertReplace(it)
                }
            }
            .map {
                // The Unit from the insert step is discarded here. With no current app, the key
                // falls back to an empty string.
                val app = CacheSource.currentApp?.appKey ?: ""
                return@map recommendedDao.selectAll(app)
            }
            .onErrorReturnItem(emptyList())
    }
}
