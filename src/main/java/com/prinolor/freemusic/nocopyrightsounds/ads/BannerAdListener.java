/*
 * Listens for one banner AdView's load result: on failure it hides the container, and on load it
 * shows the container and registers a BannerLayoutListener that acts once the banner is laid out.
 * The fields are package-visible so the layout listener and its runnables can reach the container,
 * the view and the activity.
 */
package com.prinolor.freemusic.nocopyrightsounds.ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

final class BannerAdListener extends AdListener {
    final ViewGroup container;
    final AdView adView;
    final Activity activity;
    private boolean dismissed = false;

    BannerAdListener(ViewGroup container, AdView adView, Activity activity) {
        this.container = container;
        this.adView = adView;
        this.activity = activity;
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
        // A failed banner takes no space.
        container.setVisibility(View.GONE);
    }

    public void onAdLeftApplication() {
    }

    public void onAdLoaded() {
        Log.e("xxx", "onGlobalLayout: admob_banner loaded");
        container.setVisibility(View.VISIBLE);
        // Waiting for layout gives the banner its real width and height before the overlay is
        // sized to them.
        adView.getViewTreeObserver().addOnGlobalLayoutListener(new BannerLayoutListener(this));
    }

    public void onAdOpened() {
    }
}
