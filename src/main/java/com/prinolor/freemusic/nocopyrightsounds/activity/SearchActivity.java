/*
 * Shows SearchFragment in search_container and reports the chosen query as the "keyword" extra of
 * an OK result. Row taps and long presses go to the running MainActivity through its static
 * instance, so playing and the playlist menu follow the main screen's path.
 */
package com.prinolor.freemusic.nocopyrightsounds.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.freemusic.prinolor.nocopyrightsounds.R;
import com.prinolor.freemusic.nocopyrightsounds.callback.ItemActionListener;
import com.prinolor.freemusic.nocopyrightsounds.callback.StringCallback;
import com.prinolor.freemusic.nocopyrightsounds.fragment.SearchFragment;
import com.prinolor.freemusic.nocopyrightsounds.model.VideoItem;
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Hosts SearchFragment. Result rows go to the main screen, which plays them or opens their menu;
 * the last chosen query is this activity's result for request 1001.
 */
public class SearchActivity extends AppCompatActivity implements StringCallback, ItemActionListener {

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Added only on first creation; after recreation the fragment manager restores the
        // fragment, and adding again would stack a second one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.search_container, new SearchFragment()).commit();
        }
    }

    @Override
    public void onResult(String result) {
        // Each call replaces the result, so the last query chosen before finishing is returned.
        setResult(RESULT_OK, new Intent().putExtra("keyword", result));
    }

    @Override
    public void onItemClick(View v, VideoItem item) {
        // Delegated so ads, stopping the floating player and the player screen stay in one place.
        MainActivity.getInstance().onItemClick(v, item);
    }

    @Override
    public void onItemLongClick(View v, VideoItem item) {
        MainActivity.getInstance().onItemLongClick(v, item);
    }
}
