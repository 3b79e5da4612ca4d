/*
 * When run, waits a further 3 seconds and then runs ShowLayoutRunnable to swap the buttons and
 * show the card.
 */
package com.ixrotra.vpn;

import android.os.Handler;

class DelayedLayoutRunnable implements Runnable
{
    final MainActivity activity;

    DelayedLayoutRunnable(MainActivity a)
    {
        activity = a;
    }

    @Override
    public void run()
    {
        new Handler().postDelayed(new ShowLayoutRunnable(this), 3000);
    }
}
