package com.valmerix.adapter;

import android.view.View;

/**
 * Copies the chosen label and value from the test list into the section adapter and decides
 * whether the view-more button shows.
 */
public final class ItemUpdateRunnable implements Runnable {
    public final TestListAdapter2 testListAdapter;
    public final SectionAdapter.SectionViewHolder viewHolder;
    public final SectionAdapter sectionAdapter;

    @Override // java.lang.Runnable
    public final void run() {
        TestListAdapter2 testListAdapter2 = this.testListAdapter;
        // The course id and the subscription flag the test list worked out while binding are what
        // PracticeTestClickListener3 later reads from the section (as courseId and
        // isActiveSubscriptionOfCourseID).
        this.sectionAdapter.sectionTitle = testListAdapter2.lastTestId;
        this.sectionAdapter.isLoaded = testListAdapter2.attempted;
        // The button appears only above ten items; exactly ten hides it.
        if (testListAdapter2.getItemCount() > 10) {
            this.viewHolder.binding.tvStartInfinity.setVisibility(View.VISIBLE);
        } else {
            this.viewHolder.binding.tvStartInfinity.setVisibility(View.GONE);
        }
    }

    public ItemUpdateRunnable(SectionAdapter sectionAdapter, TestListAdapter2 testListAdapter, SectionAdapter.SectionViewHolder viewHolder) {
        this.sectionAdapter = sectionAdapter;
        this.testListAdapter = testListAdapter;
        this.viewHolder = viewHolder;
    }
}
