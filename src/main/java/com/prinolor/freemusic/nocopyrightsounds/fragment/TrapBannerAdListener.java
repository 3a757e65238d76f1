/*
 * Renders a loaded native banner ad into TrapHouseFragment2's banner row. onAdLoaded sets fixed
 * background, title and description colors, makes the fragment's bannerContainer visible, renders
 * the ad at the HEIGHT_100 size and puts it in the container in place of any earlier view. onError
 * only logs the message. The click, impression and media callbacks do nothing.
 */
package com.prinolor.freemusic.nocopyrightsounds.fragment;

import android.graphics.Color;
import android.util.Log;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdViewAttributes;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;

class TrapBannerAdListener implements NativeAdListener {
    final TrapBannerBinder binder;

    TrapBannerAdListener(TrapBannerBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // A failed load leaves the container as it was; nothing is hidden or removed.
        Log.e("onError: ", adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The placement id is logged at error level under the "onAdLoaded: " tag.
        Log.e("onAdLoaded: ", ad.getPlacementId());
        NativeAdViewAttributes attributes = new NativeAdViewAttributes()
                .setBackgroundColor(Color.parseColor("#212121"))
                .setTitleTextColor(Color.parseColor("#ffffff"))
                .setDescriptionTextColor(Color.parseColor("#ff2a63"));
        // Uses the fragment's current bannerContainer, which the latest bind set. The
        // container is shown before the ad view is added.
        binder.fragment.bannerContainer.setVisibility(View.VISIBLE);
        View adView = NativeBannerAdView.render(binder.fragment.getContext(), (NativeBannerAd) ad, NativeBannerAdView.Type.HEIGHT_100, attributes);
        // An ad from an earlier bind is replaced, not stacked.
        binder.fragment.bannerContainer.removeAllViews();
        binder.fragment.bannerContainer.addView(adView);
    }

    /**
     * The click, impression and media-download events need no handling here.
     */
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
