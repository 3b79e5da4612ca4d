/*
 * Handles a tap on MainActivity's connect button. It shows progress and disables the button. When
 * online, it subscribes to the server config, posts a 5-second ad check, and then either starts
 * the VPN or, while the config is still empty, re-clicks the button after 5 seconds.
 * ServerFetchListener fills serverConfig asynchronously, so whether the VPN starts depends on that
 * callback having run before this check.
 */
package com.ixrotra.vpn;

import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.util.Log;
import android.view.View;

class ConnectClickListener2 implements View.OnClickListener
{
    final MainActivity activity;

    ConnectClickListener2(MainActivity a)
    {
        activity = a;
    }

    @Override
    public void onClick(View v)
    {
        activity.progressBar.setVisibility(View.VISIBLE);
        activity.connectButton.setEnabled(false);
        if (activity.isNetworkAvailable()) {
            // A new listener is added on every tap, including each automatic retry from
            // DelayedButtonRetry.
            activity.serverConfigRef.addValueEventListener(new ServerFetchListener(this));

            Snackbar.make(activity.connectButton, "Please wait making connection with Server.", Snackbar.LENGTH_LONG).show();
            new Handler().postDelayed(new DelayedAdCheck(this), 5000);
            if (activity.updateMessage != null) {
                activity.appUrlText.setText(activity.appUrl);
                activity.msgText.setText(activity.updateMessage);
            }

            // Server config not fetched yet: click again later
            if (activity.serverConfig.isEmpty()) {
                Log.d(" Test", "Button click");
                // DelayedButtonRetry calls performClick, which re-enters this method, so the check
                // repeats every 5 seconds until the config arrives, with the progress bar left
                // visible.
                new Handler().postDelayed(new DelayedButtonRetry(this), 5000);
                return;
            }

            activity.progressBar.setVisibility(View.GONE);
            activity.startVpn();
            activity.connectButton.setText("Connecting...");


            activity.scheduleRetry();
        } else {
            // Offline path: the button disabled above is not re-enabled here.
            activity.progressBar.setVisibility(View.GONE);
            Snackbar.make(activity.connectButton, "You are not Online --!...", Snackbar.LENGTH_LONG).show();
        }
    }
}
