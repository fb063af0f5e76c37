/*
 * Holds direct references to the views of a challenge progress layout so callers can reach them
 * without their own lookups. The static bind walks an existing view tree in a fixed order. It
 * first checks the included challege layout and several views inside it, then builds a nested
 * ChallengeStepsBinding from them. It then checks a series of views looked up from the root. The
 * first lookup that comes back empty stops the walk and throws a NullPointerException naming that
 * view's resource id. The constructor runs only after every check passes, so a binding built by
 * bind never holds a null field, and getRoot hands back the root LinearLayout.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valmerix.ViewIds;
import androidx.viewbinding.ViewBindings;
/**
 * Every field is public and final and is assigned once in the constructor. Implementing
 * ViewBinding lets code that only knows the interface reach the root through getRoot.
 */
public final class ChallengeProgressBinding implements ViewBinding {
    /**
     * Root of the bound tree. bind stores the very view it was given, cast to LinearLayout at its
     * final step, so a root of any other class fails there with ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;
    /**
     * Nested binding for the included layout found under the id challege. bind assembles it itself
     * from views it looked up inside that layout, rather than calling a bind method of
     * ChallengeStepsBinding.
     */
    @NonNull
    public final ChallengeStepsBinding challege;
    /**
     * lr3x, lr5x and lr7x are looked up from the root under the ViewIds constants of the same
     * names and cast in bind. A view of another class at one of those ids throws
     * ClassCastException instead of the missing-view NullPointerException.
     */
    @NonNull
    public final LinearLayout lr3x;
    @NonNull
    public final LinearLayout lr5x;
    @NonNull
    public final LinearLayout lr7x;
    /**
     * lrDocadge and lrTestsbadge must be RelativeLayouts in the layout for the casts in bind to
     * succeed.
     */
    @NonNull
    public final RelativeLayout lrDocadge;
    @NonNull
    public final RelativeLayout lrTestsbadge;
    /**
     * The TextView fields from tvDocCount1 down to tx7X are each found from the root under the
     * ViewIds constant of the same name, in the order they are declared here.
     */
    @NonNull
    public final TextView tvDocCount1;
    @NonNull
    public final TextView tvDocCount2;
    @NonNull
    public final TextView tvStartLearning;
    @NonNull
    public final TextView tvTestCount1;
    @NonNull
    public final TextView tvTestCount2;
    @NonNull
    public final TextView tvltsachvmntTitle;
    @NonNull
    public final TextView tx3X;
    @NonNull
    public final TextView tx5X;
    @NonNull
    public final TextView tx7X;
    /**
     * v3x, v5x and v7x are kept as plain View, so bind stores them without a cast and accepts any
     * view class at those ids.
     */
    @NonNull
    public final View v3x;
    @NonNull
    public final View v5x;
    @NonNull
    public final View v7x;

    public ChallengeProgressBinding(@NonNull LinearLayout rootView,
                                     @NonNull ChallengeStepsBinding challege,
                                     @NonNull LinearLayout lr3x,
                                     @NonNull LinearLayout lr5x,
                                     @NonNull LinearLayout lr7x,
                                     @NonNull RelativeLayout lrDocadge,
                                     @NonNull RelativeLayout lrTestsbadge,
                                     @NonNull TextView tvDocCount1,
                                     @NonNull TextView tvDocCount2,
                                     @NonNull TextView tvStartLearning,
                                     @NonNull TextView tvTestCount1,
                                     @NonNull TextView tvTestCount2,
                                     @NonNull TextView tvltsachvmntTitle,
                                     @NonNull TextView tx3X,
                                     @NonNull TextView tx5X,
                                     @NonNull TextView tx7X,
                                     @NonNull View v3x,
                                     @NonNull View v5x,
                                     @NonNull View v7x) {
        this.rootView = rootView;
        this.challege = challege;
        this.lr3x = lr3x;
        this.lr5x = lr5x;
        this.lr7x = lr7x;
        this.lrDocadge = lrDocadge;
        this.lrTestsbadge = lrTestsbadge;
        this.tvDocCount1 = tvDocCount1;
        this.tvDocCount2 = tvDocCount2;
        this.tvStartLearning = tvStartLearning;
        this.tvTestCount1 = tvTestCount1;
        this.tvTestCount2 = tvTestCount2;
        this.tvltsachvmntTitle = tvltsachvmntTitle;
        this.tx3X = tx3X;
        this.tx5X = tx5X;
        this.tx7X = tx7X;
        this.v3x = v3x;
        this.v5x = v5x;
        this.v7x = v7x;
    }

    /**
     * Inflates nothing. The caller passes a tree that already exists, and bind only looks views up
     * in it, then either returns a new binding or throws. Lookups run in the written order, so
     * when several views are missing, the exception names only the first one reached.
     */
    @NonNull
    public static ChallengeProgressBinding bind(@NonNull View rootView) {
        // id starts as the challege id and keeps that value if this first lookup fails. That is
        // what lets the last throw in this method name the challege view.
        int id = ViewIds.challege;
        // findChildViewById returns null rather than throwing when no view under the given root
        // carries the id, which is why each result is tested before it is used.
        View challegeView = ViewBindings.findChildViewById(rootView, id);
        if (challegeView != null) {
            // Nested lookups use their own innerId, so id still holds the challege id while they
            // run. A failure inside the included layout is then reported from innerId, resolved
            // through challegeView's resources.
            int innerId = ViewIds.constrnParentIV;
            // The search starts from challegeView, not rootView, so these ids are resolved only
            // inside the included layout. A view with the same id elsewhere under the root would
            // not satisfy this check.
            ConstraintLayout constrnParentIV = (ConstraintLayout) ViewBindings.findChildViewById(challegeView, innerId);
            if (constrnParentIV != null) {
                // Each step assigns innerId before its lookup, so when the chain breaks, innerId
                // names exactly the view whose lookup returned null.
                innerId = ViewIds.linearPgBarStepGift;
                ProgressBar linearPgBarStepGift = (ProgressBar) ViewBindings.findChildViewById(challegeView, innerId);
                if (linearPgBarStepGift != null) {
                    innerId = ViewIds.step1txt;
                    TextView step1txt = (TextView) ViewBindings.findChildViewById(challegeView, innerId);
                    if (step1txt != null) {
                        innerId = ViewIds.step2txt;
                        TextView step2txt = (TextView) ViewBindings.findChildViewById(challegeView, innerId);
                        if (step2txt != null) {
                            innerId = ViewIds.step3txt;
                            TextView step3txt = (TextView) ViewBindings.findChildViewById(challegeView, innerId);
                            if (step3txt != null) {
                                innerId = ViewIds.step4txt;
                                TextView step4txt = (TextView) ViewBindings.findChildViewById(challegeView, innerId);
                                if (step4txt != null) {
                                    innerId = ViewIds.tvchallenge;
                                    TextView tvchallenge = (TextView) ViewBindings.findChildViewById(challegeView, innerId);
                                    if (tvchallenge != null) {
                                        innerId = ViewIds.tvdays;
                                        TextView tvdays = (TextView) ViewBindings.findChildViewById(challegeView, innerId);
                                        if (tvdays != null) {
                                            // challegeView is cast to ConstraintLayout here and
                                            // becomes the nested root. This binding is built
                                            // before any root-level lookup runs, so if one of
                                            // those later fails, it is dropped along with the
                                            // exception.
                                            ChallengeStepsBinding challegeBinding = new ChallengeStepsBinding(
                                                    (ConstraintLayout) challegeView,
                                                    linearPgBarStepGift,
                                                    step1txt,
                                                    step2txt,
                                                    step3txt,
                                                    step4txt,
                                                    tvdays
                                            );

                                            // From here, lookups search from rootView again and
                                            // reuse id. The same assign-then-look-up order keeps
                                            // id equal to the failing view's id when control
                                            // reaches the root-level throw after this chain.
                                            id = ViewIds.lr3x;
                                            LinearLayout lr3x = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (lr3x != null) {
                                                id = ViewIds.lr5x;
                                                LinearLayout lr5x = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                if (lr5x != null) {
                                                    id = ViewIds.lr7x;
                                                    LinearLayout lr7x = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                    if (lr7x != null) {
                                                        // lrDocadge is cast to RelativeLayout while lr3x to
                                                        // lr7x above are LinearLayouts, so the layout must
                                                        // use those exact classes at these ids.
                                                        id = ViewIds.lrDocadge;
                                                        RelativeLayout lrDocadge = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                        if (lrDocadge != null) {
                                                            id = ViewIds.lrStreakXX;
                                                            LinearLayout lrStreakXX = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                            if (lrStreakXX != null) {
                                                                id = ViewIds.lrTestsbadge;
                                                                RelativeLayout lrTestsbadge = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                                if (lrTestsbadge != null) {
                                                                    id = ViewIds.rlDoclayout;
                                                                    RelativeLayout rlDoclayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                                    if (rlDoclayout != null) {
                                                                        id = ViewIds.rlbadglayout;
                                                                        RelativeLayout rlbadglayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                                        if (rlbadglayout != null) {
                                                                            id = ViewIds.rr1;
                                                                            RelativeLayout rr1 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                                            if (rr1 != null) {
                                                                                id = ViewIds.rr2;
                                                                                RelativeLayout rr2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                if (rr2 != null) {
                                                                                    id = ViewIds.rr3;
                                                                                    RelativeLayout rr3 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (rr3 != null) {
                                                                                        id = ViewIds.tt1;
                                                                                        TextView tt1 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (tt1 != null) {
                                                                                            id = ViewIds.tt2;
                                                                                            TextView tt2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (tt2 != null) {
                                                                                                id = ViewIds.tt3;
                                                                                                TextView tt3 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (tt3 != null) {
                                                                                                    // tvDocCount1 is checked before tvDocCount2. If both
                                                                                                    // are missing, only tvDocCount1 appears in the
                                                                                                    // exception message.
                                                                                                    id = ViewIds.tvDocCount1;
                                                                                                    TextView tvDocCount1 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (tvDocCount1 != null) {
                                                                                                        id = ViewIds.tvDocCount2;
                                                                                                        TextView tvDocCount2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (tvDocCount2 != null) {
                                                                                                            id = ViewIds.tvStartLearning;
                                                                                                            TextView tvStartLearning = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (tvStartLearning != null) {
                                                                                                                id = ViewIds.tvTestCount1;
                                                                                                                TextView tvTestCount1 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (tvTestCount1 != null) {
                                                                                                                    id = ViewIds.tvTestCount2;
                                                                                                                    TextView tvTestCount2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (tvTestCount2 != null) {
                                                                                                                        // tvltsachvmntTitle is checked only after both test
                                                                                                                        // counters have been found, so its absence surfaces
                                                                                                                        // only once those are present.
                                                                                                                        id = ViewIds.tvltsachvmntTitle;
                                                                                                                        TextView tvltsachvmntTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (tvltsachvmntTitle != null) {
                                                                                                                            id = ViewIds.tx3X;
                                                                                                                            TextView tx3X = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (tx3X != null) {
                                                                                                                                // Example: if the tx5X lookup returns null, id
                                                                                                                                // already equals ViewIds.tx5X. Control falls out of
                                                                                                                                // every enclosing block to the root-level throw, and
                                                                                                                                // the message carries tx5X's resource name.
                                                                                                                                id = ViewIds.tx5X;
                                                                                                                                TextView tx5X = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (tx5X != null) {
                                                                                                                                    id = ViewIds.tx7X;
                                                                                                                                    TextView tx7X = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (tx7X != null) {
                                                                                                                                        id = ViewIds.v3x;
                                                                                                                                        // No cast is needed here because findChildViewById
                                                                                                                                        // already yields a View, so a view of any class
                                                                                                                                        // passes this check.
                                                                                                                                        View v3x = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (v3x != null) {
                                                                                                                                            id = ViewIds.v5x;
                                                                                                                                            View v5x = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (v5x != null) {
                                                                                                                                                id = ViewIds.v7x;
                                                                                                                                                View v7x = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (v7x != null) {
                                                                                                                                                    // Reached only when every lookup above returned a
                                                                                                                                                    // view. The cast of rootView to LinearLayout is the
                                                                                                                                                    // last step that can fail, with ClassCastException,
                                                                                                                                                    // after all views have been found.
                                                                                                                                                    return new ChallengeProgressBinding(
                                                                                                                                                            (LinearLayout) rootView,
                                                                                                                                                            challegeBinding,
                                                                                                                                                            lr3x,
                                                                                                                                                            lr5x,
                                                                                                                                                            lr7x,
                                                                                                                                                            lrDocadge,
                                                                                                                                                            lrTestsbadge,
                                                                                                                                                            tvDocCount1,
                                                                                                                                                            tvDocCount2,
                                                                                                                                                            tvStartLearning,
                                                                                                                                                            tvTestCount1,
                                                                                                                                                            tvTestCount2,
                                                                                                                                                            tvltsachvmntTitle,
                                                                                                                                                            tx3X,
                                                                                                                                                            tx5X,
                                                                                                                                                            tx7X,
                                                                                                                                                            v3x,
                                                                                                                                                            v5x,
                                                                                                                                                            v7x
                                                                                                                                                    );
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            // One of the views directly under the root is missing
                                            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached when challegeView exists but one of the views searched inside it is missing.
            // The name comes from innerId, resolved through challegeView's resources.
            throw new NullPointerException("Missing required view with ID: " + challegeView.getResources().getResourceName(innerId));
        }
        // Reached only when challegeView itself was not found. On that path id was never
        // reassigned, so it still holds the challege id.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @NonNull
    @Override
    public final View getRoot() {
        // Returns the same LinearLayout reference that bind or the constructor received.
        return rootView;
    }
}
