/*
 * Stand-in for com.google.android.gms.ads.AdRequest (Google Mobile Ads SDK, not served by any
 * package registry here). A request carries nothing: the stand-in ads decide success from their
 * unit id alone. ERROR_CODE_INVALID_REQUEST is the code they report for a missing unit id.
 */
package com.google.android.gms.ads;

public final class AdRequest {
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
