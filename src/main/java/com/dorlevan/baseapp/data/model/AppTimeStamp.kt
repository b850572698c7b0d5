package com.dorlevan.baseapp.data.model

import com.dorlevan.base.library.recyclerview.RVModel
import java.util.Date

/**
 * The timestamp is null until one is set.
 */
data class AppTimeStamp(
    var key: String = "",
    var timeStamp: Date? = null
): RVModel
