/*
 * Binds a feedback layout with a recommendation scale, a comment box and a submit control. bind
 * looks up sixteen children in a fixed order, and each lookup runs only if the one before it
 * succeeded. If all are present, seven views are handed to the constructor; otherwise the first
 * missing child is reported through a NullPointerException. getRoot returns the LinearLayout that
 * bind cast from the given view.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.ViewIds;
import androidx.viewbinding.ViewBindings;
public final class RecommendFeedbackBinding implements ViewBinding {
    /**
     * Kept as the concrete LinearLayout, so getRoot needs no cast or variant switch.
     */
    public final LinearLayout rootView;
    public final EditText commentInput;
    public final ImageView closeButton;
    public final LinearLayout commentLayout;
    /**
     * The rating is read through this group, which holds the individual rating buttons.
     */
    public final RadioGroup ratingGroup;
    public final RelativeLayout recommendLayout;
    public final TextView submitButton;

    public RecommendFeedbackBinding(LinearLayout rootView, EditText commentInput, ImageView closeButton, LinearLayout commentLayout, RadioGroup ratingGroup, RelativeLayout recommendLayout, TextView submitButton) {
        this.rootView = rootView;
        this.commentInput = commentInput;
        this.closeButton = closeButton;
        this.commentLayout = commentLayout;
        this.ratingGroup = ratingGroup;
        this.recommendLayout = recommendLayout;
        this.submitButton = submitButton;
    }

    /**
     * The search order decides which id is reported: cvRecommendScale comes first, so if it and
     * etComment are both missing, the message names cvRecommendScale.
     */
    public static RecommendFeedbackBinding bind(View view) {
        int i = ViewIds.cvRecommendScale;
        CardView cardView = (CardView) ViewBindings.findChildViewById(view, i);
        if (cardView != null) {
            // Only reached after the card was found; each deeper lookup depends on all earlier
            // ones succeeding.
            i = ViewIds.etComment;
            EditText editText = (EditText) ViewBindings.findChildViewById(view, i);
            if (editText != null) {
                i = ViewIds.ivCloseRecommend;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                if (imageView != null) {
                    i = ViewIds.llComment;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                    if (linearLayout != null) {
                        // The ten rating buttons are searched one by one, so bind fails if any
                        // single one is absent. For example, a missing rbEight stops the chain
                        // before rbFive is searched, and the message names rbEight.
                        i = ViewIds.rbEight;
                        RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(view, i);
                        if (radioButton != null) {
                            i = ViewIds.rbFive;
                            RadioButton radioButton2 = (RadioButton) ViewBindings.findChildViewById(view, i);
                            if (radioButton2 != null) {
                                i = ViewIds.rbFour;
                                RadioButton radioButton3 = (RadioButton) ViewBindings.findChildViewById(view, i);
                                if (radioButton3 != null) {
                                    i = ViewIds.rbNine;
                                    RadioButton radioButton4 = (RadioButton) ViewBindings.findChildViewById(view, i);
                                    if (radioButton4 != null) {
                                        i = ViewIds.rbOne;
                                        RadioButton radioButton5 = (RadioButton) ViewBindings.findChildViewById(view, i);
                                        if (radioButton5 != null) {
                                            i = ViewIds.rbSeven;
                                            RadioButton radioButton6 = (RadioButton) ViewBindings.findChildViewById(view, i);
                                            if (radioButton6 != null) {
                                                i = ViewIds.rbSix;
                                                RadioButton radioButton7 = (RadioButton) ViewBindings.findChildViewById(view, i);
                                                if (radioButton7 != null) {
                                                    i = ViewIds.rbTen;
                                                    RadioButton radioButton8 = (RadioButton) ViewBindings.findChildViewById(view, i);
                                                    if (radioButton8 != null) {
                                                        i = ViewIds.rbThree;
                                                        RadioButton radioButton9 = (RadioButton) ViewBindings.findChildViewById(view, i);
                                                        if (radioButton9 != null) {
                                                            i = ViewIds.rbTwo;
                                                            RadioButton radioButton10 = (RadioButton) ViewBindings.findChildViewById(view, i);
                                                            if (radioButton10 != null) {
                                                                // The group comes after its buttons in the search
                                                                // order, so a layout that lacks both a button and
                                                                // the group reports the button.
                                                                i = ViewIds.rgRecommend;
                                                                RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(view, i);
                                                                if (radioGroup != null) {
                                                                    i = ViewIds.rlRecommend;
                                                                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                                                    if (relativeLayout != null) {
                                                                        i = ViewIds.tvCommentSubmit;
                                                                        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                                                                        if (textView != null) {
                                                                            // This last lookup must also succeed before the
                                                                            // binding is built, although the constructor takes
                                                                            // only the earlier submit text.
                                                                            i = ViewIds.tvRecommendText;
                                                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                            if (textView2 != null) {
                                                                                // The root is cast to LinearLayout only after all
                                                                                // sixteen lookups succeed, so a root of another type
                                                                                // fails here with ClassCastException.
                                                                                return new RecommendFeedbackBinding((LinearLayout) view, editText, imageView, linearLayout, radioGroup, relativeLayout, textView);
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
        // i was set just before the failed search, so getResourceName turns that missing child's
        // id into a readable name for the message.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
