/*
 * Shows video search results for a fixed keyword in a plain list with no ad rows. initViews
 * prepares the list and loading indicator and calls searchVideos, whose response reaches
 * EdmSubscriber on the main thread. On a non-empty response the subscriber calls showResults,
 * which builds an adapter with one video binder and hands it the response's items directly. The
 * subscription is held in disposables until onDestroy.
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

public class EdmFragment extends Fragment {

  /**
   * Package-visible so EdmSubscriber can stop it after a response or an error.
   */
  TubiLoadingView loadingView;

  private SearchApi searchApi;
  private RecyclerView recyclerView;
  private ItemAdapterBuilder adapter;
  private Retrofit serviceProvider;
  private List<Object> items = new ArrayList<>();
  private CompositeDisposable disposables = new CompositeDisposable();
  /**
   * Set in onAttach and read by EdmItemClickListener to forward row taps.
   */
  ItemActionListener callback;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Throws ClassCastException if the host activity does not implement ItemActionListener.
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

    searchVideos("ncs edm");
  }

  void showResults(final VideoListResponse results) {
    adapter = ItemAdapterBuilder.create()
        .register(R.layout.item_video, new EdmVideoBinder(this))
        .build()
        .attachTo(recyclerView);

    // EdmSubscriber calls this only when getItems is non-null and non-empty, so that list is
    // passed on as it is.
    adapter.updateData(results.getItems());
  }

  /**
   * keyword is the search text passed from initViews.
   */
  private void searchVideos(String keyword) {
    // Subscribed on the IO scheduler and observed on the main thread, since EdmSubscriber updates
    // views.
    disposables.add(searchApi.searchVideos("snippet", "50", keyword, "video", "YOUR_YOUTUBE_API_KEY")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(new EdmSubscriber(this)));
  }

  @Override
  public void onDestroy() {
    // clear cancels the request still in flight; dispose makes the container cancel anything added
    // later.
    if (disposables != null) {
      disposables.clear();
      disposables.dispose();
    }
    super.onDestroy();
  }
}
