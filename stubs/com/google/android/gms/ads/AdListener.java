/*
 * Stand-in for com.google.android.gms.ads.AdListener (Google Mobile Ads SDK, not served by any
 * package registry here): the callbacks of an AdMob ad. Every method does nothing until
 * overridden. The stand-in ads (InterstitialAd, AdView, AdLoader) call them on the main looper.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }
}
