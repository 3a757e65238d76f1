/*
 * Handles a tap on a playlist row's remove icon by asking for confirmation in a dialog. Confirm
 * goes to DeleteConfirmCallback and cancel to DeleteCancelCallback, both of which read binder and
 * playList back from this listener.
 */
package com.prinolor.freemusic.nocopyrightsounds.fragment;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.freemusic.prinolor.nocopyrightsounds.R;
import com.prinolor.freemusic.nocopyrightsounds.model.Playlist;

class PlayListDeleteClickListener implements View.OnClickListener {
    final PlayListItemBinder binder;
    /**
     * Playlist of the row this listener was created for in PlayListItemBinder.bind.
     */
    final Playlist playList;

    PlayListDeleteClickListener(PlayListItemBinder binder, Playlist playList) {
        this.binder = binder;
        this.playList = playList;
    }

    @Override
    public void onClick(View v) {
        new MaterialDialog.Builder(this.binder.fragment.getContext()).title(R.string.title_delete).content(R.string.content_delete).positiveText(R.string.create).negativeText(R.string.cancel).onPositive(new DeleteConfirmCallback(this)).onNegative(new DeleteCancelCallback(this)).show();
    }
}
