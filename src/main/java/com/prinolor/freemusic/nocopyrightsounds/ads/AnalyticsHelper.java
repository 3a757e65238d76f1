/*
 * Lazily creates one shared FirebaseAnalytics wrapper and logs parameterless events only while a
 * network connection is available. Each getInstance call replaces the context used for that check,
 * while the analytics instance keeps the context from the first call.
 */
package com.prinolor.freemusic.nocopyrightsounds.ads;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

public class AnalyticsHelper {
    private static Context appContext;
    private static AnalyticsHelper instance;
    private FirebaseAnalytics analytics;

    private AnalyticsHelper(Context ctx) {
        analytics = FirebaseAnalytics.getInstance(ctx);
    }

    public static synchronized AnalyticsHelper getInstance(Context ctx) {
        appContext = ctx;
        if (instance == null) {
            instance = new AnalyticsHelper(ctx);
        }
        return instance;
    }

    public void logEvent(String event) {
        if (AdsManager.isNetworkAvailable(appContext)) {
            analytics.logEvent(event, null);
        }
    }
}
