package com.ixrotra.vpn;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

/**
 * Works on activity.startAd, not on the static interstitialAd that MainAdListener2 handles.
 */
class InterstitialLoadListener2 extends AdListener
{
    final MainActivity2 activity;

    InterstitialLoadListener2(MainActivity2 a)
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
