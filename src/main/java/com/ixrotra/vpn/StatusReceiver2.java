/*
 * Writes the mobile_name and message extras of a status broadcast onto MainActivity2's
 * messageButton, joined by a space. MainActivity2Test sends these broadcasts through
 * LocalBroadcastManager on the GPSLocationUpdates action.
 */
package com.ixrotra.vpn;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class StatusReceiver2 extends BroadcastReceiver {
    final MainActivity2 activity;

    StatusReceiver2(MainActivity2 mainActivity) {
        super();
        this.activity = mainActivity;
    }

    /**
     * A missing extra prints as "null", since string concatenation turns a null String into
     * "null".
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        String message = intent.getStringExtra("message");
        String mobileName = intent.getStringExtra("mobile_name");
        // Each broadcast replaces the whole text. For example, Frankfurt and CONNECTED give
        // 'Frankfurt CONNECTED'.
        activity.messageButton.setText(mobileName + " " + message);
    }
}
