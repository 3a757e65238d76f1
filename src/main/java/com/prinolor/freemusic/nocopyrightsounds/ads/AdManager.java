/*
 * Keeps interstitial state for the whole process in static fields: up to 20 registered placements
 * in parallel arrays, a show counter and a pending flag for each counted placement, and the last
 * InterstitialAd that loadAd kept. loadAd searches the slots that registerAd fills to find a
 * placement's unit id. It then loads at once for the run-app placement, or follows a skip-and-show
 * cycle for the other three. showAd later shows the kept ad only if it has finished loading.
 * interstitialAd starts null, so showAd needs an earlier loadAd that reached its final assignment.
 */
package com.prinolor.freemusic.nocopyrightsounds.ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.sdk.core.SdkLauncher;

public class AdManager {
    private static boolean enabled = true;
    private static InterstitialAd interstitialAd;
    /**
     * Index i in activities, placementKeys, adTypes, adUnitIds, firstCounts and nextCounts
     * describes one registration; loadAd reads only placementKeys and adUnitIds.
     */
    private static Activity[] activities = new Activity[20];
    private static String[] placementKeys = new String[20];
    private static String[] adTypes = new String[20];
    private static String[] adUnitIds = new String[20];
    private static int[] firstCounts = new int[20];
    private static int[] nextCounts = new int[20];
    public static AdStateListener listener;
    private static int registeredCount = 0;
    /**
     * These three counters start equal to showInterval, so the first loadAd for a registered
     * counted placement takes the set-pending branch.
     */
    private static int playVideoShowCounter = 2;
    private static int adCount = 0;
    private static boolean playVideoPending = false;
    private static boolean categoryPending = false;
    private static boolean playVideoListPending = false;

    private static int showInterval = 2;
    private static int playVideoListShowCounter = 2;
    private static int categoryShowCounter = 2;

    private static AdRequest createAdRequest() {
        return new AdRequest.Builder().build();
    }

    public static void startAds(Activity activity, String advertiserKey) {
        new SdkLauncher().setEnabled(true).launch(activity, advertiserKey);
    }

    public static void registerAd(Activity activity, String placementKey, String adType, String adUnitId, int firstCount, int nextCount) {
        Log.e("xxx", "setDefaultAds: " + adUnitId);
        // The slots form a ring: the 21st registration wraps to slot 0 and overwrites the oldest,
        // and no entry is ever removed.
        if (registeredCount == 20) {
            registeredCount = 0;
        }
        activities[registeredCount] = activity;
        placementKeys[registeredCount] = placementKey;
        adTypes[registeredCount] = adType;
        adUnitIds[registeredCount] = adUnitId;
        firstCounts[registeredCount] = firstCount;
        nextCounts[registeredCount] = nextCount;
        registeredCount++;
    }

    /**
     * Registers the unit for the placement by the same slot rules as registerAd.
     */
    public static void requestAd(Activity activity, String adUnitId, String placementKey, String adType, int firstCount, int nextCount) {
        registerAd(activity, placementKey, adType, adUnitId, firstCount, nextCount);
    }

    public static void setListener(AdStateListener listener) {
        AdManager.listener = listener;
    }

    public static void loadAd(String placementKey, Activity context) {
        Log.e("xxx", "loadAds: " + placementKey);
        AdRequest request = createAdRequest();
        InterstitialAd newAd = new InterstitialAd(context);
        String currentUnitId = newAd.getAdUnitId();
        if (currentUnitId == null || currentUnitId.equals("")) {
            String resolvedUnitId = "";
            // The loop does not stop at a match, so with a key registered twice the higher index
            // wins; after a wrap that can be the older registration, e.g. the key in slots 5 and
            // 19 resolves to slot 19.
            for (int index = 0; index < placementKeys.length; index++) {
                if (placementKey.equals(placementKeys[index])) {
                    resolvedUnitId = adUnitIds[index];
                }
            }
            // With no matching slot the new ad keeps no unit id.
            if (!resolvedUnitId.equals("") && resolvedUnitId != null) {
                newAd.setAdUnitId(resolvedUnitId);
                Log.e("xxx", "setAdUnitId: " + resolvedUnitId);
            }
            // The run-app placement has no counter: every call requests an ad unless this new ad
            // already reports loaded.
            if (AdsManager.placementRunApp.equals(placementKey)) {
                if (newAd != null && !newAd.isLoaded()) {
                    newAd.loadAd(request);
                    Log.e("xxx", "loadAds: ");
                }
            } else if (AdsManager.placementPlayVideo.equals(placementKey)) {
                for (int index = 0; index < placementKeys.length; index++) {
                    // Trace for a registered key with the counter at 2: call 1 sets pending,
                    // resets to 0 and returns without loading; call 2 loads, clears pending,
                    // counter 1; call 3 reports onAdFailed, counter 2; call 4 repeats call 1. An
                    // unregistered key never matches, so every call reports onAdFailed.
                    if (AdsManager.placementPlayVideo.equals(placementKeys[index]) && playVideoShowCounter == showInterval) {
                        playVideoPending = true;
                        Log.e("xxx", "showAds: show");
                        playVideoShowCounter = 0;
                        return;
                    }
                }
                if (playVideoPending) {
                    if (newAd != null && !newAd.isLoaded()) {
                        newAd.loadAd(request);
                        Log.e("xxx", "loadAds: ");
                        playVideoPending = false;
                    }
                } else if (listener != null) {
                    listener.onAdFailed(placementKey, placementKey);
                }
                playVideoShowCounter++;
                Log.e("xxx", "showAds: show:" + playVideoShowCounter);
            } else if (AdsManager.placementPlayVideoList.equals(placementKey)) {
                for (int index = 0; index < placementKeys.length; index++) {
                    if (AdsManager.placementPlayVideoList.equals(placementKeys[index]) && playVideoListShowCounter == showInterval) {
                        playVideoListPending = true;
                        Log.e("xxx", "showAds: show");
                        playVideoListShowCounter = 0;
                        return;
                    }
                }
                if (playVideoListPending) {
                    if (newAd != null && !newAd.isLoaded()) {
                        newAd.loadAd(request);
                        Log.e("xxx", "loadAds: ");
                        playVideoListPending = false;
                    }
                } else if (listener != null) {
                    listener.onAdFailed(placementKey, placementKey);
                }
                playVideoListShowCounter++;
                Log.e("xxx", "showAds: show:" + playVideoListShowCounter);
            } else if (AdsManager.placementCategory.equals(placementKey)) {
                for (int index = 0; index < placementKeys.length; index++) {
                    if (AdsManager.placementCategory.equals(placementKeys[index]) && categoryShowCounter == showInterval) {
                        categoryPending = true;
                        Log.e("xxx", "showAds: show");
                        categoryShowCounter = 0;
                        return;
                    }
                }
                if (categoryPending) {
                    if (newAd != null && !newAd.isLoaded()) {
                        newAd.loadAd(request);
                        Log.e("xxx", "loadAds: ");
                        categoryPending = false;
                    }
                } else if (listener != null) {
                    listener.onAdFailed(placementKey, placementKey);
                }
                categoryShowCounter++;
                Log.e("xxx", "showAds: show:" + categoryShowCounter);
            }
            // The early returns above skip this line and the listener line below, so
            // interstitialAd keeps the previous ad and showAd would show that one.
            interstitialAd = newAd;
        }
        newAd.setAdListener(new AdLogListener(placementKey));
    }

    public static void showAd(String placementKey, Activity activity) {
        Log.d("xxx", "showAds: " + placementKey);
        if (enabled) {
            // Replaces the load-stage listener on the kept ad before showing it; interstitialShown
            // is set only when an ad is really shown, and an ad still loading is just not shown.
            interstitialAd.setAdListener(new SecondAdLogListener(placementKey));
            if (interstitialAd.isLoaded()) {
                AdsManager.interstitialShown = true;
                interstitialAd.show();
            }
        }
    }
}
