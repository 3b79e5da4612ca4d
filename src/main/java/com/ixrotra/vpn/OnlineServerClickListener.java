/*
 * Click handler for MainActivity2's second connect button. It opens the SelectServer screen when
 * the device reports an active or connecting network, and otherwise shows a short offline toast.
 */
package com.ixrotra.vpn;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class OnlineServerClickListener implements View.OnClickListener {
    final MainActivity2 activity;

    OnlineServerClickListener(MainActivity2 activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View view) {
        if(activity.isNetworkAvailable())
        {
            Intent intent = new Intent(activity, SelectServer.class);
            activity.startActivity(intent);
        } else
        {
            Toast.makeText(activity,"You are not Online...!", Toast.LENGTH_SHORT).show();
        }
    }
}
