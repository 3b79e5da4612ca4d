/*
 * A Runnable that logs a line and then taps the connect button of the activity reached through its
 * ConnectClickListener; nothing is checked before the tap.
 */
package com.ixrotra.vpn;

import android.util.Log;

class DelayedButtonRetry2 implements Runnable {
    final ConnectClickListener owner;

    DelayedButtonRetry2(ConnectClickListener listener) {
        this.owner = listener;
    }

    /**
     * performClick runs whatever listener the connect button has, repeating the connect attempt.
     */
    @Override
    public void run() {
        Log.d(" Test", "Button click again");
        this.owner.activity.connectButton.performClick();
    }
}
