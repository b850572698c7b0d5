/*
 * Room DAO that lists recommended rows whose appKey matches a LIKE pattern and clears the table,
 * and inherits its inserts from BaseDao.
 */
package com.dorlevan.baseapp.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.dorlevan.baseapp.data.model.Recommended

@Dao
abstract class RecommendedDao : BaseDao<Recommended>() {

    @Query("SELECT * FROM recommended WHERE appKey LIKE :appKey")
    abstract fun selectAll(appKey: String): List<Recommended>

    @Query("DELETE FROM recommended")
    abstract fun deleteAll()
}
