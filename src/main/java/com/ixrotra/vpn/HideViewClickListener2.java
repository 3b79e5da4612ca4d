/*
 * A close-button handler that only changes the visibility of MainActivity2's static cardView, so
 * the view and its contents stay in place for the next show.
 */
package com.ixrotra.vpn;

import android.view.View;

class HideViewClickListener2 implements View.OnClickListener {
    final MainActivity2 activity;

    HideViewClickListener2(MainActivity2 mainActivity) {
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
