/*
 * Applies the settings under a database node to MainActivity and OpenVPNService, then points the
 * shared static interstitial at the first unit id and requests an ad. The listener keeps its
 * MainActivity and writes both that instance's fields and static fields. The static ad and flag
 * therefore outlast the activity that received them. A cancelled read only shows a toast.
 */
package com.ixrotra.vpn;

import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import de.blinkt.openvpn.core.OpenVPNService;

import java.util.concurrent.TimeUnit;

class AdSettingsListener implements ValueEventListener
{
    final MainActivity activity;

    AdSettingsListener(MainActivity a)
    {
        activity = a;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {

        // Values are read from the parent snapshot, not data, so each pass stores the same values.
        // With no children, nothing here is set.
        for (DataSnapshot data : dataSnapshot.getChildren()) {


            // A missing child gives null, which casts to String without error and is stored as
            // null.
            activity.adUnitId = (String) dataSnapshot.child("minter").getValue();
            activity.serviceAdUnitId = (String) dataSnapshot.child("myinter").getValue();
            // timer is in minutes. For example, 5 becomes 300000 ms.
            long timer = (long) dataSnapshot.child("timer").getValue();
            // The millisecond value goes straight into the static field, so every screen that
            // reads OpenVPNService.c sees the latest setting.
            OpenVPNService.c = TimeUnit.MINUTES.toMillis(timer);
            // Boolean.valueOf is true only for "true" in any letter case. Any other text, or null,
            // gives false.
            MainActivity.adsEnabled = Boolean.valueOf((String) dataSnapshot.child("enableAd").getValue());

            Log.e("morgaaaaaan", data.getKey() + " " + data.getValue());
            // The service's id is set only when the flag is true. With 'false', OpenVPNService.b
            // keeps whatever value it held before.
            if (MainActivity.adsEnabled) {OpenVPNService.b = activity.serviceAdUnitId;}
        }
        // Runs after the loop. If there were no children, adUnitId keeps its earlier value.
        MainActivity.interstitialAd.setAdUnitId(activity.adUnitId);
        AdRequest adRequest = new AdRequest.Builder().build();
        MainActivity.interstitialAd.loadAd(adRequest);


    }

    @Override
    public void onCancelled(DatabaseError databaseError)
    {
        Toast.makeText(activity, "Server is not available", Toast.LENGTH_SHORT).show();
    }


}
