/*
 * Reacts to ad-system callbacks for the main screen. When loading starts, it preloads the
 * play-video placement. When a placement is requested, it reloads that placement and then runs the
 * action it guards: switching screens, refreshing the list activity, or loading the current item
 * into the player. It also shows the update dialog when a newer build is announced, and hands
 * loaded app lists to the main activity's app list view. The dialog's buttons get
 * CancelUpdateClickListener and UpdateLinkClickListener, which reach the activity through this
 * listener.
 */
package com.prinolor.freemusic.nocopyrightsounds.activity;

import android.app.Activity;
import android.util.Log;
import android.view.Window;
import android.widget.Button;

import com.freemusic.prinolor.nocopyrightsounds.R;
import com.prinolor.freemusic.nocopyrightsounds.ads.AdsCallback;
import com.prinolor.freemusic.nocopyrightsounds.ads.AdsManager;
import com.prinolor.freemusic.nocopyrightsounds.ads.AppInfo;
import com.prinolor.freemusic.nocopyrightsounds.ads.UpdateInfo;
import com.prinolor.freemusic.nocopyrightsounds.ads.UpdateVersionDialog;

import java.util.ArrayList;

class MainScreenListener implements AdsCallback {

    final MainActivity mainActivity;

    MainScreenListener(MainActivity activity) {

        mainActivity = activity;
    }

    @Override
    public void onLoadStarted() {

        // Preloads the placement that PlaylistMenuListener later runs when a video is chosen to
        // play.
        AdsManager.loadAd(mainActivity, AdsManager.placementPlayVideo);
        Log.e("xxx", "loadMainScreenParam: ");
    }

    @Override
    public void onLoadFinished() {
    }

    @Override
    public void onAdRequested(Activity activity, String location, boolean canRun) {

        // The three checks are separate ifs, not else-if. Each one reloads the placement it just
        // served before going on with its action.
        if (location.equals(AdsManager.placementPlayVideo)) {
            AdsManager.loadAd(mainActivity, AdsManager.placementPlayVideo);
            Log.e("xxx", "changeScreen: " + AdsManager.placementPlayVideo);
            mainActivity.changeScreen();
        }

        if (location.equals(AdsManager.placementPlayVideoList)) {
            // Here the requesting activity must be a ListVideoActivity, because it is cast to one
            // to refresh from the selected song info.
            AdsManager.loadAd(mainActivity, AdsManager.placementPlayVideoList);
            Log.e("xxx", "changeScreen: " + AdsManager.placementPlayVideo);
            ((ListVideoActivity) activity).refreshFromSongInfo();
        }

        if (location.equals(AdsManager.placementCategory)) {
            AdsManager.loadAd(mainActivity, AdsManager.placementCategory);
            // With no player controller yet, the category ad is still reloaded but nothing is
            // loaded for playback.
            if (mainActivity.playerController != null) {
                mainActivity.playerController.load(mainActivity.currentItem);
            }
        }
    }

    @Override
    public void onUpdateAvailable(UpdateInfo updateInfo) {

        try {
            int newVersion = updateInfo.getVersionCode();
            // getPackageInfo can throw if the package is not found, and that exception is caught
            // below along with any other failure.
            int installedVersion = mainActivity.getPackageManager().getPackageInfo(mainActivity.getPackageName(), 0).versionCode;
            // The dialog appears only when the version code is above the installed one and the
            // status is 1. Any other update info is ignored.
            if (newVersion > installedVersion && updateInfo.getStatus() == 1) {

                UpdateVersionDialog updateVersionDialog = new UpdateVersionDialog(mainActivity, updateInfo.getDescription(), updateInfo.getUrl(), mainActivity);
                updateVersionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                updateVersionDialog.show();
                // A forced update cannot be closed with back or an outside tap, which leaves the
                // two buttons as the only way out.
                if (updateInfo.getForce()) {
                    updateVersionDialog.setCancelable(false);
                    updateVersionDialog.setCanceledOnTouchOutside(false);
                } else {
                    updateVersionDialog.setCancelable(true);
                    updateVersionDialog.setCanceledOnTouchOutside(true);
                }
                Button btnCancel = updateVersionDialog.findViewById(R.id.btn_cancel_update_version_dialog);
                Button btnOke = updateVersionDialog.findViewById(R.id.btn_oke_update_version_dialog);
                // Cancel finishes the activity on a forced update and otherwise dismisses the
                // dialog, while OK opens the update URL.
                btnCancel.setOnClickListener(new CancelUpdateClickListener(this, updateInfo, updateVersionDialog));
                btnOke.setOnClickListener(new UpdateLinkClickListener(this, updateInfo));
            }

        } catch (Exception ex) {
            // Any failure, such as a null button, is printed, and dialog setup stops at that
            // point.
            ex.printStackTrace();
        }
    }

    @Override
    public void onAppListLoaded(ArrayList<AppInfo> appInfos) {

        // An app list that arrives before the view exists is dropped, not queued.
        if (mainActivity.appListView != null) {
            mainActivity.appListView.onAppsLoaded(appInfos);
        }
    }
}
