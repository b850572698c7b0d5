/*
 * Generic Room insert methods that each concrete DAO inherits; Room generates their bodies for
 * each subclass's entity type.
 */
package com.dorlevan.baseapp.data.db.dao

import androidx.room.Insert
import androidx.room.OnConflictStrategy

abstract class BaseDao<in T> {

    /**
     * IGNORE leaves a conflicting row untouched and returns -1 for it in the id list. ImageDao
     * relies on this to find rows it must update.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertIgnore(list: List<T>): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertReplace(item: T): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertReplace(list: List<T>): List<Long>
}
