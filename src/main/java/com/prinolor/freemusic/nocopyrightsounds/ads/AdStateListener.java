/*
 * Receives ad load, close and failure events, each keyed by ad unit id.
 */
package com.prinolor.freemusic.nocopyrightsounds.ads;

public interface AdStateListener {
    void onAdLoaded(String adUnitId);
    void onAdClosed(String adUnitId);
    void onAdFailed(String errorMessage, String adUnitId);
}
