/*
 * Feeds a caller-supplied list of fragments to a ViewPager and labels each page from six string
 * resources added in a fixed order. The page count follows the fragment list, and titles are
 * looked up by the same position, so the fragment at each index must match the title at that
 * index.
 */
package com.prinolor.freemusic.nocopyrightsounds.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.freemusic.prinolor.nocopyrightsounds.R;

import java.util.ArrayList;
import java.util.List;

public class GenrePagerAdapter extends FragmentPagerAdapter {
    List<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();
    Context context;

    public GenrePagerAdapter(FragmentManager fm, List<Fragment> fragments, Context context) {
        super(fm);
        this.context = context;
        this.fragments = fragments;
        titles.add(context.getResources().getString(R.string.ncs_music));
        titles.add(context.getResources().getString(R.string.ncs_edm));
        titles.add(context.getResources().getString(R.string.ncs_dumstep));
        titles.add(context.getResources().getString(R.string.ncs_electric));
        titles.add(context.getResources().getString(R.string.ncs_anime));
        titles.add(context.getResources().getString(R.string.favorites));
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public int getCount() {
        // Fragments beyond the sixth have no title entry, so the list passed in must hold at most
        // six.
        return fragments.size();
    }
}
