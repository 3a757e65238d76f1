/*
 * Consumes every touch on the view it is attached to, so touches on the overlay never reach the
 * banner beneath it.
 */
package com.prinolor.freemusic.nocopyrightsounds.ads;

import android.view.MotionEvent;
import android.view.View;

class BannerTouchListener implements View.OnTouchListener {
    final BannerLayoutListener owner;

    BannerTouchListener(BannerLayoutListener owner) {
        this.owner = owner;
    }

    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
