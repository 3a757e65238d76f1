/*
 * Stand-in for com.facebook.ads.NativeAdBase (Facebook Audience Network SDK, not served by any
 * package registry here): what NativeAd and NativeBannerAd share. Nothing leaves the machine.
 * loadAd answers through the listener (read when it answers) on the main looper: onAdLoaded when
 * the placement id is non-empty, otherwise onError with AdError.NO_FILL. destroy drops the
 * listener, so a load still pending answers no one.
 */
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class NativeAdBase implements Ad {
    private final String placementId;
    private NativeAdListener adListener;

    NativeAdBase(String placementId) {
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public void setAdListener(NativeAdListener adListener) {
        this.adListener = adListener;
    }

    public void destroy() {
        adListener = null;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener == null) {
                    return;
                }
                if (placementId != null && !placementId.isEmpty()) {
                    adListener.onAdLoaded(NativeAdBase.this);
                } else {
                    adListener.onError(NativeAdBase.this, AdError.NO_FILL);
                }
            }
        });
    }
}
