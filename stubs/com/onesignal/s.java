// Stand-in for the push library's alert button listener: hands the notification's intent on as a
// broadcast, with the tapped button's id added.
package com.onesignal;

import android.content.DialogInterface;
import android.content.Intent;

import java.util.List;

final class s implements DialogInterface.OnClickListener {
    final u a;
    final List<String> b;
    final Intent c;

    s(u alert, List<String> ids, Intent intent) {
        a = alert;
        b = ids;
        c = intent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int index = which == DialogInterface.BUTTON_NEUTRAL ? 0 : which == DialogInterface.BUTTON_NEGATIVE ? 1 : 2;
        a.a.sendBroadcast(new Intent(c).putExtra("actionId", b.get(index)));
    }
}
