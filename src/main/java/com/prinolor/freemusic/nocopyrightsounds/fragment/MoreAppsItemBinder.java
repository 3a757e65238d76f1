/*
 * Binds one app entry to a list row. The icon is loaded through ThumbnailBinder, the name goes
 * into the text view, and a click anywhere on the row goes to MoreAppClickListener with the same
 * entry.
 */
package com.prinolor.freemusic.nocopyrightsounds.fragment;

import com.freemusic.prinolor.nocopyrightsounds.R;
import com.prinolor.freemusic.nocopyrightsounds.ads.AppInfo;

import recycler.adapter.injection.core.ItemBinder;
import recycler.adapter.injection.core.view.BinderHolder;

class MoreAppsItemBinder implements ItemBinder<AppInfo> {
    final MoreAppsFragment fragment;

    MoreAppsItemBinder(MoreAppsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void bind(AppInfo item, BinderHolder binderHolder) {
        binderHolder.with(R.id.img_thumb_video, new ThumbnailBinder(this, item));
        binderHolder.text(R.id.tv_video_name, item.getName())
                .clicked(R.id.item_holder, new MoreAppClickListener(this, item));
    }
}
