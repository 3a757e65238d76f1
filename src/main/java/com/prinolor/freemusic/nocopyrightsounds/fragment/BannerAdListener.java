/*
 * Handles the events of a native banner ad started by AnimeBannerBinder. When the ad loads, it
 * renders it with fixed colours into the fragment's banner container and makes that container
 * visible.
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

class BannerAdListener implements NativeAdListener {

  final AnimeBannerBinder binder;

  BannerAdListener(AnimeBannerBinder binder) {
    this.binder = binder;
  }

  @Override
  public void onError(Ad ad, AdError adError) {
    // A failed load is only logged; the container's visibility and content stay as they were.
    Log.e("onError: ", adError.getErrorMessage());
  }

  @Override
  public void onAdLoaded(Ad ad) {
    Log.e("onAdLoaded: ", ad.getPlacementId());

    NativeAdViewAttributes viewAttributes = new NativeAdViewAttributes()
        .setBackgroundColor(Color.parseColor("#212121"))
        .setTitleTextColor(Color.parseColor("#ffffff"))
        .setDescriptionTextColor(Color.parseColor("#ff2a63"));

    // bannerContainer was assigned in AnimeBannerBinder.bind before the load began, so it is the
    // row of the latest bind.
    binder.fragment.bannerContainer.setVisibility(View.VISIBLE);

    // Renders the ad that loaded; bannerContainer must already be set.
    View adView = NativeBannerAdView.render(binder.fragment.getContext(), (NativeBannerAd) ad, NativeBannerAdView.Type.HEIGHT_100, viewAttributes);

    // An ad from an earlier bind is replaced, not stacked.
    binder.fragment.bannerContainer.removeAllViews();
    binder.fragment.bannerContainer.addView(adView);
  }

  /**
   * Clicks, impressions and media downloads need no handling here.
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
