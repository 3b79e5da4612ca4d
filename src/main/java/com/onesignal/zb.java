/*
 * Stores the listener from the instance call in a static field, so the static a(tag) can reach it,
 * and then starts a thread running yb.
 */
package com.onesignal;

import android.content.Context;

public class zb implements xb {

    private static xb.a_2 a;
    static boolean b;

    public static void a(String tag) {
        xb.a_2 current = a;
        if (current == null)
            return;

        b = true;
        current.a(tag, 1);
    }

    @Override
    public void a(Context context, String tag, xb.a_2 listener) {
        a = listener;

        new Thread(new yb(this, context, listener)).start();
    }
}
