package com.ixrotra.vpn;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

/**
 * Callbacks for MainActivity's shared static interstitialAd. Every other override is empty.
 */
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
    public void a() {
        // Load the next interstitial right away
        AdRequest adRequest = new AdRequest.Builder().build();

        // A fresh request is built each time and sent to the static ad, not through activity.
        MainActivity.interstitialAd.a(adRequest);
    }

    @Override
    public void c()
    {

    }

    @Override
    public void d()
    {

    }

    @Override
    public void e() {
    }

    @Override
    public void j() {
    }
}
