/*
 * Lists CompleteSuggestion entries as rows inflated from item_suggest, each showing the entry's
 * suggestion text. Through SuggestClickListener, it passes that text to the StringCallback given
 * at construction. SuggestViewHolder holds each row's text view.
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
import com.prinolor.freemusic.nocopyrightsounds.model.CompleteSuggestion;

import java.util.List;

public class SuggestAdapter extends RecyclerView.Adapter<SuggestViewHolder> {
    List<CompleteSuggestion> items;
    StringCallback listener;
    private Context context;

    public SuggestAdapter(List<CompleteSuggestion> items, Context context, final StringCallback listener) {
        this.items = items;
        this.listener = listener;
        this.context = context;
    }

    @NonNull
    @Override
    public SuggestViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_suggest, parent, false);
        return new SuggestViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(@NonNull SuggestViewHolder holder, final int position) {
        // Each bind sets a fresh listener that captures the position. A null items list yields
        // zero rows, so binding never happens in that case.
        holder.titleView.setText(items.get(position).getSuggestion());
        holder.itemView.setOnClickListener(new SuggestClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }
}
