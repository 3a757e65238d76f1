/*
 * Handles the cancel button of the update dialog built by MainScreenListener. A forced update
 * closes the main activity, and any other update only dismisses the dialog.
 */
package com.prinolor.freemusic.nocopyrightsounds.activity;

import android.view.View;

import com.prinolor.freemusic.nocopyrightsounds.ads.UpdateInfo;
import com.prinolor.freemusic.nocopyrightsounds.ads.UpdateVersionDialog;

class CancelUpdateClickListener implements View.OnClickListener {

    final MainScreenListener mainListener;
    final UpdateInfo updateInfo;
    final UpdateVersionDialog dialog;

    CancelUpdateClickListener(MainScreenListener mainListener,
                              UpdateInfo updateInfo,
                              UpdateVersionDialog dialog) {

        this.mainListener = mainListener;
        this.updateInfo = updateInfo;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        if (updateInfo.getForce()) {

            mainListener.mainActivity.finish();
        } else {

            // Dismiss is skipped when the activity is finishing or the dialog is already hidden,
            // so it is not called on a window that is leaving or gone.
            if (dialog != null && !mainListener.mainActivity.isFinishing() && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }
}
