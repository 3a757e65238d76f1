package com.prinolor.freemusic.nocopyrightsounds.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;

/**
 * Shows the Facebook banner's container after a load; a failed banner is removed and its
 * container hidden, so it takes no space.
 */
class FbBannerAdListener implements AdListener {
    final ViewGroup container;
    final AdView adView;

    FbBannerAdListener(Activity activity, ViewGroup container, AdView adView) {
        this.container = container;
        this.adView = adView;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        container.removeView(adView);
        container.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        container.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
