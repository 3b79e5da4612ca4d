// Stand-in for the push library's preferences: booleans in the SharedPreferences file named a.
package com.onesignal;

import android.content.Context;

class hb {
    static final String a = "OneSignal";

    static boolean a(String file, String key, boolean defaultValue) {
        return Xa.e.getSharedPreferences(file, Context.MODE_PRIVATE).getBoolean(key, defaultValue);
    }

    static void b(String file, String key, boolean value) {
        Xa.e.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }
}
