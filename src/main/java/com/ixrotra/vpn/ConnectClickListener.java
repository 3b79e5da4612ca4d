/*
 * Handles taps on the connect button. With a network available, it either starts the VPN at once,
 * or, when no server config is held yet, registers a listener on serverConfigRef and posts a
 * delayed retry. Offline, it hides the progress bar and shows a snackbar.
 */
package com.ixrotra.vpn;

import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.util.Log;
import android.view.View;

import de.blinkt.openvpn.core.OpenVPNService;

class ConnectClickListener implements View.OnClickListener {
    final MainActivity2 activity;

    ConnectClickListener(MainActivity2 mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.progressBar.setVisibility(View.VISIBLE);
        if (this.activity.isNetworkAvailable()) {
            (new Handler()).postDelayed(new AdCheckRunnable2(this), 5000L);
            if (MainActivity2.adsEnabled) {
                OpenVPNService.b = this.activity.vpnAdUnitId;
            }

            // The notice and app URL views are filled only once a message has arrived; while it is
            // null, both views keep their current text.
            if (this.activity.noticeMessage != null) {
                this.activity.appUrlText.setText(this.activity.appUrl);
                this.activity.msgText.setText(this.activity.noticeMessage);
            }

            // No server config yet: fetch it and retry the click later
            if (this.activity.serverConfig.isEmpty()) {
                Log.d(" Test", "Button click");

                Snackbar.make(this.activity.connectButton, "Please Wait...trying to Connecting  you!...", Snackbar.LENGTH_LONG).show();
                this.activity.serverConfigRef.addValueEventListener(new ServerFetchListener2(this));
                (new Handler()).postDelayed(new DelayedButtonRetry2(this), 5000L);
                // This path neither starts the VPN nor hides the progress bar, which stays
                // visible.
                return;
            }

            // The bar is hidden before startVpn; the button text and scheduleRetry come after it.
            this.activity.progressBar.setVisibility(View.GONE);
            this.activity.startVpn();
            this.activity.connectButton.setText("Connecting...");
            this.activity.scheduleRetry();


        } else {
            this.activity.progressBar.setVisibility(View.GONE);
            Snackbar.make(this.activity.connectButton, "You are not Online --!...", Snackbar.LENGTH_LONG).show();
        }

    }
}
