/*
 * Tracks the last expanded plan group on the activity and collapses the old group when another
 * opens. Opening group 5 while the view-more control is visible and still reads view more also
 * clicks that control.
 */
package com.valmerix.activity;

import android.widget.ExpandableListView;

/**
 * Keeps only one plan group expanded at a time.
 */
public final class SubscriptionGroupExpandListener
        implements ExpandableListView.OnGroupExpandListener {

    public final SubscriptionPaymentActivity_Depricated activity;

    public SubscriptionGroupExpandListener(SubscriptionPaymentActivity_Depricated activity) {
        this.activity = activity;
    }

    @Override
    public final void onGroupExpand(int groupPosition) {
        SubscriptionPaymentActivity_Depricated act = activity;

        // -1 means no group has been expanded yet, so the first expansion collapses nothing.
        int prev = act.lastExpandedGroup;
        if (prev != -1 && groupPosition != prev) {
            boolean exp = act.isExpandVisible;
            if (groupPosition == 5 && exp) {
                String viewMore = act.binding.plansLayout.tvViewMore.getText().toString();
                String expected = act.getString(com.valmerix.R.string.view_more);
                // The case-insensitive label check keeps the click from firing when the button
                // already shows another label.
                if (viewMore.equalsIgnoreCase(expected)) {
                    act.binding.plansLayout.viewMoreButton.performClick();
                }
            }
            act.binding.plansLayout.expandableListView.collapseGroup(act.lastExpandedGroup);
        }
        // Example: with 2 stored, expanding 5 collapses 2 and stores 5.
        act.lastExpandedGroup = groupPosition;
    }
}
