/*
 * Keeps a local tag table up to date from a Firestore collection and returns categories or
 * collections from that table. Each getter checks connectivity first. When online, it asks the
 * server only for tag documents whose timeStamp is newer than the last sync time held in the
 * shared CachedTimeStampHashMap, writes any results through TagDao, then reads the requested kind
 * back from the DAO. Callers therefore always get database contents, and the two getters advance
 * separate timestamp keys.
 */
package com.dorlevan.baseapp.data.firebase

import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.Source
import com.dorlevan.base.util.BaseUtils
import com.dorlevan.baseapp.app.MyApp
import com.dorlevan.baseapp.common.constant.Config
import com.dorlevan.baseapp.data.CachedTimeStampHashMap
import com.dorlevan.baseapp.data.db.dao.TagDao
import com.dorlevan.baseapp.data.model.Tag
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.Date

/**
 * The timestamp map has to keep its entries between calls for the incremental query to narrow.
 * With a fresh map, every call falls back to Config.TAG_TIMESTAMP and fetches everything newer
 * than it.
 */
class TagUseCase(
    val tagDao: TagDao,
    val cachedTimeStampHashMap: CachedTimeStampHashMap,
) {


    /**
     * Emits one list and completes. Any failure along the way ends as an empty list rather than an
     * error, including a null Config.TAG_TIMESTAMP or a failing DAO call.
     */
    fun getCategories(): Observable<List<Tag>> {


        // Nothing here runs until the outer chain below flatMaps into it, so no Firestore query is
        // made while offline.
        val firestore = Observable.just(Unit)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .map {
                // This is the last successful category sync time. On the first call there is no
                // entry, so the fixed Config.TAG_TIMESTAMP is used, and the !! throws if that is
                // null.
                cachedTimeStampHashMap["category"] ?: Date(Config.TAG_TIMESTAMP!!)
            }.flatMap { date ->


                val ref = FirebaseFirestore.getInstance()
                    .collection("tags")
                    .document("v1")
                    .collection("items")
                    .whereArrayContains("appKeys", "marshmello")
                    .whereGreaterThan("timeStamp", date)

                // Turns the callback-based Firestore read into an Observable that emits the
                // fetched list once and completes, or signals the failure.
                Observable.create<List<Tag>> {

                    val isRealTime = false
                    if (isRealTime) {
                        ref.addSnapshotListener(object : EventListener<QuerySnapshot> {
                            override fun onEvent(
                                snapshot: QuerySnapshot?,
                                e: FirebaseFirestoreException?
                            ) {
                                if (e != null) {
                                    it.onError(e)
                                    return
                                }
                                for (dc in snapshot?.documentChanges ?: emptyList<DocumentChange>()) {
                                    when (dc.type) {
                                        DocumentChange.Type.ADDED -> Timber.d("ADDED: ${dc.document.data}")
                                        DocumentChange.Type.MODIFIED -> Timber.d("MODIFIED: ${dc.document.data}")
                                        DocumentChange.Type.REMOVED -> Timber.d("REMOVED: ${dc.document.data}")
                                    }
                                }
                                val tags = snapshot?.toObjects(Tag::class.java)
                                if (tags != null) {
                                    it.onNext(tags)
                                    it.onComplete()
                                } else {
                                    it.onError(Exception())
                                }
                            }

                        })
                    } else {
                        // Source.SERVER bypasses Firestore's local cache, so an unreachable server
                        // fails the read instead of returning cached documents; the failure
                        // becomes an empty list below.
                        ref.get(Source.SERVER)
                            .addOnSuccessListener { snapshot ->
                                val tags = snapshot.toObjects(Tag::class.java)
                                if (tags != null) {
                                    it.onNext(tags)
                                    it.onComplete()
                                } else {
                                    it.onError(Exception())
                                }
                            }.addOnFailureListener { exception ->
                                it.onError(exception)
                            }
                    }

                }.subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .doOnNext {
                        // This runs on any successful emission, even an empty one, but not on
                        // error, because onErrorReturnItem comes after it. So a failed fetch keeps
                        // the old time and the next call asks for the same range. Example: a sync
                        // that emits at 10:00 stores 10:00, and the next call only fetches
                        // documents stamped after 10:00.
                        cachedTimeStampHashMap["category"] = Date()
                    }
                    .doOnNext {
                    }
                    .onErrorReturnItem(emptyList())

            }



        // The steps run in order: network check, optional remote fetch, local write, local read.
        // The read happens on every path, so offline callers still get whatever was stored
        // earlier.
        return Observable
            .just(Unit)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .map {
                BaseUtils.network.isConnectingToNetwork(MyApp.context)
            }
            .flatMap {
                // When offline, the remote step becomes an empty list, which the next step treats
                // the same as nothing new on the server.
                if (it) firestore else Observable.just(ArrayList<Tag>())
            }
            .map {
                // An empty list skips the DAO write. This step yields Unit, which the next map
                // ignores.
                if (it.isNotEmpty()) tagDao.insertReplace(it)
            }
            .map {
                // Returns every stored category, not only the ones just fetched.
                tagDao.selectCategories()
            }.onErrorReturnItem(emptyList())

    }

    /**
     * Same flow as getCategories. It differs only in the timestamp map key, the appKeys value it
     * matches and the DAO query used to read back.
     */
    fun getCollections(): Observable<List<Tag>> {


        val firestore = Observable.just(Unit)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .map {
                // Uses its own key, so syncing categories never moves the start time for
                // collections.
                cachedTimeStampHashMap["collection"] ?: Date(Config.TAG_TIMESTAMP!!)
            }.flatMap { date ->


                val ref = FirebaseFirestore.getInstance()
                    .collection("tags")
                    .document("v1")
                    .collection("items")
                    .whereArrayContains("appKeys", "collection")
                    .whereGreaterThan("timeStamp", date)

                Observable.create<List<Tag>> {

                    val isRealTime = false
                    if (isRealTime) {
                        ref.addSnapshotListener(object : EventListener<QuerySnapshot> {
                            override fun onEvent(
                                snapshot: QuerySnapshot?,
                                e: FirebaseFirestoreException?
                            ) {
                                if (e != null) {
                                    it.onError(e)
                                    return
                                }
                                for (dc in snapshot?.documentChanges ?: emptyList<DocumentChange>()) {
                                    when (dc.type) {
                                        DocumentChange.Type.ADDED -> Timber.d("ADDED: ${dc.document.data}")
                                        DocumentChange.Type.MODIFIED -> Timber.d("MODIFIED: ${dc.document.data}")
                                        DocumentChange.Type.REMOVED -> Timber.d("REMOVED: ${dc.document.data}")
                                    }
                                }
                                val tags = snapshot?.toObjects(Tag::class.java)
                                if (tags != null) {
                                    it.onNext(tags)
                                    it.onComplete()
                                } else {
                                    it.onError(Exception())
                                }
                            }

                        })
                    } else {
                        ref.get(Source.SERVER)
                            .addOnSuccessListener { snapshot ->
                                val tags = snapshot.toObjects(Tag::class.java)
                                if (tags != null) {
                                    it.onNext(tags)
                                    it.onComplete()
                                } else {
                                    it.onError(Exception())
                                }
                            }.addOnFailureListener { exception ->
                                it.onError(exception)
                            }
                    }

                }.subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .doOnNext {
                        // Recorded only after a successful collection fetch, with the same
                        // empty-list and error behaviour as the category timestamp.
                        cachedTimeStampHashMap["collection"] = Date()
                    }
                    .doOnNext {
                    }
                    .onErrorReturnItem(emptyList())

            }



        return Observable
            .just(Unit)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .map {
                BaseUtils.network.isConnectingToNetwork(MyApp.context)
            }
            .flatMap {
                if (it) firestore else Observable.just(ArrayList<Tag>())
            }
            .map {
                if (it.isNotEmpty()) tagDao.insertReplace(it)
            }
            .map {
                // Returns every stored collection tag, whether or not this call fetched anything.
                tagDao.selectCollections()
            }.onErrorReturnItem(emptyList())

    }



}
