package com.ixrotra.vpn;

import android.view.View;
import android.widget.RelativeLayout;

class ShowLayoutRunnable implements Runnable
{
    final DelayedLayoutRunnable holder;

    ShowLayoutRunnable(DelayedLayoutRunnable h)
    {
        holder = h;
    }

    @Override
    public void run() {
        // Re-enables and hides the connect button, shows the disconnect button at full width,
        // and shows the card.
        holder.activity.connectButton.setEnabled(true);
        holder.activity.connectButton.setVisibility(View.GONE);
        holder.activity.disconnectButton.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        holder.activity.disconnectButton.setVisibility(View.VISIBLE);
        holder.activity.layoutTwo.setVisibility(View.GONE);
        // cardView is static on MainActivity, so it is not read through holder.activity.
        MainActivity.cardView.setVisibility(View.VISIBLE);
    }
}
