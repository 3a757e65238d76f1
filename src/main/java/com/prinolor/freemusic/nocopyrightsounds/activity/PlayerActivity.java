/*
 * Parses the video that MainActivity passed as JSON, titles the toolbar with it, and plays it
 * through a PlayerController driving a WebView. At the same time it searches for up to 50 videos
 * matching the channel title, off the main thread, and PlayerSubscriber receives the response.
 * showVideos lists that response below the player. onDestroy cancels the search and stops
 * playback.
 */
package com.prinolor.freemusic.nocopyrightsounds.activity;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;

import com.freemusic.prinolor.nocopyrightsounds.R;
import com.google.gson.Gson;
import com.prinolor.freemusic.nocopyrightsounds.callback.SearchApi;
import com.prinolor.freemusic.nocopyrightsounds.model.VideoItem;
import com.prinolor.freemusic.nocopyrightsounds.model.VideoListResponse;
import com.prinolor.freemusic.nocopyrightsounds.services.PlayerController;
import com.prinolor.freemusic.nocopyrightsounds.util.LocalMusicStore;
import com.prinolor.freemusic.nocopyrightsounds.util.RetrofitClients;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import recycler.adapter.injection.core.ItemAdapterBuilder;
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Plays the video handed over by the main screen and lists more videos of its channel below.
 */
public class PlayerActivity extends AppCompatActivity {

    /**
     * The intent key under which MainActivity.changeScreen puts the video JSON.
     */
    public static final String EXTRA_VIDEO = "video";

    MediaPlayer mediaPlayer;
    PlayerController playerController;
    Toolbar toolbar;
    private RecyclerView recyclerView;
    private ItemAdapterBuilder adapter;
    /**
     * Holds the search subscription so onDestroy can cancel it; a late response then cannot reach
     * a destroyed activity.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        // The extra must be the JSON MainActivity wrote; the toolbar, player and search all read
        // fields of this object.
        VideoItem video = new Gson().fromJson(getIntent().getStringExtra(EXTRA_VIDEO), VideoItem.class);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(video.getSnippet().getTitle());
        recyclerView = findViewById(R.id.rcv_player_video);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        WebView webView = findViewById(R.id.web_player);
        playerController = new PlayerController(webView);
        // The player is given the video id, not the whole item.
        playerController.loadVideo(video.getId().getVideoId());
        playerController.play();

        SearchApi api = RetrofitClients.getGoogleApisClient().create(SearchApi.class);
        // YouTube search parameters: snippet part, at most 50 results, the channel title as query,
        // videos only. The request runs on the io scheduler and is observed on the main thread,
        // because the result is shown in views.
        disposables.add(api.searchVideos("snippet", "50", video.getSnippet().getChannelTitle(), "video", "YOUR_YOUTUBE_API_KEY")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new PlayerSubscriber(this)));
    }

    /**
     * Builds a new adapter on each call, registering item_video rows with PlayerVideoBinder,
     * attaches it to the list, and then fills it with the response items.
     */
    static void showVideos(PlayerActivity player, VideoListResponse response) {
        player.adapter = ItemAdapterBuilder.create()
                .register(R.layout.item_video, new PlayerVideoBinder(player, new LocalMusicStore()))
                .build()
                .attachTo(player.recyclerView);
        player.adapter.updateData(response.getItems());
    }

    @Override
    protected void onDestroy() {
        // Clears the subscriptions and then disposes the container, so nothing added later can
        // run.
        disposables.clear();
        disposables.dispose();
        // Stops the WebView player, so audio does not go on after the screen closes.
        playerController.stop();
        super.onDestroy();
    }
}
