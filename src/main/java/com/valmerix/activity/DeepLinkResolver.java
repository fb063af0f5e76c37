/*
 * Handles the web URL creation response for a content page. On success it dismisses the progress
 * dialog. If a URL came back, it stores the URL on the activity and its content item, then acts on
 * the action chosen at construction: action 1 passes the URL to the share or web handler, and
 * action 2 opens a calendar event editor for a study reminder. An empty URL shows a
 * something-went-wrong dialog instead.
 */
package com.valmerix.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.valmerix.StringResources;
import com.valmerix.commondialog.MessageDialog;
import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.datamodels.ApiResponse;
import com.valmerix.datamodels.ContentItem3;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

import java.util.Calendar;

public final class DeepLinkResolver
  extends ResponseResolver<ApiResponse>
{
  /**
   * Set to 1 in the constructor. Value 1 routes the URL to the activity, 2 builds a calendar
   * reminder, and any other value only stores the URL.
   */
  public final int action;
  /**
   * Set to 13. Only 14 selects the share handler; any other value selects the web URL handler.
   */
  public final int alternateAction;
  public final ContentPageActivity_Depricated activity;
  public final int position;

  /**
   * The first activity receives the results; the second is passed to the base resolver.
   */
  public DeepLinkResolver(ContentPageActivity_Depricated paramContentPageActivity_Depricated1, ContentPageActivity_Depricated paramContentPageActivity_Depricated2, String paramString)
  {
    super(paramContentPageActivity_Depricated2, false, true, "CreateWebUrl", paramString);
    activity = paramContentPageActivity_Depricated1;
    action = 1;
    alternateAction = 13;
    position = 0;
  }

  @Override
  public final void onApiError(APIError paramAPIError)
  {
    Log.e("apicall-", "deeplink-success" + paramAPIError);
  }

  @Override
  public void success(ApiResponse paramApiResponse)
  {
    Log.e("apicall-", "deeplink-success" + paramApiResponse);
    ProgressDialogHelper.dismissProgressDialog();
    boolean bool1 = TextUtils.isEmpty(paramApiResponse.getWebUrl());
    ContentPageActivity_Depricated localActivity = activity;
    if (!bool1)
    {
      Log.e("deepLink33", "" + paramApiResponse.getWebUrl());
      // The URL is stored before branching, so it also serves as the reminder description below.
      localActivity.pendingVideoKey = paramApiResponse.getWebUrl();
      ContentItem3 localContent = localActivity.contentData;
      // Content data may be absent; then only pendingVideoKey holds the URL.
      if (localContent != null)
      {
        localContent.setWebUrl(paramApiResponse.getWebUrl());
        Log.e("deepLink22", "" + paramApiResponse.getWebUrl());
      }
      int i = action;
      if (i != 1)
      {
        if (i == 2)
        {
          // reminder runs from now until the same time tomorrow
          Calendar localBegin = Calendar.getInstance();
          localBegin.setTimeInMillis(System.currentTimeMillis());
          Calendar localEnd = Calendar.getInstance();
          localEnd.setTimeInMillis(System.currentTimeMillis() + 86400000L);
          ContentItem3 localContent2 = localActivity.contentData;
          // Without content data, the title is the prefix followed by an empty name.
          String title = localContent2 != null ? localContent2.getTitle() : "";
          Intent localIntent = new Intent("android.intent.action.EDIT");
          localIntent.setType("vnd.android.cursor.item/event");
          localIntent.putExtra("title", String.format("Study Reminder: %s", title));
          localIntent.putExtra("beginTime", localBegin.getTimeInMillis());
          localIntent.putExtra("endTime", localEnd.getTimeInMillis());
          localIntent.putExtra("allDay", false);
          (new StringBuilder("")).append(localActivity.pendingVideoKey).append("deepLink11").toString();
          localIntent.putExtra("description", localActivity.pendingVideoKey);
          // The editor starts only if some installed app handles the intent, which avoids
          // ActivityNotFoundException.
          if (localIntent.resolveActivity(localActivity.getPackageManager()) != null)
          {
            localActivity.startActivity(localIntent);
          }
        }
      }
      else
      {
        int j = alternateAction;
        int k = position;
        if (j == 14)
        {
          localActivity.onShareUrlReady(k, paramApiResponse.getWebUrl());
        }
        else
        {
          localActivity.onWebUrlReady(k, paramApiResponse.getWebUrl());
        }
      }
    }
    else
    {
      ContentPageActivity_Depricated localContext = localActivity.activityContext;
      new MessageDialog(localContext)
          .showMessageDialog(null, localActivity.getString(StringResources.something_went_wrong), "OK", false, new DeepLinkDialogCallback());
    }
  }
}
