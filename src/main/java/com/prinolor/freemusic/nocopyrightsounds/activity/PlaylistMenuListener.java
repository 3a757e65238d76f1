/*
 * Handles a video's popup menu on the main screen, offering play or add to playlist. Both actions
 * first store the video as the activity's songInfo, which later steps read.
 */
package com.prinolor.freemusic.nocopyrightsounds.activity;

import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

import com.freemusic.prinolor.nocopyrightsounds.R;
import com.prinolor.freemusic.nocopyrightsounds.ads.AdsManager;
import com.prinolor.freemusic.nocopyrightsounds.model.VideoItem;
import com.prinolor.freemusic.nocopyrightsounds.services.Service;

class PlaylistMenuListener implements PopupMenu.OnMenuItemClickListener {

    final MainActivity mainActivity;

    final VideoItem video;

    PlaylistMenuListener(MainActivity mainActivity, VideoItem video) {

        this.mainActivity = mainActivity;
        this.video = video;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.play: {

                mainActivity.songInfo = video;
                // A running playback service's player is stopped before the new video starts.
                if (MainActivity.isServiceRunning(mainActivity, Service.class)) {
                    Service.player.stop();
                }
                // Playback itself follows when the ad system requests this placement and
                // MainScreenListener calls changeScreen.
                AdsManager.runAds(mainActivity, AdsManager.placementPlayVideo);
                break;
            }
            case R.id.add_play_list: {

                mainActivity.songInfo = video;
                mainActivity.showAddToPlaylist();
                break;
            }
        }

        // Returns true for any item, including ids that match neither case, which marks the click
        // as handled.
        return true;
    }
}
