/*
 * Opens SearchActivity from the search menu item and expects a result under request code 1001.
 */
package com.prinolor.freemusic.nocopyrightsounds.activity;

import android.content.Intent;
import android.view.MenuItem;

class SearchMenuListener implements MenuItem.OnMenuItemClickListener {

    final MainActivity mainActivity;

    SearchMenuListener(MainActivity mainActivity) {

        this.mainActivity = mainActivity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {

        Intent intent = new Intent(mainActivity, SearchActivity.class);
        mainActivity.startActivityForResult(intent, 1001);
        // Returning false leaves the click unconsumed, so normal menu item handling still runs.
        return false;
    }
}
