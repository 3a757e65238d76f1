package com.prinolor.freemusic.nocopyrightsounds.fragment;

import android.view.View;

import com.afollestad.materialdialogs.o;
import com.freemusic.prinolor.nocopyrightsounds.R;
import com.prinolor.freemusic.nocopyrightsounds.model.Playlist;

/**
 * Only shows a confirmation dialog. The playlist is removed only in DeleteConfirmCallback, never
 * here.
 */
class PlayListDeleteClickListener implements View.OnClickListener {
    final PlayListItemBinder binder;
    final Playlist playList;

    PlayListDeleteClickListener(PlayListItemBinder binder, Playlist playList) {
        this.binder = binder;
        this.playList = playList;
    }

    @Override
    public void onClick(View v) {
        (new o(this.binder.fragment.getContext())).a(R.string.title_delete).b(R.string.content_delete).c(R.string.create).d(R.string.cancel).a(new DeleteConfirmCallback(this)).b(new DeleteCancelCallback(this)).c();
    }
}
