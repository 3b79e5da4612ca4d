/*
 * Forwards only the finger-up touch on MainActivity2's rating bar to its clickBtn, passing the
 * view that was touched.
 */
package com.ixrotra.vpn;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touching the rating bar opens the store page through MainActivity2's clickBtn.
 */
class RatingTouchListener2 implements View.OnTouchListener {
    final MainActivity2 activity;

    RatingTouchListener2(MainActivity2 mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            this.activity.clickBtn(view);
        }
        // Every event is consumed, down and move included, so the rating bar never handles a touch
        // itself and its stars do not change.
        return true;
    }
}
