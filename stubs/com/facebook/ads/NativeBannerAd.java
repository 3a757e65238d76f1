/*
 * Stand-in for com.facebook.ads.NativeBannerAd (Facebook Audience Network SDK, not served by any
 * package registry here); it loads as NativeAdBase says, and NativeBannerAdView draws it.
 */
package com.facebook.ads;

import android.content.Context;

public class NativeBannerAd extends NativeAdBase {
    public NativeBannerAd(Context context, String placementId) {
        super(placementId);
    }
}
