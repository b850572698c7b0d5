/*
 * Loads images for a tag, resolves related-image suggestions and lists images for the current app,
 * with every result coming from the local ImageDao store. getItemsByTag first does an incremental
 * Firestore sync: it downloads only documents newer than a per-tag timestamp, upserts them into
 * the DAO and then reads the tag back from the DAO. Every public query passes its result through
 * updateItems, which overlays favorite and watched state from CacheSource. All work runs on the io
 * scheduler, and any error becomes an empty list instead of reaching subscribers.
 */
package com.dorlevan.baseapp.data.firebase

import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Source
import com.dorlevan.base.util.BaseUtils
import com.dorlevan.baseapp.app.MyApp
import com.dorlevan.baseapp.common.constant.Config
import com.dorlevan.baseapp.data.CacheSource
import com.dorlevan.baseapp.data.CachedTimeStampHashMap
import com.dorlevan.baseapp.data.db.dao.ImageDao
import com.dorlevan.baseapp.data.model.FStatusImage
import com.dorlevan.baseapp.data.model.Image
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.Date

class ImageUseCase(val imageDao: ImageDao, val cachedTimeStampHashMap: CachedTimeStampHashMap) {
    fun getItemsByTag(tagName: String, isDataFromDB: Boolean = false): Observable<List<Image>> {
        // The sync cutoff used when no timestamp is cached: the current app's own tag starts from
        // Config.IMAGE_TIMESTAMP, while any other tag starts from the epoch so that all matching
        // documents are fetched.
        val defaultTimeStamp: Date =
            if (tagName == CacheSource.currentApp?.appName) {
                Date(Config.IMAGE_TIMESTAMP!!)
            } else {
                Date(0)
            }

        val firestore = Observable.just(Unit)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .map {
                // Per-tag cutoffs are kept under the key "tag_" plus the tag name, so each tag
                // syncs independently.
                val cachedTimeStampFirebase: Date? = cachedTimeStampHashMap.get("tag_$tagName")
                if (cachedTimeStampFirebase == null) {
                    defaultTimeStamp
                } else {
                    cachedTimeStampFirebase
                }
            }
            .flatMap {
                // Fetches only documents whose timeStamp is strictly after the cutoff and whose
                // tags array contains this tag.
                val firestoreQuery =
                    FirebaseFirestore.getInstance().collection("images").document("v1").collection("items")
                        .whereGreaterThan("timeStamp", it)
                        .whereArrayContains("tags", tagName)
                Observable.create<List<Image>> {
                    // Source.SERVER skips Firestore's local cache, so the incremental query always
                    // reflects the server.
                    firestoreQuery.get(Source.SERVER)
                        .addOnSuccessListener { snapshot ->
                            val images = snapshot?.toObjects(Image::class.java)

                            if (images != null) {
                                it.onNext(images)
                                it.onComplete()
                            } else {
                                // A null snapshot is treated as a failure, and onErrorReturnItem
                                // below turns it into an empty list.
                                it.onError(Exception())
                            }
                        }
                        .addOnFailureListener { ex ->
                            it.onError(ex)
                        }
                }
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .doOnNext {
                        // The timestamp advances only after a successful fetch, so a failed
                        // request keeps the old cutoff and retries the same range next time.
                        cachedTimeStampHashMap.set("tag_$tagName", Date())
                    }
                    .doOnNext { }
                    .onErrorReturnItem(listOf())
            }

        return Observable.just(Unit)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .map {
                BaseUtils.network.isConnectingToNetwork(MyApp.context)
            }
            .flatMap {
                // When the device is offline or the caller asks for DB-only data, the remote step
                // yields an empty list and the chain falls through to the local read.
                if (it && !isDataFromDB) {
                    firestore
                } else Observable.just(arrayListOf())
            }
            .map {
                // An empty download skips the upsert, and this step's Unit result is discarded by
                // the next map.
                if (it.isNotEmpty()) {
                    imageDao.upsertImageList(it)
                }
            }
            .map {
                // The tag is wrapped in quotes and wildcards, so "cats" becomes %"cats"% and a
                // LIKE match needs the quoted whole tag, not a fragment of "bigcats".
                imageDao.selectByTag("%\"$tagName\"%")
            }
            .doOnNext {
                updateItems(it)
            }
            .onErrorReturnItem(listOf())
    }

    fun getSuggestedImages(tagName: String, imageName: String): Observable<List<Image>> {
        return Observable.just(Unit)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .map {
                // Requests at most 33 random images for the tag, together with imageName.
                imageDao.selectRandomlyAndLimitedByTag("%\"$tagName\"%", imageName, 33)
            }
            .map {
                // If the tag has no matches, suggestions fall back to the app-wide tag, or to
                // "noValue" when no current app is set.
                if (it.isEmpty()) {
                    // then show all the app's images
                    val appName = CacheSource.currentApp?.appName ?: "noValue"

                    imageDao.selectRandomlyAndLimitedByTag("%\"$appName\"%", imageName, 33)
                } else
                    it
            }
            .doOnNext {
                updateItems(it)
            }
            .onErrorReturnItem(listOf())
    }

    fun getDoubleImages(): Observable<List<Image>> {
        return Observable.just(Unit)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .map {
                val appName = CacheSource.currentApp?.appName ?: "noValue"
                // Uses the same quoted-tag pattern, built from the current app's name.
                imageDao.selectDoubleByTag("%\"$appName\"%")
            }
            .doOnNext {
                updateItems(it)
            }
            .onErrorReturnItem(listOf())
    }

    /**
     * Sets the favorite value and the watched status of each item from the cached lists.
     * @param items
     */
    fun updateItems(items: List<Image>?) {
        val favoriteItems = CacheSource.favorites
        val watchedItems = CacheSource.watchedItems
        if (items != null) {
            // Items are mutated in place, and a cached entry matches only when both name and
            // appKey are equal, with the first match winning.
            for (item: Image in items) { // loop imagelist
                favoriteItems?.let {
                    val existingItem = it.firstOrNull { entry ->
                        entry.name == item.name && entry.appKey == item.appKey // multi-datable check
                    }
                    if (existingItem != null) {
                        item.favorited =
                            existingItem.favorited // set item favorited with cached value
                    }
                }

                // A null or false AD_ENABLED resets every status to DEFAULT, ignoring watched
                // history.
                if (Config.AD_ENABLED != true) {
                    item.status = FStatusImage.DEFAULT
                } else {
                    watchedItems?.let {
                        val existingItem = it.firstOrNull { watchedImage ->
                            watchedImage.name == item.name && watchedImage.appKey == item.appKey // multi-datable check
                        }

                        if (existingItem != null) {
                            item.status = existingItem.status
                        }
                    }
                }


            }
        }
    }
}
