/*
 * Relays AdMob ad events for one ad unit to AdManager.listener, tagged with the adId given at
 * construction, and logs them under the tag xxx1. When that listener is null, only the log is
 * written.
 */
package com.prinolor.freemusic.nocopyrightsounds.ads;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

final class SecondAdLogListener extends AdListener {
    final String adId;

    SecondAdLogListener(String adId) {
        this.adId = adId;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        if (AdManager.listener != null) {
            AdManager.listener.onAdClosed(adId);
        }
        Log.e("xxx1", "onAdClosed: " + adId);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // The error code is passed as text, so 3 becomes "3".
        super.onAdFailedToLoad(errorCode);
        if (AdManager.listener != null) {
            AdManager.listener.onAdFailed(errorCode + "", adId);
        }
        Log.e("xxx1", "onAdFailedToLoad: " + errorCode + adId);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        if (AdManager.listener != null) {
            AdManager.listener.onAdLoaded(adId);
        }
        Log.e("xxx1", "onAdLoaded: " + adId);
    }
}
