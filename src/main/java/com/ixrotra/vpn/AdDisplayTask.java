/*
 * Shows the interstitial ad held in MainActivity2's static field, but only once it reports loaded;
 * otherwise nothing is shown.
 */
package com.ixrotra.vpn;

import android.util.Log;

class AdDisplayTask implements Runnable {
    final MainActivity2 activity;

    AdDisplayTask(MainActivity2 mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void run() {
        if (MainActivity2.interstitialAd.isLoaded()) {
            MainActivity2.interstitialAd.show();
        }
        // Logged on every run, even when no ad was shown.
        Log.d("onStart", "Add showing");
    }
}
