/*
 * Keeps the activity's vpnService field in step with the bound OpenVPNService: it is set when the
 * binding connects and set to null when it drops.
 */
package com.ixrotra.vpn;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import de.blinkt.openvpn.core.OpenVPNService;

class VpnServiceConnection implements ServiceConnection {
    final MainActivity2 activity;

    VpnServiceConnection(MainActivity2 mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // The cast throws ClassCastException if the binder is not an OpenVPNService.LocalBinder.
        OpenVPNService.LocalBinder localBinder = (OpenVPNService.LocalBinder) binder;
        this.activity.vpnService = localBinder.getService();

    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        this.activity.vpnService = null;

    }
}
