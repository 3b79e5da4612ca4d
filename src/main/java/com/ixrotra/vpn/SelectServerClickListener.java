/*
 * On tap, opens the server list screen when MainActivity reports a network connection; otherwise
 * shows a short offline toast and stays on the current screen.
 */
package com.ixrotra.vpn;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class SelectServerClickListener implements View.OnClickListener
{
    final MainActivity activity;

    SelectServerClickListener(MainActivity a)
    {
        activity = a;
    }

    @Override
    public void onClick(View v)
    {
        {
            if (activity.isNetworkAvailable()) {
                Intent serverSelectActivity = new Intent(activity, SelectServer.class);
                activity.startActivity(serverSelectActivity);
            } else {
                Toast.makeText(activity, "You are not Online...!", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
