/*
 * Holds one of several view sets in a single class, told apart by the kind field; the Object-typed
 * fields hold different views depending on which constructor ran. inflate builds kind 1 from a
 * layout rooted at a LinearLayout with an EditText and two TextViews. getRoot chooses by kind: it
 * takes rootView through getRelativeRoot for kinds 0 and 2, and userInput for every other kind.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import com.makeramen.roundedimageview.RoundedImageView;
import androidx.viewbinding.ViewBindings;
public final class DialogReportUserBinding implements androidx.viewbinding.ViewBinding {
    public final View rootView;
    public final LinearLayout userInput;
    public final Object reportButton;
    public final Object container;
    public final Object cancelButton;

    // Selects which layout this binding holds; kinds 0 and 2 are rooted at a RelativeLayout.
    public final int kind;

    /**
     * kind is stored as given, with no range check. For kinds 0 and 2, getRoot depends on rootView
     * being the RelativeLayout passed here.
     */
    public DialogReportUserBinding(RelativeLayout rootView, LinearLayout userInput, Object container, Object reportButton, Object cancelButton, int kind) {
        this.kind = kind;
        this.rootView = rootView;
        this.userInput = userInput;
        this.container = container;
        this.reportButton = reportButton;
        this.cancelButton = cancelButton;
    }

    /**
     * Kind 1 puts the LinearLayout root into userInput and the EditText into rootView, so for this
     * kind rootView is not the root. getRoot still returns the root because kind 1 reads
     * userInput.
     */
    public DialogReportUserBinding(LinearLayout rootView, EditText commentInput, LinearLayout commentLayout, TextView ratingIncluded, TextView ratingGroup){
        this.kind = 1;
        this.userInput = rootView;
        this.rootView = commentInput;
        this.container = commentLayout;
        this.cancelButton = ratingIncluded;
        this.reportButton = ratingGroup;
    }

    /**
     * Kind 3 stores the RoundedImageView in rootView. The first TextView becomes cancelButton, the
     * second container and the third reportButton.
     */
    public DialogReportUserBinding(LinearLayout rootView, RoundedImageView commentInput, TextView commentLayout, TextView ratingIncluded, TextView ratingGroup){
        this.kind = 3;
        this.userInput = rootView;
        this.rootView = commentInput;
        this.cancelButton = commentLayout;
        this.container = ratingIncluded;
        this.reportButton = ratingGroup;
    }

    public static DialogReportUserBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(LayoutRes.dialog_report_user, null, false);
        int id = ViewIds.etUserInput;
        EditText commentInput = (EditText) ViewBindings.findChildViewById(view, id);
        if (commentInput != null) {
            LinearLayout commentLayout = (LinearLayout) view;
            id = ViewIds.tvCancel;
            TextView ratingIncluded = (TextView) ViewBindings.findChildViewById(view, id);
            if (ratingIncluded != null) {
                id = ViewIds.tvReport;
                TextView ratingGroup = (TextView) ViewBindings.findChildViewById(view, id);
                if (ratingGroup != null) {
                    // The root goes in as both the first and the third argument, so userInput and
                    // container refer to the same LinearLayout. tvCancel becomes cancelButton and
                    // tvReport becomes reportButton.
                    return new DialogReportUserBinding(commentLayout, commentInput, commentLayout, ratingIncluded, ratingGroup);
                }
            }
        }
        // id holds the first id that was not found, in the order etUserInput, tvCancel, tvReport.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Casts rootView for every kind, so it returns normally only when rootView holds a
     * RelativeLayout, as the first constructor's parameter type ensures. For kinds 1 and 3,
     * rootView holds an EditText or a RoundedImageView instead.
     */
    public final RelativeLayout getRelativeRoot() {
        int kind = this.kind;
        Object view = this.rootView;
        switch (kind) {
            case 0:
                return (RelativeLayout) view;
            default: //2
                return (RelativeLayout) view;
        }
    }

    @Override
    public final View getRoot() {
        View view;
        int kind = this.kind;
        Object obj = this.userInput;
        // Kind values outside 0 to 3 fall through to default and return userInput, as kinds 1 and
        // 3 do.
        switch (kind) {
            case 0:
                view = getRelativeRoot();
                break;
            case 2:
                view = getRelativeRoot();
                break;
            case 1:
            case 3:
                view = (View) obj;
                break;
            default:
                view = (View) obj;
        }
        return view;
    }
}
