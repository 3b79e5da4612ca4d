// Stand-in for the push library's sync service state: the last location and whether it is synced.
package com.onesignal;

class tb {
    static N.f location;
    static boolean synced;

    static void a(N.f point) {
        location = point;
    }

    static void d(boolean done) {
        synced = done;
    }
}
