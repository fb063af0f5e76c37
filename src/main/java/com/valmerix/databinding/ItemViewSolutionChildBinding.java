/*
 * Binds the item_view_solution_child layout, a RelativeLayout with a question WebView, a solution
 * WebView and the text, layout and separator views found under it. inflate creates the layout with
 * no parent, then looks up 24 child views one at a time in a fixed order, nesting each lookup
 * inside the previous success, and passes them with the root to the constructor only when all are
 * found. The first missing id stops the chain and is named in a NullPointerException. getRoot
 * returns the RelativeLayout that the caller then attaches.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import androidx.viewbinding.ViewBindings;
public final class ItemViewSolutionChildBinding implements ViewBinding {
    /**
     * The inflated root; inflate requires it to be a RelativeLayout, and getRoot returns it.
     */
    public final RelativeLayout rootLayout;
    public final ImageView imageMarkForReview;
    /**
     * These five come from ids llBottoml, llContainer, llShimmerLayout, llSolution and llVIewSPACE
     * in that order; the field names differ from those ids.
     */
    public final LinearLayout layoutBottom;
    public final LinearLayout layoutContainer;
    public final LinearLayout layoutShimmer;
    public final LinearLayout layoutSolution;
    public final LinearLayout layoutSpace;
    /**
     * Holds the TextView looked up under id lrReport.
     */
    public final TextView tvReport;
    /**
     * Holds the view with id tvAverageTimeTaken, which reaches the constructor through the
     * parameter named tvTimeTaken.
     */
    public final TextView tvAverageTimeTaken;
    public final TextView tvCorrectAnswer;
    public final TextView tvDiscuss;
    public final TextView tvNegative;
    public final TextView tvNext;
    public final TextView tvPositive;
    public final TextView tvPrevious;
    public final TextView tvQlevel;
    public final TextView tvQuestionNumber;
    public final TextView tvQuestionState;
    public final TextView tvQuotes;
    /**
     * Holds the view with id tvTimeTaken, passed through the constructor parameter named tvTime.
     */
    public final TextView tvTimeTaken;
    public final TextView tvUserAnswer;
    /**
     * The view with id vSeparator; separatorSecondary holds the one with id view2. Both are plain
     * Views, taken without a cast.
     */
    public final View separatorView;
    public final View separatorSecondary;
    /**
     * WebViews with ids wvQuestion and wvSolution, the last two views inflate looks up.
     */
    public final WebView webQuestion;
    public final WebView webSolution;

    /**
     * Takes the root and 24 views positionally, most of the TextViews sharing one type, so a
     * swapped pair still compiles; inflate's argument list must stay in this order. No parameter
     * is annotated or checked, so nulls from another caller would be stored as is.
     */
    public ItemViewSolutionChildBinding(

            RelativeLayout RelativeChild,
            ImageView imageMarkForReview,
            LinearLayout LinearBottom,
            LinearLayout LinearContainer,
            LinearLayout LinearShimmer,
            LinearLayout LinearSolution,
            LinearLayout LinearSpace,
            TextView tvReport,
            TextView tvTimeTaken,
            TextView tvCorrectAnswer,
            TextView tvDiscuss,
            TextView tvNegative,
            TextView tvNext,
            TextView tvPositive,
            TextView tvPrevious,
            TextView tvQlevel,

            TextView tvQuestionNumber,
            TextView tvQuestionState,
            TextView tvQuotes,
            TextView tvTime,
            TextView tvUserAnswer,
            View vSeparator,
            View view2,
            WebView wvQuestion,
            WebView wvSolution) {

        // Parameter names such as RelativeChild and LinearBottom are only local labels; what
        // decides each field is position, e.g. the ninth argument fills tvAverageTimeTaken and the
        // twentieth fills tvTimeTaken.
        this.rootLayout = RelativeChild;
        this.imageMarkForReview = imageMarkForReview;
        this.layoutBottom = LinearBottom;
        this.layoutContainer = LinearContainer;
        this.layoutShimmer = LinearShimmer;
        this.layoutSolution = LinearSolution;
        this.layoutSpace = LinearSpace;
        this.tvReport = tvReport;
        // The ninth parameter, named tvTimeTaken, lands here, so inflate passes the view with id
        // tvAverageTimeTaken in that slot.
        this.tvAverageTimeTaken = tvTimeTaken;
        this.tvCorrectAnswer = tvCorrectAnswer;
        this.tvDiscuss = tvDiscuss;
        this.tvNegative = tvNegative;
        this.tvNext = tvNext;
        this.tvPositive = tvPositive;
        this.tvPrevious = tvPrevious;
        this.tvQlevel = tvQlevel;

        this.tvQuestionNumber = tvQuestionNumber;
        this.tvQuestionState = tvQuestionState;
        this.tvQuotes = tvQuotes;
        // The twentieth parameter, tvTime, fills tvTimeTaken; inflate passes the view with id
        // tvTimeTaken here.
        this.tvTimeTaken = tvTime;
        this.tvUserAnswer = tvUserAnswer;
        this.separatorView = vSeparator;
        this.separatorSecondary = view2;
        this.webQuestion = wvQuestion;
        this.webSolution = wvSolution;
    }

    /**
     * Inflates the layout for this ViewBinding without attaching to a root parent.
     * @param inflater LayoutInflater to use for inflating the layout.
     * @return The newly inflated binding.
     */
    @NonNull
    public static ItemViewSolutionChildBinding inflate(

            @NonNull LayoutInflater inflater
    ) {

        // Inflated with no parent and attachToRoot false, so the root is detached and the caller
        // must add getRoot to a parent itself.
        View root = inflater.inflate(LayoutRes.item_view_solution_child, null, false);

        // id always holds the most recent id looked up; when a lookup returns null the chain falls
        // through to the throw, which reports that id. For example, if llContainer is absent the
        // first two lookups succeed, id is ViewIds.llContainer, and the message names it.
        int id;

        // Lookups run in the same order as the constructor's parameters, so each view found is
        // passed in the slot of the same position. ViewBindings.findChildViewById returns null
        // when no view under root has the id; a view of another class under the id makes the cast
        // throw ClassCastException instead of reaching the throw below.
        id = ViewIds.ivMarkForReview;
        ImageView ivMarkForReview = (ImageView) ViewBindings.findChildViewById(root, id);
        if (ivMarkForReview != null) {

            // ViewIds.llBottoml is used as spelled, and the result fills layoutBottom.
            id = ViewIds.llBottoml;
            LinearLayout llBottom = (LinearLayout) ViewBindings.findChildViewById(root, id);
            if (llBottom != null) {

                id = ViewIds.llContainer;
                LinearLayout llContainer = (LinearLayout) ViewBindings.findChildViewById(root, id);
                if (llContainer != null) {

                    // llShimmerLayout fills layoutShimmer; like the other LinearLayout lookups,
                    // the view must be a LinearLayout or a subclass for the cast to pass.
                    id = ViewIds.llShimmerLayout;
                    LinearLayout llShimmerLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
                    if (llShimmerLayout != null) {

                        id = ViewIds.llSolution;
                        LinearLayout llSolution = (LinearLayout) ViewBindings.findChildViewById(root, id);
                        if (llSolution != null) {

                            // ViewIds.llVIewSPACE is used as spelled, and the result fills
                            // layoutSpace.
                            id = ViewIds.llVIewSPACE;
                            LinearLayout llSpace = (LinearLayout) ViewBindings.findChildViewById(root, id);
                            if (llSpace != null) {

                                // The id lrReport is looked up as a TextView and fills tvReport.
                                id = ViewIds.lrReport;
                                TextView tvReport = (TextView) ViewBindings.findChildViewById(root, id);
                                if (tvReport != null) {

                                    // The first of two time views; it goes to the ninth
                                    // constructor slot, kept apart from the tvTimeTaken lookup
                                    // further down.
                                    id = ViewIds.tvAverageTimeTaken;
                                    TextView tvAverageTimeTaken = (TextView) ViewBindings.findChildViewById(root, id);
                                    if (tvAverageTimeTaken != null) {

                                        id = ViewIds.tvCorrectAnswer;
                                        TextView tvCorrectAnswer = (TextView) ViewBindings.findChildViewById(root, id);
                                        if (tvCorrectAnswer != null) {

                                            // tvDiscuss through tvPrevious follow one another in
                                            // the same order as in the constructor, so this
                                            // stretch of the chain mirrors the argument list one
                                            // to one.
                                            id = ViewIds.tvDiscuss;
                                            TextView tvDiscuss = (TextView) ViewBindings.findChildViewById(root, id);
                                            if (tvDiscuss != null) {

                                                id = ViewIds.tvNegative;
                                                TextView tvNegative = (TextView) ViewBindings.findChildViewById(root, id);
                                                if (tvNegative != null) {

                                                    id = ViewIds.tvNext;
                                                    TextView tvNext = (TextView) ViewBindings.findChildViewById(root, id);
                                                    if (tvNext != null) {

                                                        id = ViewIds.tvPositive;
                                                        TextView tvPositive = (TextView) ViewBindings.findChildViewById(root, id);
                                                        if (tvPositive != null) {

                                                            id = ViewIds.tvPrevious;
                                                            TextView tvPrevious = (TextView) ViewBindings.findChildViewById(root, id);
                                                            if (tvPrevious != null) {

                                                                id = ViewIds.tvQlevel;
                                                                TextView tvQlevel = (TextView) ViewBindings.findChildViewById(root, id);
                                                                if (tvQlevel != null) {

                                                                    id = ViewIds.tvQuestionNumber;
                                                                    TextView tvQuestionNumber = (TextView) ViewBindings.findChildViewById(root, id);
                                                                    if (tvQuestionNumber != null) {

                                                                        id = ViewIds.tvQuestionState;
                                                                        TextView tvQuestionState = (TextView) ViewBindings.findChildViewById(root, id);
                                                                        if (tvQuestionState != null) {

                                                                            id = ViewIds.tvQuotes;
                                                                            TextView tvQuotes = (TextView) ViewBindings.findChildViewById(root, id);
                                                                            if (tvQuotes != null) {

                                                                                // The second time view; it goes to the twentieth
                                                                                // constructor slot, separate from tvAverageTimeTaken
                                                                                // above.
                                                                                id = ViewIds.tvTimeTaken;
                                                                                TextView tvTimeTaken = (TextView) ViewBindings.findChildViewById(root, id);
                                                                                if (tvTimeTaken != null) {

                                                                                    id = ViewIds.tvUserAnswer;
                                                                                    TextView tvUserAnswer = (TextView) ViewBindings.findChildViewById(root, id);
                                                                                    if (tvUserAnswer != null) {

                                                                                        // The two separators are taken as plain View with no
                                                                                        // cast, so any view class under these ids is
                                                                                        // accepted.
                                                                                        id = ViewIds.vSeparator;
                                                                                        View vSeparator = ViewBindings.findChildViewById(root, id);
                                                                                        if (vSeparator != null) {

                                                                                            id = ViewIds.view2;
                                                                                            View view2 = ViewBindings.findChildViewById(root, id);
                                                                                            if (view2 != null) {

                                                                                                // Both WebViews are looked up last, so a missing
                                                                                                // wvSolution is reported only after all 23 earlier
                                                                                                // views were found.
                                                                                                id = ViewIds.wvQuestion;
                                                                                                WebView wvQuestion = (WebView) ViewBindings.findChildViewById(root, id);
                                                                                                if (wvQuestion != null) {

                                                                                                    id = ViewIds.wvSolution;
                                                                                                    WebView wvSolution = (WebView) ViewBindings.findChildViewById(root, id);
                                                                                                    if (wvSolution != null) {
                                                                                                        // binding created
                                                                                                        return new ItemViewSolutionChildBinding(

                                                                                                                (RelativeLayout) root,
                                                                                                                ivMarkForReview,
                                                                                                                llBottom,
                                                                                                                llContainer,
                                                                                                                llShimmerLayout,
                                                                                                                llSolution,

                                                                                                                llSpace,
                                                                                                                tvReport,
                                                                                                                tvAverageTimeTaken,
                                                                                                                tvCorrectAnswer,
                                                                                                                tvDiscuss,
                                                                                                                tvNegative,
                                                                                                                tvNext,
                                                                                                                tvPositive,
                                                                                                                tvPrevious,
                                                                                                                tvQlevel,

                                                                                                                tvQuestionNumber,
                                                                                                                tvQuestionState,
                                                                                                                tvQuotes,
                                                                                                                tvTimeTaken,
                                                                                                                tvUserAnswer,
                                                                                                                vSeparator,
                                                                                                                view2,
                                                                                                                wvQuestion,
                                                                                                                wvSolution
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

        // Reached when any lookup returned null; getResourceName turns the id into its full
        // resource name and itself throws Resources.NotFoundException if the id is not a known
        // resource.
        throw new NullPointerException("Missing required view with ID: " +
                root.getResources().getResourceName(id));
    }


    /**
     * @return the root view
     */
    @NonNull
    @Override
    public View getRoot() {
        // rootLayout is already typed RelativeLayout, so the cast has no effect at runtime.
        return (RelativeLayout) rootLayout;
    }

}
