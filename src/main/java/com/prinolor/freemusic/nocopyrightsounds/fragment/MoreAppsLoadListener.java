/*
 * Receives the loaded app list for MoreAppsFragment, hides its empty message and shows the list.
 */
package com.prinolor.freemusic.nocopyrightsounds.fragment;

import android.view.View;

import java.util.ArrayList;

import com.prinolor.freemusic.nocopyrightsounds.ads.AppInfo;
import com.prinolor.freemusic.nocopyrightsounds.callback.AppsLoadCallback;

class MoreAppsLoadListener implements AppsLoadCallback {
    final MoreAppsFragment fragment;

    MoreAppsLoadListener(MoreAppsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAppsLoaded(ArrayList<AppInfo> apps) {
        // The empty text is hidden even when the list is null or empty, and in that case no
        // adapter is built.
        fragment.emptyText.setVisibility(View.GONE);
        if (apps != null && apps.size() > 0) {
            fragment.showMoreApps(apps);
        }
    }
}
