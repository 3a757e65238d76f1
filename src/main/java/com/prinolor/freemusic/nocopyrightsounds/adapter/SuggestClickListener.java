/*
 * When a row is tapped, passes the suggestion text of the entry at the captured position to the
 * adapter's callback. The call is skipped if the adapter has no callback.
 */
package com.prinolor.freemusic.nocopyrightsounds.adapter;

import android.view.View;

class SuggestClickListener implements View.OnClickListener {
    final SuggestAdapter adapter;
    final int position;

    SuggestClickListener(SuggestAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onResult(adapter.items.get(position).getSuggestion());
        }
    }
}
