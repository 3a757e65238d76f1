/*
 * Hosts the six genre fragments in a ViewPager, with bottom-bar tabs built from the adapter's page
 * titles. Pages opened from the toolbar menu are drawn into page_container and pushed on the back
 * stack, and onBackStackChanged shows that container only while the stack holds an entry. A row
 * click stores the video in songInfo, stops the floating player's playback if its service is
 * running, and starts the play-video ad flow. changeScreen then hands songInfo to PlayerActivity
 * as JSON. The static instance lets SearchActivity route its row clicks here, so playback and ads
 * run from one place.
 */
package com.prinolor.freemusic.nocopyrightsounds.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.freemusic.prinolor.nocopyrightsounds.R;
import com.google.gson.Gson;
import com.iammert.library.readablebottombar.ReadableBottomBar;
import com.prinolor.freemusic.nocopyrightsounds.adapter.GenrePagerAdapter;
import com.prinolor.freemusic.nocopyrightsounds.ads.AdsManager;
import com.prinolor.freemusic.nocopyrightsounds.callback.AppsLoadCallback;
import com.prinolor.freemusic.nocopyrightsounds.callback.ClickCallback;
import com.prinolor.freemusic.nocopyrightsounds.callback.ItemActionListener;
import com.prinolor.freemusic.nocopyrightsounds.fragment.AnimeFragment;
import com.prinolor.freemusic.nocopyrightsounds.fragment.DubstepFragment;
import com.prinolor.freemusic.nocopyrightsounds.fragment.EdmFragment;
import com.prinolor.freemusic.nocopyrightsounds.fragment.HomeFragment;
import com.prinolor.freemusic.nocopyrightsounds.fragment.MoreAppsFragment;
import com.prinolor.freemusic.nocopyrightsounds.fragment.MusicFragment;
import com.prinolor.freemusic.nocopyrightsounds.fragment.PlayListFragment;
import com.prinolor.freemusic.nocopyrightsounds.fragment.TrapHouseFragment;
import com.prinolor.freemusic.nocopyrightsounds.fragment.TrapHouseFragment2;
import com.prinolor.freemusic.nocopyrightsounds.model.Playlist;
import com.prinolor.freemusic.nocopyrightsounds.model.VideoItem;
import com.prinolor.freemusic.nocopyrightsounds.services.PlayerController;
import com.prinolor.freemusic.nocopyrightsounds.services.Service;
import com.prinolor.freemusic.nocopyrightsounds.util.LocalMusicStore;

import java.util.ArrayList;
import java.util.List;
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * The launcher: the six genre pages in a pager switched by the bottom bar, and the home, playlists
 * and more-apps pages shown over it from the toolbar menu.
 */
public class MainActivity extends AppCompatActivity implements ItemActionListener, ClickCallback,
        FragmentManager.OnBackStackChangedListener {

    /**
     * Set in onCreate and cleared in onDestroy; SearchActivity reaches this activity through it.
     */
    private static MainActivity instance;

    ViewPager viewPager;
    /**
     * The video last clicked, which changeScreen serialises; onItemClick sets it before the ad
     * starts.
     */
    VideoItem songInfo;
    /**
     * Never set here, so MainScreenListener's category branch only loads the next category ad.
     */
    PlayerController playerController;
    VideoItem currentItem;
    /**
     * Read by showAddToPlaylist for the stored playlists.
     */
    LocalMusicStore musicStore = new LocalMusicStore();
    MaterialDialog playlistDialog;
    /**
     * The playlists page last opened from the menu; each menu tap replaces it with a new fragment.
     */
    PlayListFragment playlistListener;
    /**
     * The callback loadMoreApps stored, kept for app lists that arrive later.
     */
    AppsLoadCallback appListView;
    /**
     * Set only when the home page is opened from the menu; OnClicked forwards category taps to it.
     */
    private HomeFragment homeFragment;

    public static MainActivity getInstance() {
        return instance;
    }

    /**
     * Scans the running services and compares class names, returning true on the first match and
     * false when none matches; Integer.MAX_VALUE as the limit lets the whole list be checked.
     */
    public static boolean isServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context for Calligraphy before the activity uses it, so inflated text
        // picks up its fonts.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Published before the views are built, so SearchActivity can forward clicks as soon as
        // this activity exists.
        instance = this;
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The order added here is the page order and therefore the order of the bottom-bar tabs.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new MusicFragment());
        fragments.add(new EdmFragment());
        fragments.add(new DubstepFragment());
        fragments.add(new TrapHouseFragment2());
        fragments.add(new AnimeFragment());
        fragments.add(new TrapHouseFragment());
        GenrePagerAdapter pagerAdapter = new GenrePagerAdapter(getSupportFragmentManager(), fragments, this);
        viewPager = findViewById(R.id.view_pager);
        // A limit equal to the page count, six, keeps every genre page alive, so switching tabs
        // does not rebuild them.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(pagerAdapter);

        ReadableBottomBar bottomBar = findViewById(R.id.bottom_bar);
        // One title per adapter page; String.valueOf turns a null title into the text "null"
        // rather than failing.
        String[] titles = new String[pagerAdapter.getCount()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = String.valueOf(pagerAdapter.getPageTitle(i));
        }
        bottomBar.setTabs(titles);
        bottomBar.setOnItemSelectListener(new BottomBarListener(this));

        // Registered here so page_container's visibility follows every push and pop.
        getSupportFragmentManager().addOnBackStackChangedListener(this);
        AdsManager.init(this, true, new MainScreenListener(this));
    }

    @Override
    public void onBackStackChanged() {
        // Example: after showPage the count is 1 and the container is shown; back pops it to 0 and
        // the container is hidden, revealing the pager.
        boolean pageShown = getSupportFragmentManager().getBackStackEntryCount() > 0;
        findViewById(R.id.page_container).setVisibility(pageShown ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // The search item gets its own listener, separate from the switch in
        // onOptionsItemSelected.
        menu.findItem(R.id.action_search).setOnMenuItemClickListener(new SearchMenuListener(this));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each menu case builds a new fragment; ids not handled here go to the superclass.
        switch (item.getItemId()) {
            case R.id.action_home:
                homeFragment = new HomeFragment();
                showPage(homeFragment);
                return true;
            case R.id.action_playlists:
                playlistListener = new PlayListFragment();
                showPage(playlistListener);
                return true;
            case R.id.action_more_apps:
                showPage(new MoreAppsFragment());
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows a page over the genre pager; back returns to the pager.
     */
    private void showPage(Fragment page) {
        FragmentManager manager = getSupportFragmentManager();
        // Clearing the whole stack first keeps at most one page on it. Example: opening home and
        // then playlists leaves a count of 1, so a single back returns to the pager.
        manager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        // addToBackStack is what lets back remove the page and fire onBackStackChanged.
        manager.beginTransaction().replace(R.id.page_container, page).addToBackStack(null).commit();
    }

    /**
     * Apps loaded before the page asked for them are handed over at once; later ones reach it
     * through MainScreenListener.onAppListLoaded.
     */
    public void loadMoreApps(AppsLoadCallback callback) {
        // Stored even when apps are handed over now, so later loads still reach the page.
        appListView = callback;
        // A null or empty list delivers nothing now.
        if (AdsManager.appList != null && AdsManager.appList.size() > 0) {
            callback.onAppsLoaded(AdsManager.appList);
        }
    }

    /**
     * Opens the player screen for songInfo.
     */
    void changeScreen() {
        Intent intent = new Intent(this, PlayerActivity.class);
        // PlayerActivity reads this JSON back with Gson under the same key.
        intent.putExtra(PlayerActivity.EXTRA_VIDEO, new Gson().toJson(songInfo));
        startActivity(intent);
    }

    void showAddToPlaylist() {
        // The same list goes to PlaylistSelectListener, so a tapped index maps to its playlist.
        List<Playlist> playlists = musicStore.getPlaylists(this);
        List<String> names = new ArrayList<>();
        for (Playlist playlist : playlists) {
            names.add(playlist.getName());
        }
        // With no playlist stored, the only entry opens the new-playlist name dialog.
        if (names.isEmpty()) {
            // In this case the list given to PlaylistSelectListener stays empty while the dialog
            // shows one entry.
            names.add(getString(R.string.new_playlist));
        }
        new MaterialDialog.Builder(this)
                .title(R.string.add_to_playlist)
                .items(names)
                .itemsCallback(new PlaylistSelectListener(this, playlists))
                .show();
    }

    @Override
    public void onItemClick(View v, VideoItem item) {
        songInfo = item;
        // Stops the service's player so two players do not play at once.
        if (isServiceRunning(this, Service.class)) {
            Service.player.stop();
        }
        // What happens next comes from the ad callbacks registered with AdsManager.init.
        AdsManager.runAds(this, AdsManager.placementPlayVideo);
    }

    @Override
    public void onItemLongClick(View v, VideoItem item) {
        // The popup is anchored to the pressed row, and PlaylistMenuListener receives the pressed
        // video.
        PopupMenu popupMenu = new PopupMenu(v.getContext(), v);
        popupMenu.getMenuInflater().inflate(R.menu.menu_item_video, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new PlaylistMenuListener(this, item));
        popupMenu.show();
    }

    @Override
    public void OnClicked(View v) {
        homeFragment.openCategory(v);
    }

    @Override
    protected void onDestroy() {
        // Cleared only when it still points here, so a newer MainActivity's reference is not wiped
        // by an older one's destruction.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
