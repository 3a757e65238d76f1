/*
 * Static helpers that check connectivity and start loading a native banner ad. loadBannerAd builds
 * and loads the ad only when an active, connected network exists, and returns null otherwise, so
 * callers must check the result. Loading is asynchronous and reports through the given listener.
 */
package com.prinolor.freemusic.nocopyrightsounds.util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

public class AdsHelper {
    public static NativeBannerAd loadBannerAd(Context context, NativeAdListener adListener) {
        NativeBannerAd nativeBannerAd = null;
        if (hasActiveNetwork(context)) {
            nativeBannerAd = new NativeBannerAd(context, "YOUR_PLACEMENT_ID");
            nativeBannerAd.setAdListener(adListener);
            nativeBannerAd.loadAd();
        }
        return nativeBannerAd;
    }

    /**
     * Scans every network the system reports and returns true at the first one in the CONNECTED
     * state; a missing service or a null list counts as offline.
     */
    public static boolean isNetworkAvailable(Activity context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo[] info = connectivityManager.getAllNetworkInfo();
        if (info == null) {
            return false;
        }
        for (int i = 0; i < info.length; i++) {
            if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                return true;
            }
        }
        return false;
    }

    /**
     * Looks only at the default active network, unlike isNetworkAvailable; a missing service, no
     * active network or an unconnected one all give false.
     */
    private static boolean hasActiveNetwork(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo;
        if (connectivityManager != null) {
            activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        } else {
            activeNetworkInfo = null;
        }
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
            return false;
        }
        return true;
    }
}
