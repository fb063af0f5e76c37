/*
 * Activity whose onStart fills the bound tab strip with three fixed tabs and adds a listener that
 * shows the selected position as a short toast. inflateBinding returns a TabLayoutDiffBinding, and
 * every use casts binding back to that type. The activity's view model comes from viewModels().
 */
package com.valmerix.ui

import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.viewbinding.ViewBinding
import com.valmerix.databinding.TabLayoutDiffBinding
import com.valmerix.ui.base.BaseActivityKot
import com.valmerix.viewmodels.AnalysisViewModel
import com.google.android.material.tabs.TabLayout as MaterialTabLayout

public class TabLayout : BaseActivityKot<AnalysisViewModel, ViewBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // onStart runs each time the activity returns to the foreground. This count check stops a
        // second set of tabs and a second listener from being added.
        if ((binding as TabLayoutDiffBinding).tabLView.getTabCount() > 0) return
        var tab: MaterialTabLayout.Tab? = null
        
        tab = (binding as TabLayoutDiffBinding).tabLView.newTab()
        tab.setText("Tab 1")
        (binding as TabLayoutDiffBinding).tabLView.addTab(tab)
        
        tab = (binding as TabLayoutDiffBinding).tabLView.newTab()
        tab.setText("Tab 2")
        (binding as TabLayoutDiffBinding).tabLView.addTab(tab)
        
        tab = (binding as TabLayoutDiffBinding).tabLView.newTab()
        tab.setText("Tab 3")
        (binding as TabLayoutDiffBinding).tabLView.addTab(tab)

        (binding as TabLayoutDiffBinding).tabLView.addOnTabSelectedListener(object : MaterialTabLayout.OnTabSelectedListener {
            // The strip selects Tab 1 when it is added, before this listener exists, so no toast
            // shows until the user picks another tab.
            override fun onTabSelected(tab: MaterialTabLayout.Tab?) {
                // Reads the strip's selected position rather than the passed tab. A position
                // outside 0 to 2 matches no branch and shows nothing.
                when ((binding as TabLayoutDiffBinding).tabLView.getSelectedTabPosition()) {
                    0 -> {
                        Toast.makeText(this@TabLayout, "0", Toast.LENGTH_SHORT).show()
                    }
                    1 -> {
                        Toast.makeText(this@TabLayout, "1", Toast.LENGTH_SHORT).show()
                    }
                    2 -> {
                        // Position 2 shows "2", like the other branches, which show their own
                        // position.
                        Toast.makeText(this@TabLayout, "2", Toast.LENGTH_SHORT).show()
                    }
                    
                }
            }

            // Leaving a tab or tapping the current one again does nothing.
            override fun onTabUnselected(tab: MaterialTabLayout.Tab?) {
            }

            override fun onTabReselected(tab: MaterialTabLayout.Tab?) {
            }

        })

        
    }

    override fun inflateBinding(): ViewBinding {
        return TabLayoutDiffBinding.inflate(getLayoutInflater())
    }

    public companion object {
        public val TAB_INDEX: Int = 0
    }
    /**
     * Created lazily on first access and scoped to this activity, so it outlives configuration
     * changes.
     */
    val analysisFragmentViewModel : AnalysisViewModel by viewModels()

}
