/*
 * Shows video search results for a fixed keyword with a banner binder and a video binder.
 * initViews sets up the list and loading indicator, empties the static cachedItems and starts
 * searchVideos, whose response reaches a SearchHomeObserver on the main thread. showResults
 * renders a copy of cachedItems rather than the response passed to it, so the rows are whatever
 * that list holds at that moment. loadingView, callback, bannerContainer and bannerAd are
 * package-visible so other classes in this package can reach them.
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
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class DubstepFragment extends Fragment {

  /**
   * Started in initViews and package-visible, so it can be stopped from outside this class.
   */
  TubiLoadingView loadingView;

  /**
   * Static, so its entries outlive this fragment instance until the next search empties it;
   * showResults works on a copy of it.
   */
  static final List<Object> cachedItems = new ArrayList<>();
  private SearchApi searchApi;
  private RecyclerView recyclerView;
  private ItemAdapterBuilder adapter;
  private Retrofit serviceProvider;
  private CompositeDisposable disposables = new CompositeDisposable();
  private List<Object> items = null;
  ItemActionListener callback;

  /**
   * Nothing in this class assigns it; it stays null until code elsewhere in the package sets it.
   */
  RelativeLayout bannerContainer;

  NativeBannerAd bannerAd = null;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The host activity must implement ItemActionListener, or this cast throws ClassCastException.
    callback = (ItemActionListener) context;
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_trap_house, container, false);

    return view;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initViews(view);
  }

  private void initViews(View view) {
    recyclerView = view.findViewById(R.id.rcv_fm_house);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    serviceProvider = RetrofitClients.getGoogleApisClient();
    loadingView = view.findViewById(R.id.tubiLoadingView);
    loadingView.start();
    searchApi = serviceProvider.create(SearchApi.class);
    // Emptied before the request is sent, so the copy taken in showResults holds nothing left from
    // an earlier instance.
    cachedItems.clear();

    searchVideos("ncs dumstep");
  }

  void showResults(final VideoListResponse results) {

    // The rows are a snapshot of cachedItems; later additions to the static list do not reach this
    // adapter.
    items = new ArrayList<>(cachedItems);

    adapter = ItemAdapterBuilder.create()
        .register(R.layout.native_banner_fb, new ListBannerBinder(this))
        .register(R.layout.item_video, new ListItemBinder(this))
        .build()
        .attachTo(recyclerView);

    adapter.updateData(items);
  }

  /**
   * keyword is the search text passed from initViews, e.g. "ncs dumstep".
   */
  private void searchVideos(String keyword) {

    // Runs on the IO scheduler and delivers on the main thread. The subscription is kept in
    // disposables so onDestroy can cancel it before the fragment goes away.
    disposables.add(searchApi.searchVideos("snippet", "50", keyword, "video", "YOUR_YOUTUBE_API_KEY")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(new SearchHomeObserver(this)));
  }

  @Override
  public void onDestroy() {
    // Clearing cancels the pending request; dispose then also cancels anything added later.
    if (disposables != null) {
      disposables.clear();
      disposables.dispose();
    }
    super.onDestroy();
  }
}
