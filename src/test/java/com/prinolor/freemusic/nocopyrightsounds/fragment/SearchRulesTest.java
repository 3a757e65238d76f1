/*
 * Checks two rules of the search screen's suggestion list. First, a search for "lan" fills the
 * list. A response with no suggestions, fetched through the app's own client and passed to
 * SearchResultObserver, must leave the same adapter in place and keep the list visible. Then a
 * search for an empty keyword must hide the list without building any Rx request.
 */
package com.prinolor.freemusic.nocopyrightsounds.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.freemusic.prinolor.nocopyrightsounds.R;
import com.prinolor.freemusic.nocopyrightsounds.AppHarness;
import com.prinolor.freemusic.nocopyrightsounds.activity.SearchActivity;
import com.prinolor.freemusic.nocopyrightsounds.callback.SearchApi;
import com.prinolor.freemusic.nocopyrightsounds.model.SuggestionResponse;
import com.prinolor.freemusic.nocopyrightsounds.util.RetrofitClients;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.plugins.RxJavaPlugins;

/**
 * The rules the search screen rests on: a response with no suggestions, and an empty keyword.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchRulesTest {
    @Test
    public void noSuggestionsKeepTheShownOnesAndAnEmptyKeywordHidesThemAskingNothing() throws Exception {
        AppHarness.startServer("default.json");
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        SearchFragment fragment = (SearchFragment) activity.getSupportFragmentManager().findFragmentById(R.id.search_container);
        // The wait for a non-null adapter shows that the "lan" suggestions arrived, and that
        // adapter is kept to compare against after the empty response.
        fragment.search("lan");
        assertTrue(AppHarness.waitFor(() -> fragment.suggestSearch.getAdapter() != null, 5000));
        RecyclerView.Adapter<?> shown = fragment.suggestSearch.getAdapter();

        // The query "qqzx" goes through the same Google client and API interface the screen uses.
        // blockingFirst waits for the answer, and the assertNull confirms that the server returned
        // no suggestion list.
        SuggestionResponse none = RetrofitClients.getGoogleClient().create(SearchApi.class)
                .searchSuggestions("toolbar", "en", "qqzx").blockingFirst();
        assertNull(none.getSuggestions());
        new SearchResultObserver(fragment).onNext(none);
        assertSame(shown, fragment.suggestSearch.getAdapter());
        assertEquals(View.VISIBLE, fragment.suggestSearch.getVisibility());

        AtomicInteger requests = new AtomicInteger();
        // Every Observable built while the hook is set raises the counter, so a count of 0 shows
        // that search("") built no request at all. The hook is removed in finally so it does not
        // stay on for later tests in the same JVM.
        RxJavaPlugins.setOnObservableAssembly(observable -> {
            requests.incrementAndGet();
            return observable;
        });
        try {
            fragment.search("");
        } finally {
            RxJavaPlugins.reset();
        }
        assertEquals(0, requests.get());
        assertEquals(View.GONE, fragment.suggestSearch.getVisibility());
    }
}
