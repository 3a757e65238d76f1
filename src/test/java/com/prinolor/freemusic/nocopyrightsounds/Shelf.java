package com.prinolor.freemusic.nocopyrightsounds;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.freemusic.prinolor.nocopyrightsounds.R;
import com.google.gson.Gson;
import com.prinolor.freemusic.nocopyrightsounds.model.Playlist;
import com.prinolor.freemusic.nocopyrightsounds.model.VideoItem;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Test data for the favorites and playlists tests, and what their lists show.
 */
final class Shelf {
    private Shelf() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A video as the search API gives it; its thumbnail is served by the stand-in. */
    static VideoItem video(String id, String title) {
        String thumb = System.getProperty("api.base.url", "http://127.0.0.1/") + "thumb/" + id + ".png";
        return new Gson().fromJson("{\"id\":{\"videoId\":\"" + id + "\"},\"snippet\":{\"title\":\"" + title
                + "\",\"channelTitle\":\"Ch " + id + "\",\"thumbnails\":{\"high\":{\"url\":\"" + thumb + "\"}}}}",
                VideoItem.class);
    }

    static Playlist playlist(String name, VideoItem... videos) {
        return new Playlist(name, new ArrayList<>(Arrays.asList(videos)));
    }

    /** Playlists as "name[title,title]", joined by spaces. */
    static String summary(List<Playlist> playlists) {
        StringBuilder out = new StringBuilder();
        for (Playlist playlist : playlists) {
            out.append(out.length() > 0 ? " " : "").append(playlist.getName()).append(titles(playlist.getVideos()));
        }
        return out.toString();
    }

    /** The videos' titles as "[title,title]". */
    static String titles(List<VideoItem> videos) {
        List<String> titles = new ArrayList<>();
        for (VideoItem video : videos) {
            titles.add(video.getSnippet().getTitle());
        }
        return titles.toString().replace(", ", ",");
    }

    /** The shown rows as "title / second line", joined by ", ", once the main looper has settled. */
    static String rows(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.append(i > 0 ? ", " : "")
                    .append(((TextView) list.getChildAt(i).findViewById(R.id.tv_video_name)).getText()).append(" / ")
                    .append(((TextView) list.getChildAt(i).findViewById(R.id.tv_channel_name)).getText());
        }
        return out.toString();
    }
}
