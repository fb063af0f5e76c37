/*
 * Feeds a ViewPager2 from fragments registered through addFragment. A title list is kept in step,
 * index by index, so the label for position n is titles[n].
 */
package com.valmerix.Course

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

// Adapter class to manage pager fragments and their titles
class CoursePagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    val fragments = ArrayList<Fragment>()
    val titles = ArrayList<String>()

    /**
     * Both lists are appended together, so they always have the same length and indices match.
     */
    fun addFragment(fragment: Fragment, title: String) {
        fragments.add(fragment)
        titles.add(title)
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

    /**
     * The pager asks only for positions below getItemCount, which is fragments.size.
     */
    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }
}
