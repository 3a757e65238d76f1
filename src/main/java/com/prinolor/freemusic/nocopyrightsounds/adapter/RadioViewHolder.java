/*
 * Holds one RadioAdapter row: the tv_suggest text view that onBindViewHolder fills, plus a
 * reference to the owning adapter.
 */
package com.prinolor.freemusic.nocopyrightsounds.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.freemusic.prinolor.nocopyrightsounds.R;

public class RadioViewHolder extends RecyclerView.ViewHolder {
    final RadioAdapter adapter;
    TextView titleView;


    public RadioViewHolder(RadioAdapter adapter, @NonNull View view) {
        super(view);
        this.adapter = adapter;
        titleView = view.findViewById(R.id.tv_suggest);

    }
}
