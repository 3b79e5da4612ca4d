/*
 * Copies the update message, app link and layout flag from a Firebase snapshot into MainActivity,
 * and shows a toast when the read is cancelled.
 */
package com.ixrotra.vpn;

import android.util.Log;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

class MessageFetchListener implements ValueEventListener
{
    final MainActivity activity;

    MessageFetchListener(MainActivity a)
    {
        activity = a;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        // As in AdSettingsListener, the parent snapshot is read on each pass, so zero children
        // leaves these fields unchanged.
        for (DataSnapshot data : dataSnapshot.getChildren()) {

            // Each pass of the loop writes the same three values, so with several children the
            // result equals a single read; only the log line differs per child.
            activity.updateMessage = (String) dataSnapshot.child("msg").getValue();
            activity.appUrl = (String) dataSnapshot.child("appurl").getValue();
            MainActivity.layoutEnabled = (Boolean) dataSnapshot.child("enable").getValue();

            // Logs each child's key and value, one line per child.
            Log.e("morgaaaaaan", data.getKey() + " " + data.getValue());
        }

    }

    @Override
    public void onCancelled(DatabaseError  databaseError)
    {
        // A cancelled read only shows a toast; the three fields keep whatever they held before.
        Toast.makeText(activity, "Server is not available", Toast.LENGTH_SHORT).show();
    }
}
