/*
 * Click listener that keeps a MainActivity2 reference and does nothing on click; MainActivity2
 * attaches it to its rating bar.
 */
package com.ixrotra.vpn;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
    final MainActivity2 activity;

    EmptyClickListener(MainActivity2 activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View view) {
    }
}
