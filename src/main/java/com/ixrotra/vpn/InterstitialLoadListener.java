package com.ixrotra.vpn;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

/**
 * Works on activity.secondAd, not on the static interstitialAd that MainAdListener handles.
 */
class InterstitialLoadListener extends AdListener
{
    final MainActivity activity;

    InterstitialLoadListener(MainActivity a)
    {
        activity = a;
    }

    @Override
    public void onAdLoaded() {
        Log.d("Start ads","Loqaded");
        if (activity.secondAd.isLoaded()) {
            activity.secondAd.show();
            Log.d("Start ads","showing");
        }
    }
}
