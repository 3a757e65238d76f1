/*
 * Stand-in for com.facebook.ads.AdListener (Facebook Audience Network SDK, not served by any
 * package registry here): the callbacks of a banner. The stand-in ads call them on the main looper.
 */
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
