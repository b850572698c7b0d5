/*
 * Base status codes: DEFAULT 0, which each instance can change, and DELETED -1.
 */
package com.dorlevan.baseapp.data.model

open class FBaseStatus {
    var DEFAULT = 0
    val DELETED = -1
}
