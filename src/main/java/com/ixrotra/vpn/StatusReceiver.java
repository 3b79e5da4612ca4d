/*
 * Shows a status broadcast on MainActivity's messageButton as the mobile_name extra, a space, then
 * the message extra.
 */
package com.ixrotra.vpn;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class StatusReceiver extends BroadcastReceiver
{
    final MainActivity activity;

    StatusReceiver(MainActivity a) {
        activity = a;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        // Missing extras come back null, and string concatenation prints them as "null".
        String connmessage = intent.getStringExtra("message");
        String selectedServer = intent.getStringExtra("mobile_name");
        // Each broadcast replaces the whole text. For example, mobile_name Frankfurt and message
        // CONNECTED give 'Frankfurt CONNECTED'.
        activity.messageButton.setText(selectedServer + " " + connmessage);
    }
}
