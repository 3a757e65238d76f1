/*
 * Links bottom-bar selection to the main activity's pager: choosing a tab moves the pager,
 * animated, to the page with the same index.
 */
package com.prinolor.freemusic.nocopyrightsounds.activity;

import com.iammert.library.readablebottombar.ReadableBottomBar;

class BottomBarListener implements ReadableBottomBar.ItemSelectListener {

    final MainActivity mainActivity;

    BottomBarListener(MainActivity mainActivity) {

        this.mainActivity = mainActivity;
    }

    @Override
    public void onItemSelected(int index) {

        mainActivity.viewPager.setCurrentItem(index, true);
    }
}
