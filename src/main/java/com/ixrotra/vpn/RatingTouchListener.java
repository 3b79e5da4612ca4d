/*
 * Forwards only finger-up touches on MainActivity's rating bar to clickBtn, passing the touched
 * view.
 */
package com.ixrotra.vpn;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touching the rating bar opens the store page through MainActivity's clickBtn.
 */
class RatingTouchListener implements View.OnTouchListener
{
    final MainActivity activity;

    RatingTouchListener(MainActivity a)
    {
        activity = a;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            activity.clickBtn(v);
        }
        // Returning true consumes every touch, including down and move, so the rating bar's own
        // touch handling never runs.
        return true;
    }
}
