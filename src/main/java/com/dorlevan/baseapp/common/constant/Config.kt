/*
 * Supplies app-wide settings drawn from the current app record in CacheSource and from
 * BaseUtils.storage. The mutable values load from storage on first read and write through to
 * storage on every set. The `by lazy` values are computed once on first access, so reading one
 * before CacheSource.currentApp is set fixes its default for the life of the process.
 */
package com.dorlevan.baseapp.common.constant

import android.os.Build
import com.dorlevan.base.util.BaseUtils
import com.dorlevan.baseapp.data.CacheSource
import com.dorlevan.baseapp.data.model.TabType

object Config {

    var BASE_URL: String? = null
        get() {
            // Cached after the first read, so later changes to the current app's project id never
            // reach BASE_URL.
            if (field == null)
                field = getBaseImageUrl()
            return field
        }

    fun getBaseImageUrl(urlSuffix: String? = null): String {
        val firebaseProjectId = CacheSource.currentApp?.firebaseProjectId
        val baseUrl = "https://firebasestorage.googleapis.com/v0/b/$firebaseProjectId.appspot.com/o/"
        val newBaseUrl =  "https://storage.googleapis.com/$firebaseProjectId.appspot.com/"
        // The suffix's content is never used; only whether it is null picks between the storage
        // host and the Firebase Storage v0 path.
        return if (urlSuffix == null) newBaseUrl else baseUrl
    }

    var AD_ENABLED: Boolean? = null
        get() {
            // Defaults to true when storage has no value; the setter stores the value before
            // updating the cached field.
            if (field == null) field = BaseUtils.storage.get("ad_enabled", true)
            return field
        }
        set(value) {
            BaseUtils.storage.put("ad_enabled", value)
            field = value
        }

    var IMAGE_TIMESTAMP: Long? = null
        get() {
            // Falls back to the fixed constant only when storage holds no value.
            if (field == null) field =
                BaseUtils.storage.get("image_timestamp") ?: 1594327889572
            return field
        }
        set(value) {
            BaseUtils.storage.put("image_timestamp", value)
            field = value
        }
    var TAG_TIMESTAMP: Long? = null
        get() {
            if (field == null) field = BaseUtils.storage.get("tag_timestamp") ?: 1594327889572
            return field
        }
        set(value) {
            BaseUtils.storage.put("tag_timestamp", value)
            field = value
        }

    /**
     * The ad fields and those below read currentApp once and keep the first value they get.
     */
    val INTERSTITIAL_FIRST: Int by lazy {
        CacheSource.currentApp?.ads?.interstitial_first ?: 1
    }
    val INTERSTITIAL_FREQUENCY: Int by lazy {
        CacheSource.currentApp?.ads?.interstitial_frequency ?: 4
    }
    val NATIVE_AD_FIRST: Int by lazy {
        CacheSource.currentApp?.ads?.native_first ?: 9
    }
    val NATIVE_AD_FREQUENCY: Int by lazy {
        CacheSource.currentApp?.ads?.native_frequency ?: 12
    }
    val MAX_AD_CONTENT_RATING: String by lazy {
        CacheSource.currentApp?.adContentRating ?:"G"
    }

    val IS_SHUFFLE_ENABLED: Boolean by lazy {
        CacheSource.currentApp?.shuffleEnabled?:true
    }

    val IMAGE_EDIT_ENABLED: Boolean by lazy {
        CacheSource.currentApp?.imageEditEnabled?:true
    }

    val PRIVACY_POLICY_URL: String by lazy {
        CacheSource.currentApp?.privacyPolicyUrl?:"https://www.websitepolicies.com/policies/view/Fuexv209"
    }

    // Double mode needs the app flag, a DOUBLE tab and Android N or newer
    fun appDoubleEnabled(): Boolean {
        val tabs = CacheSource.currentApp?.tabs
        // A null tab list leaves this null, and the `== true` check below treats that as disabled.
        val enabledInTab = tabs?.let { it.contains(TabType.DOUBLE.name) == true }
        return CacheSource.currentApp?.doubleEnabled == true && enabledInTab == true
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
    }



}
