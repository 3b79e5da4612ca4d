// Stand-in for the push library's registrator type that zb implements, and its listener.
package com.onesignal;

import android.content.Context;

interface xb {
    void a(Context context, String tag, a_2 listener);

    interface a_2 {
        void a(String id, int status);
    }
}
