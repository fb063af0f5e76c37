/*
 * From the question screen's share sheet, logs the share choice, then calls shareLink with false
 * and closes the sheet.
 */
package com.valmerix.activity;

import android.view.View;

import com.valmerix.util.CommonUtil;

public final class QuestionShareClickListener implements View.OnClickListener {
    public final QuestionActivity activity;
    public QuestionShareClickListener(QuestionActivity act)
    {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        CommonUtil.Companion.logScreenEvent(activity, "Question Screen Share Question popup");
        activity.shareLink(false);
        activity.shareSheet.dismiss();
    }
}
