package com.prinolor.freemusic.nocopyrightsounds.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.prinolor.freemusic.nocopyrightsounds.ads.AppInfo;

/**
 * Opens the tapped app's store page, by its package name.
 */
class MoreAppClickListener implements View.OnClickListener {
    final MoreAppsItemBinder binder;
    final AppInfo app;

    MoreAppClickListener(MoreAppsItemBinder binder, AppInfo app) {
        this.binder = binder;
        this.app = app;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app.getPackageName()));
        // Without a store app, the page opens in the browser instead.
        if (intent.resolveActivity(v.getContext().getPackageManager()) == null) {
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + app.getPackageName()));
        }
        binder.fragment.startActivity(intent);
    }
}
