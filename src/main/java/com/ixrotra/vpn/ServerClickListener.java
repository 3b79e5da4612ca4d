/*
 * Handles a tap on a server row. It reveals the row's status text and imports the config of the
 * entry at the stored position. After 6 seconds it runs ConnectRunnable to go back to the main
 * screen.
 */
package com.ixrotra.vpn;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

class ServerClickListener implements View.OnClickListener
{
    final ServerAdapter adapter;
    final ServerEntry server;
    final ServerAdapter.ServerViewHolder viewHolder;
    final int position;

    ServerClickListener(ServerAdapter a, ServerEntry s, ServerAdapter.ServerViewHolder vh, int position)
    {
        adapter = a;
        server = s;
        viewHolder = vh;
        this.position = position;
    }

    @Override
    public void onClick(View view)
    {
        Log.d("TAYLOR", server.getConfig());

        // With an empty list, it only shows a toast: no import and no delayed navigation.
        if (adapter.servers.isEmpty())
        {
            Toast.makeText(adapter.context, "You are not Online...!", Toast.LENGTH_SHORT).show();
        }
        else {
            viewHolder.message.setVisibility(View.VISIBLE);
            // Reads by position at click time, so if the list changed after binding, this entry
            // can differ from the captured server.
            ServerEntry s = adapter.servers.get(position);
            adapter.importConfig(s.getConfig());
            // Give the VPN time to connect before returning to the main screen
            new Handler().postDelayed(new ConnectRunnable(this), 6000);
        }
    }
}
