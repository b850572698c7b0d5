/*
 * RVModel list item that carries one double-banner image URL.
 */
package com.dorlevan.baseapp.data.model

import com.dorlevan.base.library.recyclerview.RVModel

data class DoubleBanner(
    var imageUrl: String
) : RVModel
