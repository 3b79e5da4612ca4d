/*
 * Shows MainActivity2's shared interstitial ad when run, but only once it has finished loading;
 * otherwise it does nothing.
 */
package com.ixrotra.vpn;

class AdCheckRunnable2 implements Runnable
{
    final ConnectClickListener owner;

    AdCheckRunnable2(ConnectClickListener o)
    {
        owner = o;
    }

    @Override
    public void run() {

        if (MainActivity2.interstitialAd.isLoaded())
        {

            MainActivity2.interstitialAd.show();
        }

    }
}
