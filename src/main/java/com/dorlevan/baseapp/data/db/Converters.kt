/*
 * Supplies Room with type converters. Dates are stored as epoch-millisecond longs, and string
 * lists are stored as Gson JSON text, in both List and ArrayList forms.
 */
package com.dorlevan.baseapp.data.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import timber.log.Timber
import java.util.ArrayList
import java.util.Date

class Converters {

	@TypeConverter
	fun fromTimestamp(l: Long?): Date? = l?.let { Date(it) }

	@TypeConverter
	fun dateToTimestamp(date: Date?): Long? {
		return date?.time
	}

	@TypeConverter
	fun fromString(value: String?): List<String>? {
		val gson = Gson()
		val type = object : TypeToken<List<String>>() {}.type
		// Malformed JSON is logged and read back as null instead of failing the query.
		return try {
			gson.fromJson(value, type)
		} catch (e: Exception) {
			Timber.w(e)
			null
		}
	}

	@TypeConverter
	fun fromArrayList(list: List<String>?): String {
		val gson = Gson()
		return gson.toJson(list)
	}

	@TypeConverter
	fun arrayListFromString(value: String?): ArrayList<String>? {
		val gson = Gson()
		val type = object : TypeToken<ArrayList<String>>() {}.type
		return try {
			gson.fromJson(value, type)
		} catch (e: Exception) {
			Timber.w(e)
			null
		}
	}

	@TypeConverter
	fun arrayListToString(list: ArrayList<String>?): String {
		val gson = Gson()
		return gson.toJson(list)
	}
}
