/*
 * Copies a database node, read as a String, into MainActivity2.secondServerConfig on every data
 * change. A missing node writes null, and a cancelled read only shows a toast while the field
 * keeps its value.
 */
package com.ixrotra.vpn;

import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

class SecondServerConfigListener2 implements ValueEventListener {
    final MainActivity2 activity;

    SecondServerConfigListener2(MainActivity2 mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        // The value is stored as text in secondServerConfig, replacing any earlier value.
        String value = snapshot.getValue(String.class);
        activity.secondServerConfig = value;

    }

    @Override
    public void onCancelled(DatabaseError error) {
        Toast.makeText(activity, "Server is not available", Toast.LENGTH_SHORT).show();
    }
}
