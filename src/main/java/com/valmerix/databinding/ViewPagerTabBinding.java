/*
 * Binds two layouts that each pair a tab strip with a ViewPager, with a variant number recording
 * which constructor built the instance. Variant 0 has a LinearLayout root with an EditText, an
 * image and a CustomTabLayout. Variant 1 has a RelativeLayout root with a TextView, a nested
 * ReminderDeleteBinding and a CustomTabLayout_Stolzl. getRoot casts the shared root field
 * according to variant.
 */
package com.valmerix.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.valmerix.util.CustomTabLayout;
import com.valmerix.util.CustomTabLayout_Stolzl;

public final class ViewPagerTabBinding implements ViewBinding {
    // Selects the layout this binding was created for; the shared fields hold different views per layout.
    public final int variant;

    public final ViewGroup rootView;
    public final TextView inputView;
    /**
     * Declared as Object because variant 0 stores an ImageView here and variant 1 stores a
     * ReminderDeleteBinding; tabAdapter holds a HeaderCourseBinding in both variants.
     */
    public final Object headerView;
    public final View tabLayout;
    public final Object tabAdapter;
    public final View viewPager;

    public ViewPagerTabBinding(LinearLayout rootView, EditText inputView, ImageView headerView, CustomTabLayout tabLayout, HeaderCourseBinding tabAdapter, ViewPager viewPager) {
        this.variant = 0;
        this.rootView = rootView;
        this.inputView = inputView;
        this.headerView = headerView;
        this.tabLayout = tabLayout;
        this.tabAdapter = tabAdapter;
        this.viewPager = viewPager;
    }

    @Override
    public View getRoot() {
        // The two constructors set only variants 0 and 1; the ConstraintLayout default is reached
        // only if some other value is used.
        switch (variant) {
            case 0:
                return (LinearLayout) rootView;
            case 1:
                return (RelativeLayout) rootView;
            default:
                return (ConstraintLayout) rootView;
        }
    }

    /**
     * The parameter order differs from the variant 0 constructor, with viewPager before tabLayout,
     * so callers must follow each signature as written.
     */
    public ViewPagerTabBinding(RelativeLayout rootView, TextView inputView, ReminderDeleteBinding headerView, ViewPager viewPager, CustomTabLayout_Stolzl tabLayout, HeaderCourseBinding tabAdapter) {
        this.variant = 1;
        this.rootView = rootView;
        this.inputView = inputView;
        this.headerView = headerView;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        this.tabAdapter = tabAdapter;
    }
}
