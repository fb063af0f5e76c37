/*
 * Inflates the unattempted tests layout and binds its required views. inflate checks each view in
 * turn, wraps the header view with CourseSuccessBinding.bind, and throws a NullPointerException
 * naming the first id that could not be found.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.R;

public final class ExpandableWebViewBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final ExpandableListView expandableList;
    @NonNull
    public final com.valmerix.databinding.CourseSuccessBinding headerBinding;
    @NonNull
    public final WebView webView;
    @NonNull
    public final TextView titleText;

    public ExpandableWebViewBinding(@NonNull RelativeLayout rootView,
                                     @NonNull ExpandableListView expandableList,
                                     @NonNull com.valmerix.databinding.CourseSuccessBinding headerBinding,
                                     @NonNull WebView webView,
                                     @NonNull TextView titleText) {
        this.rootView = rootView;
        this.expandableList = expandableList;
        this.headerBinding = headerBinding;
        this.webView = webView;
        this.titleText = titleText;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * Inflates the unattempted tests screen, with its payment-success card as headerBinding.
     */
    @NonNull
    public static ExpandableWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller must add getRoot to a container
        // itself.
        View root = inflater.inflate(R.layout.activity_unattempted_test, null, false);
        int id;
        // break missingId leaves this block with id still set to the view that failed, so the code
        // after the block can name that id.
        missingId: {
            id = R.id.elvTests;
            // The generic findChildViewById takes its type from the variable, so a view of the
            // wrong class at this id still fails, with ClassCastException.
            ExpandableListView expandableList = ViewBindings.findChildViewById(root, id);
            if (expandableList == null) {
                break missingId;
            }
            id = R.id.paymentSuccess;
            View headerView = ViewBindings.findChildViewById(root, id);
            if (headerView == null) {
                break missingId;
            }
            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(root, id);
            if (webView == null) {
                break missingId;
            }
            id = R.id.tvTitle;
            TextView titleText = ViewBindings.findChildViewById(root, id);
            if (titleText == null) {
                break missingId;
            }
            // The header view is passed to CourseSuccessBinding.bind, which can throw on its own
            // if that header lacks views it needs. The root must be a RelativeLayout for the cast
            // to succeed.
            return new ExpandableWebViewBinding((RelativeLayout) root, expandableList, CourseSuccessBinding.bind(headerView), webView, titleText);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
