package com.valmerix.activity;

import android.view.View;

import com.valmerix.ViewIds;

/**
 * Handles the click on the "Ask AI" button. It changes the bottom sheet's view to show the AI
 * input interface.
 */
public final class AskAiButtonClickListener implements View.OnClickListener {

  private final GroupChatActivity activity;

  public AskAiButtonClickListener(final GroupChatActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(final View v) {
    // Shows only the Ask AI panel and hides the three other sections of the same sheet.
    activity.firebaseAnalytics.logEvent("Discuss_studyGrp_askAI_click", null);
    activity.bottomSheetDialog.findViewById(ViewIds.clAskAi).setVisibility(View.VISIBLE);
    activity.bottomSheetDialog.findViewById(ViewIds.llAskAi).setVisibility(View.GONE);
    activity.bottomSheetDialog.findViewById(ViewIds.rlTestQuestion).setVisibility(View.GONE);
    activity.bottomSheetDialog.findViewById(ViewIds.rlMyActivity).setVisibility(View.GONE);
  }
}
