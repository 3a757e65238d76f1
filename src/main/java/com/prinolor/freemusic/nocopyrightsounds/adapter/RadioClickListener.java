/*
 * When a row is tapped, sends the string at the captured position in the adapter's list to the
 * adapter's callback. It does nothing if no callback was given.
 */
package com.prinolor.freemusic.nocopyrightsounds.adapter;

import android.view.View;

class RadioClickListener implements View.OnClickListener {
    final RadioAdapter adapter;
    final int position;

    RadioClickListener(RadioAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onResult(adapter.items.get(position));
        }
    }
}
