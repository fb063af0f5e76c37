/*
 * Tells the data-binding runtime which binding class to build for a layout. getLayoutId turns a
 * root view tag into a layout id, and getDataBinder turns that id into a binding over the view.
 * Only learn_fragment_new and fragment_top_doubt are known. Any other layout, any array of root
 * views and any BR id lookup yield null.
 */
package com.valmerix;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valmerix.databinding.DashboardBinding;
import com.valmerix.databinding.GroupChatTopDoubtBinding;

/**
 * Maps the data-binding layouts to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.fragment_top_doubt) {
            return new GroupChatTopDoubtBinding(view);
        }
        if (layoutId == R.layout.learn_fragment_new) {
            return new DashboardBinding(view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/learn_fragment_new_0".equals(tag)) {
            return R.layout.learn_fragment_new;
        }
        // A tag that matches neither string gets 0, which is not a resource id.
        return "layout/fragment_top_doubt_0".equals(tag) ? R.layout.fragment_top_doubt : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
