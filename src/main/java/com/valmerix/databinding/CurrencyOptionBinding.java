/*
 * Holds the views of one currency option row, with a variant number that records which constructor
 * built the binding so getRoot can cast the shared root field to the right layout type. inflate
 * builds the row from item_view_currency and looks up each required child in a fixed order. Only
 * when all three are found does it return a variant 3 binding; otherwise it throws a
 * NullPointerException that names the first ID it could not find.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class CurrencyOptionBinding implements ViewBinding {
    // Selects which of the bound layouts this instance holds
    public final int variant;
    public final ViewGroup rootView;
    public final ViewGroup llCurrencyOptions;
    /**
     * Declared as Object because the variant 3 binding stores a RadioButton here and the variant 2
     * constructor stores a TextView.
     */
    public final Object rbOption;
    public final View tvFullName;

    public CurrencyOptionBinding(ViewGroup rootView, ViewGroup llCurrencyOptions, Object rbOption, View tvFullName, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.llCurrencyOptions = llCurrencyOptions;
        this.rbOption = rbOption;
        this.tvFullName = tvFullName;
    }

    public static CurrencyOptionBinding inflate(LayoutInflater inflater, RecyclerView parent) {
        // Passing false for attachToRoot means the parent only supplies layout parameters. The
        // returned row is not added to the RecyclerView here.
        View root = inflater.inflate(LayoutRes.item_view_currency, parent, false);
        // id always holds the ID being checked, so the exception below names the lookup that
        // failed.
        int id;
        id = ViewIds.llCurrencyOptions;
        LinearLayout llCurrencyOptions = (LinearLayout) ViewBindings.findChildViewById(root, id);
        if (llCurrencyOptions != null) {
            id = ViewIds.rbOption;
            RadioButton rbOption = (RadioButton) ViewBindings.findChildViewById(root, id);
            if (rbOption != null) {
                id = ViewIds.tvFullName;
                TextView tvFullName = (TextView) ViewBindings.findChildViewById(root, id);
                if (tvFullName != null) {
                    // Variant 3 falls to the default branch of getRoot, which returns the root
                    // cast to LinearLayout.
                    return new CurrencyOptionBinding((LinearLayout) root, llCurrencyOptions, rbOption, tvFullName, 3);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    public final LinearLayout getLinearLayout() {
        // Both branches cast rootView to LinearLayout, so variant makes no difference to the
        // result.
        switch (variant) {
            case 2: return (LinearLayout) rootView;
            default: return (LinearLayout) rootView;
        }
    }

    @Override
    public final View getRoot() {
        // Variants 0 and 1 cast the root to RelativeLayout or ConstraintLayout, and the cast
        // throws ClassCastException if the root is another type. Every other value, including the
        // 3 set by inflate, goes through getLinearLayout.
        switch (variant) {
            case 0: return (RelativeLayout) rootView;
            case 1: return (ConstraintLayout) rootView;
            case 2: return getLinearLayout();
            default: return getLinearLayout();
        }
    }

    /**
     * Fixes the variant at 2. Here rbOption receives a TextView, and the parameter order differs
     * from the general constructor.
     */
    public CurrencyOptionBinding(LinearLayout rootView, LinearLayout llCurrencyOptions, TextView tvFullName, TextView rbOption) {
        this.variant = 2;
        this.rootView = rootView;
        this.llCurrencyOptions = llCurrencyOptions;
        this.tvFullName = tvFullName;
        this.rbOption = rbOption;
    }
}
