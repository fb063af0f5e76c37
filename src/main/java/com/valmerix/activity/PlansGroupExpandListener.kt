/*
 * Records the last expanded FAQ group on the plans screen so that expanding a different group
 * collapses the previous one.
 */
package com.valmerix.activity

import android.widget.ExpandableListView
import com.valmerix.StringResources

class PlansGroupExpandListener(val fragment: PlansPurchaseFragment) :
    ExpandableListView.OnGroupExpandListener {
    override fun onGroupExpand(groupPosition: Int) {
        // Keep only one group expanded at a time
        if (fragment.lastExpandedGroup != -1 && groupPosition != fragment.lastExpandedGroup) {
            if (groupPosition == 5 && fragment.hasMoreFaqs) {
                if (fragment.binding.content.viewMoreFaqText.getText().toString()
                        .equals(fragment.getString(StringResources.view_more), ignoreCase = true)
                ) {
                    fragment.binding.llInfinityOptionNew.cvViewMoreFaq.performClick()
                }
            }
            fragment.binding.llInfinityOptionNew.elvFaq.collapseGroup(fragment.lastExpandedGroup)
        }
        fragment.lastExpandedGroup = groupPosition
    }
}
