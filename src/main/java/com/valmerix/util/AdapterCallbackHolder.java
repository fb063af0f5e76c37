/*
 * Holds the four values a plan-selection listener needs: the item list, the owning activity, the
 * bottom-sheet binding and a label. All fields are final and set once in the constructor, which
 * stores the references it is given.
 */
package com.valmerix.util;

import android.app.Activity;

import com.valmerix.adapter.PlanListAdapter;
import com.valmerix.databinding.FilterAllCoursesBottomSheetBinding;

import java.util.ArrayList;

public final class AdapterCallbackHolder implements PlanListAdapter.OnPlanSelectListener {

    public final FilterAllCoursesBottomSheetBinding binding;
    public final Activity activity;
    public final ArrayList items;
    public final String label;

    public AdapterCallbackHolder(ArrayList items, Activity activity, FilterAllCoursesBottomSheetBinding binding, String label) {
        this.items = items;
        this.activity = activity;
        this.binding = binding;
        this.label = label;
    }
}
