/*
 * Lists plain strings as rows inflated from suggest_item. Through RadioClickListener, it reports
 * the tapped row's string to the StringCallback given at construction, and RadioViewHolder holds
 * each row's text view. A null list shows no rows.
 */
package com.prinolor.freemusic.nocopyrightsounds.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.freemusic.prinolor.nocopyrightsounds.R;
import com.prinolor.freemusic.nocopyrightsounds.callback.StringCallback;

import java.util.List;

public class RadioAdapter extends RecyclerView.Adapter<RadioViewHolder> {
    List<String> items;
    StringCallback listener;
    private Context context;
    private String tag = "RadioAdapter";
    private int selectedIndex = -1;

    public RadioAdapter(List<String> items, Context context, final StringCallback listener) {
        this.items = items;
        this.listener = listener;
        this.context = context;
    }

    @NonNull
    @Override
    public RadioViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.suggest_item, parent, false);
        return new RadioViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(@NonNull RadioViewHolder holder, final int position) {
        holder.titleView.setText(items.get(position));
        // A new listener is created at each bind and captures that bind's position, so a click
        // reads the item at that index.
        holder.itemView.setOnClickListener(new RadioClickListener(this, position));

    }

    @Override
    public int getItemViewType(int position) {
        // Null entries get view type 1 and all others 0, but onCreateViewHolder ignores the type
        // and inflates the same row layout.
        if (items.get(position) == null) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }
}
