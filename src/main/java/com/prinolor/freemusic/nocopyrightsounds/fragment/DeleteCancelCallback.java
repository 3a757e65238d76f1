package com.prinolor.freemusic.nocopyrightsounds.fragment;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.e_2;
import com.afollestad.materialdialogs.j;
import com.afollestad.materialdialogs.y;

/**
 * Only dismisses the dialog. Neither the store nor the shown list is changed.
 */
class DeleteCancelCallback implements y {
    final PlayListDeleteClickListener parent;

    DeleteCancelCallback(PlayListDeleteClickListener parent) {
        this.parent = parent;
    }

    public void a(@NonNull j dialog, @NonNull e_2 which) {
        dialog.dismiss();
    }
}
