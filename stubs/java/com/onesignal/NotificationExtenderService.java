// Stand-in for the OneSignal push SDK (not served here): the service an app declares (intent
// action "com.onesignal.NotificationExtender") to decide about each received notification.
package com.onesignal;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public abstract class NotificationExtenderService extends Service {

    /** Returns true to suppress the notification, false to have it shown. */
    protected abstract boolean onNotificationProcessing(OSNotificationReceivedResult receivedResult);

    boolean process(Context context, OSNotificationReceivedResult receivedResult) {
        attachBaseContext(context);
        return onNotificationProcessing(receivedResult);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
