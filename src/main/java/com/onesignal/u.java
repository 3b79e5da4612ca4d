/*
 * Builds and shows an alert dialog for a notification payload on the given activity. The title and
 * message come from the payload, and the titles and ids lists are passed to v.b before the buttons
 * are added from titles. One intent carrying the payload is shared by the button listener and the
 * cancel listener.
 */
package com.onesignal;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

final class u implements Runnable {
    final Activity a;
    final JSONObject b;
    final int c;

    u(Activity currentActivity, JSONObject payload, int androidNotificationId) {
        a = currentActivity;
        b = payload;
        c = androidNotificationId;
    }

    @Override
    public void run() {
        AlertDialog.Builder alert = new AlertDialog.Builder(a);
        alert.setTitle(v.access$100(b));
        alert.setMessage(b.optString("alert"));
        List<String> titles = new ArrayList<>();
        ArrayList<String> ids = new ArrayList<>();

        v.b(a, b, titles, ids);

        Intent intent = v.access$000(c);
        // Flags the intent as coming from an alert and attaches the whole payload as a string,
        // plus the group key when present.
        intent.putExtra("action_button", true);
        intent.putExtra("from_alert", true);
        intent.putExtra("onesignal_data", b.toString());
        if (b.has("grp"))
            intent.putExtra("grp", b.optString("grp"));

        s listener = new s(this, ids, intent);
        // Only the first three titles get buttons; any title past index 2 is skipped by the loop.
        alert.setOnCancelListener(new t(this, intent));

        // Up to three buttons: neutral, negative, positive
        for (int i = 0; i < titles.size(); i++)
            if (i == 0)
                alert.setNeutralButton(titles.get(i), listener);
            else if (i == 1)
                alert.setNegativeButton(titles.get(i), listener);
            else if (i == 2)
                alert.setPositiveButton(titles.get(i), listener);

        AlertDialog dialog = alert.create();
        // Touching outside does not close the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
}
