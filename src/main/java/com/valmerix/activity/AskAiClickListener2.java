package com.valmerix.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.valmerix.ColorResources;
import com.valmerix.DrawableResources;
import com.valmerix.ViewIds;

/**
 * Handles the main "Ask" button click within the Ask AI bottom sheet. Includes the logic to check
 * for available AI attempts, prompt an upgrade if necessary, or launch the AI response activity.
 */
public final class AskAiClickListener2 implements View.OnClickListener {

  private final GroupChatActivity activity;
  private final TextView freeQuestionsText;

  public AskAiClickListener2(final GroupChatActivity activity, final TextView freeQuestionsText) {
    this.activity = activity;
    this.freeQuestionsText = freeQuestionsText;
  }

  @Override
  public void onClick(final View v) {
    final EditText etUserInput =
        activity.bottomSheetDialog.findViewById(ViewIds.etUserInput);

    activity.firebaseAnalytics.logEvent("AskAI_popup_ask_click", null);
    // Check if user is subscribed or has free attempts left
    if (activity.isSubscribed || activity.preferences.getInt("freeAttemptsForAi", 15) > 0) {
      // The question must be at least 15 characters long; a shorter question only shows a toast
      // and keeps the sheet open without using an attempt.
      if (etUserInput.getText().length() >= 15) {
        final Intent intent = new Intent(activity, AskValmerixAi.class);
        intent.putExtra("chat_group_id", activity.groupId);
        intent.putExtra("chat_name", activity.groupName);
        intent.putExtra("question", etUserInput.getText().toString());
        activity.startActivity(intent);
        activity.bottomSheetDialog.dismiss();
        // Decrement free attempts if not subscribed
        final int freeAttempts =
            activity.preferences.getInt("freeAttemptsForAi", 15);
        if (!activity.isSubscribed && freeAttempts > 0) {
          // Subscribers never use up attempts, and the count never goes below zero.
          activity.preferences.edit().putInt("freeAttemptsForAi", freeAttempts - 1).apply();
        }
        // With one attempt left before this question the label is not updated here, because the
        // zero branch below sets the exhausted text.
        if (freeAttempts > 1) {
          freeQuestionsText.setText(freeAttempts - 1 + " Free Questions Available");
        }

        // If this was the last free question, update UI to prompt for upgrade
        if (activity.preferences.getInt("freeAttemptsForAi", 15) == 0
            && !activity.isSubscribed) {
          final TextView tvTitle = activity.bottomSheetDialog.findViewById(ViewIds.tvTitle);
          final TextView tvAskQues = activity.bottomSheetDialog.findViewById(ViewIds.tvAskQues);
          tvTitle.setCompoundDrawablesWithIntrinsicBounds(DrawableResources.ic_robot_2, 0, DrawableResources.ic_lock_3, 0);
          activity.bottomSheetDialog.findViewById(ViewIds.etUserInput).setVisibility(View.GONE);
          activity.bottomSheetDialog.findViewById(ViewIds.tvAccess).setVisibility(View.VISIBLE);
          // Context.getColor exists only from API 23, so on older devices the text keeps its
          // color.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            tvAskQues.setTextColor(activity.getColor(ColorResources.goldeb_text));
          }
          tvAskQues.setText("Upgrade to Infinity");
          freeQuestionsText.setText("15/15 Free Questions Asked");
        }
      } else {
        Toast.makeText(activity, "Please explain your question.", Toast.LENGTH_SHORT).show();
      }
    } else {
      // Prompt to upgrade if no free attempts are left and not subscribed
      final Bundle bundle = new Bundle();
      bundle.putInt("bundleId", 0);
      final Intent intent = new Intent(activity, PaymentBaseActivity.class);
      intent.putExtras(bundle);
      activity.startActivity(intent);
      activity.bottomSheetDialog.dismiss();
    }
  }
}
