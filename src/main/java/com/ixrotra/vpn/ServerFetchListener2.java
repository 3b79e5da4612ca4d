/*
 * Firebase listener owned by a ConnectClickListener. On each data change it stores the snapshot as
 * a String in that listener's activity's serverConfig; a cancelled read shows a toast instead.
 */
package com.ixrotra.vpn;

import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

class ServerFetchListener2 implements ValueEventListener
{
    final ConnectClickListener owner;

    ServerFetchListener2(ConnectClickListener o)
    {
        owner = o;
    }
    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        // getValue returns null when the node holds no value.
        owner.activity.serverConfig = dataSnapshot.getValue(String.class);

    }

    @Override
    public void onCancelled(DatabaseError databaseError)
    {
        Toast.makeText(owner.activity, "Server is not available", Toast.LENGTH_SHORT).show();
    }
}
