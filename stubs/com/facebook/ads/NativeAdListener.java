/*
 * Stand-in for com.facebook.ads.NativeAdListener (Facebook Audience Network SDK, not served by any
 * package registry here): the callbacks of a native ad. The stand-in sends no onMediaDownloaded.
 */
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
