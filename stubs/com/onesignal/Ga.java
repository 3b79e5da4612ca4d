// Stand-in for the push library's notification helper: whether the app may post notifications.
package com.onesignal;

import android.content.Context;
import android.support.v4.app.NotificationManagerCompat;

class Ga {
    static boolean a(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
