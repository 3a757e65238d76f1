/*
 * Stand-in for com.google.android.gms.ads.formats.NativeAdOptions (Google Mobile Ads SDK, not
 * served by any package registry here). The stand-in AdLoader takes the options and ignores them.
 */
package com.google.android.gms.ads.formats;

public final class NativeAdOptions {
    private NativeAdOptions() {
    }

    public static final class Builder {
        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
