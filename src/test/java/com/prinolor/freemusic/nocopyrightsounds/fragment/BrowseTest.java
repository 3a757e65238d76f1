/*
 * Drives the app from the launcher and compares each list on screen with the expected rows from
 * Rows.search for its keyword. The boolean argument says whether a banner row is expected. The
 * home page is reached through the toolbar menu, the genre pages through the bottom bar, and the
 * category screen is started directly with its key. The last test feeds hand-built responses to
 * each page's observer and checks where the banner row lands in that page's static cachedItems
 * list. A fresh server with default.json is started before every test.
 */
package com.prinolor.freemusic.nocopyrightsounds.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.freemusic.prinolor.nocopyrightsounds.R;
import com.google.gson.Gson;
import com.iammert.library.readablebottombar.ReadableBottomBar;
import com.prinolor.freemusic.nocopyrightsounds.AppHarness;
import com.prinolor.freemusic.nocopyrightsounds.Rows;
import com.prinolor.freemusic.nocopyrightsounds.activity.ListVideoActivity;
import com.prinolor.freemusic.nocopyrightsounds.model.VideoItem;
import com.prinolor.freemusic.nocopyrightsounds.model.VideoListResponse;
import com.tubitv.ui.TubiLoadingView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

/**
 * Browsing against the stand-in: the home page, the genre pages (with their banner rows) and the
 * category list, and the banner-row rule of their observers.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {
    /**
     * One search keyword per genre page, in bottom-bar order, so index i is both the page number
     * and the keyword that page must show. The strings are compared as they stand.
     */
    static final String[] KEYWORDS = {"ncs music", "ncs edm", "ncs dumstep", "ncs electric", "ncs anime"};

    @Before
    public void setUp() {
        AppHarness.startServer("default.json");
    }

    /**
     * The toolbar menu is filled after launch, so the method waits up to 2 s for the home item
     * before triggering it. executePendingTransactions makes the fragment findable in the
     * container at once, and the wait for a non-null adapter marks that the top-popular response
     * has been applied.
     */
    static HomeFragment openHome(AppCompatActivity main) throws Exception {
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        assertTrue(AppHarness.waitFor(() -> toolbar.getMenu().findItem(R.id.action_home) != null, 2000));
        toolbar.getMenu().performIdentifierAction(R.id.action_home, 0);
        main.getSupportFragmentManager().executePendingTransactions();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.page_container);
        RecyclerView list = home.getView().findViewById(R.id.rcv_top_popular);
        assertTrue(AppHarness.waitFor(() -> list.getAdapter() != null, 5000));
        return home;
    }

    @Test
    public void homeListsTopPopularWithOneBannerAndATileOpensItsCategory() throws Exception {
        AppCompatActivity main = AppHarness.startLauncher();
        // Opening home a second time must give the same rows, not a list that grows or doubles on
        // reopening.
        for (int open = 0; open < 2; open++) { // opened again, it shows the same list
            HomeFragment home = openHome(main);
            assertEquals(Rows.search("ncs music", true), Rows.of(home.getView().findViewById(R.id.rcv_top_popular)));
        }
        // A tile on the home page opens ListVideoActivity with its keyword in the "type_music"
        // extra, here "ncs electric".
        main.findViewById(R.id.rll_ncs_electric).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ListVideoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("ncs electric", next.getStringExtra("type_music"));
    }

    @Test
    public void genrePagesListTheirKeywordAndStopLoading() throws Exception {
        // A second launch in the same process must show each page's list unchanged, even though
        // the pages share static row lists.
        for (int launch = 0; launch < 2; launch++) { // launched again, each page shows the same list
            AppCompatActivity main = AppHarness.startLauncher();
            ViewPager pager = main.findViewById(R.id.view_pager);
            for (int page = 0; page < KEYWORDS.length; page++) {
                ((ReadableBottomBar) main.findViewById(R.id.bottom_bar)).getChildAt(page).performClick();
                // The page is read through getCurrentItem rather than the loop index, so this also
                // checks that clicking bottom-bar child i selected pager page i.
                View view = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
                TubiLoadingView loading = view.findViewById(R.id.tubiLoadingView);
                assertTrue(AppHarness.waitFor(() -> loading.getVisibility() == View.GONE, 5000));
                // the last three pages put a banner row after the second video
                assertEquals(KEYWORDS[page], Rows.search(KEYWORDS[page], page >= 2), Rows.of(view.findViewById(R.id.rcv_fm_house)));
                // For pages 2 to 4, position 2 is the banner row (after videos 0 and 1). Binding
                // one holder three times, with idles before and after, covers a rebind during and
                // after the ad load, and the holder must still have exactly one child view, not
                // one per bind.
                if (page >= 2) { // bound again, before and after its ad loads, the banner row holds one ad
                    RecyclerView list = view.findViewById(R.id.rcv_fm_house);
                    @SuppressWarnings("unchecked")
                    RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
                    RecyclerView.ViewHolder banner = adapter.createViewHolder(list, adapter.getItemViewType(2));
                    adapter.bindViewHolder(banner, 2);
                    shadowOf(Looper.getMainLooper()).idle();
                    adapter.bindViewHolder(banner, 2);
                    adapter.bindViewHolder(banner, 2);
                    shadowOf(Looper.getMainLooper()).idle();
                    assertEquals(1, ((ViewGroup) banner.itemView).getChildCount());
                }
            }
        }
    }

    @Test
    public void categoryListFollowsItsKey() throws Exception {
        // The key "ncs dumstep" must map to the title "NCS Dubstep" and the header drawable bg3,
        // with no banner row in this list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ListVideoActivity.class).putExtra("type_music", "ncs dumstep");
        ListVideoActivity activity = Robolectric.buildActivity(ListVideoActivity.class, intent).setup().get();
        assertEquals("NCS Dubstep", ((CollapsingToolbarLayout) activity.findViewById(R.id.cls_toolbar)).getTitle());
        assertEquals(R.drawable.bg3, shadowOf(((ImageView) activity.findViewById(R.id.img_toolbar)).getDrawable()).getCreatedFromResId());
        RecyclerView list = activity.findViewById(R.id.rcv_item_video);
        assertTrue(AppHarness.waitFor(() -> list.getAdapter() != null, 5000));
        assertEquals(Rows.search("ncs dumstep", false), Rows.of(list));
    }

    /**
     * Builds the JSON text of a search response, with the id doubling as the title. The prefix
     * {"items":[ is 10 characters, so the first item gets no comma and later ones do: ("A","B")
     * gives {"items":[{…A…},{…B…}]}. The result is parsed by Gson like a real response.
     */
    static VideoListResponse response(String... ids) {
        StringBuilder json = new StringBuilder("{\"items\":[");
        for (String id : ids) {
            json.append(json.length() > 10 ? "," : "").append("{\"id\":{\"videoId\":\"").append(id)
                    .append("\"},\"snippet\":{\"title\":\"").append(id).append("\",\"channelTitle\":\"c\",\"thumbnails\":{\"high\":{\"url\":\"\"}}}}");
        }
        return new Gson().fromJson(json.append("]}").toString(), VideoListResponse.class);
    }

    /**
     * rows must be the static list the observer writes into; it is cleared before each case so
     * earlier rows don't count. Video rows are reduced to their id and any other row is cast to
     * String. Three videos give A, B, "", C; one video gives no banner; an empty response gives a
     * single "" row.
     */
    static void checkBannerRule(List<Object> rows, Consumer<VideoListResponse> observer) {
        String[][] cases = {{"A", "B", "C"}, {"A"}, {}};
        String[][] expected = {{"A", "B", "", "C"}, {"A"}, {""}};
        for (int i = 0; i < cases.length; i++) {
            rows.clear();
            observer.accept(response(cases[i]));
            List<String> got = new ArrayList<>();
            for (Object row : rows) {
                got.add(row instanceof VideoItem ? ((VideoItem) row).getId().getVideoId() : (String) row);
            }
            assertEquals(Arrays.asList(expected[i]), got);
        }
    }

    @Test
    public void observersPutOneBannerRowAfterTheSecondVideo() throws Exception {
        AppCompatActivity main = AppHarness.startLauncher();
        HomeFragment home = openHome(main);
        ViewPager pager = main.findViewById(R.id.view_pager);
        FragmentPagerAdapter pages = (FragmentPagerAdapter) pager.getAdapter();
        // Waits until genre pages 2, 3 and 4 have finished their own first load, so their own
        // responses are handled before their cachedItems lists are cleared and checked below.
        assertTrue(AppHarness.waitFor(() -> ((AnimeFragment) pages.getItem(4)).loadingView.getVisibility() == View.GONE
                && ((DubstepFragment) pages.getItem(2)).loadingView.getVisibility() == View.GONE
                && ((TrapHouseFragment2) pages.getItem(3)).loadingView.getVisibility() == View.GONE, 5000));
        checkBannerRule(HomeFragment.cachedItems, r -> new HomeObserver(home).onNext(r));
        checkBannerRule(DubstepFragment.cachedItems, r -> new SearchHomeObserver((DubstepFragment) pages.getItem(2)).onNext(r));
        checkBannerRule(TrapHouseFragment2.cachedItems, r -> new TrapHouseObserver((TrapHouseFragment2) pages.getItem(3)).onNext(r));
        checkBannerRule(AnimeFragment.cachedItems, r -> new AnimeSubscriber((AnimeFragment) pages.getItem(4)).onNext(r));
    }
}
