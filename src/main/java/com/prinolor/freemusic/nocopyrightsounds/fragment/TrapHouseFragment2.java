/*
 * Shows one list of videos found by searching for "ncs electric", with a banner-ad row among them.
 * onViewCreated calls initViews, which sets up the RecyclerView, starts the loading view, builds
 * the SearchApi, empties the shared cachedItems and starts the search. The request runs on an IO
 * thread, and TrapHouseObserver gets the result on the main thread, fills cachedItems, calls
 * renderVideos and stops the loading view. The banner binder and its listener keep the current
 * container and ad in bannerContainer and bannerAd.
 */
package com.prinolor.freemusic.nocopyrightsounds.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.facebook.ads.NativeBannerAd;
import com.freemusic.prinolor.nocopyrightsounds.R;
import com.prinolor.freemusic.nocopyrightsounds.callback.ItemActionListener;
import com.prinolor.freemusic.nocopyrightsounds.callback.SearchApi;
import com.prinolor.freemusic.nocopyrightsounds.model.VideoListResponse;
import com.prinolor.freemusic.nocopyrightsounds.util.RetrofitClients;
import com.tubitv.ui.TubiLoadingView;

import java.util.ArrayList;
import java.util.List;

import recycler.adapter.injection.core.ItemAdapterBuilder;
import retrofit2.Retrofit;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class TrapHouseFragment2 extends Fragment {
    /**
     * Holds the search subscription so that onDestroy can cancel it.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private RecyclerView recyclerView;
    private List<Object> items = null;
    private SearchApi api;
    private ItemAdapterBuilder adapter;
    /**
     * Package-private so that TrapHouseObserver can stop it when the request ends.
     */
    TubiLoadingView loadingView;
    private Retrofit apiClient;
    /**
     * Static and shared by every instance; emptied before each search. TrapHouseObserver appends
     * each response's rows here, and renderVideos hands the adapter a copy.
     */
    static final List<Object> cachedItems = new ArrayList<>();
    /**
     * TrapItemClickListener sends row taps to this listener.
     */
    ItemActionListener host;
    /**
     * Set by TrapBannerBinder on each bind, and read by TrapBannerAdListener when an ad loads.
     */
    RelativeLayout bannerContainer;
    /**
     * The ad from the latest bind; TrapBannerBinder destroys it before it assigns a new one.
     */
    NativeBannerAd bannerAd = null;

    /**
     * The host context must implement ItemActionListener, or this cast throws ClassCastException
     * on attach.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        host = (ItemActionListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_trap_house, container, false);
    }

    @Override
    public void onDestroy() {
        // clear cancels the pending request so TrapHouseObserver gets no callbacks after
        // destruction; dispose makes anything added later be disposed at once.
        if (disposables != null) {
            disposables.clear();
            disposables.dispose();
        }
        super.onDestroy();
    }

    private void initViews(View view) {
        recyclerView = view.findViewById(R.id.rcv_fm_house);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        apiClient = RetrofitClients.getGoogleApisClient();
        loadingView = view.findViewById(R.id.tubiLoadingView);
        // Started before the request, so it runs until TrapHouseObserver stops it on success or on
        // error.
        loadingView.start();
        api = apiClient.create(SearchApi.class);
        // Must come before searchVideos, because the observer only appends to this list.
        cachedItems.clear();
        searchVideos("ncs electric");
    }

    private void searchVideos(String keyword) {
        // The call runs on an IO thread, and TrapHouseObserver's callbacks come on the main
        // thread, where views may be touched.
        disposables.add(api.searchVideos("snippet", "50", keyword, "video", "YOUR_YOUTUBE_API_KEY")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new TrapHouseObserver(this)));
    }

    void renderVideos(VideoListResponse response) {
        // A copy, so later appends to cachedItems do not change what the adapter holds.
        items = new ArrayList<>(cachedItems);
        // Each response builds and attaches a new adapter that replaces the previous one.
        adapter = ItemAdapterBuilder.create()
                .register(R.layout.native_banner_fb, new TrapBannerBinder(this))
                .register(R.layout.item_video, new TrapItemBinder(this))
                .build().attachTo(recyclerView);
        adapter.updateData(items);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }
}
