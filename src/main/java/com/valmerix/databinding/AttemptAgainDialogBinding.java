/*
 * Holds the views of the attempt-again dialog layout so callers can reach them without repeated id
 * lookups. inflate builds the layout with no parent, finds three required TextViews by id, and
 * passes them with a LinearLayout root to the four-argument constructor, which fixes layoutVariant
 * at 1. The five-argument constructor takes a ConstraintLayout root and any variant number.
 * getRoot chooses how to cast the root from layoutVariant, so the variant must agree with the root
 * actually stored.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import androidx.viewbinding.ViewBindings;
public final class AttemptAgainDialogBinding implements ViewBinding {
    /** Root container: a ConstraintLayout, or a LinearLayout in variant 1 */
    public final ViewGroup rootLayout;

    /**
     * Declared as View so either constructor can fill it; inflate always supplies the TextView
     * found under id tvContentTitle.
     */
    public final View tvContentTitle;

    public final TextView cvViewResult;

    public final TextView tvAttemptAgain;

    /**
     * Selects how getRoot casts rootLayout: 1 means a LinearLayout root, and every other value is
     * treated as a ConstraintLayout root.
     */
    public final int layoutVariant;

    public AttemptAgainDialogBinding(@NonNull ConstraintLayout rootLayout, @NonNull View tvContentTitle,
                                      @NonNull TextView cvViewResult, @NonNull TextView tvAttemptAgain, int layoutVariant) {

        this.rootLayout = rootLayout;
        this.tvContentTitle = tvContentTitle;
        this.cvViewResult = cvViewResult;
        this.tvAttemptAgain = tvAttemptAgain;
        this.layoutVariant = layoutVariant;
    }

    public AttemptAgainDialogBinding(@NonNull LinearLayout rootLayout, @NonNull TextView cvViewResult,
                                      @NonNull TextView tvAttemptAgain, @NonNull TextView tvContentTitle) {

        this.layoutVariant = 1;
        this.rootLayout = rootLayout;
        this.cvViewResult = cvViewResult;
        this.tvAttemptAgain = tvAttemptAgain;
        this.tvContentTitle = tvContentTitle;
    }


    @NonNull
    public static AttemptAgainDialogBinding inflate(@NonNull LayoutInflater inflater) {
        View rootView = inflater.inflate(LayoutRes.dialog_attempt_again, null, false);

        int viewId;

        // viewId is overwritten before each lookup, so when a view is missing the exception below
        // names that exact id; if only tvContentTitle is absent, the first two lookups pass and
        // the message names tvContentTitle.
        viewId = ViewIds.cvViewResult;
        TextView cardPrimary = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (cardPrimary != null) {

            viewId = ViewIds.tvAttemptAgain;
            TextView btnSecondary = (TextView) ViewBindings.findChildViewById(rootView, viewId);
            if (btnSecondary != null) {

                viewId = ViewIds.tvContentTitle;
                TextView leftView = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                if (leftView != null) {

                    // The LinearLayout cast checks the inflated root's real class and throws
                    // ClassCastException if the layout's top element is another type.
                    return new AttemptAgainDialogBinding(
                            (LinearLayout) rootView,
                            cardPrimary,

                            btnSecondary,
                            leftView);
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(viewId)));
    }


    /** Root as ConstraintLayout */
    @NonNull
    public ConstraintLayout getRootConstraintLayout() {
        // Both branches cast to ConstraintLayout, so call this only when the stored root is one; a
        // LinearLayout root from inflate makes the cast throw ClassCastException.
        switch (layoutVariant) {
            case 0:
                return (ConstraintLayout) rootLayout;
            default:
                return (ConstraintLayout) rootLayout;
        }
    }

    @Override
    @NonNull
    public View getRoot() {
        switch (layoutVariant) {
            case 0:
                return getRootConstraintLayout();
            case 1:
                return (LinearLayout) rootLayout;
            default:
                return getRootConstraintLayout();
        }
    }

}
