package com.dorlevan.baseapp.data

import com.dorlevan.baseapp.data.db.dao.AppTimeStampDao
import com.dorlevan.baseapp.data.model.AppTimeStamp
import java.util.Date
import java.util.HashMap

class CachedTimeStampHashMap(private val appTimeStampDao: AppTimeStampDao) {
	private val map: HashMap<String, Date?> = hashMapOf()

	operator fun get(key: String): Date? {
		// containsKey serves a stored null from the map; misses query the DAO each time without
		// caching.
		if (map.containsKey(key)) {
			return map[key]
		} else {
			val stamp = appTimeStampDao.selectByKey(key)
			return stamp?.timeStamp
		}
	}

	operator fun set(key: String, date: Date?) {
		// Database first, then map.
		appTimeStampDao.insertReplace(AppTimeStamp(key, date))
		map[key] = date
	}

	// Forgets the cached values once their table is emptied, so the next sync starts over.
	fun clear() = map.clear()
}
