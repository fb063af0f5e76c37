/*
 * Sends a class message post for a test when it is clicked. It builds the request parameters from
 * the cached user, the adapter's test type, a fixed empty message and post type 3. The call is
 * enqueued asynchronously, and its response goes to a SaveClassMessageResolver.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.valmerix.datamodels.Test;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.UserCacheManager;

public final class SaveClassMessageClickListener implements View.OnClickListener {
    public final TestListAdapter adapter;
    public final Test test;

    @Override
    public final void onClick(View view) {
        Test test = this.test;
        // The test id is preferred. If it is empty, the generic id is used as the content id.
        String contentId = !TextUtils.isEmpty(test.getTestId()) ? test.getTestId() : test.getId();
        TestListAdapter testListAdapter = this.adapter;
        CommonParams.Builder builder = new CommonParams.Builder();
        Activity activity = testListAdapter.activity;
        // adds the cached user token and the api key
        androidx.activity.i0.addTokenAndParam(new UserCacheManager(activity), builder, "token", "YOUR_API_KEY", "apiKey");
        // Builder calls take the value first and the key second, so this adds classId = testType.
        builder.add(testListAdapter.testType, "classId");
        builder.add("", "message");
        builder.add(3, "postType");
        // build adds the final contentId pair and produces the parameters.
        CommonParams commonParams = builder.build(contentId, "contentId");
        // The resolver gets the adapter, the activity and the parameters as a string, for use when
        // the call completes.
        RestClient.getApiService().saveClassMessage(commonParams.getMap()).enqueue(new SaveClassMessageResolver(testListAdapter, activity, commonParams.toString()));
    }

    public SaveClassMessageClickListener(TestListAdapter testListAdapter, Test test) {
        this.adapter = testListAdapter;
        this.test = test;
    }
}
