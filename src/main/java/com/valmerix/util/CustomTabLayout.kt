/*
 * TabLayout that rebuilds its tabs from the ViewPager adapter's page titles and sets a bold
 * typeface on each tab label. The font is loaded from assets first, with the font resource as the
 * fallback. If the result is null, the tabs made by the base setup stay as they are.
 */
package com.valmerix.util

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout

class CustomTabLayout : TabLayout {

    constructor(context: Context?) : super(context!!)
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) :
        super(context!!, attrs, defStyle)

    override fun setupWithViewPager(viewPager: ViewPager?) {
        super.setupWithViewPager(viewPager)

        val typeface: Typeface? = try {
            Typeface.createFromAsset(context.assets, "fonts/lato_bold.ttf")
        } catch (e: Exception) {
            // Fall back to the bundled font resource
            androidx.core.content.res.ResourcesCompat.getFont(context, com.valmerix.R.font.lato_bold)
        }

        if (typeface != null) {
            // The tabs added by super are removed so that each index i in the loop matches the
            // i-th child of the tab strip.
            this.removeAllTabs()
            val tabStrip = this.getChildAt(0) as ViewGroup

            // viewPager must be non-null here, or this throws.
            val adapter = viewPager!!.adapter
            if (adapter != null) {
                for (i in 0 until adapter.count) {
                    val tab: TabLayout.Tab = this.newTab()
                    tab.setText(adapter.getPageTitle(i))
                    this.addTab(tab)

                    val tabView = tabStrip.getChildAt(i) as ViewGroup
                    // Child 1 of each tab view is taken as its label; the cast throws if the tab
                    // layout differs.
                    val tabTextView = tabView.getChildAt(1) as AppCompatTextView
                    tabTextView.typeface = typeface
                }
            }
        }
    }
}
