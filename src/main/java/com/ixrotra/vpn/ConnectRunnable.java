/*
 * Runs after a server tap's delay. It marks the row Connected and returns to MainActivity with
 * CLEAR_TOP. It then finishes the hosting activity, shows the interstitial if loaded, and sets the
 * static connected and running flags.
 */
package com.ixrotra.vpn;

import android.app.Activity;
import android.content.Intent;

class ConnectRunnable implements Runnable
{
    final ServerClickListener holder;

    ConnectRunnable(ServerClickListener h)
    {
        holder = h;
    }

    @Override
    public void run()
    {
        holder.viewHolder.message.setText("Connected");

        Intent i = new Intent(holder.adapter.context, MainActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        holder.adapter.context.startActivity(i);
        ((Activity) holder.adapter.context).finish();
        if (MainActivity.interstitialAd.isLoaded()) {
            MainActivity.interstitialAd.show();
        }
        ServerAdapter.connected = true;
        MainActivity.isVpnRunning = true;
    }
}
