/*
 * Builds an AdMob UnifiedNativeAdView holding the ad's headline as its only asset, then swaps it
 * into the container and makes the container visible.
 */
package com.prinolor.freemusic.nocopyrightsounds.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * Puts the loaded AdMob native ad, as its headline in a UnifiedNativeAdView, into the container
 * and shows it.
 */
class AdmobNativeLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final Activity activity;
    final ViewGroup container;

    AdmobNativeLoadedListener(Activity activity, ViewGroup container) {
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        // Both views are built with the activity as their context.
        UnifiedNativeAdView adView = new UnifiedNativeAdView(activity);
        TextView headline = new TextView(activity);
        headline.setText(unifiedNativeAd.getHeadline());
        adView.addView(headline);
        // The headline view is registered before setNativeAd, so the ad is tied to a view that is
        // already in place.
        adView.setHeadlineView(headline);
        adView.setNativeAd(unifiedNativeAd);
        // Clears earlier content, so a reload replaces the ad instead of stacking another one.
        container.removeAllViews();
        container.addView(adView);
        // Shown explicitly because a failed load may have hidden this container earlier.
        container.setVisibility(View.VISIBLE);
    }
}
