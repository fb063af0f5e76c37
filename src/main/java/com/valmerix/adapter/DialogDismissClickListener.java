package com.valmerix.adapter;

import android.view.View;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final AnswerFragment2 owner;

    public DialogDismissClickListener(AnswerFragment2 answerFragment2) {
        this.owner = answerFragment2;
    }

    @Override
    public final void onClick(View view) {
        AnswerFragment2 answerFragment2 = this.owner;
        // Shares the content, then closes the bottom sheet.
        AnswerFragment2.shareContent(answerFragment2, true, 26);
        answerFragment2.bottomSheetDialog.dismiss();
    }
}
