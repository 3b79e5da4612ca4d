/*
 * Mirrors a database node into MainActivity.serverConfig as text and shows a toast when the read
 * is cancelled. MainActivityTest shows the connect button using this text: it retries while the
 * text is empty and sets w.config once it is there.
 */
package com.ixrotra.vpn;

import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

/**
 * Stores the fetched string in activity.serverConfig. A missing node stores null.
 */
class ServerConfigListener implements ValueEventListener
{
    final MainActivity activity;

    ServerConfigListener(MainActivity a)
    {
        activity = a;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        // A later change replaces the value in place, so a connect that is still retrying picks up
        // the new config.
        activity.serverConfig = dataSnapshot.getValue(String.class);
    }

    @Override
    public void onCancelled(DatabaseError  databaseError)
    {
        // On failure only a toast appears, and serverConfig keeps its previous value.
        Toast.makeText(activity, "Server is not available", Toast.LENGTH_SHORT).show();
    }
}
