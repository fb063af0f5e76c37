/*
 * Switches the profile's view pager to the page at index 3, takes the DocVideoFragment the adapter
 * holds at that index, and posts a DocVideoClickRunnable for it one second later on a Handler tied
 * to the calling thread's looper.
 */
package com.valmerix.fragment;

import android.os.Handler;

import com.valmerix.adapter.FragmentTabAdapter;

public final class DelayedVideoTabRunnable implements Runnable {
    public final ProfileFragment host;
    public DelayedVideoTabRunnable(ProfileFragment host) {
        this.host=host;
    }

    @Override
    public void run() {
        host.viewPager.setCurrentItem(3);
        FragmentTabAdapter adapter = (FragmentTabAdapter) host.binding.viewPager.getAdapter();
        DocVideoFragment call = (DocVideoFragment) adapter.getItem(3);
        new Handler().postDelayed(new DocVideoClickRunnable(call), 1000);
    }
}
