/*
 * Static controller for full-screen ad placements and for inline banner and native ads. Each
 * placement moves through requested, loading, loaded or failed, and shown states, kept as
 * bracketed entries in five StringBuilders. loadAd marks a placement loading and asks AdManager to
 * fetch it. runAds later either shows the ad, waits with a loading dialog and a timeout, or
 * reports back through adsCallback.onAdRequested with false. init runs first: it stores the
 * callback and activity, saves the enabled flag, registers lifecycle callbacks once and starts the
 * remote config fetch. All fields are static and shared by every caller.
 */
package com.prinolor.freemusic.nocopyrightsounds.ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.config.remote.RemoteConfigClient;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.NativeAdOptions;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

public class AdsManager {
    /**
     * Placement most recently handed to AdManager.showAd by showAds.
     */
    static String currentPlacement;
    static AdsCallback adsCallback;
    /**
     * Last activity given to init or runAds; dismissLoadingDialog checks that it is not finishing
     * before touching the dialog.
     */
    static Activity currentActivity;
    static AdsConfigTask adsConfigTask;
    static AdsEventHandler eventHandler;
    static AdsViewHandler viewHandler;
    static AdsResultHandler resultHandler;
    private static WeakReference<ViewGroup> bannerContainer;
    private static WeakReference<ViewGroup> nativeContainer;
    /**
     * At most one timeout is pending across all placements; scheduleTimeout cancels the previous
     * one before posting another.
     */
    private static Runnable timeoutTask;
    static LoadingDialog loadingDialog;
    /**
     * Current dismissal task; dismissLoadingDialog cancels it before starting a replacement.
     */
    private static DismissDialogTask loadTask;
    // Placement states, kept as concatenated placement names
    private static StringBuilder loadedPlacements = new StringBuilder();
    private static StringBuilder failedPlacements = new StringBuilder();
    private static StringBuilder loadingPlacements = new StringBuilder();
    private static StringBuilder shownPlacements = new StringBuilder();
    /**
     * Membership is a substring search for the placement's bracketed entry, so play_video is not
     * found inside play_video_list.
     */
    private static StringBuilder requestedPlacements = new StringBuilder();
    private static String configKey = "YOUR_API_KEY";
    private static String extraKey = "";
    private static String extraSecret = "";
    private static String appId = "YOUR_APP_ID";
    private static boolean lifecycleRegistered = false;
    /**
     * When false, nothing is loaded or shown. init sets it and also saves its inverse under
     * preference key a.
     */
    static boolean adsEnabled = true;
    /**
     * Created during class initialization, so it posts to the Looper of the thread that first
     * touches AdsManager, and that thread must have one or the constructor throws.
     */
    private static Handler mainHandler = new Handler();
    static ArrayList<AdsPlacementItem> placementItems = new ArrayList<>();
    /**
     * 1 selects the Facebook path and any other value the AdMob path in showBanner and showNative.
     */
    public static int adNetwork = 1;
    /**
     * Once set, init no longer falls back to loading run_app directly after startSdk throws.
     */
    static boolean retryUsed = false;
    /**
     * Gate for showAds, toggled by enableShowing and disableShowing; while false, every show
     * request is refused.
     */
    private static boolean readyToShow = false;
    /**
     * Remote ad settings keyed by names such as admob_banner, admob_native and fb_banner; an entry
     * with a non-empty id overrides the matching default id field.
     */
    static HashMap<String, AdConfig> adConfigs = new HashMap<>();
    private static boolean configLoaded = false;
    private static boolean skipConfig = false;
    private static String fbBannerId = "";
    private static String fbNativeId = "";
    private static String admobBannerId = "YOUR_ADMOB_BANNER_UNIT_ID";
    public static String admobNativeId = "YOUR_ADMOB_NATIVE_UNIT_ID";
    private static String fbExtraId = "";
    private static String fbSpareId = "";
    public static String customConfig = "";
    public static boolean debugMode = false;
    /**
     * Placement names; run_app also gets the longer 9000 ms timeout in scheduleTimeout.
     */
    public static String placementRunApp = "run_app";
    public static String placementPlayVideo = "play_video";
    public static String placementPlayVideoList = "play_video_list";
    public static String placementCategory = "category";
    private static String admobInterstitialId = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";
    private static String admobBackupId = "YOUR_ADMOB_BACKUP_UNIT_ID";
    private static String admobSpareId = "YOUR_ADMOB_SPARE_UNIT_ID";
    private static String admobReserveId = "YOUR_ADMOB_RESERVE_UNIT_ID";
    static boolean updateLoaded = false;
    static boolean interstitialShown = false;
    static UpdateInfo updateInfo;
    public static ArrayList<AppInfo> appList = new ArrayList<>();
    static boolean appListLoaded = false;

    public static void enableShowing() {
        readyToShow = true;
    }

    public static void disableShowing() {
        readyToShow = false;
    }

    /**
     * Decides what a placement request does now. With run_app loaded, ads enabled and a
     * connection, the ad is shown. If it failed, or nothing is known about it, its state is
     * cleared and, when a callback exists, onAdRequested(activity, placement, false) is called at
     * the end. If it is still loading online, a timeout and the loading dialog wait for the result
     * instead.
     */
    public static void runAds(Activity activity, String placement) {
        currentActivity = activity;
        // Marked before the checks, so isRequested reports the placement while its load is still
        // pending.
        markRequested(placement);
        // A loaded ad is shown only online and with ads enabled; otherwise the branches below
        // judge it by its other states.
        if (isLoaded(placement) && adsEnabled && isNetworkAvailable(activity)) {
            showAds(activity, placement);
            Log.e("AdsControler", "runAds: 1");
            return;
        } else if (isFailed(placement)) {
            clearPlacement(placement);
            if (adsCallback != null) {
                Log.e("AdsControler", "isAdsError:");
            } else {
                return;
            }
        } else if (isLoading(placement) && isNetworkAvailable(activity)) {
            // Online and still loading, the decision is deferred to the AdLoadDecisionTask posted
            // by scheduleTimeout, and both paths below return.
            scheduleTimeout(placement);
            Log.e("AdsControler", "isAdsLoading:");
            if (isNetworkAvailable(activity) && adsEnabled) {
                showLoadingDialog(activity);
                return;
            }
            return;
        } else {
            Log.e("AdsControler", "Else:");
            if (adsCallback != null) {
                clearPlacement(placement);
            } else {
                return;
            }
        }
        // Reached only when adsCallback is non-null, after a failed or unknown placement was
        // cleared.
        dismissLoadingDialog();
        adsCallback.onAdRequested(activity, placement, false);
    }

    /**
     * Removes the placement's bracketed entry. For example, in "[run_app][play_video]" the entry
     * "[play_video]" starts at 9 and is 12 chars long, so delete(9, 21) leaves "[run_app]".
     */
    static void removeLoading(String str) {
        try {
            int indexOf = loadingPlacements.indexOf(entry(str));
            if (indexOf >= 0) {
                loadingPlacements.delete(indexOf, entry(str).length() + indexOf);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static void dismissLoadingDialog() {
        // Does nothing unless the activity is alive and the dialog is showing; a fresh
        // DismissDialogTask replaces any earlier one.
        if (currentActivity != null && !currentActivity.isFinishing() && loadingDialog != null && loadingDialog.isShowing()) {
            if (loadTask != null) {
                if (!loadTask.isCancelled()) {
                    loadTask.cancel(true);
                }
                loadTask = null;
            }
            loadTask = new DismissDialogTask();
            loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    static boolean isLoading(String str) {
        return loadingPlacements.indexOf(entry(str)) != -1;
    }

    static boolean isShown(String str) {
        return shownPlacements.indexOf(entry(str)) != -1;
    }

    static boolean isRequested(String str) {
        return requestedPlacements.indexOf(entry(str)) != -1;
    }

    private static void showLoadingDialog(Activity activity) {
        try {
            if (activity != null) {
                if (!activity.isFinishing()) {
                    try {
                        // Preference a holds the inverse of the enabled flag saved by init, so
                        // true means ads are off and no dialog appears.
                        if (getPreference(activity, "a")) {
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Any previous dialog is closed and dropped, so only one instance exists.
                    if (loadingDialog != null) {
                        loadingDialog.cancel();
                        loadingDialog.dismiss();
                        loadingDialog = null;
                    }
                    loadingDialog = new LoadingDialog(activity);
                    loadingDialog.setCanceledOnTouchOutside(false);
                    activity.runOnUiThread(new InterstitialShowTask());
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    public static void showBanner(Activity activity, ViewGroup viewGroup) {
        // Offline, disabled, or without a container, the container is hidden instead of leaving
        // empty space; a null container is simply ignored.
        if (!adsEnabled || !isNetworkAvailable(activity) || viewGroup == null) {
            if (viewGroup != null) {
                viewGroup.setVisibility(View.GONE);
            }
            return;
        }
        // Held weakly so the stored reference does not keep the views of a finished activity
        // alive.
        bannerContainer = new WeakReference<>(viewGroup);
        // The network is forced to AdMob
        adNetwork = 2;
        if (adNetwork == 1) {
            showFbBanner(activity, viewGroup);
        } else {
            showAdmobBanner(activity, viewGroup);
        }
    }

    public static void showNative(Activity activity, ViewGroup viewGroup) {
        if (!adsEnabled || !isNetworkAvailable(activity) || viewGroup == null) {
            if (viewGroup != null) {
                viewGroup.setVisibility(View.GONE);
            }
            return;
        }
        nativeContainer = new WeakReference<>(viewGroup);
        // The network is forced to AdMob
        adNetwork = 2;
        if (adNetwork == 1) {
            showFbNative(activity, viewGroup);
        } else {
            showAdmobNative(activity, viewGroup);
        }
    }

    private static void removeLoaded(String str) {
        try {
            int indexOf = loadedPlacements.indexOf(entry(str));
            if (indexOf >= 0) {
                loadedPlacements.delete(indexOf, entry(str).length() + indexOf);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static void removeRequested(String str) {
        try {
            int indexOf = requestedPlacements.indexOf(entry(str));
            if (indexOf >= 0) {
                requestedPlacements.delete(indexOf, entry(str).length() + indexOf);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadAd(Activity activity, String placement) {
        try {
            // The loading mark is set before calling AdManager, so repeated calls during the fetch
            // return without a second request. A placement already loaded is not fetched again
            // until clearPlacement removes it.
            if (!isLoaded(placement) && !isLoading(placement) && adsEnabled && isNetworkAvailable(activity)) {
                markLoading(placement);
                AdManager.loadAd(placement, activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static void requestAd(Activity activity, String placement, String adUnitId, String adType, int firstCount, int nextCount) {
        // AdManager takes the unit id before the placement, the reverse of this method's parameter
        // order.
        AdManager.requestAd(activity, adUnitId, placement, adType, firstCount, nextCount);
    }

    /**
     * Registers a placement read from the ads config with AdManager, which loadAd then finds.
     */
    static void showSdkAd(Activity activity, String adType, String placement, String adUnitId, int firstShow, int nextShow) {
        requestAd(activity, placement, adUnitId, adType, firstShow, nextShow);
    }

    /**
     * Arms the single pending load timeout: any earlier one is cancelled, then AdLoadDecisionTask
     * for this placement runs after 8000 ms, or 9000 ms for run_app. For example, a second runAds
     * call for a still-loading play_video restarts the 8 s countdown.
     */
    static void scheduleTimeout(String str) {
        try {
            if (!(mainHandler == null || timeoutTask == null)) {
                mainHandler.removeCallbacks(timeoutTask);
                timeoutTask = null;
            }
            int delay = 8000;
            if (str.equals(placementRunApp)) {
                delay = 9000;
            }
            Log.d("AdsControler", "5.0");
            timeoutTask = new AdLoadDecisionTask(str);
            if (mainHandler != null) {
                mainHandler.postDelayed(timeoutTask, delay);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Drops the placement from all five state sets, so the next loadAd or runAds treats it as new.
     */
    static void clearPlacement(String str) {
        removeLoaded(str);
        removeFailed(str);
        removeLoading(str);
        removeDisplayed(str);
        removeRequested(str);
    }

    private static void removeDisplayed(String str) {
        try {
            int indexOf = shownPlacements.indexOf(entry(str));
            if (indexOf >= 0) {
                shownPlacements.delete(indexOf, entry(str).length() + indexOf);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void removeFailed(String str) {
        try {
            int indexOf = failedPlacements.indexOf(entry(str));
            if (indexOf >= 0) {
                failedPlacements.delete(indexOf, entry(str).length() + indexOf);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Must run before the other entry points, since it stores the callback and activity they rely
     * on; calling it again replaces both and the AdManager listener.
     */
    public static void init(Activity activity, boolean enabled, AdsCallback callback) {
        adsCallback = callback;
        currentActivity = activity;
        adsEnabled = enabled;
        Log.d("AdsControler", "1");
        // The inverse flag is persisted so that showLoadingDialog can read it from preferences.
        if (!enabled) {
            savePreference(activity, "a", true);
        } else {
            savePreference(activity, "a", false);
        }
        try {
            // lifecycleRegistered keeps repeated init calls from registering a second set of
            // callbacks on the application.
            if (!(activity == null || lifecycleRegistered)) {
                lifecycleRegistered = true;
                activity.getApplication().registerActivityLifecycleCallbacks(new AdOverlayLifecycleCallbacks());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A new listener wrapping this callback replaces whatever AdManager held, on every init
        // call.
        AdManager.setListener(new AdLoadListenerImpl(callback));
        if (isNetworkAvailable(currentActivity)) {
            // The loading dialog is shown only when ads are on; otherwise any open one is
            // dismissed.
            if (!skipConfig) {
                if (adsEnabled) {
                    showLoadingDialog(currentActivity);
                } else {
                    dismissLoadingDialog();
                }
            } else if (!adsEnabled) {
                dismissLoadingDialog();
            }
            if (!configLoaded) {
                AdManager.startAds(currentActivity, configKey);
            }
            configLoaded = false;
            skipConfig = false;
            // On success init returns without calling onLoadFinished itself.
            try {
                startSdk();
                return;
            } catch (Exception e2) {
                e2.printStackTrace();
                if (adsEnabled && !retryUsed) {
                    retryUsed = true;
                    scheduleTimeout(placementRunApp);
                    markRequested(placementRunApp);
                    AdManager.loadAd(placementRunApp, currentActivity);
                    return;
                }
                dismissLoadingDialog();
                if (callback == null) {
                    return;
                }
            }
        } else {
            // Offline, nothing is fetched, and the callback, when present, is told right away that
            // loading finished.
            dismissLoadingDialog();
            if (callback == null) {
                return;
            }
        }
        callback.onLoadFinished();
    }

    private static void savePreference(Context context, String key, boolean value) {
        SharedPreferences.Editor edit = context.getSharedPreferences("pref_a", Context.MODE_PRIVATE).edit();
        edit.putBoolean(key, value);
        edit.apply();
    }

    public static boolean isNetworkAvailable(Context context) {
        // Returns false when the service is missing, when there is no active network, or when it
        // is not connected.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = null;
        if (connectivityManager != null) {
            networkInfo = connectivityManager.getActiveNetworkInfo();
        }
        return networkInfo != null && networkInfo.isConnected();
    }

    private static boolean getPreference(Context context, String key) {
        return context.getSharedPreferences("pref_a", Context.MODE_PRIVATE).getBoolean(key, false);
    }

    static void showAds(Activity activity, String placement) {
        Log.e("xxx", "showAds: " + placement);
        Log.e("xxx", "showAds: " + isShown(placement) + "/" + adsEnabled + "/" + readyToShow + "/" + activity.isFinishing());
        // A placement already shown, an unusable activity, ads off or showing disabled each refuse
        // the show; the placement is then cleared so it can be loaded again.
        if (isShown(placement) || activity == null || activity.isFinishing() || !adsEnabled || !readyToShow) {
            Log.e("xxx", "showAds: nopp!");
            // The false onAdRequested call is made only when both the callback and the activity
            // exist; otherwise the state is just cleared.
            if (adsCallback != null && activity != null) {
                clearPlacement(placement);
                dismissLoadingDialog();
                adsCallback.onAdRequested(activity, placement, false);
            } else {
                dismissLoadingDialog();
                clearPlacement(placement);
            }
        } else {
            Log.e("xxx", "showAds: zoo");
            currentPlacement = placement;
            AdManager.showAd(placement, activity);
            // PendingInterstitialTask runs 3000 ms later on a Handler bound to the calling
            // thread's Looper.
            new Handler().postDelayed(new PendingInterstitialTask(placement), 3000);
            // Marked as shown after the request, so a repeated showAds for this placement is
            // refused until clearPlacement runs.
            markDisplayed(placement);
        }
    }

    static void showFbNative(Activity activity, final ViewGroup viewGroup) {
        if (!adsEnabled || !isNetworkAvailable(activity) || viewGroup == null) {
            if (viewGroup != null) {
                viewGroup.setVisibility(View.GONE);
            }
            return;
        }
        // Old content is removed before a new ad is loaded into the container.
        if (viewGroup.getChildCount() > 0) {
            viewGroup.removeAllViews();
        }
        final NativeAd nativeAd = new NativeAd(activity, fbNativeId);
        Log.d("AdsControler", " fb native ok id" + fbNativeId);
        nativeAd.setAdListener(new FbNativeAdListener(activity, viewGroup, nativeAd));
        nativeAd.loadAd();
    }

    static void showAdmobNative(Activity activity, ViewGroup viewGroup) {
        if (viewGroup.getChildCount() > 0) {
            viewGroup.removeAllViews();
        }
        String str;
        // Unit id choice: an admob_native entry with a non-empty id wins. With no entry, or an
        // entry whose id is empty, admobNativeId is used.
        AdConfig adConfig = null;
        if (adConfigs.containsKey("admob_native")) {
            adConfig = adConfigs.get("admob_native");
        }
        if (adConfig == null || adConfig.getAdId().equals("")) {
            str = admobNativeId;
        } else {
            str = adConfig.getAdId();
        }
        // With no usable id, nothing is requested and the container stays empty.
        if (str != null && !str.equalsIgnoreCase("")) {
            Log.d("AdsControler", "native admob ok");
            new AdLoader.Builder(activity, str).forUnifiedNativeAd(new AdmobNativeLoadedListener(activity, viewGroup))
                    .withAdListener(new AdmobNativeAdListener(viewGroup))
                    .withNativeAdOptions(new NativeAdOptions.Builder().build()).build()
                    .loadAd(new AdRequest.Builder().build());
        }
    }

    static void showAdmobBanner(Activity activity, ViewGroup viewGroup) {
        Log.e("xxx", "createBanerAdmob");
        if (viewGroup.getChildCount() > 0) {
            viewGroup.removeAllViews();
        }
        String str;
        // Same id choice as the native ad, keyed by admob_banner and defaulting to admobBannerId.
        AdConfig adConfig = null;
        if (adConfigs.containsKey("admob_banner")) {
            adConfig = adConfigs.get("admob_banner");
        }
        if (adConfig == null || adConfig.getAdId().equals("")) {
            str = admobBannerId;
        } else {
            str = adConfig.getAdId();
        }
        if (str != null && !str.equalsIgnoreCase("")) {
            AdView adView = new AdView(activity);
            adView.setAdSize(AdSize.SMART_BANNER);
            adView.setAdUnitId(str);
            // The AdView is put in the container before loading, so BannerAdListener receives a
            // view that is already placed.
            viewGroup.addView(adView);
            adView.setAdListener(new BannerAdListener(viewGroup, adView, activity));
            adView.loadAd(new AdRequest.Builder().build());
        }
    }

    private static void showFbBanner(Activity activity, ViewGroup viewGroup) {
        if (viewGroup.getChildCount() > 0) {
            viewGroup.removeAllViews();
        }
        String str;
        AdConfig adConfig = null;
        // Keyed by fb_banner with fbBannerId as the fallback; that field is empty here, so without
        // a remote id no banner is created.
        if (adConfigs.containsKey("fb_banner")) {
            adConfig = adConfigs.get("fb_banner");
        }
        if (adConfig == null || adConfig.getAdId().equals("")) {
            str = fbBannerId;
        } else {
            str = adConfig.getAdId();
        }
        if (str != null && !str.equalsIgnoreCase("")) {
            com.facebook.ads.AdView adView = new com.facebook.ads.AdView(activity, str,
                    com.facebook.ads.AdSize.BANNER_HEIGHT_50);
            viewGroup.addView(adView);
            adView.setAdListener(new FbBannerAdListener(activity, viewGroup, adView));
            adView.loadAd();
        }
    }

    static void markLoaded(String str) {
        try {
            // Appends only when the entry is absent, so each placement appears at most once per
            // set and a single delete in the remove methods clears it.
            if (loadedPlacements.indexOf(entry(str)) == -1) {
                loadedPlacements.append(entry(str));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void markLoading(String str) {
        if (loadingPlacements.indexOf(entry(str)) == -1) {
            loadingPlacements.append(entry(str));
        }
    }

    static boolean isLoaded(String str) {
        return loadedPlacements.indexOf(entry(str)) != -1;
    }

    /**
     * Any exception from the search yields false, so the placement is treated as not failed.
     */
    private static boolean isFailed(String str) {
        try {
            return failedPlacements.indexOf(entry(str)) != -1;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    static void markFailed(String str) {
        try {
            if (failedPlacements.indexOf(entry(str)) == -1) {
                failedPlacements.append(entry(str));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void markDisplayed(String str) {
        try {
            if (shownPlacements.indexOf(entry(str)) == -1) {
                shownPlacements.append(entry(str));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static void markRequested(String str) {
        try {
            if (requestedPlacements.indexOf(entry(str)) == -1) {
                requestedPlacements.append(entry(str));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Produces the entry format shared by every state set and every search on them.
     */
    private static String entry(String str) {
        return "[" + str + "]";
    }

    /**
     * Exceptions thrown here propagate to init, whose catch starts the direct run_app load.
     */
    private static void startSdk() {
        RemoteConfigClient client = RemoteConfigClient.getInstance();
        // The listener is attached before fetch() is called, so the fetch result has a receiver.
        client.setOnFetchListener(new AdConfigFetchListener(client));
        client.fetch();
    }
}
