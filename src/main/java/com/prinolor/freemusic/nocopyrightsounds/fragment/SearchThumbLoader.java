/*
 * Loads the thumbnail URL from a video's snippet into a search row's ImageView with Glide, using
 * SearchFragment's context reached through the binder.
 */
package com.prinolor.freemusic.nocopyrightsounds.fragment;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.prinolor.freemusic.nocopyrightsounds.model.VideoItem;

import recycler.adapter.injection.core.view.ThumbnailCallback;

class SearchThumbLoader implements ThumbnailCallback<ImageView> {
    final SearchItemBinder binder;
    final VideoItem item;

    SearchThumbLoader(SearchItemBinder binder, VideoItem item) {
        this.binder = binder;
        this.item = item;
    }

    @Override
    public void apply(ImageView view) {
        Glide.with(binder.fragment.getContext()).load(item.getSnippet().getThumbnails().getThumbnail().getUrl()).into(view);
    }
}
