/*
 * Shows MainActivity's shared interstitial ad when run if it has loaded, and writes the debug log
 * line whether or not it was shown.
 */
package com.ixrotra.vpn;

import android.util.Log;

class AdShowRunnable implements Runnable
{
    final MainActivity activity;

    AdShowRunnable(MainActivity a)
    {
        activity = a;
    }

    @Override
    public void run()
    {
        if (MainActivity.interstitialAd.isLoaded()) {
            MainActivity.interstitialAd.show();
        }
        Log.d("onStart", "Add showing");

    }
}
