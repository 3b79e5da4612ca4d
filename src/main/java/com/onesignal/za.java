/*
 * Renders two ya states as JSON, with b under "from" and a under "to".
 */
package com.onesignal;

import org.json.JSONObject;

public class za {
    ya a;
    ya b;

    public JSONObject a() {
        JSONObject json = new JSONObject();
        try {
            // If b is null the catch leaves the object empty; if only a is null it holds just
            // "from".
            json.put("from", b.e());
            json.put("to", a.e());
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return json;
    }

    @Override
    public String toString() {
        return a().toString();
    }
}
