/*
 * Turns a tap into an ACTION_VIEW intent for MainActivity2's appUrl; the field is read on each
 * click, so the newest value set on the activity is used.
 */
package com.ixrotra.vpn;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens MainActivity2's appUrl, as the database's app_msg gave it, in a browser.
 */
class AppUrlClickListener2 implements View.OnClickListener {
    final MainActivity2 activity;

    AppUrlClickListener2(MainActivity2 mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.activity.appUrl)));
    }
}
