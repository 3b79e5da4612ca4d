/*
 * Turns a tap into an ACTION_VIEW intent for MainActivity's appUrl; the field is read at click
 * time, so its latest value is used.
 */
package com.ixrotra.vpn;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens MainActivity's appUrl, as the database's app_msg gave it, in a browser.
 */
class AppUrlClickListener implements View.OnClickListener
{
    final MainActivity activity;

    AppUrlClickListener(MainActivity a)
    {
        activity = a;
    }

    @Override
    public void onClick(View v)
    {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.appUrl)));
    }
}
