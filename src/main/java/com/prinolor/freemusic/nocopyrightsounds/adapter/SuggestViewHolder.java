/*
 * Holds one SuggestAdapter row: its tv_suggest text view, which is filled with the suggestion text
 * on bind, and a reference to the owning adapter.
 */
package com.prinolor.freemusic.nocopyrightsounds.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.freemusic.prinolor.nocopyrightsounds.R;

public class SuggestViewHolder extends RecyclerView.ViewHolder {
    final SuggestAdapter adapter;
    TextView titleView;

    public SuggestViewHolder(SuggestAdapter adapter,@NonNull View view) {
        super(view);
        this.adapter = adapter;
        titleView = view.findViewById(R.id.tv_suggest);
    }
}
