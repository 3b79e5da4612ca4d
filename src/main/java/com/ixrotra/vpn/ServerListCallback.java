package com.ixrotra.vpn;

import android.app.ProgressDialog;
import android.util.Log;
import android.widget.Toast;

/**
 * Adds each snapshot child's key and value to SelectServer's lists, then sets a new adapter over
 * all servers.
 */
class ServerListCallback implements com.google.firebase.c.r {
    final SelectServer server;
    final ProgressDialog dialog;

    ServerListCallback(SelectServer server,ProgressDialog dialog) {
        this.server=server;
        this.dialog=dialog;
    }

    @Override
    public void a(com.google.firebase.c.c_2 dataSnapshot) {
        String name = "";
        String url = "";
        for (com.google.firebase.c.c_2 snap : dataSnapshot.a())
        {
            // With no children the loop never runs, so the dialog stays open and an empty adapter
            // is still set.
            dialog.dismiss();
            server.adNames.add(snap.b());
            server.serverNames.add((String) snap.d());
            name = snap.b();
            url = (String) snap.d();
            ServerEntry entry = new ServerEntry(name, url);
            server.servers.add(entry);
            Log.e("VpnList", name + " " + url);
        }
        server.adapter = new ServerAdapter(server.servers, server);
        server.recyclerView.setAdapter(server.adapter);
    }

    @Override
    public void a(com.google.firebase.c.d_2 databaseError) {
        // On error the lists and adapter are left unchanged.
        dialog.dismiss();
        Toast.makeText(server, "Server is not available", Toast.LENGTH_SHORT).show();
    }
}
