package com.prinolor.freemusic.nocopyrightsounds.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Lets showAds put an interstitial over an activity only while one is in the foreground: showing
 * is enabled when an activity resumes and disabled when it pauses.
 */
class AdOverlayLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        AdsManager.enableShowing();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        AdsManager.disableShowing();
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
