package com.ixrotra.vpn;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

/**
 * Works on activity.secondAd, not on the static interstitialAd that MainAdListener2 handles.
 */
class InterstitialLoadListener2 extends AdListener
{
    final MainActivity2 activity;

    InterstitialLoadListener2(MainActivity2 a)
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
