/*
 * Renders the Facebook native ad with NativeAdView's template into the container once it loads,
 * replacing earlier content, and hides the container on error; clicks, impressions and media
 * downloads are ignored.
 */
package com.prinolor.freemusic.nocopyrightsounds.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;

/**
 * Renders the loaded Facebook native ad into the container; a failure hides the container.
 */
class FbNativeAdListener implements NativeAdListener {
    final Activity activity;
    final ViewGroup container;
    /**
     * The ad object that is rendered; onAdLoaded uses this field instead of its Ad argument.
     */
    final NativeAd nativeAd;

    FbNativeAdListener(Activity activity, ViewGroup container, NativeAd nativeAd) {
        this.activity = activity;
        this.container = container;
        this.nativeAd = nativeAd;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Gone rather than invisible, so a failed ad takes no layout space.
        container.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Removes any earlier ad, so a reload leaves one view in the container.
        container.removeAllViews();
        // render builds the template view from the loaded ad.
        container.addView(NativeAdView.render(activity, nativeAd));
        container.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }
}
