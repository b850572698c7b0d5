package com.dorlevan.base.util

import com.orhanobut.hawk.Hawk

/**
 * Key-value storage over Hawk, so values survive a restart of the app. Hawk must be built first.
 */
class StorageUtil {

    /**
     * Returns null when nothing is stored under key.
     */
    fun <T> get(key: String): T? = Hawk.get<T>(key)

    fun <T> get(key: String, defaultValue: T): T = Hawk.get(key, defaultValue)

    /**
     * A null value deletes the key.
     */
    fun <T> put(key: String, value: T) {
        Hawk.put(key, value)
    }
}
