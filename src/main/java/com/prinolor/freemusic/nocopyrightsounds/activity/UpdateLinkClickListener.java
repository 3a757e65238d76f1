package com.prinolor.freemusic.nocopyrightsounds.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.prinolor.freemusic.nocopyrightsounds.ads.UpdateInfo;

/**
 * Opens the update URL with an ACTION_VIEW intent. The dialog is not dismissed here.
 */
class UpdateLinkClickListener implements View.OnClickListener {

    final MainScreenListener mainListener;
    final UpdateInfo updateInfo;

    UpdateLinkClickListener(MainScreenListener mainListener, UpdateInfo updateInfo) {

        this.mainListener = mainListener;
        this.updateInfo = updateInfo;
    }

    @Override
    public void onClick(View v) {

        try {
            // Uri.parse throws on a null URL. Any app that handles ACTION_VIEW for the URL may
            // receive it; with none, the system chooser says so.
            mainListener.mainActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(updateInfo.getUrl())));
        } catch (ActivityNotFoundException anfe) {
            mainListener.mainActivity.startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW, Uri.parse(updateInfo.getUrl())), null));
        }
    }
}
