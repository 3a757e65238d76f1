/*
 * Stand-in for com.facebook.ads.NativeAdView (Facebook Audience Network SDK, not served by any
 * package registry here). render draws a loaded native ad as a plain text view: "Sponsored" and
 * the placement id.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public final class NativeAdView {
    private NativeAdView() {
    }

    public static View render(Context context, NativeAd ad) {
        TextView view = new TextView(context);
        view.setText("Sponsored\n" + ad.getPlacementId());
        return view;
    }
}
