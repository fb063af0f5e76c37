/*
 * inflate reads dialog_infinity_faq through the first constructor, and inflatePartnerCourse reads
 * dialog_partner_course through the second; each factory looks up ten required children in order
 * and throws, naming the first ID not found, before any binding exists. The second constructor
 * places its views into fields named after the FAQ layout, so what a field refers to depends on
 * viewType, and getRoot uses viewType to pick the field that holds the root. Callers therefore
 * branch on viewType before casting or using any shared field.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import com.valmerix.util.NonScrollExpandableListView;
import androidx.viewbinding.ViewBindings;
// Binds dialog_infinity_faq (viewType 0) or dialog_partner_course (viewType 1) into the same fields.
public final class DialogInfinityFaqBinding implements ViewBinding {
    /**
     * Set once by whichever constructor runs and never changed; for example tvHeader holds the FAQ
     * tvHeader under 0 but the partner tvTitle1 under 1.
     */
    public final int viewType;

    /**
     * Declared as plain View so it can hold the ScrollView root under viewType 0 and the partner
     * layout's ivIconImage under viewType 1; getRoot casts it back only in the 0 case.
     */
    public final View scrollRoot;

    /**
     * Holds the NonScrollExpandableListView under 0 and the partner ivIm1 ImageView under 1, which
     * is why its type is View; cast it only after checking viewType.
     */
    public final View elvFrequentQuestions;

    /**
     * Holds the FAQ EditText under 0 and the partner ivIm2 ImageView under 1.
     */
    @NonNull
    public final View etComment;

    public final TextView etSearch;

    /**
     * Under viewType 1 this holds the partner ivIM3, while the partner view whose ID is
     * ivIconImage is stored in scrollRoot.
     */
    @NonNull
    public final ImageView ivIconImage;

    /**
     * Under 0 this is a row inside the ScrollView; under 1 it is the root LinearLayout itself,
     * which is what getRoot returns in that case.
     */
    @NonNull
    public final LinearLayout llDifferentQuestion;

    /**
     * Under viewType 1, tvAskDifferent, tvCheckFaq, tvFaqs, tvHeader and tvSubmitProblem hold
     * tvDialogTitle, tvOkay, tvSubheading, tvTitle1 and tvTitle3 in that order.
     */
    @NonNull
    public final TextView tvAskDifferent;

    @NonNull
    public final TextView tvCheckFaq;

    @NonNull
    public final TextView tvFaqs;

    public final TextView tvHeader;

    @NonNull
    public final TextView tvSubmitProblem;

    public DialogInfinityFaqBinding(@NonNull ScrollView scrollRoot,
                                    @NonNull NonScrollExpandableListView elvFrequentQuestions,
                                    @NonNull EditText etComment,
                                    EditText etSearch,
                                    @NonNull ImageView ivIconImage,
                                    @NonNull LinearLayout llDifferentQuestion,
                                    @NonNull TextView tvAskDifferent,
                                    @NonNull TextView tvCheckFaq,
                                    @NonNull TextView tvFaqs,
                                    TextView tvHeader,
                                    @NonNull TextView tvSubmitProblem) {
        viewType = 0;
        this.scrollRoot = scrollRoot;
        this.elvFrequentQuestions = elvFrequentQuestions;
        this.etComment = etComment;
        this.etSearch = etSearch;
        this.ivIconImage = ivIconImage;
        this.llDifferentQuestion = llDifferentQuestion;
        this.tvAskDifferent = tvAskDifferent;
        this.tvCheckFaq = tvCheckFaq;
        this.tvFaqs = tvFaqs;
        this.tvHeader = tvHeader;
        this.tvSubmitProblem = tvSubmitProblem;
    }

    /**
     * Fixes viewType at 1 and reuses the FAQ fields; parameter names no longer match field names,
     * so the assignments below are the only record of where each partner view lands, and
     * reordering them changes what callers read from each field.
     */
    public DialogInfinityFaqBinding(@NonNull LinearLayout root,
                                    @NonNull ImageView ivIM3,
                                    @NonNull ImageView ivIconImage,
                                    @NonNull ImageView ivIm1,
                                    @NonNull ImageView ivIm2,
                                    @NonNull TextView tvDialogTitle,
                                    @NonNull TextView tvOkay,
                                    @NonNull TextView tvSubheading,
                                    @NonNull TextView tvTitle1,
                                    @NonNull TextView tvTitle3,
                                    @NonNull TextView tvtile2) {
        viewType = 1;
        // The root goes into llDifferentQuestion, so getRoot's default branch returns the partner
        // LinearLayout.
        this.llDifferentQuestion = root;
        this.ivIconImage = ivIM3;
        // The partner ivIconImage lands in scrollRoot, while the ivIconImage field receives ivIM3
        // on the line above.
        this.scrollRoot = ivIconImage;
        this.elvFrequentQuestions = ivIm1;
        this.etComment = ivIm2;
        this.tvAskDifferent = tvDialogTitle;
        this.tvCheckFaq = tvOkay;
        this.tvFaqs = tvSubheading;
        this.tvHeader = tvTitle1;
        this.tvSubmitProblem = tvTitle3;
        this.etSearch = tvtile2;
    }

    @NonNull
    public static DialogInfinityFaqBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated without a parent and not attached; the caller places getRoot() into its dialog.
        View root = inflater.inflate(LayoutRes.dialog_infinity_faq, null, false);

        // id is reassigned before every lookup so that, on failure, the code after the nesting
        // names the exact view not found, for example ViewIds.etSearch if the first two lookups
        // succeed.
        int id = ViewIds.elvFrequentQuestions;
        NonScrollExpandableListView elvFrequentQuestions = (NonScrollExpandableListView) ViewBindings.findChildViewById(root, id);
        if (elvFrequentQuestions != null) {
            id = ViewIds.etComment;
            EditText etComment = (EditText) ViewBindings.findChildViewById(root, id);
            if (etComment != null) {
                id = ViewIds.etSearch;
                EditText etSearch = (EditText) ViewBindings.findChildViewById(root, id);
                if (etSearch != null) {
                    id = ViewIds.ivIconImage;
                    ImageView ivIconImage = (ImageView) ViewBindings.findChildViewById(root, id);
                    if (ivIconImage != null) {
                        id = ViewIds.llDifferentQuestion;
                        LinearLayout llDifferentQuestion = (LinearLayout) ViewBindings.findChildViewById(root, id);
                        if (llDifferentQuestion != null) {
                            id = ViewIds.tvAskDifferent;
                            TextView tvAskDifferent = (TextView) ViewBindings.findChildViewById(root, id);
                            if (tvAskDifferent != null) {
                                id = ViewIds.tvCheckFaq;
                                TextView tvCheckFaq = (TextView) ViewBindings.findChildViewById(root, id);
                                if (tvCheckFaq != null) {
                                    id = ViewIds.tvFaqs;
                                    TextView tvFaqs = (TextView) ViewBindings.findChildViewById(root, id);
                                    if (tvFaqs != null) {
                                        id = ViewIds.tvHeader;
                                        TextView tvHeader = (TextView) ViewBindings.findChildViewById(root, id);
                                        if (tvHeader != null) {
                                            id = ViewIds.tvSubmitProblem;
                                            TextView tvSubmitProblem = (TextView) ViewBindings.findChildViewById(root, id);
                                            if (tvSubmitProblem != null) {
                                                // The cast requires the FAQ layout to have a
                                                // ScrollView at its top, matching the first
                                                // constructor's signature.
                                                return new DialogInfinityFaqBinding(
                                                        (ScrollView) root,
                                                        elvFrequentQuestions,
                                                        etComment,
                                                        etSearch,
                                                        ivIconImage,
                                                        llDifferentQuestion,
                                                        tvAskDifferent,
                                                        tvCheckFaq,
                                                        tvFaqs,
                                                        tvHeader,
                                                        tvSubmitProblem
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
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogInfinityFaqBinding inflatePartnerCourse(@NonNull LayoutInflater inflater) {
        // Same detached inflation, but of the partner-course layout, whose top element must be a
        // LinearLayout.
        View root = inflater.inflate(LayoutRes.dialog_partner_course, null, false);

        // Ten children are required here, starting with ivIM3; the first one not found leaves its
        // ID in id for the message below.
        int id = ViewIds.ivIM3;
        ImageView ivIM3 = (ImageView) ViewBindings.findChildViewById(root, id);
        if (ivIM3 != null) {
            id = ViewIds.ivIconImage;
            ImageView ivIconImage = (ImageView) ViewBindings.findChildViewById(root, id);
            if (ivIconImage != null) {
                id = ViewIds.ivIm1;
                ImageView ivIm1 = (ImageView) ViewBindings.findChildViewById(root, id);
                if (ivIm1 != null) {
                    id = ViewIds.ivIm2;
                    ImageView ivIm2 = (ImageView) ViewBindings.findChildViewById(root, id);
                    if (ivIm2 != null) {
                        id = ViewIds.tvDialogTitle;
                        TextView tvDialogTitle = (TextView) ViewBindings.findChildViewById(root, id);
                        if (tvDialogTitle != null) {
                            id = ViewIds.tvOkay;
                            TextView tvOkay = (TextView) ViewBindings.findChildViewById(root, id);
                            if (tvOkay != null) {
                                id = ViewIds.tvSubheading;
                                TextView tvSubheading = (TextView) ViewBindings.findChildViewById(root, id);
                                if (tvSubheading != null) {
                                    id = ViewIds.tvTitle1;
                                    TextView tvTitle1 = (TextView) ViewBindings.findChildViewById(root, id);
                                    if (tvTitle1 != null) {
                                        id = ViewIds.tvTitle3;
                                        TextView tvTitle3 = (TextView) ViewBindings.findChildViewById(root, id);
                                        if (tvTitle3 != null) {
                                            id = ViewIds.tvtile2;
                                            TextView tvtile2 = (TextView) ViewBindings.findChildViewById(root, id);
                                            if (tvtile2 != null) {
                                                // Overload resolution picks the second constructor
                                                // because the first argument's static type is
                                                // LinearLayout; passing a ScrollView would select
                                                // the FAQ constructor instead.
                                                return new DialogInfinityFaqBinding(
                                                        (LinearLayout) root,
                                                        ivIM3,
                                                        ivIconImage,
                                                        ivIm1,
                                                        ivIm2,
                                                        tvDialogTitle,
                                                        tvOkay,
                                                        tvSubheading,
                                                        tvTitle1,
                                                        tvTitle3,
                                                        tvtile2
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
        // Reached only when a partner lookup returned null; the message carries the readable name
        // of the ID left in id.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public View getRoot() {
        // Only 0 reads scrollRoot and casts it back to ScrollView; any other value, which is 1
        // from the partner constructor, returns llDifferentQuestion. Example: after
        // inflatePartnerCourse, viewType is 1 and the returned view is the LinearLayout cast in
        // that factory.
        switch (viewType) {
            case 0:
                return (ScrollView) scrollRoot;
            default:
                return llDifferentQuestion;
        }
    }
}
