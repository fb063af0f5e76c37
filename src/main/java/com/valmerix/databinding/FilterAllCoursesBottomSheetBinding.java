/*
 * Wraps the views of three different layouts behind one set of generic fields, and viewType tells
 * which layout they came from. Type 0 takes an EditText, a LinearLayout and text views under a
 * RelativeLayout. Type 1 takes a CardView, a RecyclerView and maintenance views under a
 * RelativeLayout. Type 2 is the course filter bottom sheet, the only one inflate builds; it
 * requires a heading, a radio group and three radio buttons. Each generic field holds a different
 * view per type, so code reading one must know the type first.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import androidx.viewbinding.ViewBindings;
public final class FilterAllCoursesBottomSheetBinding implements androidx.viewbinding.ViewBinding {
    // Which of the three layouts this binding was built from; decides the root's type.
    public final int viewType;
    public final ViewGroup root;

    public final TextView headingTextView;
    /**
     * Not the binding's root: holds the EditText in type 0, the RecyclerView in type 1 and the
     * infinity radio button in type 2.
     */
    public final View rootView;

    public final View linearLayout;
    /**
     * In type 2 this is the all-courses RadioButton, which is also a TextView.
     */
    public final TextView secondTextView;
    /**
     * The cvAskQuestion CardView in type 1 and the RadioGroup in type 2.
     */
    public final View thirdView;

    // viewType 2 only: the filter sheet's three choices (all, infinity/my courses, partner).
    public RadioButton rbAllCourses;
    /**
     * Left null in types 0 and 1, since only the type 2 constructor assigns these.
     */
    public RadioButton rbMyCourses;
    /**
     * rbRecommended and rbPartnerCourses are both given the same partner radio button.
     */
    public RadioButton rbRecommended;
    public RadioButton rbPartnerCourses;

    public FilterAllCoursesBottomSheetBinding(EditText editText, LinearLayout bottomNavigation, RelativeLayout discover,
                                              TextView tvLabel, TextView tvUndiscover, TextView titleTextView) {
        this.viewType = 0;
        this.root = discover;
        this.headingTextView = tvLabel;
        this.rootView = editText;
        this.linearLayout = bottomNavigation;
        this.secondTextView = tvUndiscover;
        this.thirdView = titleTextView;
    }

    public FilterAllCoursesBottomSheetBinding(RelativeLayout placeHolder, CardView cvAskQuestion, RecyclerView rvGroupChat,
                                              LinearLayout llMaintenance, TextView tvMaintenance,
                                              TextView textView22) {
        this.viewType = 1;
        this.root = placeHolder;
        this.thirdView = cvAskQuestion;
        this.rootView = rvGroupChat;
        this.linearLayout = llMaintenance;
        this.headingTextView = tvMaintenance;
        this.secondTextView = textView22;
    }

    public FilterAllCoursesBottomSheetBinding(ConstraintLayout constraintLayout, TextView headingBottom, RadioButton radioAllCourses,
                                  RadioGroup radioGroup, RadioButton infinityCourses, RadioButton partnerCourses) {
        this.viewType = 2;
        this.root = constraintLayout;
        this.headingTextView = headingBottom;
        this.secondTextView = radioAllCourses;
        this.thirdView = radioGroup;
        this.rootView = infinityCourses;
        this.linearLayout = partnerCourses;
        this.rbAllCourses = radioAllCourses;
        this.rbMyCourses = infinityCourses;
        this.rbRecommended = partnerCourses;
        this.rbPartnerCourses = partnerCourses;
    }

    public static FilterAllCoursesBottomSheetBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the sheet's root layout parameters are not applied until a
        // caller attaches it.
        View rootView = inflater.inflate(LayoutRes.filter_all_courses_bottom_sheet, null, false);
        int id = ViewIds.hadingBottom;
        TextView heading2 = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (heading2 != null) {
            id = ViewIds.radio_all_courses;
            RadioButton radioAllCourses = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (radioAllCourses != null) {
                id = ViewIds.radioGroup;
                RadioGroup rg = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
                if (rg != null) {
                    id = ViewIds.radio_infinity_courses;
                    RadioButton inf = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                    if (inf != null) {
                        id = ViewIds.radio_partner_courses;
                        RadioButton part = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                        if (part != null) {
                            // Each radio button is passed once but stored twice: in a generic
                            // field and in its named rb field.
                            return new FilterAllCoursesBottomSheetBinding((ConstraintLayout) rootView, heading2, radioAllCourses, rg, inf, part);
                        }
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Both branches cast to RelativeLayout, which matches types 0 and 1. For type 2 the root is a
     * ConstraintLayout and this call throws ClassCastException, so getRoot handles type 2 itself
     * instead of calling this.
     */
    public final RelativeLayout getRootLayout() {
        switch (viewType) {
            case 0:
                return (RelativeLayout) root;
            default:
                return (RelativeLayout) root;
        }
    }

    @Override
    public final View getRoot() {
        switch (viewType) {
            case 0:
                return getRootLayout();
            case 1:
                return getRootLayout();
            default:
                return (ConstraintLayout) root;
        }
    }
}
