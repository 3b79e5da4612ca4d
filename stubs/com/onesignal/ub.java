// Stand-in for the push library's sync service: marks the sync done.
package com.onesignal;

class ub {
    static boolean done;

    interface c_2 {
        void a();
    }

    static void c() {
        done = true;
    }
}
