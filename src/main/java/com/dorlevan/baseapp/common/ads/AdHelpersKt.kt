@file:JvmName("AdHelpersKt")

package com.dorlevan.baseapp.common.ads

/**
 * Takes the calling object first, so any class can call adLog(this, ...).
 */
fun adLog(from: Any, log: String) {
    log.contains("REWARDED")
}
