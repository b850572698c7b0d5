/*
 * Models a promoted entry as a Room row keyed by packageName, filled from Firestore with a
 * server-set timestamp. Unlike Image, equality covers every field, so two entries with the same
 * packageName but a different status are unequal.
 */
package com.dorlevan.baseapp.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.firebase.firestore.ServerTimestamp
import com.dorlevan.base.library.recyclerview.RVModel
import java.util.Date

@Entity(tableName = "recommended")
class Recommended(
    var appKey: String? = null,
    var image: String? = null,
    var name: String? = null,
    @PrimaryKey
    var packageName: String = "",
    var status: Int? = null,
    @ServerTimestamp
    var timeStamp: Date? = null
) :
    RVModel {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is Recommended) {
            if (this.appKey == other.appKey
                && this.image == other.image
                && this.name == other.name
                && this.packageName == other.packageName
                && this.status == other.status
                && this.timeStamp == other.timeStamp
            ) {
                return true
            }
        }
        return false
    }

    /**
     * Folds the fields in the order equals checks them, multiplying by 31 each step; null fields
     * count as 0, and appKey's nullable hashCode also gives 0 for null.
     */
    override fun hashCode(): Int {
        var result = appKey.hashCode()
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + packageName.hashCode()
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (timeStamp?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Recommended(appKey=$appKey, image=$image, name=$name, packageName=$packageName, status=$status, timeStamp=$timeStamp)"
    }
}
