package com.valmerix.Course;

import com.google.android.material.tabs.TabLayout;

/**
 * Tab listener whose callbacks deliberately do nothing.
 */
public final class EmptyTabSelectedListener implements TabLayout.d
{
    public EmptyTabSelectedListener()
    {
    }

    @Override // com.google.android.material.tabs.TabLayout.d
    public final void a(TabLayout.g tab)
    {
    }

    @Override // com.google.android.material.tabs.TabLayout.d
    public final void b(TabLayout.g tab)
    {
    }

    @Override // com.google.android.material.tabs.TabLayout.d
    public final void c()
    {
    }
}
