package com.dorlevan.baseapp.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.dorlevan.baseapp.data.model.App

/**
 * Stored app row, keyed by appKey.
 */
@Dao
abstract class AppDao : BaseDao<App>() {

    /**
     * The default key matches the Firestore document that AppUseCase reads. Null while no app row
     * is stored.
     */
    @Query("SELECT * FROM app WHERE appKey = :appKey LIMIT 1")
    abstract fun selectCurrentApp(appKey: String = "marshmello"): App?

    @Query("DELETE FROM app")
    abstract fun deleteAll()
}
