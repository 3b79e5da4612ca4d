/*
 * Holds one boolean, taken from hb.a under a fixed key when built from sync, or set through c()
 * otherwise. Every change goes through the private setter, and e() renders the value as JSON under
 * "enabled".
 */
package com.onesignal;

import org.json.JSONObject;

public class ya implements Cloneable {

    private boolean b;

    xa<Object, ya> a = new xa<>("changed", false);

    ya(boolean fromSync) {
        if (fromSync) {
            b = hb.a(hb.a, "ONESIGNAL_ACCEPTED_NOTIFICATION_LAST", false);
        } else {
            c();
        }
    }

    private void a(boolean value) {
        // a.c(this) runs only on a real change: setting true over true does no more than the
        // assignment.
        boolean differentValues = b != value;
        this.b = value;
        if (differentValues)
            a.c(this);
    }

    public boolean a() {
        return b;
    }

    void b() {
        hb.b(hb.a, "ONESIGNAL_ACCEPTED_NOTIFICATION_LAST", b);
    }

    void c() {
        a(Ga.a(Xa.e));
    }

    @Override
    protected Object clone() {
        try {
            return super.clone();
        } catch (Throwable t) {
            // Any failure yields null instead of a copy.
            return null;
        }
    }

    public JSONObject e() {
        JSONObject json = new JSONObject();
        try {
            json.put("enabled", b);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return json;
    }

    @Override
    public String toString() {
        return e().toString();
    }
}
