// Stand-in for the push library's alert cancel listener: hands the notification's intent on as a
// broadcast.
package com.onesignal;

import android.content.DialogInterface;
import android.content.Intent;

final class t implements DialogInterface.OnCancelListener {
    final u a;
    final Intent b;

    t(u alert, Intent intent) {
        a = alert;
        b = intent;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        a.a.sendBroadcast(b);
    }
}
