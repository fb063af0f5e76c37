/*
 * Binds two list-row layouts to one class: a ranking row made by inflate (variant 0) and a course
 * row made by bindCourse (variant 1). Both factories look up required children in a fixed order
 * and throw a NullPointerException naming the first one missing. The constructor takes variant as
 * its last argument, and getRoot uses it to cast the root to the layout's real container type.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import androidx.viewbinding.ViewBindings;
public final class RankListItemBinding implements ViewBinding {
    // Selects the layout this binding was created for: 0 = list item, 1 = course item.
    public final int variant;

    public final ViewGroup rootView;
    public final View userImageView;
    public final TextView rankText;
    public final TextView scoreText;
    public final TextView userNameText;

    /**
     * The root is cast to ConstraintLayout before any lookup, so a root of another type fails with
     * ClassCastException rather than a missing-view error.
     */
    public static RankListItemBinding bindCourse(View view) {

        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        int i = ViewIds.tvCourse;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = ViewIds.tvCourse1;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView2 != null) {
                i = ViewIds.tvDocVid;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView3 != null) {
                    // The root also fills the userImageView slot, and the three texts are stored
                    // in rankText, scoreText and userNameText in lookup order. Variant 1 makes
                    // getRoot cast the root as a ConstraintLayout.
                    return new RankListItemBinding(constraintLayout, constraintLayout, textView, textView2, textView3, 1);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static RankListItemBinding inflate(LayoutInflater layoutInflater, RecyclerView recyclerView) {

        // Passing false inflates the row with the RecyclerView's layout params without adding it
        // to the RecyclerView, since the adapter attaches rows itself.
        View rootView = layoutInflater.inflate(LayoutRes.item_class_top_list, recyclerView, false);
        int i = ViewIds.ivUserImage;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, i);
        if (imageView != null) {
            i = ViewIds.tvRank;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (textView != null) {
                i = ViewIds.tvScore;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, i);
                if (textView2 != null) {
                    i = ViewIds.tvUserName;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, i);
                    if (textView3 != null) {
                        // Variant 0 makes getRoot cast back to LinearLayout, matching the cast
                        // made here.
                        return new RankListItemBinding((LinearLayout) rootView, imageView, textView, textView2, textView3, 0);
                    }
                }
            }
        }
        // i holds the id of the lookup that failed, so the message names that view inside the
        // newly inflated row.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public View getRoot() {
        // Only variant 0 is treated as a LinearLayout row; every other value, including 1 from
        // bindCourse, is cast as ConstraintLayout.
        switch (variant) {
            case 0:
                return (LinearLayout) rootView;
            default:
                return (ConstraintLayout) rootView;
        }
    }

    /**
     * Callers choose variant and must pass a root whose real type matches what getRoot casts it to
     * for that variant.
     */
    public RankListItemBinding(ViewGroup rootView, View userImageView, TextView rankText, TextView scoreText, TextView userNameText, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.userImageView = userImageView;
        this.rankText = rankText;
        this.scoreText = scoreText;
        this.userNameText = userNameText;
    }
}
