/*
 * Singleton that adds image status codes 1 to 3 to the inherited DEFAULT and DELETED.
 */
package com.dorlevan.baseapp.data.model

object FStatusImage : FBaseStatus() {
    const val REWARDED = 1
    const val DOUBLE = 2
    const val DOUBLE_REWARDED = 3
}
