// Stand-in for the push library's alert helpers that u calls: the payload's title and buttons,
// and the intent made for a notification.
package com.onesignal;

import android.app.Activity;
import android.content.Intent;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

class v {
    static final String NOTIFICATION_OPENED = "com.onesignal.NOTIFICATION_OPENED";

    static CharSequence access$100(JSONObject payload) {
        return payload.optString("title");
    }

    /** Adds each of the payload's buttons {id, text}, in order, to titles and ids. */
    static void b(Activity activity, JSONObject payload, List<String> titles, List<String> ids) {
        JSONArray buttons = payload.optJSONArray("buttons");
        for (int i = 0; buttons != null && i < buttons.length(); i++) {
            JSONObject button = buttons.optJSONObject(i);
            titles.add(button.optString("text"));
            ids.add(button.optString("id"));
        }
    }

    static Intent access$000(int notificationId) {
        return new Intent(NOTIFICATION_OPENED).putExtra("androidNotificationId", notificationId);
    }
}
