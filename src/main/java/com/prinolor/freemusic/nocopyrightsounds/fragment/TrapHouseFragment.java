/*
 * Lists the user's favorite videos from LocalMusicStore in a vertical list, with a loading view.
 * initViews sets up the list and starts the loading view; loadTracks then reads the favorites
 * synchronously, attaches an adapter with TrapHouseItemBinder and stops the loader. Row taps reach
 * the host activity through listener, so onAttach requires the host to implement
 * ItemActionListener.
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

import recycler.adapter.injection.core.ItemAdapterBuilder;
import com.freemusic.prinolor.nocopyrightsounds.R;
import com.prinolor.freemusic.nocopyrightsounds.callback.ItemActionListener;
import com.prinolor.freemusic.nocopyrightsounds.callback.SearchApi;
import com.prinolor.freemusic.nocopyrightsounds.util.LocalMusicStore;
import com.prinolor.freemusic.nocopyrightsounds.util.RetrofitClients;
import com.tubitv.ui.TubiLoadingView;
import io.reactivex.disposables.CompositeDisposable;
import retrofit2.Retrofit;

import java.util.ArrayList;
import java.util.List;

public class TrapHouseFragment extends Fragment {

    private RecyclerView recyclerView;
    private SearchApi repository;
    private Retrofit retrofitClient;
    private List<Object> items = new ArrayList<>();
    /**
     * Host activity; TrapHouseItemClickListener forwards row taps to it.
     */
    ItemActionListener listener;
    private TubiLoadingView loadingView;

    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Package-visible so TrapHouseDeleteClickListener can refresh it after a removal.
     */
    ItemAdapterBuilder adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_trap_house, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    private void loadTracks() {

        // The local repository and items shadow the fields of the same names, and the binder gets
        // these locals.
        LocalMusicStore repository = new LocalMusicStore();

        List items = repository.getFavorites(getContext());

        adapter = ItemAdapterBuilder.create().register(R.layout.item_video_recent, new TrapHouseItemBinder(this, repository, items)).build().attachTo(recyclerView);

        adapter.updateData(items);

        // Loading is synchronous, so the loading view stops as soon as the data is bound.
        if (loadingView != null) {
            loadingView.stop();
        }
    }

    private void initViews(View view) {
        recyclerView = view.findViewById(R.id.rcv_fm_house);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        retrofitClient = RetrofitClients.getGoogleApisClient();
        loadingView = view.findViewById(R.id.tubiLoadingView);
        // Started before loadTracks so that it is running when loadTracks stops it.
        loadingView.start();
        repository = retrofitClient.create(SearchApi.class);

        loadTracks();
    }

    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host does not implement ItemActionListener.
        this.listener = (ItemActionListener) context;
    }

}
