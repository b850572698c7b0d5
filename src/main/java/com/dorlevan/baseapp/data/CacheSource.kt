/*
 * Holds app-wide values in memory. Four of them (favorites, watched items, rate count and the
 * reset flag) are loaded from BaseUtils.storage on first read and written through to it on every
 * assignment. When storage has nothing, reads fall back to an empty list, 0 or false. The
 * remaining fields live only in memory and are lost on restart.
 */
package com.dorlevan.baseapp.data

import com.dorlevan.base.util.BaseUtils
import com.dorlevan.baseapp.data.model.App
import com.dorlevan.baseapp.data.model.Image

/*
 In-memory values backed by persistent storage
*/
object CacheSource {
	var favorites: List<Image>? = null
		get() {
			// A null field means "not loaded yet". Assigning null stores null, but the next read
			// reloads and returns an empty list.
			if (field == null) {
				field = BaseUtils.storage.get("favorites") as List<Image>? ?: arrayListOf()
			}
			return field
		}
		set(value) {
			BaseUtils.storage.put("favorites", value)
			field = value
		}

	var watchedItems: List<Image>? = null
		get() {
			if (field == null) {
				field = BaseUtils.storage.get("watched") as List<Image>? ?: arrayListOf()
			}
			return field
		}
		set(value) {
			BaseUtils.storage.put("watched", value)
			field = value
		}

	var isHaveFavoritesTab: Boolean = true
	var currentApp: App? = null
	var accessToken: String? = null

	/**
	 * Example: with nothing stored, the first read caches and returns 0. Assigning 3 stores 3, and
	 * later reads skip storage.
	 */
	var rateCount: Int? = null
		get() {
			if (field == null) {
				field = BaseUtils.storage.get("rate_count") as Int? ?: 0
			}
			return field
		}
		set(value) {
			BaseUtils.storage.put("rate_count", value)
			field = value
		}

	var resetDB: Boolean? = null
		get() {
			if (field == null) {
				field = BaseUtils.storage.get("reset_db") as Boolean? ?: false
			}
			return field
		}
		set(value) {
			BaseUtils.storage.put("reset_db", value)
			field = value
		}
}
