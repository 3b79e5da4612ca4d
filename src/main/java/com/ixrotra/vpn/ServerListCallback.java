package com.ixrotra.vpn;

import android.app.ProgressDialog;
import android.util.Log;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

/**
 * Adds each snapshot child's key and value to SelectServer's lists, then sets a new adapter over
 * all servers.
 */
class ServerListCallback implements ValueEventListener {
    final SelectServer server;
    final ProgressDialog dialog;

    ServerListCallback(SelectServer server,ProgressDialog dialog) {
        this.server=server;
        this.dialog=dialog;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        String name = "";
        String url = "";
        // Dismissed once before the loop, so an empty list closes it too.
        dialog.dismiss();
        for (DataSnapshot snap : dataSnapshot.getChildren())
        {
            server.adNames.add(snap.getKey());
            server.serverNames.add((String) snap.getValue());
            name = snap.getKey();
            url = (String) snap.getValue();
            ServerEntry entry = new ServerEntry(name, url);
            server.servers.add(entry);
            Log.e("VpnList", name + " " + url);
        }
        server.adapter = new ServerAdapter(server.servers, server);
        server.recyclerView.setAdapter(server.adapter);
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
        // On error the lists and adapter are left unchanged.
        dialog.dismiss();
        Toast.makeText(server, "Server is not available", Toast.LENGTH_SHORT).show();
    }
}
