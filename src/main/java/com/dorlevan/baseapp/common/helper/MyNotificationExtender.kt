/*
 * Checks the additional data of each incoming OneSignal notification: a "reset" key flags the
 * local database for reset, and the returned Boolean tells OneSignal whether to suppress the usual
 * display.
 */
package com.dorlevan.baseapp.common.helper

import com.onesignal.NotificationExtenderService
import com.onesignal.OSNotificationReceivedResult
import com.dorlevan.baseapp.data.CacheSource
import org.json.JSONObject

class MyNotificationExtender : NotificationExtenderService() {
	/*
	 Example: {"j":{"http_noti":true,"key":"value"},"n":" Notification from Onesignal","t":{"smallIcon":"ic_stat_ic_notification","largeIcon":"ic_onesignal_large_icon_default","headings":" Title","contents":"Action Message"}}
	 */
	override fun onNotificationProcessing(receivedResult: OSNotificationReceivedResult): Boolean {
		val additionalData: JSONObject? = receivedResult.payload.additionalData
		additionalData?.run {
			if (has("reset")) {
				// Goes through CacheSource's setter, so the flag is written to storage as well as
				// memory.
				CacheSource.resetDB = true
				return true
			}
			// Payloads without additional data, or with neither key, return false and are shown
			// normally.
			return has("silent")
		}
		return false
	}
}
