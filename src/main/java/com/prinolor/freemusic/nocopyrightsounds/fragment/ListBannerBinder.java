/*
 * Binds the banner-ad row of DubstepFragment's list. It stores the row's rll_banner_ads container
 * on the fragment, destroys the fragment's earlier NativeBannerAd if there is one, and loads a new
 * one through AdsHelper with a ListBannerAdListener.
 */
package com.prinolor.freemusic.nocopyrightsounds.fragment;

import com.freemusic.prinolor.nocopyrightsounds.R;
import com.prinolor.freemusic.nocopyrightsounds.util.AdsHelper;

import recycler.adapter.injection.core.ItemBinder;
import recycler.adapter.injection.core.view.BinderHolder;

class ListBannerBinder implements ItemBinder<Object> {
    final DubstepFragment fragment;

    ListBannerBinder(DubstepFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void bind(Object item, BinderHolder holder) {
        // Kept on the fragment, not here, because ListBannerAdListener reads it from the fragment
        // when the load finishes.
        fragment.bannerContainer = holder.findView(R.id.rll_banner_ads);
        // The ad of the previous bind is let go before a new one loads.
        if (fragment.bannerAd != null) {
            fragment.bannerAd.destroy();
        }
        fragment.bannerAd = AdsHelper.loadBannerAd(fragment.getContext(), new ListBannerAdListener(this));
    }
}
