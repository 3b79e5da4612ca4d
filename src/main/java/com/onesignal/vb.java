/*
 * Passes a non-null result to tb.a, then in every case calls tb.d(true) and ub.c() before invoking
 * the stored callback.
 */
package com.onesignal;

class vb implements N.d_2 {

    final ub.c_2 a;

    vb(ub.c_2 callback) {
        a = callback;
    }

    @Override
    public void a(N.f result) {
        if (result != null) {
            tb.a(result);
        }

        tb.d(true);
        ub.c();

        a.a();
    }

    @Override
    public N.a_2 getType() {
        return N.a_2.SYNC_SERVICE;
    }
}
