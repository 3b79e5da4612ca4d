/*
 * Keeps MainActivity.secondServerConfig equal to a database node. Each data change overwrites the
 * field with the node's value read as a String, and a cancelled read shows a toast.
 */
package com.ixrotra.vpn;

import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

/**
 * Stores the fetched string in activity.secondServerConfig. A missing node stores null.
 */
class SecondServerConfigListener implements ValueEventListener
{
    /**
     * This is the activity whose field is written and which hosts the toast.
     */
    final MainActivity activity;

    SecondServerConfigListener(MainActivity a)
    {
        activity = a;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        activity.secondServerConfig = dataSnapshot.getValue(String.class);
    }

    @Override
    public void onCancelled(DatabaseError  databaseError)
    {
        // On failure only a toast appears, and secondServerConfig keeps its previous value.
        Toast.makeText(activity, "Server is not available", Toast.LENGTH_SHORT).show();
    }
}
