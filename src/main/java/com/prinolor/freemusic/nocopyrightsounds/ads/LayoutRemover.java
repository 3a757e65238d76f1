/*
 * BannerLayoutListener posts this after time_over to take the touch-consuming overlay out of the
 * banner container; a removal error is printed and ignored.
 */
package com.prinolor.freemusic.nocopyrightsounds.ads;

import android.widget.RelativeLayout;

class LayoutRemover implements Runnable {
    final BannerLayoutListener owner;
    final RelativeLayout layout;

    LayoutRemover(BannerLayoutListener owner, RelativeLayout layout) {
        this.owner = owner;
        this.layout = layout;
    }

    public void run() {
        try {
            owner.adListener.container.removeView(layout);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
