/*
 * Shows the home page: four category tiles and a list of videos found by a keyword search. After
 * the view is created, bindViews finds the views and hooks the tiles to onClick, then setupContent
 * builds the SearchApi, empties the shared cachedItems and starts a search for "ncs music". The
 * request runs on an RxJava IO thread, and HomeObserver gets the result on the main thread,
 * appends its rows to cachedItems and calls renderVideos, which gives a copy to a newly built
 * adapter. onDestroy cancels a request that is still pending.
 */
package com.prinolor.freemusic.nocopyrightsounds.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.freemusic.prinolor.nocopyrightsounds.R;
import com.prinolor.freemusic.nocopyrightsounds.activity.ListVideoActivity;
import com.prinolor.freemusic.nocopyrightsounds.callback.ClickCallback;
import com.prinolor.freemusic.nocopyrightsounds.callback.ItemActionListener;
import com.prinolor.freemusic.nocopyrightsounds.callback.SearchApi;
import com.prinolor.freemusic.nocopyrightsounds.model.VideoListResponse;
import com.prinolor.freemusic.nocopyrightsounds.util.RetrofitClients;

import java.util.ArrayList;
import java.util.List;

import recycler.adapter.injection.core.ItemAdapterBuilder;
import retrofit2.Retrofit;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class HomeFragment extends Fragment implements View.OnClickListener {
    /**
     * Static and shared by every HomeFragment; emptied before each search, so a reopened page does
     * not repeat the rows. HomeObserver appends each response's rows here, and renderVideos shows a
     * copy.
     */
    static final List<Object> cachedItems = new ArrayList<>();
    /**
     * Cast from the host context in onAttach; every tile click is forwarded to it.
     */
    private ClickCallback clickHandler;
    private Context context;
    private Retrofit apiClient;
    private TextView discoverText;
    private LinearLayout discoverLayout;
    private TextView topPopularText;
    private RecyclerView topPopularList;
    private RelativeLayout prinoLorLayout;
    private RelativeLayout ncsElectricLayout;
    private RelativeLayout ncsEdmLayout;
    private RelativeLayout ncsDubstepLayout;
    /**
     * Package-private, so any class in this package can set it; nothing in this class assigns it.
     */
    RelativeLayout bannerContainer;
    private SearchApi api;

    /**
     * Holds the search subscription so that onDestroy can cancel it.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Snapshot of cachedItems held by the adapter; null until the first response is rendered.
     */
    private List<Object> items = null;
    private ItemAdapterBuilder adapter;
    ItemActionListener host;

    /**
     * The host context must implement both ClickCallback and ItemActionListener, or these casts
     * throw ClassCastException when the fragment is attached.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.clickHandler = (ClickCallback) context;
        host = (ItemActionListener) context;
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        return view;
    }

    @Override
    public void onDestroy() {
        // clear disposes the pending request, so HomeObserver gets no callbacks for a destroyed
        // fragment; dispose then makes the composite dispose anything added later right away.
        if (disposables != null) {
            disposables.clear();
            disposables.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // bindViews must run first, because setupContent uses topPopularList.
        bindViews(view);
        setupContent();
    }

    private void bindViews(View view) {
        discoverText = view.findViewById(R.id.tv_discover);
        discoverLayout = view.findViewById(R.id.rll_discover);

        prinoLorLayout = view.findViewById(R.id.rll_ncs_music);
        ncsElectricLayout = view.findViewById(R.id.rll_ncs_electric);
        ncsEdmLayout = view.findViewById(R.id.rll_ncs_edm);
        ncsDubstepLayout = view.findViewById(R.id.rll_ncs_dumstep);

        topPopularText = view.findViewById(R.id.tv_top_popular);
        topPopularList = view.findViewById(R.id.rcv_top_popular);

        prinoLorLayout.setOnClickListener(this);
        ncsElectricLayout.setOnClickListener(this);
        ncsEdmLayout.setOnClickListener(this);
        ncsDubstepLayout.setOnClickListener(this);
    }

    private void setupContent() {
        topPopularList.setLayoutManager(new LinearLayoutManager(getContext()));
        apiClient = RetrofitClients.getGoogleApisClient();
        api = apiClient.create(SearchApi.class);
        // Must come before searchVideos, because HomeObserver only appends to this list and never
        // replaces it.
        cachedItems.clear();
        searchVideos("ncs music");
    }

    @Override
    public void onClick(View v) {
        if (clickHandler != null) {
            clickHandler.OnClicked(v);
        }
    }

    private void searchVideos(String keyword) {
        // subscribeOn runs the network call on an IO thread, and observeOn delivers HomeObserver's
        // callbacks on the main thread, where views may be touched.
        disposables.add(api.searchVideos("snippet", "50", keyword, "video", "YOUR_YOUTUBE_API_KEY")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new HomeObserver(this)));
    }

    void renderVideos(VideoListResponse response) {
        // A copy, so rows appended to cachedItems later do not change what this adapter holds
        // until the next render.
        items = new ArrayList<>(cachedItems);
        // Each call builds and attaches a new adapter that replaces the previous one, with two row
        // layouts registered: a banner row and a video row.
        adapter = ItemAdapterBuilder.create()
                .register(R.layout.native_banner_fb, new BannerAdsCallback(this))
                .register(R.layout.item_video_home, new HomeItemBinder(this))
                .build().attachTo(topPopularList);
        adapter.updateData(items);
    }

    /**
     * Maps a tile id to a keyword and passes it to ListVideoActivity as the "type_music" extra.
     * For example, a tap on rll_ncs_edm starts the activity with "ncs edm". Any other id starts
     * nothing. It uses the context saved in onAttach.
     */
    public void openCategory(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.rll_ncs_music:
                intent = new Intent(context, ListVideoActivity.class);
                intent.putExtra("type_music", "ncs music");
                startActivity(intent);
                break;
            case R.id.rll_ncs_electric:
                intent = new Intent(context, ListVideoActivity.class);
                intent.putExtra("type_music", "ncs electric");
                startActivity(intent);
                break;
            case R.id.rll_ncs_edm:
                intent = new Intent(context, ListVideoActivity.class);
                intent.putExtra("type_music", "ncs edm");
                startActivity(intent);
                break;
            case R.id.rll_ncs_dumstep:
                intent = new Intent(context, ListVideoActivity.class);
                intent.putExtra("type_music", "ncs dumstep");
                startActivity(intent);
                break;
        }
    }
}
