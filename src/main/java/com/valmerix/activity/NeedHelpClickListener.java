/*
 * Swaps the activity's open help dialog for a free-text problem report dialog. It logs the click,
 * dismisses the current dialog, inflates an input layout with its title row shown, and stores the
 * new dialog in the activity's alertDialog field. The OK button hands the text box to
 * FeedbackSubmitListener.
 */
package com.valmerix.activity;

import com.valmerix.util.CommonUtil;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.valmerix.R;

public final class NeedHelpClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public NeedHelpClickListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.firebaseAnalytics.logEvent("Popup_NeedHelp_Report_click", null);
        this.activity.alertDialog.dismiss();
        View inflate = LayoutInflater.from(this.activity).inflate(R.layout.dialog_answer, null);
        EditText editText = (EditText) inflate.findViewById(R.id.etUserInput);
        ((LinearLayout) inflate.findViewById(R.id.llTitle)).setVisibility(View.VISIBLE);
        editText.setHint("Please describe your problem");
        HomeActivity homeActivity = this.activity;
        // Not cancelable, so a back press or an outside touch does not close it; only OK or Cancel
        // do.
        homeActivity.alertDialog = new AlertDialog.Builder(homeActivity).setTitle("").setView(inflate).setPositiveButton(R.string.okay, new FeedbackSubmitListener(this.activity, editText)).setNegativeButton(R.string.cancel, new DismissClickListener5()).setCancelable(false).create();
        try {
            // The dialog and keyboard are shown only while the activity is neither finishing nor
            // destroyed.
            if (!this.activity.isFinishing() && !this.activity.isDestroyed()) {
                this.activity.alertDialog.show();
                CommonUtil.Companion.showKeyboard(this.activity, editText);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
