/*
 * Runs once after the banner's first layout pass. If an "admob_banner" config has a positive
 * percent_r, then with that chance it adds a RelativeLayout the banner's size that consumes every
 * touch, and it schedules LayoutRemover to take the overlay away after time_over milliseconds.
 */
package com.prinolor.freemusic.nocopyrightsounds.ads;

import android.os.Handler;
import android.util.Log;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import java.util.Random;

class BannerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final BannerAdListener adListener;

    BannerLayoutListener(BannerAdListener adListener) {
        this.adListener = adListener;
    }

    public void onGlobalLayout() {
        // Removing itself first keeps later layout passes from adding more overlays.
        adListener.adView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        if (AdsManager.adConfigs.containsKey("admob_banner")) {
            Log.e("xxx", "onGlobalLayout: admob_banner");
            AdConfig config = AdsManager.adConfigs.get("admob_banner");
            // By chance, cover the banner with a view that swallows touches until the time runs out
            if (config != null && config.getPercentReward() > 0 && new Random().nextInt(100) < config.getPercentReward()) {
                try {
                    RelativeLayout touchView = new RelativeLayout(adListener.activity);
                    int height = adListener.adView.getHeight();
                    int width = adListener.adView.getWidth();
                    touchView.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
                    touchView.setOnTouchListener(new BannerTouchListener(this));
                    adListener.container.addView(touchView);
                    // A time_over of 0 removes the overlay on the next pass of the handler's
                    // message queue.
                    new Handler().postDelayed(new LayoutRemover(this, touchView), config.getTimeOver());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
