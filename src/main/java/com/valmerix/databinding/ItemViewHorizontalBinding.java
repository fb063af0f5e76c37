/*
 * Holds the views of a horizontal list item in one of three shapes, recorded in layoutVariant and
 * fixed by whichever constructor ran. bind checks an existing RelativeLayout-rooted view and
 * builds variant 1; inflate creates the ConstraintLayout-rooted item under a RecyclerView and
 * builds variant 2. Both factories look children up one id at a time and throw a
 * NullPointerException naming the first id whose lookup failed. getRoot reads layoutVariant to
 * pick the field that holds the root, because field names follow the views bind looks up while the
 * other variants store their views by position.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import com.valmerix.util.ProgressWheel;
import com.makeramen.roundedimageview.RoundedImageView;
import androidx.viewbinding.ViewBindings;

public final class ItemViewHorizontalBinding implements ViewBinding {
    // Which layout this binding wraps: 0 and 1 are rooted at rootLayout, 2 at a ConstraintLayout held in ivPlaceholder.
    public final int layoutVariant;
    /**
     * This is typed Object because it holds a LottieAnimationView, an HeaderCourseBinding or a
     * TextView, depending on the variant.
     */
    public final Object testResultAnimation;

    /**
     * Also the variant 2 root: getRoot casts this field to ConstraintLayout whenever layoutVariant
     * is not 0 or 1.
     */
    public final View ivPlaceholder;
    /**
     * Typed View because it holds a Button in variant 1 but a LinearLayout in variants 0 and 2;
     * the same mix of types across variants gives cvRetry, cvViewDownloads, pbTryAgain and both
     * progress wheel fields their View type.
     */
    public final View btnOk;
    public final View cvRetry;
    public final View cvViewDownloads;
    /**
     * The LinearLayout type holds in every variant: the llNoInternet lookup in variant 1, the
     * first LinearLayout in variant 0 and llPlans in variant 2.
     */
    public final LinearLayout llNoInternet;
    public final View pbTryAgain;
    public final View progressWheel;
    public final View progressWheelSmall;
    /**
     * In variant 2 this holds a TextView and in variant 0 a plain View, so it is typed View.
     */
    public final View rlLayout;
    public final RelativeLayout rootLayout;
    /**
     * These five stay TextViews in every variant, but in variant 2 they hold tvExplore,
     * tvExplore1, tvItemTitle, tvTitle and tvTitleInfinity in that order.
     */
    public final TextView tvDownload;
    public final TextView tvNoInternet;
    public final TextView tvPlaceholder;
    public final TextView tvRetry;
    public final TextView tvTryAgain;

    /**
     * This constructor builds variant 0. Its views are stored in the fields positionally, so names
     * do not match content. For example, cvViewDownloads holds a RecyclerView and
     * testResultAnimation holds an HeaderCourseBinding.
     */
    public ItemViewHorizontalBinding(final RelativeLayout rootLayout, final TextView tvDownload, final TextView tvNoInternet, final ImageView imageView, final LinearLayout linearLayout, final LinearLayout linearLayout2, final NestedScrollView nestedScrollView, final RecyclerView recyclerView, final RecyclerView recyclerView2, final View view, final View view2, final View view3, final HeaderCourseBinding extraContentView, final TextView tvPlaceholder, final TextView tvRetry, final TextView tvTryAgain) {
        // For this variant getRoot returns the rootLayout argument, as for variant 1, and the
        // ImageView argument goes to ivPlaceholder, which getRoot reads only for variant 2.
        this.layoutVariant = 0;
        this.rootLayout = rootLayout;
        this.tvDownload = tvDownload;
        this.tvNoInternet = tvNoInternet;
        this.ivPlaceholder = imageView;
        this.llNoInternet = linearLayout;
        this.btnOk = linearLayout2;
        this.cvRetry = nestedScrollView;
        this.cvViewDownloads = recyclerView;
        this.pbTryAgain = recyclerView2;
        this.progressWheel = view;
        this.progressWheelSmall = view2;
        this.rlLayout = view3;
        this.testResultAnimation = extraContentView;
        this.tvPlaceholder = tvPlaceholder;
        this.tvRetry = tvRetry;
        this.tvTryAgain = tvTryAgain;
    }

    /**
     * Built by bind, which passes the same RelativeLayout as rootLayout and rlLayout, so those two
     * fields name one view; testResultAnimation then holds the Lottie view found by
     * testResultCalcylated.
     */
    public ItemViewHorizontalBinding(final RelativeLayout rootLayout, final Button btnOk, final CardView cvRetry, final CardView cvViewDownloads, final ImageView imageView, final LinearLayout linearLayout, final ProgressBar progressBar, final ProgressWheel progressWheel, final ProgressWheel progressWheel2, final RelativeLayout rlLayout, final LottieAnimationView testResultAnimation, final TextView tvDownload, final TextView tvNoInternet, final TextView tvPlaceholder, final TextView tvRetry, final TextView tvTryAgain) {
        this.layoutVariant = 1;
        this.rootLayout = rootLayout;
        this.btnOk = btnOk;
        this.cvRetry = cvRetry;
        this.cvViewDownloads = cvViewDownloads;
        this.ivPlaceholder = imageView;
        this.llNoInternet = linearLayout;
        this.pbTryAgain = progressBar;
        this.progressWheel = progressWheel;
        this.progressWheelSmall = progressWheel2;
        this.rlLayout = rlLayout;
        this.testResultAnimation = testResultAnimation;
        this.tvDownload = tvDownload;
        this.tvNoInternet = tvNoInternet;
        this.tvPlaceholder = tvPlaceholder;
        this.tvRetry = tvRetry;
        this.tvTryAgain = tvTryAgain;
    }

    /**
     * Built by inflate; the ConstraintLayout root goes into ivPlaceholder, where getRoot looks for
     * variant 2, rlInfinityDetail goes into rootLayout, and the other views fill the fields in
     * argument order, e.g. tvViewPlans into rlLayout and tvViewPlans2 into testResultAnimation.
     */
    public ItemViewHorizontalBinding(final ConstraintLayout constraintLayout, final LinearLayout llPlans, final LinearLayout llPlans2, final RoundedImageView ivImage, final RoundedImageView ivItemImage, final LinearLayout llBundleDetails, final LinearLayout llInfinityPackage, final LinearLayout llPartnerPackage, final RelativeLayout rlInfinityDetail, final TextView tvExplore, final TextView tvExplore2, final TextView tvItemTitle, final TextView tvTitle, final TextView tvTitleInfinity, final TextView tvViewPlans, final TextView tvViewPlans2) {
        this.layoutVariant = 2;
        this.ivPlaceholder = constraintLayout;
        this.llNoInternet = llPlans;
        this.btnOk = llPlans2;
        this.cvRetry = ivImage;
        this.cvViewDownloads = ivItemImage;
        this.pbTryAgain = llBundleDetails;
        this.progressWheel = llInfinityPackage;
        this.progressWheelSmall = llPartnerPackage;
        this.rootLayout = rlInfinityDetail;
        this.tvDownload = tvExplore;
        this.tvNoInternet = tvExplore2;
        this.tvPlaceholder = tvItemTitle;
        this.tvRetry = tvTitle;
        this.tvTryAgain = tvTitleInfinity;
        this.rlLayout = tvViewPlans;
        this.testResultAnimation = tvViewPlans2;
    }

    /**
     * Expects a view already inflated from the variant 1 layout; every child is required, and id
     * is set before each lookup so that when one returns null the chain falls through with id
     * naming that view. Lookup order decides which missing view gets reported: with both cvRetry
     * and tvRetry absent, cvRetry is named because it is checked first.
     */
    public static ItemViewHorizontalBinding bind(@NonNull final View view) {
        int id = ViewIds.btnOk;
        // A view that has this id but another type fails the cast with ClassCastException instead
        // of reaching the missing-view message.
        final Button button = (Button) ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = ViewIds.cvRetry;
            final CardView cardView = (CardView) ViewBindings.findChildViewById(view, id);
            if (cardView != null) {
                id = ViewIds.cvViewDownloads;
                final CardView cardView2 = (CardView) ViewBindings.findChildViewById(view, id);
                if (cardView2 != null) {
                    id = ViewIds.ivPlaceholder;
                    final ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (imageView != null) {
                        id = ViewIds.llNoInternet;
                        final LinearLayout llNoInternet2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (llNoInternet2 != null) {
                            id = ViewIds.pbtryagain;
                            final ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
                            if (progressBar != null) {
                                id = ViewIds.progress_wheel;
                                final ProgressWheel progressWheel2 = (ProgressWheel) ViewBindings.findChildViewById(view, id);
                                if (progressWheel2 != null) {
                                    id = ViewIds.progress_wheel_small;
                                    final ProgressWheel progressWheel3 = (ProgressWheel) ViewBindings.findChildViewById(view, id);
                                    if (progressWheel3 != null) {
                                        // The cast comes before the Lottie lookup, so a root that
                                        // is not a RelativeLayout fails with ClassCastException,
                                        // not the missing-view message, once the first eight
                                        // children have been found.
                                        final RelativeLayout relativeLayout = (RelativeLayout)view;
                                        // The Lottie view is found by the testResultCalcylated id
                                        // and later stored as testResultAnimation.
                                        id = ViewIds.testResultCalcylated;
                                        final LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(view, id);
                                        if (lottieAnimationView != null) {
                                            id = ViewIds.tvDownload;
                                            final TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (textView != null) {
                                                id = ViewIds.tvNoInternet;
                                                final TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (textView2 != null) {
                                                    id = ViewIds.tvPlaceholder;
                                                    final TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (textView3 != null) {
                                                        id = ViewIds.tvRetry;
                                                        final TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                                                        if (textView4 != null) {
                                                            id = ViewIds.tvTryAgain;
                                                            final TextView textView5 = (TextView) ViewBindings.findChildViewById(view, id);
                                                            if (textView5 != null) {
                                                                return new ItemViewHorizontalBinding(relativeLayout, button, cardView, cardView2, imageView, llNoInternet2, progressBar, progressWheel2, progressWheel3, relativeLayout, lottieAnimationView, textView, textView2, textView3, textView4, textView5);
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
        // Reached only when a lookup returned null; id still holds that lookup's id, e.g. a
        // missing tvNoInternet yields "Missing required view with ID: " plus its full resource
        // name from getResourceName.
        final String resourceName = view.getResources().getResourceName(id);
        final StringBuilder sb = new StringBuilder("Missing required view with ID: ");
        sb.append(resourceName);
        throw new NullPointerException(sb.toString());
    }

    /**
     * Inflates item_view_horizontal_class with the RecyclerView as parent but attachToRoot false,
     * so the parent supplies only layout params and the view is not added to recyclerView here.
     * All fifteen children must exist, or the same fall-through as in bind throws a
     * NullPointerException naming the first missing id.
     */
    @NonNull
    public static ItemViewHorizontalBinding inflate(@NonNull final LayoutInflater layoutInflater, @NonNull final RecyclerView recyclerView) {
        final View inflate = layoutInflater.inflate(LayoutRes.item_view_horizontal_class, recyclerView, false);
        int id = ViewIds.LLplans;
        final LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, id);
        if (linearLayout != null) {
            id = ViewIds.LLplans1;
            final LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, id);
            if (linearLayout2 != null) {
                id = ViewIds.ivImage;
                final RoundedImageView roundedImageView = (RoundedImageView) ViewBindings.findChildViewById(inflate, id);
                if (roundedImageView != null) {
                    id = ViewIds.ivItemImage;
                    final RoundedImageView roundedImageView2 = (RoundedImageView) ViewBindings.findChildViewById(inflate, id);
                    if (roundedImageView2 != null) {
                        id = ViewIds.llBundleDetails;
                        final LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(inflate, id);
                        if (linearLayout3 != null) {
                            id = ViewIds.llInfinityPackage;
                            final LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(inflate, id);
                            if (linearLayout4 != null) {
                                id = ViewIds.llPartnerPackage;
                                final LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(inflate, id);
                                if (linearLayout5 != null) {
                                    id = ViewIds.rlInfinityDetail;
                                    final RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, id);
                                    if (relativeLayout != null) {
                                        id = ViewIds.tvExplore;
                                        final TextView textView = (TextView) ViewBindings.findChildViewById(inflate, id);
                                        if (textView != null) {
                                            id = ViewIds.tvExplore1;
                                            final TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, id);
                                            if (textView2 != null) {
                                                id = ViewIds.tvItemTitle;
                                                final TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, id);
                                                if (textView3 != null) {
                                                    id = ViewIds.tvTitle;
                                                    final TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, id);
                                                    if (textView4 != null) {
                                                        id = ViewIds.tvTitleInfinity;
                                                        final TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, id);
                                                        if (textView5 != null) {
                                                            id = ViewIds.tvViewPlans;
                                                            final TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, id);
                                                            if (textView6 != null) {
                                                                id = ViewIds.tvViewPlans1;
                                                                final TextView textView7 = (TextView) ViewBindings.findChildViewById(inflate, id);
                                                                if (textView7 != null) {
                                                                    // The inflated root is cast to ConstraintLayout only
                                                                    // after all fifteen lookups succeed; a layout with
                                                                    // another root type fails here with
                                                                    // ClassCastException.
                                                                    return new ItemViewHorizontalBinding((ConstraintLayout)inflate, linearLayout, linearLayout2, roundedImageView, roundedImageView2, linearLayout3, linearLayout4, linearLayout5, relativeLayout, textView, textView2, textView3, textView4, textView5, textView6, textView7);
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
        // The exception is thrown after inflation, so the inflated view is never returned and
        // nothing has been added to the RecyclerView.
        final String resourceName = inflate.getResources().getResourceName(id);
        final StringBuilder sb = new StringBuilder("Missing required view with ID: ");
        sb.append(resourceName);
        throw new NullPointerException(sb.toString());
    }

    @NonNull
    @Override
    public View getRoot() {
        // Variants 0 and 1 return the RelativeLayout in rootLayout; any other value, which among
        // the shown constructors means variant 2, returns ivPlaceholder cast to ConstraintLayout,
        // e.g. a binding from inflate yields the inflated ConstraintLayout.
        final int layoutVariant = this.layoutVariant;
        final RelativeLayout rootLayout = this.rootLayout;
        switch (layoutVariant) {
            default: {
                return (ConstraintLayout)this.ivPlaceholder;
            }

            case 0:
            case 1: {
                return rootLayout;
            }
        }
    }

    /**
     * Returns the field as stored, not the variant's root: for a variant 2 binding this is the
     * rlInfinityDetail child, whereas getRoot returns the ConstraintLayout.
     */
    public RelativeLayout getRootLayout() {
        return rootLayout;
    }
}
