/*
 * Handles the CreateWebUrl response for the test instructions screen. A non-empty web URL is
 * stored in the activity's eventDescription, and the event is then added to the calendar. An empty
 * URL and any API error show the same generic error toast.
 */
package com.valmerix.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.valmerix.StringResources;
import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.datamodels.ApiResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

public final class CreateWebUrlResolver extends ResponseResolver<ApiResponse> {
    public final TestInstructionsActivity activity;
    public final boolean shareEnabled;

    public CreateWebUrlResolver(TestInstructionsActivity testInstructionsActivity, TestInstructionsActivity testInstructionsActivity2, String params) {
        super(testInstructionsActivity2, false, true, "CreateWebUrl", params);
        this.activity = testInstructionsActivity;
        this.shareEnabled = false;
    }

    public final void onApiError(APIError aPIError) {
        Toast.makeText(this.activity, StringResources.something_went_wrong, Toast.LENGTH_LONG).show();
    }

    public void success(ApiResponse apiResponse) {
        // The progress dialog is dismissed before the URL is checked, so it closes on both the
        // success path and the empty-URL path.
        ProgressDialogHelper.dismissProgressDialog();
        if (!TextUtils.isEmpty(apiResponse.getWebUrl())) {
            this.activity.eventDescription = apiResponse.getWebUrl();
            if (this.shareEnabled) {
                // The share text quotes the test name as it reads in testNameText when the
                // response arrives, followed by the URL.
                String shareText = "Hey, how much can you score in this test: \"" + this.activity.testNameText.getText().toString() + "\"? " + apiResponse.getWebUrl();
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.TEXT", shareText);
                intent.setType("text/plain");
                // The chooser is launched only when resolveActivity finds an app that can handle
                // the plain-text SEND intent.
                if (intent.resolveActivity(this.activity.getPackageManager()) != null) {
                    this.activity.startActivity(Intent.createChooser(intent, "Share using"));
                }
            }
            // The calendar step runs whether or not sharing took place, but only after a non-empty
            // URL has been stored.
            TestInstructionsActivity.addToCalendar(this.activity);
            return;
        }
        Toast.makeText(this.activity, StringResources.something_went_wrong, Toast.LENGTH_LONG).show();
    }
}
