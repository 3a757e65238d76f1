/*
 * Item binder for a list row that holds an ad: on each bind it stores the row's container view on
 * the fragment and asks AdsManager to show a native ad inside it.
 */
package com.prinolor.freemusic.nocopyrightsounds.fragment;

import com.freemusic.prinolor.nocopyrightsounds.R;
import com.prinolor.freemusic.nocopyrightsounds.ads.AdsManager;

import recycler.adapter.injection.core.ItemBinder;
import recycler.adapter.injection.core.view.BinderHolder;

class BannerAdsCallback implements ItemBinder<Object> {
    final HomeFragment fragment;

    BannerAdsCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void bind(Object item, BinderHolder binderHolder) {
        // This is overwritten on every bind, so the fragment keeps only the most recently bound
        // container.
        fragment.bannerContainer = binderHolder.findView(R.id.rll_banner_ads);
        AdsManager.showNative(fragment.getActivity(), fragment.bannerContainer);
    }
}
