/*
 * Room DAO for images. It reads rows by a tags LIKE pattern and upserts lists: new rows are
 * inserted, and rows that clash with an existing one get their tags, status and timestamp
 * rewritten in place.
 */
package com.dorlevan.baseapp.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.google.gson.Gson
import com.dorlevan.baseapp.data.model.Image

@Dao
abstract class ImageDao : BaseDao<Image>() {

    /**
     * No wildcards are added here, so a substring match needs them inside the tag argument.
     */
    @Query("SELECT * FROM image WHERE tags LIKE :tag")
    abstract fun selectByTag(tag: String): List<Image>

    @Query("SELECT * FROM image WHERE tags LIKE :tag LIMIT 8")
    abstract fun selectDoubleByTag(tag: String): List<Image>

    /**
     * Rows named imageName are left out, and RANDOM() gives a fresh order on every call.
     */
    @Query("SELECT * FROM image WHERE tags LIKE :tag AND name != :imageName ORDER BY RANDOM() LIMIT :limit")
    abstract fun selectRandomlyAndLimitedByTag(tag: String, imageName: String, limit: Int): List<Image>

    @Query("UPDATE image SET tags =  :tags, status = :status, timeStamp = :timeStamp WHERE name LIKE :name AND appKey LIKE :appKey")
    abstract fun updateImage(name: String, appKey: String?, tags: String, status: Int?, timeStamp: Long?)

    @Query("DELETE FROM image")
    abstract fun deleteAll()

    //Add Image List
    fun upsertImageList(imageList: List<Image>) {
        //inserted ids
        val insertIgnoreIds = insertIgnore(imageList)

        //select the failed insertions
        val failInsertIndexes = insertIgnoreIds.indices.filter {
            // Ids line up with imageList by index, so ids [5, -1] mark imageList[1] as a conflict
            // to update.
            insertIgnoreIds[it] == -1L
        }

        //Fail inserts are updated
        val failList = ArrayList<Image>()
        if (failInsertIndexes.isNotEmpty()) {
            failInsertIndexes.forEach { index ->
                failList.add(imageList[index])
            }

            failList.forEach {
                // Tags are serialized to JSON text and the Date timestamp to epoch milliseconds,
                // with null passed through, to fit the UPDATE's parameters.
                updateImage(it.name, it.appKey, Gson().toJson(it.tags), it.status, it.timeStamp?.time)
            }
        }
    }
}
