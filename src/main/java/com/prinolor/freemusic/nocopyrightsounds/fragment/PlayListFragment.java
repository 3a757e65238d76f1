/*
 * Shows the saved playlists from LocalMusicStore in a vertical list, with a row for creating a new
 * one. onViewCreated looks up the views and then loads the list, with rows bound by
 * PlayListItemBinder. The helper listeners reach back into repository and adapter, which is why
 * those two fields are package-visible. reload rebuilds the whole adapter from storage after a
 * playlist is added.
 */
package com.prinolor.freemusic.nocopyrightsounds.fragment;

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

import recycler.adapter.injection.core.ItemAdapterBuilder;
import com.freemusic.prinolor.nocopyrightsounds.R;
import com.prinolor.freemusic.nocopyrightsounds.activity.MainActivity;
import com.prinolor.freemusic.nocopyrightsounds.model.Playlist;
import com.prinolor.freemusic.nocopyrightsounds.util.LocalMusicStore;

import java.util.ArrayList;

public class PlayListFragment extends Fragment {

    /**
     * Store shared with the create and delete callbacks; it is created in initViews, so it is null
     * before the view exists.
     */
    LocalMusicStore repository;
    /**
     * Replaced on every load; callbacks call notifyDataSetChanged on whichever adapter is current.
     */
    ItemAdapterBuilder adapter;
    private RelativeLayout createPlayListLayout;
    private RelativeLayout imageLayout;
    private View emptyView;
    private RecyclerView playListRecycler;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_play_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    private void initViews(View view) {

        repository = new LocalMusicStore();

        createPlayListLayout = view.findViewById(R.id.rll_create_play_list);

        createPlayListLayout.setOnClickListener(new CreatePlayListClickListener(this));

        imageLayout = view.findViewById(R.id.rll_img);

        emptyView = view.findViewById(R.id.view);

        playListRecycler = view.findViewById(R.id.rcv_play_list);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        playListRecycler.setLayoutManager(mLayoutManager);
        // Runs last, after playListRecycler has its layout manager, because the new adapter is
        // attached to that list.
        loadPlayLists();


    }

    private void loadPlayLists() {

        // Reads with MainActivity's instance as context rather than this fragment's. The same list
        // object goes to both the binder and updateData, so the delete callback can remove from it
        // directly.
        ArrayList<Playlist> playLists = repository.getPlaylists(MainActivity.getInstance());
        adapter = ItemAdapterBuilder.create().register(R.layout.item_video_recent, new PlayListItemBinder(this, playLists)).build().attachTo(playListRecycler);
        adapter.updateData(playLists);

    }

    public void reload() {
        loadPlayLists();
    }

}
