package com.prinolor.freemusic.nocopyrightsounds.fragment;

import android.widget.ImageView;

import com.prinolor.freemusic.nocopyrightsounds.ads.AppInfo;

import b.a.a.a.c.c_2;

/**
 * Loads an app's icon into the row's thumbnail view.
 */
class ThumbnailBinder implements c_2<ImageView> {
    final MoreAppsItemBinder binder;
    final AppInfo video;

    ThumbnailBinder(MoreAppsItemBinder binder, AppInfo video) {
        this.binder = binder;
        this.video = video;
    }

    @Override
    public void a(ImageView view) {
        // Uses the fragment's context, so the fragment must still be attached when the row is
        // bound.
        com.a.a.c_2.b(binder.fragment.getContext())
                .a(video.getIcon())
                .a(view);
    }
}
