/*
 * Delivers push payloads to a single listener. Payloads published while nobody is subscribed are
 * buffered, then replayed in arrival order once listen is called. Each listen call disposes the
 * previous subscription, so only the latest block receives events.
 */
package com.dorlevan.baseapp.common.helper

import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import org.json.JSONObject
import timber.log.Timber

object RxPush {
	private var disposable: Disposable? = null
	private val cacheList = arrayListOf<JSONObject>()
	private val eventPublishSubject: PublishSubject<JSONObject> = PublishSubject.create()

	/**
	 * Publishes a json object
	 * @param json json payload
	 */
	fun publish(json: JSONObject?) {
		// Null payloads are dropped and never buffered.
		json ?: return

		if (eventPublishSubject.hasObservers()) {
			eventPublishSubject.onNext(json)
		} else {
			cacheList.add(json)
		}
	}

	/**
	 * Listens json object(s)
	 * @param block callback for each json payload
	 */
	fun listen(block: ((JSONObject) -> Unit)) {
		// Without this, earlier blocks would stay subscribed and also receive every later payload.
		disposable?.dispose()
		disposable = eventPublishSubject.subscribe(block, { error ->
			Timber.e(error)
		})

		// The subject now has an observer, so publish forwards each cached item instead of
		// re-adding it. Removing through the iterator avoids modifying the list while looping over
		// it.
		if (cacheList.isNotEmpty()) {
			val iterator = cacheList.iterator()
			while (iterator.hasNext()) {
				publish(iterator.next())
				iterator.remove()
			}
		}
	}
}
