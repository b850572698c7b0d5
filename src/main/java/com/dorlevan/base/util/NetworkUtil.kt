package com.dorlevan.base.util

import android.content.Context
import android.net.ConnectivityManager

class NetworkUtil {

    /**
     * True when there is an active network and it is connected.
     */
    fun isConnectingToNetwork(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        @Suppress("DEPRECATION")
        return manager.activeNetworkInfo?.isConnected == true
    }
}
