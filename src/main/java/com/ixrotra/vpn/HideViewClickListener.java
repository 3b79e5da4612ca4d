/*
 * On tap, hides MainActivity's static card view with GONE, so it no longer takes layout space.
 */
package com.ixrotra.vpn;

import android.view.View;

class HideViewClickListener implements View.OnClickListener
{
    final MainActivity activity;

    HideViewClickListener(MainActivity a)
    {
        activity = a;
    }

    @Override
    public void onClick(View v)
    {
        MainActivity.cardView.setVisibility(View.GONE);
    }
}
