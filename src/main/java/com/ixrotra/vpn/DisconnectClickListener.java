/*
 * On tap, clears MainActivity's connectionActive flag and then launches DisconnectVPNActivity from
 * the de.blinkt.openvpn package.
 */
package com.ixrotra.vpn;

import android.content.Intent;
import android.view.View;

import de.blinkt.openvpn.DisconnectVPNActivity;

class DisconnectClickListener implements View.OnClickListener
{
    final MainActivity activity;

    DisconnectClickListener(MainActivity a)
    {
        activity = a;
    }

    @Override
    public void onClick(View v)
    {
        // The flag is cleared before the activity starts, whatever happens there.
        activity.connectionActive = false;
        Intent disconnectVPN = new Intent(activity, DisconnectVPNActivity.class);
        activity.startActivity(disconnectVPN);
    }
}
