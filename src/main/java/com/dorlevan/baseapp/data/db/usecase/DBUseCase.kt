/*
 * Wipes the local cache by deleting all rows from each of the five DAO tables and clearing the
 * in-memory timestamp map.
 */
package com.dorlevan.baseapp.data.db.usecase

import com.dorlevan.baseapp.data.CachedTimeStampHashMap
import com.dorlevan.baseapp.data.db.dao.AppDao
import com.dorlevan.baseapp.data.db.dao.AppTimeStampDao
import com.dorlevan.baseapp.data.db.dao.ImageDao
import com.dorlevan.baseapp.data.db.dao.RecommendedDao
import com.dorlevan.baseapp.data.db.dao.TagDao

class DBUseCase(
        private val appDao: AppDao, private val appTimeStampDao: AppTimeStampDao,
        private val imageDao: ImageDao, private val recommendedDao: RecommendedDao, private val tagDao: TagDao,
        private val cachedTimeStampHashMap: CachedTimeStampHashMap
) {
    fun deleteDB() {
        appDao.deleteAll()
        appTimeStampDao.deleteAll()
        // The map is cleared together with the timestamp table, so the in-memory timestamps and
        // the stored ones stay in step.
        cachedTimeStampHashMap.clear()
        imageDao.deleteAll()
        recommendedDao.deleteAll()
        tagDao.deleteAll()
    }
}
