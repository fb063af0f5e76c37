/*
 * Click handler that records one analytics event, with no parameters, on the group chat screen's
 * analytics instance and changes nothing else.
 */
package com.valmerix.activity;

import android.view.View;

public final class AskAiClickListener
  implements View.OnClickListener
{
  public final GroupChatActivity activity;

  public AskAiClickListener(GroupChatActivity paramGroupChatActivity)
  {
    activity = paramGroupChatActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    activity.firebaseAnalytics.logEvent("AskAI_popup_filledTxt", null);
  }
}
