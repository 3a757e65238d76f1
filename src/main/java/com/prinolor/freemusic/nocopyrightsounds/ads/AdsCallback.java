/*
 * Receives events from the ads start-up tasks, such as the fetched app list from AppListTask and
 * the end of loading from AdsConfigTask.
 */
package com.prinolor.freemusic.nocopyrightsounds.ads;

import android.app.Activity;

import java.util.ArrayList;

public interface AdsCallback {
    void onAdRequested(Activity activity, String key, boolean state);

    void onAppListLoaded(ArrayList<AppInfo> apps);

    void onLoadFinished();

    void onLoadStarted();

    void onUpdateAvailable(UpdateInfo updateInfo);
}
