/*
 * Binds the problem-report dialog layout. inflate inflates it without a parent and requires six
 * child views by id in a fixed order. It keeps the message field, the icon and three of the texts,
 * along with the NestedScrollView root that getRoot returns. If a lookup returns null, the chain
 * stops and a NullPointerException names the resource of the missing id.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import androidx.viewbinding.ViewBindings;

/** @noinspection ClassCanBeRecord*/
public final class ProblemReportBinding implements ViewBinding {
    @NonNull
    public final EditText problemEdit;

    @NonNull
    public final ImageView searchErrorIcon;

    /**
     * The layout root, cast from the inflated view only after every lookup has succeeded.
     */
    @NonNull
    public final NestedScrollView rootScrollView;

    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final TextView helpUsCorrectText;

    @NonNull
    public final TextView reportButton;

    public ProblemReportBinding(@NonNull NestedScrollView rootScrollView, @NonNull EditText problemEdit,
                                @NonNull ImageView searchErrorIcon, @NonNull TextView cancelButton,
                                @NonNull TextView helpUsCorrectText, @NonNull TextView reportButton) {
        this.rootScrollView = rootScrollView;
        this.problemEdit = problemEdit;
        this.searchErrorIcon = searchErrorIcon;
        this.cancelButton = cancelButton;
        this.helpUsCorrectText = helpUsCorrectText;
        this.reportButton = reportButton;
    }

    @NonNull
    public static ProblemReportBinding inflate(@NonNull LayoutInflater inflater) {
        View view = inflater.inflate(LayoutRes.dialog_you_found_problem, null, false);
        // id is updated before each lookup, so on failure it holds the first missing id. For
        // example, with no tvCancel view the chain stops at the third check and the message names
        // that resource.
        int id = ViewIds.etProblemMessage;
        EditText etProblemMessage = (EditText) ViewBindings.findChildViewById(view, id);
        if (etProblemMessage != null) {
            id = ViewIds.ivSearchError;
            ImageView ivSearchError = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ivSearchError != null) {
                id = ViewIds.tvCancel;
                TextView tvCancel = (TextView) ViewBindings.findChildViewById(view, id);
                if (tvCancel != null) {
                    // tvFoundProblem must be present for inflate to succeed, but the binding keeps
                    // no field for it.
                    id = ViewIds.tvFoundProblem;
                    TextView tvFoundProblem = (TextView) ViewBindings.findChildViewById(view, id);
                    if (tvFoundProblem != null) {
                        id = ViewIds.tvHelpUsCorrect;
                        TextView tvHelpUsCorrect = (TextView) ViewBindings.findChildViewById(view, id);
                        if (tvHelpUsCorrect != null) {
                            id = ViewIds.tvReport;
                            TextView tvReport = (TextView) ViewBindings.findChildViewById(view, id);
                            if (tvReport != null) {
                                // tvCancel goes to cancelButton, tvHelpUsCorrect to
                                // helpUsCorrectText and tvReport to reportButton. A root that is
                                // not a NestedScrollView throws ClassCastException here.
                                return new ProblemReportBinding((NestedScrollView) view, etProblemMessage, ivSearchError,
                                                              tvCancel, tvHelpUsCorrect, tvReport);
                            }
                        }
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootScrollView;
    }
}
