/*
 * Ad callbacks for MainActivity2's static interstitial. After the ad is closed, it requests a
 * fresh ad so that a later isLoaded() check can succeed; the other callbacks do nothing.
 */
package com.ixrotra.vpn;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

class MainAdListener2 extends AdListener {
    final MainActivity2 activity;

    MainAdListener2(MainActivity2 a)
    {
         activity = a;
    }

    @Override
    public void onAdFailedToLoad(int i) {
    }

    @Override
    public void onAdClosed() {
        // Load the next interstitial right away
        AdRequest adRequest = new AdRequest.Builder().build();

        MainActivity2.interstitialAd.loadAd(adRequest);
    }

    @Override
    public void onAdOpened()
    {

    }

    @Override
    public void onAdLoaded()
    {

    }

    @Override
    public void onAdLeftApplication() {
    }

    @Override
    public void onAdClicked() {
    }
}
