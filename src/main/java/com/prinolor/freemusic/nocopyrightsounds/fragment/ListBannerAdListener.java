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

/**
 * Renders the native banner ad into the fragment's banner container once it loads. Errors are only
 * logged.
 */
class ListBannerAdListener implements NativeAdListener {
    final ListBannerBinder binder;

    ListBannerAdListener(ListBannerBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("onError: ", adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.e("onAdLoaded: ", ad.getPlacementId());
        NativeAdViewAttributes attributes = new NativeAdViewAttributes()
                .setBackgroundColor(Color.parseColor("#212121"))
                .setTitleTextColor(Color.parseColor("#ffffff"))
                .setDescriptionTextColor(Color.parseColor("#ff2a63"));
        // Reads bannerContainer from the fragment when the load finishes, so it is whatever the
        // latest bind set. The container is made visible before the rendered view is
        // added.
        binder.fragment.bannerContainer.setVisibility(View.VISIBLE);
        View adView = NativeBannerAdView.render(binder.fragment.getContext(), (NativeBannerAd) ad, NativeBannerAdView.Type.HEIGHT_100, attributes);
        // An ad from an earlier bind is replaced, not stacked.
        binder.fragment.bannerContainer.removeAllViews();
        binder.fragment.bannerContainer.addView(adView);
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
