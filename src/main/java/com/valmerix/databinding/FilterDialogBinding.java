/*
 * One binding type serves several layouts: the inflated bottom_sheet_forum_filter,
 * dialog_ask_filter and dialog_phone_number, plus two bind methods that attach to views the caller
 * already has. Each factory checks its required children in a fixed order, keeping the current ID
 * in id, and throws a NullPointerException naming the first one that is missing. The views it
 * finds go into the shared fields, whose widget types change from variant to variant. That is why
 * cancelSubmit is an Object and filterList is a View. getRoot relies on variant to cast rootView
 * back to the concrete root type.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class FilterDialogBinding implements ViewBinding {
    // Selects which of the bound layouts this instance holds
    public final int variant;
    public final ViewGroup rootView;
    public final Object cancelSubmit;
    public final TextView title;
    public final View filterList;
    /**
     * Not final. Only the variant 1 constructor assigns it, so it stays null in every other
     * variant.
     */
    public ImageView ivImage;

    /**
     * General constructor used by bindMonthCost with variant 2 and by bindCardView with variant 3.
     * The caller picks the variant, and it must match the real root type for getRoot's casts to
     * succeed.
     */
    public FilterDialogBinding(ViewGroup rootView, View cancelSubmit, TextView title, TextView filterList, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.cancelSubmit = cancelSubmit;
        this.title = title;
        this.filterList = filterList;
    }

    /**
     * Variant 0: the forum filter sheet, a scrolling list of options with cancel and confirm
     * buttons below it.
     */
    public FilterDialogBinding(NestedScrollView rootView, CancelSubmitDialogBinding cancelSubmit, TextView title, RecyclerView filterList) {
        this.variant = 0;
        this.rootView = rootView;
        this.cancelSubmit = cancelSubmit;
        this.title = title;
        this.filterList = filterList;
    }

    public static FilterDialogBinding inflateFilter(LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are not applied and the view is left
        // unattached. The caller is expected to place it in a dialog or sheet.
        View root = inflater.inflate(LayoutRes.bottom_sheet_forum_filter, null, false);
        int id = ViewIds.tvTitle;
        TextView title = (TextView) ViewBindings.findChildViewById(root, id);
        if (title != null) {
            id = com.valmerix.R.id.rvFilterOptions;
            RecyclerView filterList = (RecyclerView) ViewBindings.findChildViewById(root, id);
            if (filterList != null) {
                id = ViewIds.llButtonLayout;
                View buttons = ViewBindings.findChildViewById(root, id);
                if (buttons != null) {
                    // The button row is wrapped by CancelSubmitDialogBinding.bind, so in variant 0
                    // cancelSubmit holds a nested binding rather than a View.
                    return new FilterDialogBinding((NestedScrollView) root, CancelSubmitDialogBinding.bind(buttons), title, filterList);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    public static FilterDialogBinding bindMonthCost(View view) {
        // The cast comes before any lookup, so a view that is not a LinearLayout fails with
        // ClassCastException before any missing-ID check runs.
        LinearLayout layout = (LinearLayout) view;
        int id = ViewIds.tvPerMonthCost;
        TextView tvPerMonthCost = (TextView) ViewBindings.findChildViewById(view, id);
        if (tvPerMonthCost != null) {
            id = ViewIds.tvTitleText;
            // tvTitleText has to be present, but it is only checked and not kept.
            if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                id = ViewIds.tvViewPlans;
                TextView tvViewPlans = (TextView) ViewBindings.findChildViewById(view, id);
                if (tvViewPlans != null) {
                    // The root fills both rootView and cancelSubmit. tvPerMonthCost goes into
                    // title and tvViewPlans into filterList, and variant 2 makes getRoot return it
                    // as a LinearLayout.
                    return new FilterDialogBinding(layout, layout, tvPerMonthCost, tvViewPlans, 2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static FilterDialogBinding bindCardView(View view) {
        int id = ViewIds.ivImage;
        ImageView ivImage = (ImageView) ViewBindings.findChildViewById(view, id);
        if (ivImage != null) {
            id = ViewIds.tv1;
            TextView tv1 = (TextView) ViewBindings.findChildViewById(view, id);
            if (tv1 != null) {
                id = ViewIds.tv2;
                // tv2 has to be present, but it is not stored.
                if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                    id = ViewIds.tvAttempt;
                    TextView tvAttempt = (TextView) ViewBindings.findChildViewById(view, id);
                    if (tvAttempt != null) {
                        // The image view is stored in cancelSubmit, tv1 in title and tvAttempt in
                        // filterList, so the ivImage field stays null here. Variant 3 makes
                        // getRoot return the CardView.
                        return new FilterDialogBinding((CardView) view, ivImage, tv1, tvAttempt, 3);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static FilterDialogBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(LayoutRes.dialog_ask_filter, null, false);
        int id;
        id = ViewIds.llButtons;
        View cancelSubmitView = ViewBindings.findChildViewById(root, id);
        if (cancelSubmitView != null) {
            // The button row is wrapped as soon as it is found, before the remaining children are
            // checked.
            CancelSubmitDialogBinding cancelSubmit = CancelSubmitDialogBinding.bind(cancelSubmitView);
            id = ViewIds.rgDarkMode;
            // rgDarkMode is only required to exist as a RelativeLayout and is not kept.
            if ((RelativeLayout) ViewBindings.findChildViewById(root, id) != null) {
                id = ViewIds.rvFilterList;
                RecyclerView filterList = (RecyclerView) ViewBindings.findChildViewById(root, id);
                if (filterList != null) {
                    id = ViewIds.tvDialogTitle;
                    TextView title = (TextView) ViewBindings.findChildViewById(root, id);
                    if (title != null) {
                        // Because filterList comes before title, this call selects the alternate
                        // variant 0 constructor below and not the one that takes title first.
                        return new FilterDialogBinding((NestedScrollView) root, cancelSubmit, filterList, title);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    public static FilterDialogBinding inflatePhoneNumber(LayoutInflater inflater) {
        View root = inflater.inflate(LayoutRes.dialog_phone_number, null, false);
        int id;
        id = ViewIds.cvVerify;
        CardView cvVerify = (CardView) ViewBindings.findChildViewById(root, id);
        if (cvVerify != null) {
            id = ViewIds.ivImage;
            ImageView ivImage = (ImageView) ViewBindings.findChildViewById(root, id);
            if (ivImage != null) {
                id = ViewIds.tvMessage;
                TextView tvMessage = (TextView) ViewBindings.findChildViewById(root, id);
                if (tvMessage != null) {
                    id = ViewIds.tvVerify;
                    TextView tvVerify = (TextView) ViewBindings.findChildViewById(root, id);
                    if (tvVerify != null) {
                        // cvVerify goes into cancelSubmit, tvMessage into title and tvVerify into
                        // filterList. This constructor is the only one that assigns ivImage, and
                        // it sets variant 1.
                        return new FilterDialogBinding((LinearLayout) root, cvVerify, ivImage, tvMessage, tvVerify);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        // For example, a binding from inflatePhoneNumber (variant 1) returns its LinearLayout
        // root, while one from bindCardView (variant 3) reaches default and returns the root as a
        // CardView.
        switch (variant) {
            case 0: return (NestedScrollView) rootView;
            case 1: return getLinearLayout();
            case 2: return getLinearLayout();
            default: return (CardView) rootView;
        }
    }

    public final LinearLayout getLinearLayout() {
        // Both branches cast rootView to LinearLayout. Calling this on variant 0 or 3 throws
        // ClassCastException.
        switch (variant) {
            case 1: return (LinearLayout) rootView;
            default: return (LinearLayout) rootView;
        }
    }

    /**
     * The variant 1 constructor, used only by inflatePhoneNumber. Its second parameter is a
     * CardView, which keeps its signature apart from the variant 0 constructors.
     */
    public FilterDialogBinding(LinearLayout rootView, CardView cancelSubmit, ImageView ivImage, TextView title, TextView filterList) {
        this.variant = 1;
        this.rootView = rootView;
        this.cancelSubmit = cancelSubmit;
        this.ivImage = ivImage;
        this.title = title;
        this.filterList = filterList;
    }

    /**
     * Stores the same fields as the other variant 0 constructor. Only the order of title and
     * filterList is swapped, which lets overload resolution tell the two apart.
     */
    public FilterDialogBinding(NestedScrollView rootView, CancelSubmitDialogBinding cancelSubmit, RecyclerView filterList, TextView title) {
        this.variant = 0;
        this.rootView = rootView;
        this.cancelSubmit = cancelSubmit;
        this.filterList = filterList;
        this.title = title;
    }
}
