/*
 * Models a tag or category row in Room keyed by name, filled from Firestore with a server
 * timestamp; status defaults to FStatusImage.DEFAULT as in Image. id, isCategory and appKey live
 * in the class body, not the constructor, so they are set after construction.
 */
package com.dorlevan.baseapp.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.firebase.firestore.ServerTimestamp
import com.dorlevan.base.library.recyclerview.RVModel
import java.util.Date

@Entity(tableName = "tag")
class Tag(
    @PrimaryKey
    var name: String = "",
    var image: String? = null,
    var appKeys: ArrayList<String>? = null,
    var packageName: String? = null,
    var status: Int? = FStatusImage.DEFAULT,
    @ServerTimestamp
    var timeStamp: Date? = null
) :
    RVModel {

    // Read by TagDao's queries: categories carry isCategory 1 and their app's key, in id order.
    var id: Int = 0
    // A plain field: Kotlin names an "is" property's getter isCategory(), which Room takes only for
    // booleans.
    @JvmField
    var isCategory: Int = 0
    var appKey: String? = null

    /**
     * Checks only the six constructor fields, so two Tags differing only in id, isCategory or
     * appKey compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is Tag) {
            if (this.name == other.name
                && this.image == other.image
                && this.appKeys == other.appKeys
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
     * Hashes the same fields equals checks, so equal Tags hash alike; ArrayList's hash depends on
     * the elements and their order.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (appKeys?.hashCode() ?: 0)
        result = 31 * result + (packageName?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (timeStamp?.hashCode() ?: 0)
        return result
    }

    /**
     * Leaves out id, isCategory and appKey, like equals.
     */
    override fun toString(): String {
        return "Tag(name=$name, image=$image, appKeys=$appKeys, packageName=$packageName, status=$status, timeStamp=$timeStamp)"
    }
}
