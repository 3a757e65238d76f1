/*
 * Shows a list of other apps in a RecyclerView. Once the view exists, it looks up its child views
 * and asks the hosting MainActivity to load the apps, passing a MoreAppsLoadListener that calls
 * back into showMoreApps with the result. showMoreApps builds an adapter whose rows are bound by
 * MoreAppsItemBinder and hands it the list.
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
import android.widget.TextView;

import com.freemusic.prinolor.nocopyrightsounds.R;
import com.prinolor.freemusic.nocopyrightsounds.activity.MainActivity;
import com.prinolor.freemusic.nocopyrightsounds.ads.AppInfo;

import recycler.adapter.injection.core.ItemAdapterBuilder;

import java.util.List;

public class MoreAppsFragment extends Fragment {
    private RecyclerView recyclerView;
    private ItemAdapterBuilder adapter;
    /**
     * Package-private so that MoreAppsLoadListener can hide it when loading finishes.
     */
    TextView emptyText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_more_app, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before the load request, because the listener touches emptyText and
        // the RecyclerView.
        bindViews(view);

        // The cast assumes MainActivity hosts this fragment; any other host throws a
        // ClassCastException here.
        MainActivity activity = (MainActivity) getActivity();
        activity.loadMoreApps(new MoreAppsLoadListener(this));
    }

    private void bindViews(View view) {
        recyclerView = view.findViewById(R.id.rcv_more_app);
        emptyText = view.findViewById(R.id.tv_noty);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    void showMoreApps(List<AppInfo> list) {
        // A fresh adapter is built on each call rather than reusing the field, with one row layout
        // registered to MoreAppsItemBinder.
        adapter = ItemAdapterBuilder.create()
                .register(R.layout.item_more_app, new MoreAppsItemBinder(this))
                .build()
                .attachTo(recyclerView);
        adapter.updateData(list);
    }
}
