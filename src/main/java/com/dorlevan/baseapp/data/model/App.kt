/*
 * Room entity for one app's configuration, stored in table App, keyed by appKey and usable as an
 * RVModel list item. Ad settings nest through @Embedded, so AdNetworks adds its fields as columns
 * of the same row. Its Admob and Mopub parts get the admob_ and mopub_ prefixes so that their
 * same-named fields, such as bannerId and status, don't clash as columns.
 */
package com.dorlevan.baseapp.data.model

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.dorlevan.base.library.recyclerview.RVModel

@Entity(tableName = "App")
data class App(
    var adContentRating: String? = null,
    @Embedded
    var ads: AdNetworks? = null,
    @PrimaryKey
    var appKey: String = "",
    var appName: String? = null,
    var doubleBannerUrl: String? = null,
    var doubleEnabled: Boolean? = null,
    var firebaseProjectId: String? = null,
    var imageEditEnabled: Boolean? = null,
    var imageSecurityEnabled: Boolean? = null,
    var privacyPolicyUrl: String? = null,
    var shuffleEnabled: Boolean? = null,
    var tabs: List<String>? = null,
    var updateAvailable: Boolean? = null,
    var updateToTargetApp: String? = null
) : RVModel {

    data class AdNetworks(
        @Embedded(prefix = "admob_")
        var admob: Admob? = null,
        var interstitial_first: Int? = null,
        var interstitial_frequency: Int? = null,
        @Embedded(prefix = "mopub_")
        var mopub: Mopub? = null,
        var native_first: Int? = null,
        var native_frequency: Int? = null
    )

    data class Admob(
        var appId: String? = null,
        var bannerId: String? = null,
        var interstitialId: String? = null,
        var nativeId: String? = null,
        var rewardedId: String? = null,
        var status: Int? = null
    )

    data class Mopub(
        var bannerId: String? = null,
        var interstitialId: String? = null,
        var nativeId: String? = null,
        var rewardedId: String? = null,
        var status: Int? = null
    )

    fun admobAppId(): String? = this.ads?.admob?.appId

    /**
     * Removes "ca-app-" and cuts at the first '~', so "ca-app-pub-123~456" gives "pub-123"; with
     * no '~' the rest is kept, and a null app ID gives null.
     */
    fun admobPublisherId(): String? = this.admobAppId()?.replace("ca-app-", "")?.substringBefore('~')
}
