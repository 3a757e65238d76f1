package com.prinolor.freemusic.nocopyrightsounds.activity;

import com.iammert.library.readablebottombar.o;

class BottomBarListener implements o {

    final MainActivity mainActivity;

    BottomBarListener(MainActivity mainActivity) {

        this.mainActivity = mainActivity;
    }

    @Override
    public void a(int i) {

        // The tab index is used directly as the pager page, and true makes it scroll smoothly.
        mainActivity.viewPager.setCurrentItem(i, true);
    }
}
