package com.ixrotra.vpn;

import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

/**
 * Stores the fetched string in activity.serverName. A missing node stores null.
 */
class ServerNameListener implements ValueEventListener
{
    final MainActivity activity;

    ServerNameListener(MainActivity a)
    {
        activity = a;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        String sname = dataSnapshot.getValue(String.class);
        activity.serverName = sname;
    }

    @Override
    public void onCancelled(DatabaseError  databaseError)
    {
        // On failure only a toast appears, and serverName keeps its previous value.
        Toast.makeText(activity, "Server is not available", Toast.LENGTH_SHORT).show();
    }
}
