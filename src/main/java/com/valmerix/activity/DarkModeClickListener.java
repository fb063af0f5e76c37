/*
 * Opens the dark-mode chooser. The dialog layout is inflated, and its three radio buttons and
 * title are looked up in turn; if any is missing, an exception names it. The button matching the
 * saved preference is checked first, and only then is DarkModeCheckedListener attached, so
 * restoring the saved choice does not count as a new pick. The dialog is then stored on the
 * activity, where the checked listener later dismisses it.
 */
package com.valmerix.activity;

import android.app.AlertDialog;
import android.app.UiModeManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import com.valmerix.util.CommonUtil;
import androidx.viewbinding.ViewBindings;

public final class DarkModeClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    @Override
    public final void onClick(final View view) {
        this.activity.eventName = "sb_Night_Mode";
        this.activity.firebaseAnalytics.logEvent("sb_Night_Mode", null);
        HomeActivity activity = this.activity;
        View rootLayout = activity.getLayoutInflater().inflate(LayoutRes.dialog_dark_mode, null, false);
        // Each lookup first stores its id in viewID, so after a failed lookup viewID names the
        // missing view for the exception at the end.
        int viewID = ViewIds.rbFollowSystem;
        final RadioButton radioButton = (RadioButton)ViewBindings.findChildViewById(rootLayout, viewID);
        if (radioButton != null) {
            viewID = ViewIds.rbNo;
            final RadioButton radioButton2 = (RadioButton)ViewBindings.findChildViewById(rootLayout, viewID);
            if (radioButton2 != null) {
                viewID = ViewIds.rbYes;
                final RadioButton radioButton3 = (RadioButton)ViewBindings.findChildViewById(rootLayout, viewID);
                if (radioButton3 != null) {
                    // The layout's root must be a RadioGroup, because it is both the group whose
                    // checks are watched and the dialog's view.
                    final RadioGroup radioGroup = (RadioGroup)rootLayout;
                    viewID = ViewIds.tvDialogTitle;
                    final TextView textView = (TextView)ViewBindings.findChildViewById(rootLayout, viewID);
                    if (textView != null) {
                        final String darkModePref = CommonUtil.Companion.getDarkModePref(activity);
                        // getClass() throws a NullPointerException when no preference comes back,
                        // before the switch is reached.
                        darkModePref.getClass();
                        // A stored value outside these three cases leaves every button unchecked.
                        switch (darkModePref) {
                            case "dark_mode_no":
                                radioButton2.setChecked(true);
                                break;
                            case "dark_mode_yes":
                                radioButton3.setChecked(true);
                                break;
                            case "dark_mode_system":
                                radioButton.setChecked(true);
                                break;
                            default:
                                break;
                        }
                        final UiModeManager uiModeManager = (UiModeManager)activity.getSystemService(Context.UI_MODE_SERVICE);
                        // The listener must be attached after setChecked. If it were set first,
                        // the pre-check above would save the preference again and, for yes or no,
                        // restart the app.
                        radioGroup.setOnCheckedChangeListener(new DarkModeCheckedListener(this, uiModeManager));
                        activity.dialog = new AlertDialog.Builder(activity).setView(radioGroup).create();
                        try {
                            // A finishing or destroyed activity gets no dialog shown, although
                            // activity.dialog has already been replaced with the new one.
                            if (activity.isFinishing() || activity.isDestroyed()) {
                                return;
                            }
                            activity.dialog.show();
                            if (activity.dialog.getWindow() != null) {
                                final InsetDrawable background = new InsetDrawable(new ColorDrawable(Color.TRANSPARENT), 20);
                                activity.dialog.getWindow().setBackgroundDrawable(background);
                            }
                            // The view event is logged only when show() has returned without
                            // throwing.
                            activity.firebaseAnalytics.logEvent("App_dark_mode_view", null);
                            return;
                        }
                        catch (Exception ex) {
                            // An exception from showing is dropped without being printed, and the
                            // view event is not logged.
                            return;
                        }
                    }
                }
            }
        }
        final String resourceName = rootLayout.getResources().getResourceName(viewID);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    public DarkModeClickListener(final HomeActivity activity) {
        this.activity = activity;
    }
}
