/*
 * Relays AdMob ad events for one ad unit to AdManager.listener, tagging each event with the adId
 * given at construction, and logs them. When that listener is null, only the log is written.
 */
package com.prinolor.freemusic.nocopyrightsounds.ads;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

final class AdLogListener extends AdListener {
    final String adId;

    AdLogListener(String adId) {
        this.adId = adId;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        if (AdManager.listener != null) {
            AdManager.listener.onAdClosed(adId);
        }
        Log.e("xxx", "onAdClosed: " + adId);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        if (AdManager.listener != null) {
            // The integer error code is turned into text by concatenation, so 3 is passed on as
            // "3".
            AdManager.listener.onAdFailed(errorCode + "", adId);
        }
        Log.e("xxx", "onAdFailedToLoad: " + errorCode + adId);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        if (AdManager.listener != null) {
            AdManager.listener.onAdLoaded(adId);
        }
        Log.e("xxx", "onAdLoaded: " + adId);
    }
}
