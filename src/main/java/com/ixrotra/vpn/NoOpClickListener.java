/*
 * Click listener whose onClick has an empty body, so taps on its view do nothing.
 */
package com.ixrotra.vpn;

import android.view.View;

class NoOpClickListener implements View.OnClickListener
{
    final MainActivity activity;

    NoOpClickListener(MainActivity a)
    {
        activity = a;
    }

    @Override
    public void onClick(View v)
    {
    }
}
