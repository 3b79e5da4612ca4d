package com.ixrotra.vpn;

import android.view.View;

class DismissAdClickListener implements View.OnClickListener {
    final MainActivity2 activity;

    DismissAdClickListener(MainActivity2 mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * cardView is static, so this hides it for every MainActivity2; ShowLayoutTask shows it again.
     */
    @Override
    public void onClick(View view) {
        MainActivity2.cardView.setVisibility(View.GONE);
    }
}
