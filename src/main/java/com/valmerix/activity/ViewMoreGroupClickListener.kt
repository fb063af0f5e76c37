package com.valmerix.activity

import android.view.View
import android.widget.ExpandableListView
import com.valmerix.StringResources

class ViewMoreGroupClickListener(
    val fragment: PlansPurchaseFragment
) : ExpandableListView.OnGroupClickListener {

    /**
     * Tapping group 5 while more FAQs exist acts like pressing view more, only while the label
     * still reads view more.
     */
    override fun onGroupClick(listView: ExpandableListView, view: View, groupPosition: Int, id: Long): Boolean {
        if (groupPosition == 5 && fragment.hasMoreFaqs) {
            if (fragment.binding.content.viewMoreFaqText.getText().toString()
                    .equals(fragment.getString(StringResources.view_more), ignoreCase = true)
            ) {
                fragment.binding.llInfinityOptionNew.cvViewMoreFaq.performClick()
            }
        }
        // Returning false keeps the list's normal expand and collapse behavior for every group.
        return false
    }
}
