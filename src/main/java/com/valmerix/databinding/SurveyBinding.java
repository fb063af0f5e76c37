/*
 * Binds the views of two layouts into shared fields: viewType 0 has a RelativeLayout root and
 * viewType 1 a ConstraintLayout root. bind builds only type 1: it casts the given view to
 * ConstraintLayout, requires four children in order and throws with the name of the first one
 * missing. Field meanings differ by type; for example, constraintRoot holds an
 * ItemViewHorizontalBinding in type 0 but a ConstraintLayout in type 1.
 */
package com.valmerix.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.ViewIds;
import androidx.viewbinding.ViewBindings;
public final class SurveyBinding implements androidx.viewbinding.ViewBinding {
    // Which of the two layouts this binding was built from; decides the root's type.
    public final int viewType;
    public final ViewGroup root;

    public final Object constraintRoot;

    /**
     * A RecyclerView in type 0 and a Guideline in type 1.
     */
    public final View guideline;

    public final TextView startSurveyTextView;
    public final TextView surveyTextView;

    public SurveyBinding(RelativeLayout root, ItemViewHorizontalBinding toolbar, RecyclerView rvUserCoins, TextView tvQuestion, TextView tvCoinsCount) {
        this.viewType = 0;
        this.root = root;
        this.constraintRoot = toolbar;
        this.guideline = rvUserCoins;
        this.startSurveyTextView = tvQuestion;
        this.surveyTextView = tvCoinsCount;
    }

    public SurveyBinding(ConstraintLayout root, ConstraintLayout constraintView, TextView cvStartSurvey, Guideline guideline, TextView tvSurvey) {
        this.viewType = 1;
        this.root = root;
        this.constraintRoot = constraintView;
        this.startSurveyTextView = cvStartSurvey;
        this.guideline = guideline;
        this.surveyTextView = tvSurvey;
    }

    public static SurveyBinding bind(View rootView) {
        // The cast happens before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException rather than a missing-view message.
        ConstraintLayout constraintView = (ConstraintLayout) rootView;

        int id = ViewIds.cvStartSurvey;
        TextView cvStartSurvey = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (cvStartSurvey != null) {
            id = ViewIds.guideline;
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideline != null) {
                // tvLikeToUSe is only checked for presence and is not passed to the constructor.
                id = ViewIds.tvLikeToUSe;
                TextView tvLikeToUSe = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvLikeToUSe != null) {
                    id = ViewIds.tvSurvey;
                    TextView tvSurvey = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvSurvey != null) {
                        // The same view is passed as both root and constraintRoot.
                        return new SurveyBinding(constraintView, constraintView, cvStartSurvey, guideline, tvSurvey);
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View getRoot() {
        switch (viewType) {
            case 0:
                return (RelativeLayout) root;
            case 1:
                // Type 1 and any other value share getConstraintLayout, while type 0 keeps its
                // RelativeLayout cast.
                return getConstraintLayout();
            default:
                return getConstraintLayout();
        }
    }

    /**
     * Both branches cast to ConstraintLayout, so on a type 0 binding, whose root is a
     * RelativeLayout, this throws ClassCastException.
     */
    public final ConstraintLayout getConstraintLayout() {
        switch (viewType) {
            case 1:
                return (ConstraintLayout) root;
            default:
                return (ConstraintLayout) root;
        }
    }
}
