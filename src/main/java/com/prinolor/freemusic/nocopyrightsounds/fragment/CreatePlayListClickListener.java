/*
 * Opens a dialog asking for a playlist name when the create row is tapped. The typed text goes to
 * PlayListNameInputCallback, which reaches back through fragment to store the playlist and reload
 * the list.
 */
package com.prinolor.freemusic.nocopyrightsounds.fragment;

import android.text.InputType;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.freemusic.prinolor.nocopyrightsounds.R;

class CreatePlayListClickListener implements View.OnClickListener {
    /**
     * Host fragment: it supplies the dialog context and is read by the input callback.
     */
    final PlayListFragment fragment;

    CreatePlayListClickListener(PlayListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        new MaterialDialog.Builder(this.fragment.getContext()).title(R.string.name_playlist).inputType(InputType.TYPE_CLASS_TEXT).positiveText(R.string.create).negativeText(R.string.cancel).input(R.string.input_hint, R.string.input_prefill, new PlayListNameInputCallback(this)).show();
    }
}
