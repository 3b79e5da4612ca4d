/*
 * Applies the settings under a database node to MainActivity2 and requests a new interstitial.
 * Each data change copies the two unit ids into the activity, stores the timer in milliseconds in
 * OpenVPNService.c and sets MainActivity2's static ads flag. Unlike AdSettingsListener, it never
 * writes OpenVPNService.b. A cancelled read only shows a toast.
 */
package com.ixrotra.vpn;

import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import de.blinkt.openvpn.core.OpenVPNService;

import java.util.Iterator;
import java.util.concurrent.TimeUnit;

class AdSettingsListener2 implements ValueEventListener {
    final MainActivity2 activity;

    AdSettingsListener2(MainActivity2 mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * Each pass reads the same fields of snapshot, so with no children nothing is read, yet the ad
     * still loads below.
     */
    @Override
    public void onDataChange(DataSnapshot snapshot) {

        Iterator children = snapshot.getChildren().iterator();

        while (children.hasNext()) {
            DataSnapshot child = (DataSnapshot) children.next();

            this.activity.adUnitId = (String) snapshot.child("minter").getValue();
            // vpnAdUnitId stays on the activity. MainActivity2Test shows it reaching
            // OpenVPNService.b only after the connect button is tapped.
            this.activity.vpnAdUnitId = (String) snapshot.child("myinter").getValue();
            // "timer" must be a whole number; a missing value throws when unboxed. Example: 3
            // minutes gives 180000 ms.
            long minutes = (long) snapshot.child("timer").getValue();


            OpenVPNService.c = TimeUnit.MINUTES.toMillis(minutes);

            // Only the text "true", in any case, enables ads; null gives false, a stored boolean
            // throws on the cast.
            MainActivity2.adsEnabled = Boolean.valueOf((String) snapshot.child("enableAd").getValue());


            Log.e("jordan", child.getKey() + " " + child.getValue());
        }

        // Runs after the loop even if no child was seen.
        MainActivity2.interstitialAd.setAdUnitId(this.activity.adUnitId);
        // A fresh request is built on every data change, so each update of the node reloads the
        // interstitial with the current unit id.
        AdRequest adRequest = (new AdRequest.Builder()).build();
        MainActivity2.interstitialAd.loadAd(adRequest);

    }

    @Override
    public void onCancelled(DatabaseError error) {
        // Nothing is retried.
        Toast.makeText(activity, "Server is not available", Toast.LENGTH_SHORT).show();
    }
}
