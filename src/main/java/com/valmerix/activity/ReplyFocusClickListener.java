/*
 * Click handler on the reply screen. It shows a reply hint on the first click only, then focuses
 * the reply field and asks for the soft keyboard.
 */
package com.valmerix.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.valmerix.util.CommonUtil;

public final class ReplyFocusClickListener implements View.OnClickListener {

    public final ReplyActivity activity;

    public ReplyFocusClickListener(ReplyActivity replyActivity) {
        activity = replyActivity;
    }

    @Override
    public final void onClick(View view) {
        ReplyActivity replyActivity = activity;
        // The flag is saved right after the hint, so later clicks, including ones in later app
        // runs, skip the hint while the preference persists.
        if (!replyActivity.preferences.getBoolean("reply_a_question", false)) {
            CommonUtil.Companion.showReplyHint(replyActivity.activity);
            replyActivity.preferences.edit().putBoolean("reply_a_question", true).apply();
        }
        // The field takes focus before showSoftInput, so the keyboard request is aimed at the
        // focused reply field.
        replyActivity.replyEditText.requestFocus();
        // getSystemService can return null, hence the check before asking for the keyboard.
        InputMethodManager inputMethodManager = (InputMethodManager) replyActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // SHOW_IMPLICIT is a keyboard request the system may decline.
            inputMethodManager.showSoftInput(replyActivity.replyEditText, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
