/*
 * TabLayout that spreads its tabs across the screen width and gives their labels a regular-weight
 * font from assets. Before each measure pass, every tab view gets a minimum width equal to the
 * display width divided by the tab count, and every TextView inside a tab gets the font.
 * setupWithViewPager rebuilds the tabs from the adapter's page titles and sets the same font on
 * each label.
 */
package com.valmerix.util

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout

/*
Custom implementation of Tablayout
This Code divides the Tabs equally across the Width of screen
 */
class CustomTabLayout_Stolzl : TabLayout {

    constructor(context: Context?) : super(context!!)

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val tabStrip = this.getChildAt(0) as ViewGroup
        val tabCount = tabStrip.childCount

        // With no tabs the width step is skipped, which avoids dividing by zero.
        if (tabCount != 0) {

            // This is integer division: a 1080-pixel display with 3 tabs gives each tab at least
            // 360 pixels, and with 7 tabs 154 pixels, dropping the remainder.
            val tabMinimumWidth = context.getResources().getDisplayMetrics().widthPixels / tabCount

            for (i in 0 until tabCount) {
                val tabView = tabStrip.getChildAt(i)
                tabView.minimumWidth = tabMinimumWidth
            }
        }


        /*
        Set the Typeface of the Tablayouts to Lato Regular
         */
        val slidingTabStrip = this.getChildAt(0) as ViewGroup
        for (i in 0 until slidingTabStrip.childCount) {
            val linearLayout = slidingTabStrip.getChildAt(i) as ViewGroup
            for (j in 0 until linearLayout.childCount) {
                val child = linearLayout.getChildAt(j)
                if (child is TextView) {
                    // A new Typeface is read from assets for each TextView on every measure pass.
                    val font = Typeface.createFromAsset(context.getAssets(), "fonts/lato_regular.ttf")
                    child.typeface = font
                }
            }
        }

        // Minimum widths and fonts are set before the base measure so that this same pass takes
        // them into account.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
            context!!,
            attrs,
            defStyle
    )

    override fun setupWithViewPager(viewPager: ViewPager?) {
        super.setupWithViewPager(viewPager)

        val typeface: Typeface? = Typeface.createFromAsset(context.assets, "fonts/lato_regular.ttf")

        if (typeface != null) {
            // Clearing the base tabs keeps index i aligned with the i-th child of the tab strip,
            // which the label lookup below relies on.
            this.removeAllTabs()
            val tabStrip = this.getChildAt(0) as ViewGroup

            val adapter = viewPager!!.adapter
            if (adapter != null) {
                for (i in 0 until adapter.count) {
                    val tab: TabLayout.Tab = this.newTab()
                    tab.setText(adapter.getPageTitle(i))
                    this.addTab(tab)

                    val tabView = tabStrip.getChildAt(i) as ViewGroup
                    val tabTextView = tabView.getChildAt(1) as AppCompatTextView
                    tabTextView.typeface = typeface
                }
            }
        }
    }
}
