/*
 * Builds and shows the bottom sheet that offers to share a question's answer. The sheet is stored
 * on the activity so that either button can dismiss it. The constructor flag decides which view
 * event is logged and whether a share click is logged at all.
 */
package com.valmerix.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import com.valmerix.util.CommonUtil;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class ShareAnswerDialogRunnable implements Runnable {

  private final QuestionActivity activity;
  private final boolean isUnanswered;

  public ShareAnswerDialogRunnable(final QuestionActivity activity, final boolean isUnanswered) {
    this.activity = activity;
    this.isUnanswered = isUnanswered;
  }

  @Override
  public void run() {
    final View shareDialogView =
        LayoutInflater.from(activity).inflate(LayoutRes.dialog_answer_share, null);
    final CardView cvShare = shareDialogView.findViewById(ViewIds.cvShare);
    final ImageView ivClose = shareDialogView.findViewById(ViewIds.ivClose);

    activity.shareSheet =
        new BottomSheetDialog(activity);
    activity.shareSheet.setContentView(shareDialogView);
    activity.shareSheet.setCancelable(true);
    activity.shareSheet.setCanceledOnTouchOutside(true);
    // The parent only exists once the view has been set as the sheet's content, so this step must
    // come after setContentView. The parent is then made transparent.
    final View parentView = (View) shareDialogView.getParent();
    parentView.setBackgroundColor(
        activity.getResources().getColor(android.R.color.transparent));
    ivClose.setOnClickListener(view -> activity.shareSheet.dismiss());
    cvShare.setOnClickListener(
        view -> {
          // A share click is logged only for answered questions. The unanswered case logs nothing
          // here.
          if (!isUnanswered) {
            activity.analytics.logEvent("QuesScr_Answered_share_after_ans_c", null);
          }
          CommonUtil.Companion.preventScreenCapture(activity, "Question Screen Share Answer popup");
          activity.shareLink(true);
          activity.shareSheet.dismiss();
        });
    try {
      // Showing is skipped when the activity is finishing or destroyed. Any exception from logging
      // or showing is printed rather than passed on.
      if (!activity.isFinishing() && !activity.isDestroyed()) {
        if (isUnanswered) {
          activity.analytics.logEvent("QuesScr_Unanswered_share_after_ans_v", null);
        } else {
          activity.analytics.logEvent("QuesScr_Answered_share_after_ans_v", null);
        }
        activity.shareSheet.show();
      }
    } catch (final Exception e) {
      e.printStackTrace();
    }
  }
}
