/*
 * Exercises search from the main screen's toolbar menu, which starts SearchActivity for a result
 * with request code 1001; the activity is built from the captured intent. Expected lists come from
 * Rows.search and Rows.suggest, which send the app's own requests to the same server, so the rows
 * are checked against what the API answers rather than against fixed titles. The test walks
 * through the fixed tags, typed suggestions, the result sent back to the main screen, and a result
 * row played through MainActivity.
 */
package com.prinolor.freemusic.nocopyrightsounds.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.freemusic.prinolor.nocopyrightsounds.R;
import com.prinolor.freemusic.nocopyrightsounds.AppHarness;
import com.prinolor.freemusic.nocopyrightsounds.Rows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

/**
 * Search from the main screen's menu: tags, suggestions, results, and a result row played
 * through the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    @Test
    public void searchFromTheMainScreen() throws Exception {
        AppHarness.startServer("default.json");
        MainActivity main = AppHarness.startLauncher();
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        // The toolbar menu is inflated after the activity starts, so the search item is polled for
        // up to 2000 ms.
        assertTrue(AppHarness.waitFor(() -> toolbar.getMenu().findItem(R.id.action_search) != null, 2000));
        toolbar.getMenu().performIdentifierAction(R.id.action_search, 0);
        ShadowActivity.IntentForResult opened = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(1001, opened.requestCode);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, opened.intent).setup().get();
        EditText box = search.findViewById(R.id.edt_search);
        RecyclerView tags = search.findViewById(R.id.rcv_suggest);
        RecyclerView suggestions = search.findViewById(R.id.rcv_search_suggest);
        RecyclerView results = search.findViewById(R.id.rcv_search);

        // the fixed tags show; tapping one lists its search and hides keyboard, suggestions and tags
        assertEquals(11, Rows.of(tags).size());
        // Tag rows are plain TextViews; the second tag's text is the keyword that tapping it
        // searches.
        assertEquals("NCS EDM", ((TextView) tags.getChildAt(1)).getText().toString());
        tags.getChildAt(1).performClick();
        // The results adapter is set only once the search answers, so its appearance marks the
        // search as done.
        assertTrue(AppHarness.waitFor(() -> results.getAdapter() != null, 5000));
        assertEquals("NCS EDM", box.getText().toString());
        // With banner false, the expected list has no "banner" row after the second title.
        assertEquals(Rows.search("NCS EDM", false), Rows.of(results));
        assertFalse(search.findViewById(R.id.rll_top_key).isShown());
        assertFalse(suggestions.isShown());
        assertFalse(shadowOf((InputMethodManager) search.getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible());

        // typing lists suggestions, emptying hides them, tapping one searches it
        List<String> la = Rows.suggest("la");
        // Both suggestion lists are fetched before typing so that the waits compare against fixed
        // lists.
        List<String> lan = Rows.suggest("lan");
        box.setText("la");
        assertTrue(AppHarness.waitFor(() -> Rows.of(suggestions).equals(la), 5000));
        assertTrue(suggestions.isShown());
        // Emptying the box hides the suggestions at once, with no wait needed.
        box.setText("");
        assertFalse(suggestions.isShown());
        box.setText("lan");
        assertTrue(AppHarness.waitFor(() -> Rows.of(suggestions).equals(lan), 5000));
        // Each search installs a new adapter, so a changed reference shows that the picked
        // suggestion's search has finished.
        RecyclerView.Adapter<?> before = results.getAdapter();
        String picked = ((TextView) suggestions.getChildAt(1)).getText().toString();
        suggestions.getChildAt(1).performClick();
        assertTrue(AppHarness.waitFor(() -> results.getAdapter() != before, 5000));
        assertEquals(picked, box.getText().toString());
        assertEquals(Rows.search(picked, false), Rows.of(results));
        assertFalse(suggestions.isShown());
        // The search screen reports RESULT_OK with the last searched keyword as "keyword", the
        // answer to request 1001.
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        assertEquals(picked, shadowOf(search).getResultIntent().getStringExtra("keyword"));

        // a result row plays through the main screen, like the main screen's rows
        View row = results.getChildAt(0);
        // Tapping a result sets main.songInfo to that video, the same path the main screen's own
        // rows take.
        row.findViewById(R.id.item_holder).performClick();
        assertEquals(((TextView) row.findViewById(R.id.tv_video_name)).getText().toString(), main.songInfo.getSnippet().getTitle());
    }
}
