/*
 * When the dialog this listener is attached to is dismissed by any means, removes the fragment's
 * pending dismissDialogTask from its handler so the delayed task does not run afterwards.
 */
package com.valmerix.fragment;

import android.content.DialogInterface;

public final class ScoreDialogDismissListener implements DialogInterface.OnDismissListener {

    public final QuizScoreFragment fragment;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        QuizScoreFragment quizScoreFragment = this.fragment;
        quizScoreFragment.handler.removeCallbacks(quizScoreFragment.dismissDialogTask);
    }

    public ScoreDialogDismissListener(QuizScoreFragment quizScoreFragment) {
        this.fragment = quizScoreFragment;
    }
}
