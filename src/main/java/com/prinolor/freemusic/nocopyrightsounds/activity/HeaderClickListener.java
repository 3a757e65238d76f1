/*
 * Click listener for a header view that keeps the ListVideoBinder it was created with as its host.
 */
package com.prinolor.freemusic.nocopyrightsounds.activity;

import android.view.View;

class HeaderClickListener implements View.OnClickListener {

    final ListVideoBinder host;

    HeaderClickListener(ListVideoBinder host) {

        this.host = host;
    }

    @Override
    public void onClick(View v) {
    }
}
