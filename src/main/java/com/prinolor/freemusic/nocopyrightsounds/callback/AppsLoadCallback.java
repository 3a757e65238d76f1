/*
 * Callback that receives the list of app entries once loading finishes.
 */
package com.prinolor.freemusic.nocopyrightsounds.callback;

import com.prinolor.freemusic.nocopyrightsounds.ads.AppInfo;

import java.util.ArrayList;

public interface AppsLoadCallback {
    void onAppsLoaded(ArrayList<AppInfo> apps);
}
