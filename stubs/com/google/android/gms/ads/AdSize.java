/*
 * Stand-in for com.google.android.gms.ads.AdSize (Google Mobile Ads SDK, not served by any package
 * registry here). SMART_BANNER is full width and, in the stand-in AdView, 50 dp high.
 */
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize SMART_BANNER = new AdSize(50);

    final int heightDp;

    private AdSize(int heightDp) {
        this.heightDp = heightDp;
    }
}
