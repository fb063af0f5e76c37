/*
 * Inflates a layout rooted at a LinearLayout and wraps its parts: an EditText, the LinearLayout
 * around it, a nested binding built from an included view, a RadioGroup and two TextViews. inflate
 * checks each required child in order and throws a NullPointerException that names the first
 * missing id. Otherwise it builds the binding, whose getRoot returns the inflated LinearLayout.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import androidx.viewbinding.ViewBindings;
public final class DialogFeedbackBinding implements androidx.viewbinding.ViewBinding {
    public final EditText commentInput;
    public final LinearLayout commentLayout;
    /**
     * Built by MultiLayoutBinding.bind from the view with id rating, so what it holds is defined
     * by that class, not by this one.
     */
    public final MultiLayoutBinding ratingIncluded;
    public final RadioGroup ratingGroup;
    public final LinearLayout rootLayout;
    public final TextView submitButton;
    public final TextView titleText;

    /**
     * Stores its arguments unchecked. The non-null guarantee comes only from the checks in
     * inflate.
     */
    public DialogFeedbackBinding(LinearLayout rootLayout, EditText commentInput, LinearLayout commentLayout, MultiLayoutBinding ratingIncluded, RadioGroup ratingGroup, TextView titleText, TextView submitButton){
        this.rootLayout = rootLayout;
        this.commentInput = commentInput;
        this.commentLayout = commentLayout;
        this.ratingIncluded = ratingIncluded;
        this.ratingGroup = ratingGroup;
        this.titleText = titleText;
        this.submitButton = submitButton;
    }

    /**
     * Inflating with a null parent means the root's layout_ attributes produce no LayoutParams,
     * and false means nothing is attached. The caller must place getRoot() into a dialog or parent
     * itself.
     */
    public static DialogFeedbackBinding inflate(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(LayoutRes.dialog_feedback, null, false);
        int i = ViewIds.etComment;
        EditText commentInput = (EditText) ViewBindings.findChildViewById(inflate, i);
        if (commentInput != null) {
            i = ViewIds.llComment;
            LinearLayout commentLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, i);
            if (commentLayout != null) {
                // The cast happens only after etComment and llComment are found. A root that is
                // not a LinearLayout therefore surfaces as ClassCastException at this point, not
                // earlier.
                LinearLayout rootLayout = (LinearLayout) inflate;
                i = ViewIds.rating;
                View ratingIncluded = ViewBindings.findChildViewById(inflate, i);
                if (ratingIncluded != null) {
                    // The nested binding is built as soon as the included view is found, before
                    // the radio buttons are checked. If a later check fails, that binding is
                    // dropped along with everything else.
                    MultiLayoutBinding bind = MultiLayoutBinding.bind(ratingIncluded);
                    i = ViewIds.rbAverage;
                    // The three radio buttons are checked for presence only and not kept; the
                    // RadioGroup holding them is stored instead.
                    if (((RadioButton) ViewBindings.findChildViewById(inflate, i)) != null) {
                        i = ViewIds.rbExcellent;
                        if (((RadioButton) ViewBindings.findChildViewById(inflate, i)) != null) {
                            i = ViewIds.rbPoor;
                            if (((RadioButton) ViewBindings.findChildViewById(inflate, i)) != null) {
                                i = ViewIds.rgRating;
                                RadioGroup ratingGroup = (RadioGroup) ViewBindings.findChildViewById(inflate, i);
                                if (ratingGroup != null) {
                                    i = ViewIds.tvFeedbackTitle;
                                    TextView titleText = (TextView) ViewBindings.findChildViewById(inflate, i);
                                    if (titleText != null) {
                                        i = ViewIds.tvSubmit;
                                        TextView submitButton = (TextView) ViewBindings.findChildViewById(inflate, i);
                                        if (submitButton != null) {
                                            return new DialogFeedbackBinding(rootLayout, commentInput, commentLayout, bind, ratingGroup, titleText, submitButton);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // i names the id whose lookup returned null. For example, a missing tvSubmit reports the
        // resource name of ViewIds.tvSubmit.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
