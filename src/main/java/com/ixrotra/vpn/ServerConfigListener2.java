/*
 * Mirrors a database node into MainActivity2.serverConfig as text on every change, and writes null
 * when the node is absent. A cancelled read shows a toast and leaves the field alone.
 */
package com.ixrotra.vpn;

import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

class ServerConfigListener2 implements ValueEventListener {
    final MainActivity2 activity;

    ServerConfigListener2(MainActivity2 mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        // ConnectClickListener treats an empty serverConfig as not yet loaded and keeps retrying.
        String value = snapshot.getValue(String.class);
        // The listener fires again on each change, so MainActivity2Test can write the config after
        // the tap and still see a retry connect.
        activity.serverConfig = value;

    }

    @Override
    public void onCancelled(DatabaseError error) {
        Toast.makeText(activity, "Server is not available", Toast.LENGTH_SHORT).show();
    }
}
