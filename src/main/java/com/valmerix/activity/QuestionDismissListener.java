/*
 * Click handler that dismisses the question screen's share sheet, taking the sheet from the
 * activity at click time.
 */
package com.valmerix.activity;

import android.view.View;

public final class QuestionDismissListener implements android.view.View.OnClickListener {
    public final QuestionActivity activity;

    public QuestionDismissListener(QuestionActivity questionActivity) {
        this.activity = questionActivity;
    }

    public final void onClick(View view) {
        this.activity.shareSheet.dismiss();
    }
}
