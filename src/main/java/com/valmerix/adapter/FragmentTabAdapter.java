/*
 * Backs a view pager with fragments and titles added in pairs. addFragment appends to two parallel
 * lists, so index i gives both the page and its tab title, and the page count is the fragment
 * count.
 */
package com.valmerix.adapter;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

public final class FragmentTabAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {
    public final ArrayList<Fragment> fragments;
    public final ArrayList<String> titles;

    public FragmentTabAdapter(FragmentManager fragmentManager) {
        // The 1 is the behaviour flag under which only the current fragment is resumed.
        super(fragmentManager, 1);
        this.fragments = new ArrayList<>();
        this.titles = new ArrayList<>();
    }

    @Override
    public final void finishUpdate(ViewGroup container) {
        try {
            super.finishUpdate(container);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    public final void addFragment(Fragment fragment, String title) {
        this.fragments.add(fragment);
        this.titles.add(title);
    }

    @Override
    public final int getCount() {
        return this.fragments.size();
    }

    @Override
    public final Fragment getItem(int position) {
        return this.fragments.get(position);
    }

    // -2 marks every page as changed so it is recreated on refresh.
    @Override
    public final int getItemPosition(Object object) {
        return -2;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return this.titles.get(position);
    }

    // No page state is saved.
    @Override
    public final Parcelable saveState() {
        return null;
    }
}
