/*
 * Firebase listener for SelectServer's server list. On each data change it dismisses the progress
 * dialog, appends every child's key and string value to the activity's serverNames, serverConfigs
 * and servers lists, and then attaches a new ServerAdapter over servers to the recycler view. If
 * the read is cancelled it dismisses the dialog and shows a short toast saying the server is
 * unavailable.
 */
package com.ixrotra.vpn;

import android.app.ProgressDialog;
import android.util.Log;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

class ServerListCallback implements ValueEventListener {
    final SelectServer activity;
    final ProgressDialog dialog;

    ServerListCallback(SelectServer activity,ProgressDialog dialog) {
        this.activity=activity;
        this.dialog=dialog;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        String name = "";
        String config = "";
        // Dismissed once before the loop, so an empty list closes it too.
        dialog.dismiss();
        for (DataSnapshot snap : dataSnapshot.getChildren())
        {
            // Example: a child keyed "us1" whose value is a config string adds "us1" to
            // serverNames, the string to serverConfigs, and ServerEntry("us1", string) to servers.
            activity.serverNames.add(snap.getKey());
            // The cast expects every child value to be a string; any other type throws
            // ClassCastException here.
            activity.serverConfigs.add((String) snap.getValue());
            name = snap.getKey();
            config = (String) snap.getValue();
            ServerEntry entry = new ServerEntry(name, config);
            activity.servers.add(entry);
            Log.e("VpnList", name + " " + config);
        }
        // A new adapter is created on every call and handed the activity's servers list together
        // with the activity.
        activity.adapter = new ServerAdapter(activity.servers, activity);
        activity.recyclerView.setAdapter(activity.adapter);
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
        dialog.dismiss();
        Toast.makeText(activity, "Server is not available", Toast.LENGTH_SHORT).show();
    }
}
