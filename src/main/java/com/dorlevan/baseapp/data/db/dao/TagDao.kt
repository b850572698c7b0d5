/*
 * Room DAO that splits tags on isCategory: it returns up to two non-category collections, and the
 * categories for one app key in ascending id order.
 */
package com.dorlevan.baseapp.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.dorlevan.baseapp.data.model.Tag

@Dao
abstract class TagDao : BaseDao<Tag>() {

    /**
     * Unlike selectCategories, this query has no appKey filter.
     */
    @Query("SELECT * FROM tag WHERE isCategory =0 LIMIT 2")
    abstract fun selectCollections(): List<Tag>

    @Query("SELECT * FROM tag WHERE isCategory =1 AND appKey LIKE :appKey ORDER BY id ASC")
    abstract fun selectCategories(appKey: String = "marshmello"): List<Tag>

    @Query("DELETE FROM tag")
    abstract fun deleteAll()
}
