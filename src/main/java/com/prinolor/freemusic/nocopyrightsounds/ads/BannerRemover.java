/*
 * Runnable that removes the given layout from the banner container, reached through the
 * BannerLayoutListener; an exception from the removal is printed and ignored.
 */
package com.prinolor.freemusic.nocopyrightsounds.ads;

import android.widget.RelativeLayout;

class BannerRemover implements Runnable {
    final BannerLayoutListener holder;
    final RelativeLayout layout;

    BannerRemover(BannerLayoutListener holder, RelativeLayout layout) {
        this.holder = holder;
        this.layout = layout;
    }

    public void run() {
        try {
            holder.adListener.container.removeView(layout);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
