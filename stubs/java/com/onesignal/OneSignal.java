// Stand-in for the OneSignal push SDK (not served here; OneSignal 3 needs libraries the registry
// lacks). Push is a service that commands devices, so nothing is sent or fetched: tags are kept
// in memory (getSentTags), and receive()/open() are how a received or an opened notification is
// handed to the app's own handlers.
package com.onesignal;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.List;

public class OneSignal {
    public enum OSInFocusDisplayOption {
        None, InAppAlert, Notification
    }

    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult result);
    }

    public static class Builder {
        private NotificationOpenedHandler openedHandler;

        Builder() {
        }

        // Display options are accepted but have no effect in this stand-in.
        public Builder inFocusDisplaying(OSInFocusDisplayOption option) {
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean unsubscribe) {
            return this;
        }

        public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
            openedHandler = handler;
            return this;
        }

        public void init() {
            notificationOpenedHandler = openedHandler;
        }
    }

    private static final String EXTENDER_ACTION = "com.onesignal.NotificationExtender";
    private static final String CHANNEL_ID = "onesignal_default";

    private static NotificationOpenedHandler notificationOpenedHandler;
    private static JSONObject tags = new JSONObject();
    private static int notificationId;

    public static Builder startInit(Context context) {
        // A new app process starts as a device with no tags.
        tags = new JSONObject();
        notificationOpenedHandler = null;
        return new Builder();
    }

    public static void sendTags(JSONObject keyValues) {
        try {
            Iterator<String> keys = keyValues.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                tags.put(key, keyValues.get(key));
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Stand-in hook: every tag sent so far. */
    public static JSONObject getSentTags() {
        return tags;
    }

    /**
     * Stand-in hook: a notification with this additional data arrives. The app's extender service
     * (found by its intent action) decides; returns true when it suppressed the notification,
     * otherwise the notification is posted through NotificationManager.
     */
    public static boolean receive(Context context, JSONObject additionalData) {
        OSNotificationReceivedResult received = new OSNotificationReceivedResult(new OSNotificationPayload(additionalData));
        Intent intent = new Intent(EXTENDER_ACTION).setPackage(context.getPackageName());
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(intent, 0);
        if (!services.isEmpty()) {
            try {
                NotificationExtenderService extender = (NotificationExtenderService)
                    Class.forName(services.get(0).serviceInfo.name).newInstance();
                if (extender.process(context.getApplicationContext(), received)) {
                    return true;
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Notifications", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(android.R.drawable.ic_dialog_info)
            .setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()));
        if (additionalData != null) {
            builder.setContentText(additionalData.toString());
        }
        manager.notify(++notificationId, builder.build());
        return false;
    }

    /** Stand-in hook: the user opens a notification with this additional data. */
    public static void open(JSONObject additionalData) {
        if (notificationOpenedHandler != null) {
            notificationOpenedHandler.notificationOpened(
                new OSNotificationOpenResult(new OSNotification(new OSNotificationPayload(additionalData))));
        }
    }
}
