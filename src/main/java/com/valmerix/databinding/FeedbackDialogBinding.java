/*
 * Holds direct references to the child views of a feedback screen so callers can reach them
 * without repeated lookups. Two layouts share the class: variant 0 is built by inflate from
 * dialog_feedback_new with typed widgets, and variant 1 is built from caller-supplied views where
 * nearly every slot is a TextView under a LinearLayout. layoutType records which constructor ran,
 * and getRoot uses it to return rootView for variant 0 or commentLayout otherwise. inflate looks
 * up each required child in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException that names its resource.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import androidx.viewbinding.ViewBindings;
public final class FeedbackDialogBinding implements ViewBinding {
    // 0: feedback dialog rooted at a RelativeLayout, 1: layout rooted at commentLayout
    public final int layoutType;

    /**
     * Root of the inflated dialog in variant 0; in variant 1 it is a TextView passed by the caller
     * and is not what getRoot returns.
     */
    @NonNull
    public final View rootView;

    /**
     * Holds the EditText etComment in variant 0 and a plain TextView in variant 1; both fit the
     * declared TextView type.
     */
    @NonNull
    public final TextView noteText;

    /**
     * Typed as View because variant 0 stores an ImageView here and variant 1 a TextView; the other
     * fields below typed as View split the same way, with ImageView, LinearLayout or RatingBar in
     * variant 0, so check layoutType before casting any of them.
     */
    @NonNull
    public final View star1Icon;

    @NonNull
    public final View star2Icon;

    @NonNull
    public final View star3Icon;

    @NonNull
    public final View star4Icon;

    @NonNull
    public final View star5Icon;

    @NonNull
    public final View closeIcon;

    @NonNull
    public final View starsIcon;

    /**
     * Holds llComment in variant 0; in variant 1 it is the view that getRoot returns.
     */
    @NonNull
    public final LinearLayout commentLayout;

    @NonNull
    public final View likeLayout;

    @NonNull
    public final View ratingLayout;

    @NonNull
    public final View ratingBar;

    @NonNull
    public final TextView contentTitle;

    @NonNull
    public final TextView noText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView submitText;

    @NonNull
    public final TextView thankYouText;

    @NonNull
    public final TextView yesText;

    /**
     * Builds variant 1 from views the caller has already found; nothing here looks up or checks a
     * view, so the caller decides which view fills each slot.
     */
    public FeedbackDialogBinding(@NonNull LinearLayout commentLayout, @NonNull TextView contentTitle,
            @NonNull TextView noText, @NonNull TextView subtitleText,
            @NonNull TextView submitText, @NonNull TextView thankYouText,
            @NonNull TextView yesText, @NonNull TextView rootView,
            @NonNull TextView noteText, @NonNull TextView star1Icon,
            @NonNull TextView star2Icon, @NonNull TextView star3Icon,
            @NonNull TextView star4Icon, @NonNull TextView star5Icon,
            @NonNull TextView closeIcon, @NonNull TextView starsIcon,
            @NonNull TextView likeLayout, @NonNull TextView ratingLayout,
            @NonNull TextView ratingBar) {
        this.layoutType = 1;
        this.commentLayout = commentLayout;
        this.contentTitle = contentTitle;
        this.noText = noText;
        this.subtitleText = subtitleText;
        this.submitText = submitText;
        this.thankYouText = thankYouText;
        this.yesText = yesText;
        this.rootView = rootView;
        this.noteText = noteText;
        this.star1Icon = star1Icon;
        this.star2Icon = star2Icon;
        this.star3Icon = star3Icon;
        this.star4Icon = star4Icon;
        this.star5Icon = star5Icon;
        this.closeIcon = closeIcon;
        this.starsIcon = starsIcon;
        this.likeLayout = likeLayout;
        this.ratingLayout = ratingLayout;
        this.ratingBar = ratingBar;
    }

    /**
     * Builds variant 0; inflate calls it with the views it found, passed in the same order as
     * these parameters.
     */
    public FeedbackDialogBinding(@NonNull RelativeLayout rootView, @NonNull EditText noteText,
            @NonNull ImageView star1Icon, @NonNull ImageView star2Icon,
            @NonNull ImageView star3Icon, @NonNull ImageView star4Icon,
            @NonNull ImageView star5Icon, @NonNull ImageView closeIcon,
            @NonNull ImageView starsIcon, @NonNull LinearLayout commentLayout,
            @NonNull LinearLayout likeLayout, @NonNull LinearLayout ratingLayout,
            @NonNull RatingBar ratingBar, @NonNull TextView contentTitle, @NonNull TextView noText,
            @NonNull TextView subtitleText, @NonNull TextView submitText,
            @NonNull TextView thankYouText, @NonNull TextView yesText) {
        this.layoutType = 0;
        this.rootView = rootView;
        this.noteText = noteText;
        this.star1Icon = star1Icon;
        this.star2Icon = star2Icon;
        this.star3Icon = star3Icon;
        this.star4Icon = star4Icon;
        this.star5Icon = star5Icon;
        this.closeIcon = closeIcon;
        this.starsIcon = starsIcon;
        this.commentLayout = commentLayout;
        this.likeLayout = likeLayout;
        this.ratingLayout = ratingLayout;
        this.ratingBar = ratingBar;
        this.contentTitle = contentTitle;
        this.noText = noText;
        this.subtitleText = subtitleText;
        this.submitText = submitText;
        this.thankYouText = thankYouText;
        this.yesText = yesText;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Any value other than 0 reaches the default branch, so variant 1 returns commentLayout.
        // The cast in case 0 holds because only the variant-0 constructor sets layoutType to 0,
        // and that constructor takes rootView as a RelativeLayout.
        switch (layoutType) {
            case 0:
                return (RelativeLayout) rootView;
            default:
                return commentLayout;
        }
    }

    @NonNull
    public static FeedbackDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the returned root is detached and the
        // caller must add it to a window or container itself.
        View rootView = inflater.inflate(LayoutRes.dialog_feedback_new, null, false);
        // id is reassigned before each lookup, so when a lookup returns null it still holds that
        // view's ID for the error at the end; for example, if imR3 is absent, id equals
        // ViewIds.imR3 when the nesting unwinds.
        int id = ViewIds.etComment;
        // findChildViewById searches the descendants of rootView and returns null when nothing
        // matches; the result is cast to the declared type, so a view of another class under this
        // ID throws ClassCastException instead of reaching the error below.
        EditText etComment = ViewBindings.findChildViewById(rootView, id);
        if (etComment != null) {
            id = ViewIds.imR1;
            ImageView imR1 = ViewBindings.findChildViewById(rootView, id);
            if (imR1 != null) {
                id = ViewIds.imR2;
                ImageView imR2 = ViewBindings.findChildViewById(rootView, id);
                if (imR2 != null) {
                    id = ViewIds.imR3;
                    ImageView imR3 = ViewBindings.findChildViewById(rootView, id);
                    if (imR3 != null) {
                        id = ViewIds.imR4;
                        ImageView imR4 = ViewBindings.findChildViewById(rootView, id);
                        if (imR4 != null) {
                            id = ViewIds.imR5;
                            ImageView imR5 = ViewBindings.findChildViewById(rootView, id);
                            if (imR5 != null) {
                                id = ViewIds.ivClose;
                                ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
                                if (ivClose != null) {
                                    id = ViewIds.ivStars;
                                    ImageView ivStars = ViewBindings.findChildViewById(rootView, id);
                                    if (ivStars != null) {
                                        id = ViewIds.llComment;
                                        LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
                                        if (llComment != null) {
                                            id = ViewIds.llLikeApp;
                                            LinearLayout llLikeApp = ViewBindings.findChildViewById(rootView, id);
                                            if (llLikeApp != null) {
                                                id = ViewIds.llRating;
                                                LinearLayout llRating = ViewBindings.findChildViewById(rootView, id);
                                                if (llRating != null) {
                                                    id = ViewIds.mRatingBar;
                                                    RatingBar mRatingBar = ViewBindings.findChildViewById(rootView, id);
                                                    if (mRatingBar != null) {
                                                        id = ViewIds.tvContentTitle;
                                                        TextView tvContentTitle = ViewBindings.findChildViewById(rootView, id);
                                                        if (tvContentTitle != null) {
                                                            id = ViewIds.tvNo;
                                                            TextView tvNo = ViewBindings.findChildViewById(rootView, id);
                                                            if (tvNo != null) {
                                                                id = ViewIds.tvSubTitle;
                                                                TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
                                                                if (tvSubTitle != null) {
                                                                    id = ViewIds.tvSubmit;
                                                                    TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
                                                                    if (tvSubmit != null) {
                                                                        id = ViewIds.tvThankYou;
                                                                        TextView tvThankYou = ViewBindings.findChildViewById(rootView, id);
                                                                        if (tvThankYou != null) {
                                                                            id = ViewIds.tvYes;
                                                                            TextView tvYes = ViewBindings.findChildViewById(rootView, id);
                                                                            if (tvYes != null) {
                                                                                // Every lookup succeeded, so etComment becomes
                                                                                // noteText, imR1 through imR5 become the five star
                                                                                // icons, ivClose and ivStars the close and stars
                                                                                // icons, and the ll and tv views the matching layout
                                                                                // and text fields. The cast requires the layout's
                                                                                // top element to be a RelativeLayout.
                                                                                return new FeedbackDialogBinding(
                                                                                        (RelativeLayout) rootView, etComment, imR1, imR2, imR3, imR4, imR5, ivClose, ivStars, llComment, llLikeApp, llRating, mRatingBar, tvContentTitle, tvNo, tvSubTitle, tvSubmit, tvThankYou, tvYes);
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
        // Reached only after some lookup returned null; getResourceName turns the stored ID into
        // its full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // No partial binding is returned on this path; the exception propagates to whoever called
        // inflate.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
