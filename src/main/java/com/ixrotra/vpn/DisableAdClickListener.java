package com.ixrotra.vpn;

import android.view.View;

class DisableAdClickListener implements View.OnClickListener {
    final MainActivity2 activity;

    DisableAdClickListener(MainActivity2 mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * Order: adAllowed is already false when showCancelDialog runs.
     */
    @Override
    public void onClick(View view) {
        this.activity.adAllowed = false;
        this.activity.showCancelDialog();
    }
}
