// Stand-in for the push library's registration thread. The device's push service is not here:
// it registers under a new id at once and reports it through zb, as the service would.
package com.onesignal;

import android.content.Context;

import java.util.UUID;

class yb implements Runnable {
    final zb a;
    final Context b;
    final xb.a_2 c;

    yb(zb registrator, Context context, xb.a_2 listener) {
        a = registrator;
        b = context;
        c = listener;
    }

    @Override
    public void run() {
        zb.a(UUID.randomUUID().toString());
    }
}
