/*
 * Posted 5 seconds after a connect tap; when run, shows MainActivity's interstitial if it has
 * loaded.
 */
package com.ixrotra.vpn;

class DelayedAdCheck implements Runnable
{
    final ConnectClickListener2 owner;

    DelayedAdCheck(ConnectClickListener2 o)
    {
        owner = o;
    }

    @Override
    public void run()
    {
        if (MainActivity.interstitialAd.isLoaded()) {
            MainActivity.interstitialAd.show();
        }
    }
}
