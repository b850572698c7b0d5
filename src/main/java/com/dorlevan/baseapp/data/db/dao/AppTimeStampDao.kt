/*
 * Room DAO that reads one AppTimeStamp row by its key and clears the table, and inherits its
 * inserts from BaseDao.
 */
package com.dorlevan.baseapp.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.dorlevan.baseapp.data.model.AppTimeStamp

@Dao
abstract class AppTimeStampDao : BaseDao<AppTimeStamp>() {

    @Query("SELECT * FROM appTimeStamp WHERE appTimeStampKey = :key LIMIT 1")
    abstract fun selectByKey(key: String): AppTimeStamp

    @Query("DELETE FROM appTimeStamp")
    abstract fun deleteAll()
}
