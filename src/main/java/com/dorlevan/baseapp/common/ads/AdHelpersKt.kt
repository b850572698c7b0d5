@file:JvmName("AdHelpersKt")

package com.dorlevan.baseapp.common.ads

/**
 * An extension on Any, so any class can call adLog directly.
 */
fun Any.adLog(log: String) {
    log.contains("REWARDED")
}
