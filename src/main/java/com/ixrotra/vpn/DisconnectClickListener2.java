/*
 * Handles MainActivity2's disconnect tap: it clears connectionActive and leaves the outcome to
 * showCancelDialog, whose buttons MainActivity2Test exercises.
 */
package com.ixrotra.vpn;

import android.view.View;

class DisconnectClickListener2 implements View.OnClickListener {
    final MainActivity2 activity;

    DisconnectClickListener2(MainActivity2 mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * Order: connectionActive is already false when showCancelDialog runs.
     */
    @Override
    public void onClick(View view) {
        this.activity.connectionActive = false;
        this.activity.showCancelDialog();
    }
}
