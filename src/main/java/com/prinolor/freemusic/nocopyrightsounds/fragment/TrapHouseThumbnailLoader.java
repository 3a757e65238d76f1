/*
 * Loads a favorite's thumbnail URL into the row image with Glide, using the fragment's context.
 */
package com.prinolor.freemusic.nocopyrightsounds.fragment;

import android.widget.ImageView;

import recycler.adapter.injection.core.view.ThumbnailCallback;
import com.prinolor.freemusic.nocopyrightsounds.model.VideoItem;
import com.bumptech.glide.Glide;

class TrapHouseThumbnailLoader implements ThumbnailCallback<ImageView> {
    final TrapHouseItemBinder binder;
    final VideoItem video;

    TrapHouseThumbnailLoader(TrapHouseItemBinder binder, VideoItem video) {
        this.binder = binder;
        this.video = video;
    }

    public void apply(ImageView imageView) {
        // There is no placeholder here, unlike PlayListThumbnailLoader, so each step from snippet
        // to URL must be non-null.
        Glide.with(this.binder.fragment.getContext()).load(this.video.getSnippet().getThumbnails().getThumbnail().getUrl()).into(imageView);
    }
}
