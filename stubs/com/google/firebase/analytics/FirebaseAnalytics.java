/*
 * Stand-in for com.google.firebase.analytics.FirebaseAnalytics (Firebase, not served by any package
 * registry here). Nothing leaves the machine: logEvent keeps each event's name, in order, in the
 * static list loggedEvents, which tests read (and may clear).
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FirebaseAnalytics {
    public static final List<String> loggedEvents = Collections.synchronizedList(new ArrayList<String>());

    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        loggedEvents.add(name);
    }
}
