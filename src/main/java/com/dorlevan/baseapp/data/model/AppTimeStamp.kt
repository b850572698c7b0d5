/*
 * Room entity in table appTimeStamp that pairs a string key, stored in column appTimeStampKey,
 * with an optional Date.
 */
package com.dorlevan.baseapp.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.dorlevan.base.library.recyclerview.RVModel
import java.util.Date

@Entity(tableName = "appTimeStamp")
data class AppTimeStamp(
    @PrimaryKey @ColumnInfo(name = "appTimeStampKey")
    var key: String = "",
    var timeStamp: Date? = null
): RVModel
