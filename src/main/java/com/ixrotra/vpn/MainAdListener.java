/*
 * Ad callbacks for MainActivity's static interstitial. After the ad is closed, it requests a fresh
 * ad so that a later isLoaded() check can succeed; the other callbacks do nothing.
 */
package com.ixrotra.vpn;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

class MainAdListener extends AdListener {
    final MainActivity activity;

    MainAdListener(MainActivity a)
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

        MainActivity.interstitialAd.loadAd(adRequest);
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
