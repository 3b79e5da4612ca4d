/*
 * Posted while the server config is still empty; taps the connect button again in code so its
 * click handler reruns every check.
 */
package com.ixrotra.vpn;

import android.util.Log;

class DelayedButtonRetry implements Runnable
{
    final ConnectClickListener2 owner;

    DelayedButtonRetry(ConnectClickListener2 o)
    {
        owner = o;
    }

    @Override
    public void run()
    {
        Log.d(" Test", "Button click again");
        owner.activity.connectButton.performClick();
    }
}
