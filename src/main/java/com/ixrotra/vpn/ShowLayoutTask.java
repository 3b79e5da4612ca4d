package com.ixrotra.vpn;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * Switches to the connected screen: hides the connect button and layoutTwo, shows the disconnect
 * button at full width and the static card.
 */
class ShowLayoutTask implements Runnable {
    final MainActivity2 activity;

    ShowLayoutTask(MainActivity2 mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void run() {

        this.activity.connectButton.setVisibility(View.GONE);
        // Fresh params drop any layout rules, leaving full width and content height.
        this.activity.disconnectButton.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        this.activity.disconnectButton.setVisibility(View.VISIBLE);
        this.activity.layoutTwo.setVisibility(View.GONE);
        MainActivity2.cardView.setVisibility(View.VISIBLE);

    }
}
