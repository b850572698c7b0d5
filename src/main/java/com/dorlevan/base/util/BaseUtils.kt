/*
 * Holds one shared instance of each utility class; those marked @JvmStatic are also reachable as
 * Java static getters.
 */
package com.dorlevan.base.util

object BaseUtils {
    val device = DeviceUtil()

    val keyboard = KeyboardUtil()

    @JvmStatic
    val network = NetworkUtil()

    val rxTransformer = RxTransformerUtil()

    @JvmStatic
    val storage = StorageUtil()

    @JvmStatic
    val view = ViewUtil()

    @JvmStatic
    val social = SocialUtil()

    val string = StringUtil()

    val date = DateUtil()
}
