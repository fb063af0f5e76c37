/*
 * Intercepts group clicks on the deprecated subscription screen's expandable list to expand the
 * details.
 */
package com.valmerix.activity;

import android.view.View;
import android.widget.ExpandableListView;

import com.valmerix.StringResources;

public final class GroupClickListener implements ExpandableListView.OnGroupClickListener {
    public final SubscriptionPaymentActivity_Depricated activity;

    public GroupClickListener(SubscriptionPaymentActivity_Depricated activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long j) {
        SubscriptionPaymentActivity_Depricated activity1 = activity;
        // When group 5 is tapped on an expandable screen and the label still reads "view more",
        // the view-more button is clicked programmatically.
        if (i == 5 && activity1.isExpandable && activity1.binding.detailsLayout.viewMoreText.getText().toString().equalsIgnoreCase(activity1.getString(StringResources.view_more))) {
            activity1.binding.detailsLayout.viewMoreButton.performClick();
        }
        // Returning false leaves the click unconsumed, so the list still does its default expand
        // or collapse.
        return false;
    }
}
