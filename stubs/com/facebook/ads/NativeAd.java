/*
 * Stand-in for com.facebook.ads.NativeAd (Facebook Audience Network SDK, not served by any package
 * registry here); it loads as NativeAdBase says, and NativeAdView draws it.
 */
package com.facebook.ads;

import android.content.Context;

public class NativeAd extends NativeAdBase {
    public NativeAd(Context context, String placementId) {
        super(placementId);
    }
}
