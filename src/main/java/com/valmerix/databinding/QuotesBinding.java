/*
 * Binds a LinearLayout root that has one required tvQuotes text view. bind looks the text view up
 * and throws a NullPointerException naming its ID if it is missing. getRoot returns the root.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.valmerix.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class QuotesBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvQuotes;

    public QuotesBinding(LinearLayout rootView, TextView tvQuotes) {
        this.rootView = rootView;
        this.tvQuotes = tvQuotes;
    }

    public static QuotesBinding bind(View view) {
        int id;
        id = ViewIds.tvQuotes;
        TextView tvQuotes = (TextView) ViewBindings.findChildViewById(view, id);
        if (tvQuotes != null) {
            // The bound view itself becomes the root, so a view that is not a LinearLayout throws
            // ClassCastException here.
            return new QuotesBinding((LinearLayout) view, tvQuotes);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
