/*
 * Callback that fills an image view with an app's icon, loading it with Glide through the context
 * of the fragment behind the item binder.
 */
package com.prinolor.freemusic.nocopyrightsounds.fragment;

import android.widget.ImageView;

import com.prinolor.freemusic.nocopyrightsounds.ads.AppInfo;

import recycler.adapter.injection.core.view.ThumbnailCallback;

import com.bumptech.glide.Glide;

class ThumbnailBinder implements ThumbnailCallback<ImageView> {
    final MoreAppsItemBinder binder;
    final AppInfo app;

    ThumbnailBinder(MoreAppsItemBinder binder, AppInfo app) {
        this.binder = binder;
        this.app = app;
    }

    @Override
    public void apply(ImageView view) {
        Glide.with(binder.fragment.getContext())
                .load(app.getIcon())
                .into(view);
    }
}
