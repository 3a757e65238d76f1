/*
 * Stand-in for com.google.android.gms.ads.AdView (Google Mobile Ads SDK, not served by any package
 * registry here): an AdMob banner. It is a plain text view of the banner's height; nothing leaves
 * the machine. loadAd answers through the listener (read when it answers) on the main looper: with
 * a non-empty unit id the view shows "Ad" and onAdLoaded is called, otherwise
 * onAdFailedToLoad(ERROR_CODE_INVALID_REQUEST).
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    public void setAdSize(AdSize adSize) {
        setMinHeight((int) (adSize.heightDp * getResources().getDisplayMetrics().density));
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                boolean loaded = adUnitId != null && !adUnitId.isEmpty();
                if (loaded) {
                    setText("Ad");
                }
                if (adListener == null) {
                    return;
                }
                if (loaded) {
                    adListener.onAdLoaded();
                } else {
                    adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
                }
            }
        });
    }
}
