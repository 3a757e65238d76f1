/*
 * Negative-button handler for the playlist delete dialog; it only closes the dialog, so storage,
 * the binder's list and the adapter stay as they were.
 */
package com.prinolor.freemusic.nocopyrightsounds.fragment;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class DeleteCancelCallback implements MaterialDialog.SingleButtonCallback {
    final PlayListDeleteClickListener parent;

    DeleteCancelCallback(PlayListDeleteClickListener parent) {
        this.parent = parent;
    }

    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        dialog.dismiss();
    }
}
