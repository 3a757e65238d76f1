/*
 * Shows a collapsing-toolbar screen that lists videos. The videos come either from a search whose
 * query is the genre string in the launching intent, or from a locally stored playlist picked by
 * name. onCreate binds the views, then readIntentExtras reads the extras, sets the header image
 * and title, and either starts searchVideos or fills the list directly. Search results arrive
 * through VideoListSubscriber and are displayed by showVideos, which builds the list adapter.
 * refreshFromSongInfo turns the songInfo field into extras for starting Service in the foreground,
 * and subscriptions collected in disposables are released in onDestroy.
 */
package com.prinolor.freemusic.nocopyrightsounds.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.freemusic.prinolor.nocopyrightsounds.R;
import com.prinolor.freemusic.nocopyrightsounds.callback.SearchApi;
import com.prinolor.freemusic.nocopyrightsounds.model.Playlist;
import com.prinolor.freemusic.nocopyrightsounds.model.VideoItem;
import com.prinolor.freemusic.nocopyrightsounds.model.VideoListResponse;
import com.prinolor.freemusic.nocopyrightsounds.services.Service;
import com.prinolor.freemusic.nocopyrightsounds.util.LocalMusicStore;
import com.prinolor.freemusic.nocopyrightsounds.util.RetrofitClients;

import recycler.adapter.injection.core.ItemAdapterBuilder;
import com.bumptech.glide.Glide;
import retrofit2.Retrofit;
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class ListVideoActivity extends AppCompatActivity{

    public static int requestCode = 1133;

    private AppBarLayout appBarLayout;
    private CollapsingToolbarLayout collapsingToolbar;
    private ImageView toolbarImage;
    private Toolbar toolbar;
    private ImageView headImage;
    private LinearLayout videoCountLayout;
    private TextView videoCountText;
    private TextView headImageCenterText;
    private TextView nameText;
    private RecyclerView recyclerView;
    private FrameLayout fullContainer;
    private Retrofit apiClient;
    private ItemAdapterBuilder adapter;
    private SearchApi api;
    private Playlist playlist;
    /**
     * Genre key from the "type_music" extra. It selects the header in the switch and is also the
     * search query; the empty default falls to the switch's default branch.
     */
    private String musicType = "";
    private List<Object> items = new ArrayList<>();
    /**
     * Holds the search subscription so that onDestroy can release it.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Set from the "is_playlist" extra. False means the list is loaded by search; true means it is
     * filled from the matching saved playlist.
     */
    private boolean playlistMode = false;
    private String playlistImageUrl = "";
    LocalMusicStore playlistRepository = new LocalMusicStore();
    VideoItem songInfo;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the context so the Calligraphy default font configured in AppActivity applies to
        // this screen's views.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_video);
        // Must run before readIntentExtras, which writes to toolbarImage, collapsingToolbar and
        // recyclerView and would otherwise find those fields null.
        bindViews();
        readIntentExtras();
    }

    private void bindViews() {
        appBarLayout = findViewById(R.id.app_bar_layout);
        collapsingToolbar = findViewById(R.id.cls_toolbar);
        toolbarImage = findViewById(R.id.img_toolbar);
        toolbar = findViewById(R.id.toolbar);
        headImage = findViewById(R.id.head_image);
        videoCountLayout = findViewById(R.id.lnl_count_video);
        videoCountText = findViewById(R.id.count_video);
        headImageCenterText = findViewById(R.id.head_image_center_text);
        nameText = findViewById(R.id.tv_name);
        recyclerView = findViewById(R.id.rcv_item_video);
        fullContainer = findViewById(R.id.video_full_container);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    private void readIntentExtras() {

        Bundle bundle = getIntent().getExtras();
        // With no extras at all, every field keeps its default, so the header is left untouched
        // and a search runs with an empty query.
        if (bundle != null) {
            if (bundle.containsKey("type_music")) {
                musicType = bundle.getString("type_music");
            }
            if (bundle.containsKey("is_playlist")) {
                playlistMode = bundle.getBoolean("is_playlist");
            }
            if (bundle.containsKey("url_image_playlist")) {
                playlistImageUrl = bundle.getString("url_image_playlist");
            }
            if (bundle.containsKey("playlist")) {
                String playlistName = bundle.getString("playlist");
                List<Playlist> availablePlaylist = playlistRepository.getPlaylists(MainActivity.getInstance());
                if (availablePlaylist != null && availablePlaylist.size() > 0) {
                    // The loop does not stop at the first hit, so when two saved playlists share a
                    // name the later one in the list is kept. With no match, playlist stays null.
                    for (int i = 0; i < availablePlaylist.size(); i++) {
                        if (playlistName.equals(availablePlaylist.get(i).getName())) {
                            playlist = availablePlaylist.get(i);
                        }
                    }
                }
            }
            // Each of the four known genre keys picks a fixed header drawable and title string.
            // Any other key, including the empty default, changes the header only in playlist
            // mode.
            switch (musicType) {
                case "ncs music":
                    toolbarImage.setImageDrawable(getResources().getDrawable(R.drawable.bg1));
                    collapsingToolbar.setTitle(getResources().getString(R.string.ncs_music));
                    break;
                case "ncs edm":
                    toolbarImage.setImageDrawable(getResources().getDrawable(R.drawable.bg4));
                    collapsingToolbar.setTitle(getResources().getString(R.string.ncs_edm));
                    break;
                case "ncs dumstep":
                    toolbarImage.setImageDrawable(getResources().getDrawable(R.drawable.bg3));
                    collapsingToolbar.setTitle(getResources().getString(R.string.ncs_dumstep));
                    break;
                case "ncs electric":
                    toolbarImage.setImageDrawable(getResources().getDrawable(R.drawable.bg2));
                    collapsingToolbar.setTitle(getResources().getString(R.string.ncs_electric));
                    break;
                default:
                    if (playlistMode) {
                        // Loads the "url_image_playlist" image into the header. The title is set
                        // only when a playlist with the given name was found.
                        Glide.with(this).load(playlistImageUrl).into(toolbarImage);
                        if (playlist != null) {
                            collapsingToolbar.setTitle(playlist.getName());
                        }
                    }
                    break;
            }
        }

        try {
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
        } catch (NullPointerException ignored) {

        }
        // The toolbar's navigation arrow click is routed to ListVideoBackClickListener, which
        // receives this activity.
        toolbar.setNavigationOnClickListener(new ListVideoBackClickListener(this));
        // The client and the SearchApi service are built before the branch, so api is ready by the
        // time searchVideos runs.
        apiClient = RetrofitClients.getGoogleApisClient();
        api = apiClient.create(SearchApi.class);
        if (!playlistMode) {
            searchVideos(musicType);
        } else {
            // If the named playlist was not found, no adapter is attached and the list stays
            // empty.
            if (playlist != null) {
                adapter = ItemAdapterBuilder.create()
                        .register(R.layout.item_video_home, new ListVideoBinder(this))
                        .build()
                        .attachTo(recyclerView);
                adapter.updateData(playlist.getVideos());
            }
        }
    }

    // Searches videos for the query on a background thread and delivers the result on the main thread.
    private void searchVideos(final String query) {
        // Adding the subscription to disposables lets onDestroy dispose a request that is still
        // running when the activity is destroyed.
        disposables.add(api.searchVideos("snippet", "50", query, "video", "YOUR_YOUTUBE_API_KEY")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new VideoListSubscriber(this)));
    }

    /**
     * Starts the floating player with the video.
     */
    private void startPlayer(final String videoId, String pageToken, final String thumbnailUrl, String songName, String artistName) {
        // Passes the video id, thumbnail URL, title and channel name to Service as extras.
        Intent intent = new Intent(this, Service.class);
        intent.putExtra(Service.EXTRA_VIDEO_ID, videoId);
        intent.putExtra(Service.EXTRA_THUMBNAIL, thumbnailUrl);
        intent.putExtra(Service.EXTRA_TITLE, songName);
        intent.putExtra(Service.EXTRA_CHANNEL, artistName);
        // ContextCompat calls startForegroundService on Android 8.0 and later, and startService
        // below that.
        ContextCompat.startForegroundService(this, intent);
    }

    // Shows the fetched videos in the list.
    static void showVideos(final ListVideoActivity activity, final VideoListResponse response) {
        // Static, so the activity is passed explicitly. Each call builds a new adapter with
        // VideoListBinder and attaches it, replacing any earlier one, so a new result replaces the
        // list instead of appending to it.
        activity.adapter = ItemAdapterBuilder.create()
                .register(R.layout.item_video_home, new VideoListBinder(activity))
                .build()
                .attachTo(activity.recyclerView);
        activity.adapter.updateData(response.getItems());

    }

    /**
     * Reads the thumbnail URL, title, channel title and video id from songInfo and starts the
     * player with them. songInfo must be set and carry a snippet and an id before this is called,
     * since every step dereferences it.
     */
    public void refreshFromSongInfo() {
        final String thumbnailUrl = songInfo.getSnippet().getThumbnails().getThumbnail().getUrl();
        final String songName = songInfo.getSnippet().getTitle();
        final String artistName = songInfo.getSnippet().getChannelTitle();
        startPlayer(songInfo.getId().getVideoId(), null, thumbnailUrl, songName,
                artistName);
    }

    @Override
    public void onDestroy() {
        // clear disposes the held subscriptions. dispose then makes the container dispose anything
        // added later at once.
        if (disposables != null) {
            disposables.clear();
            disposables.dispose();
        }

        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }
}
