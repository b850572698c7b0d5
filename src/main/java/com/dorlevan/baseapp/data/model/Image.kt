/*
 * Models one image record that is a Room row keyed by name and is mapped from Firestore documents,
 * where unknown fields are ignored and the server fills timeStamp. It also travels between Android
 * components as a Parcelable. Identity rests on name alone, so equals and hashCode ignore every
 * other field. favorited is local only: Firestore skips its getter and Room stores no column for
 * it, yet the parcel carries it. The three URL properties build links from appKey and name and are
 * kept out of Firestore. writeToParcel and createFromParcel must read and write the fields in the
 * same order.
 */
package com.dorlevan.baseapp.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.firebase.firestore.Exclude
import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.firebase.firestore.ServerTimestamp
import com.dorlevan.base.library.recyclerview.RVModel
import com.dorlevan.baseapp.common.constant.Config
import java.util.Date

@IgnoreExtraProperties
@Entity(tableName = "image")
class Image(
    var appKey: String? = null,
    @PrimaryKey
    var name: String = "",
    var status: Int? = FStatusImage.DEFAULT,
    var tags: ArrayList<String>? = null,
    @ServerTimestamp
    var timeStamp: Date? = null,
    @get:Exclude
    @Ignore
    var favorited: Boolean? = null
) :
    RVModel, Parcelable {

    /**
     * Compares names only; a null or non-Image gives a null name on the right, which never equals
     * the non-null name.
     */
    override fun equals(other: Any?): Boolean {
        return name == (other as? Image)?.name
    }

    override fun toString(): String {
        return "Image(appKey=$appKey, name=$name, status=$status, tags=$tags, timeStamp=$timeStamp, favorited=$favorited)"
    }

    /**
     * Follows equals: only the name counts.
     */
    override fun hashCode(): Int {
        return name.hashCode()
    }

    /**
     * Joins Config.BASE_URL, a fixed folder segment, appKey and name with percent-encoded
     * separators; e.g. appKey "a", name "b.jpg" yields BASE_URL +
     * "wallpapers%2Fa%2Fb.jpg?alt=media", and a null appKey is inserted as the text "null".
     */
    @get:Exclude
    val imageUrl: String
        get() = Config.BASE_URL + "wallpapers%2F" + appKey + "%2F" + name + "?alt=media"

    /**
     * Same path as imageUrl but with "thumb_" before the name.
     */
    @get:Exclude
    val thumbUrl: String
        get() = Config.BASE_URL + "wallpapers%2F" + appKey + "%2Fthumb_" + name + "?alt=media"

    /**
     * Same path as imageUrl but with "lock_" before the name.
     */
    @get:Exclude
    val lockImageUrl: String
        get() = Config.BASE_URL + "wallpapers%2F" + appKey + "%2Flock_" + name + "?alt=media"

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable Int or Boolean goes out as a flag (1 present, 0 null) followed by its value,
     * so null survives the round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(appKey)
        parcel.writeString(name)
        status?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }
        tags?.let {
            parcel.writeInt(1)
            // The count precedes the strings so the reader knows how many to read; an empty list
            // writes flag 1 then 0.
            parcel.writeInt(it.size)
            it.forEach { tag ->
                parcel.writeString(tag)
            }
        } ?: run {
            parcel.writeInt(0)
        }

        // Written as a Serializable, which carries null itself, so no flag is needed.
        parcel.writeSerializable(timeStamp)
        favorited?.let {
            parcel.writeInt(1)
            // e.g. false writes 1 then 0, and null writes a single 0.
            parcel.writeInt(if (it) 1 else 0)
        } ?: run {
            parcel.writeInt(0)
        }
    }

    /**
     * Android finds a Parcelable's creator through the static field named CREATOR, which a
     * companion named CREATOR provides.
     */
    companion object CREATOR : Parcelable.Creator<Image> {
        override fun createFromParcel(parcel: Parcel): Image {
            val appkey = parcel.readString()
            val name = parcel.readString()
            val status = if (parcel.readInt() != 0) {
                parcel.readInt()
            } else {
                null
            }
            val tags = if (parcel.readInt() != 0) {
                val count = parcel.readInt()
                // The capacity is set from the count, then exactly count strings are read in write
                // order.
                ArrayList<String>(count).apply {
                    for (i in 0 until count) {
                        this.add(parcel.readString())
                    }
                }
            } else {
                null
            }
            val timeStamp = parcel.readSerializable() as Date?
            val favorited = if (parcel.readInt() != 0) {
                parcel.readInt() != 0
            } else {
                null
            }
            // favorited is passed back through the constructor even though Room ignores it.
            return Image(appkey, name, status, tags, timeStamp, favorited)
        }

        override fun newArray(size: Int): Array<Image?> {
            return arrayOfNulls(size)
        }
    }
}
