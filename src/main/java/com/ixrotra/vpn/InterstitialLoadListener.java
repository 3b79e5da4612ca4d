package com.ixrotra.vpn;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

/**
 * Works on activity.startAd, not on the static interstitialAd that MainAdListener handles.
 */
class InterstitialLoadListener extends AdListener
{
    final MainActivity activity;

    InterstitialLoadListener(MainActivity a)
    {
        activity = a;
    }

    @Override
    public void d() {
        Log.d("Start ads","Loqaded");
        if (activity.startAd.b()) {
            activity.startAd.c();
            Log.d("Start ads","showing");
        }
    }
}
