/*
 * Stand-in for com.facebook.ads.AdView (Facebook Audience Network SDK, not served by any package
 * registry here): a banner. It is a plain text view of the banner's height; nothing leaves the
 * machine. loadAd answers through the listener (read when it answers) on the main looper: with a
 * non-empty placement id the view shows "Ad" and onAdLoaded is called, otherwise onError with
 * AdError.NO_FILL.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView implements Ad {
    private final String placementId;
    private AdListener adListener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        setGravity(Gravity.CENTER);
        setMinHeight((int) (adSize.heightDp * context.getResources().getDisplayMetrics().density));
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                boolean loaded = placementId != null && !placementId.isEmpty();
                if (loaded) {
                    setText("Ad");
                }
                if (adListener == null) {
                    return;
                }
                if (loaded) {
                    adListener.onAdLoaded(AdView.this);
                } else {
                    adListener.onError(AdView.this, AdError.NO_FILL);
                }
            }
        });
    }
}
