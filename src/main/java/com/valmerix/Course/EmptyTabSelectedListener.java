/*
 * Tab listener whose three callbacks all do nothing, so attaching it has no effect on selection,
 * unselection or reselection.
 */
package com.valmerix.Course;

import com.google.android.material.tabs.TabLayout;

public final class EmptyTabSelectedListener implements TabLayout.OnTabSelectedListener
{
    /**
     * Holds no state, so every instance behaves the same.
     */
    public EmptyTabSelectedListener()
    {
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public final void onTabSelected(TabLayout.Tab tab)
    {
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public final void onTabUnselected(TabLayout.Tab tab)
    {
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public final void onTabReselected(TabLayout.Tab tab)
    {
    }
}
