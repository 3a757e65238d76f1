package com.prinolor.freemusic.nocopyrightsounds.fragment;

import android.view.View;

import com.afollestad.materialdialogs.o;
import com.freemusic.prinolor.nocopyrightsounds.R;

/**
 * Opens the prompt for a new playlist's name. PlayListNameInputCallback handles the text that is
 * entered.
 */
class CreatePlayListClickListener implements View.OnClickListener {
    final PlayListFragment fragment;

    CreatePlayListClickListener(PlayListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        (new o(this.fragment.getContext())).a(R.string.name_playlist).e(1).c(R.string.create).d(R.string.cancel).a(R.string.input_hint, R.string.input_prefill, new PlayListNameInputCallback(this)).c();
    }
}
