/*
 * Pairs a LinearLayout root with a nested HeaderCourseBinding stored as included. It has no
 * inflate or bind method, so callers pass both in, and getRoot returns the root.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;

public final class IncludeWrapperBinding implements androidx.viewbinding.ViewBinding {

    public final LinearLayout rootLayout;
    public final HeaderCourseBinding included;

    public IncludeWrapperBinding(LinearLayout rootLayout, HeaderCourseBinding headerView){
        this.rootLayout = rootLayout;
        this.included = headerView;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
