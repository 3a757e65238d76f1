package com.prinolor.freemusic.nocopyrightsounds.fragment;

import com.freemusic.prinolor.nocopyrightsounds.R;
import com.prinolor.freemusic.nocopyrightsounds.ads.AppInfo;

import b.a.a.a.h;
import b.a.a.a.c.b_2;

/**
 * Binds one app row: thumbnail, name, and a click listener on the whole row.
 */
class MoreAppsItemBinder implements h<AppInfo> {
    final MoreAppsFragment fragment;

    MoreAppsItemBinder(MoreAppsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(AppInfo item, b_2 binderHolder) {
        binderHolder.b(R.id.img_thumb_video, new ThumbnailBinder(this, item));
        // The click listener goes on item_holder, so the whole row reacts to clicks.
        binderHolder.b(R.id.tv_video_name, item.getName())
                .b(R.id.item_holder, new MoreAppClickListener(this, item));
    }
}
