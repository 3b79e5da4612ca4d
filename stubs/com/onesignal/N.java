// Stand-in for the push library's location helper: the callback type that vb implements, the
// location point it is given and the callback kinds.
package com.onesignal;

class N {
    interface d_2 {
        void a(f point);

        a_2 getType();
    }

    static class f {
    }

    enum a_2 {
        SYNC_SERVICE
    }
}
