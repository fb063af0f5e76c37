/*
 * Starts attaching a document when a row's attach control is clicked. It logs the screen, shows a
 * progress dialog, builds request parameters from the row's content id, the cached user and the
 * saved category, and posts them with createWebUrl. CreateWebUrlResolver handles the reply, so the
 * dialog shown here stays up until that call ends.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;

import androidx.preference.PreferenceManager;

import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;

public final class AttachDocumentClickListener implements View.OnClickListener {
    public final DocumentAdapter adapter;
    public final int position;

    public AttachDocumentClickListener(DocumentAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        CommonUtil.Companion.trackScreen(adapter.activity, "Attach Document Screen");
        Activity activity = adapter.activity;
        // The dialog is dismissed in CreateWebUrlResolver, on success and on API error.
        ProgressDialogHelper.showProgressDialog(activity, "Attaching Document...");
        // The position is the one captured when DocumentAdapter bound the row, so it points at the
        // right item only while the contents list is unchanged.
        long conId = adapter.contents.get(position).getConId();

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        UserCacheManager cache = new UserCacheManager(activity);
        CommonParams.Builder builder = new CommonParams.Builder();
        // Puts the user token and the API key into the builder.
        androidx.activity.i0.addTokenAndParam(cache, builder, "token", "YOUR_API_KEY", "apiKey");
        // Builder.add takes the value first and the parameter name second; type is always sent as
        // 1 from here.
        builder.add(conId, "Id");
        builder.add(1, "type");
        builder.add(cache.getUserId(), "userId");
        // catId here, and catName below, fall back to "0" when nothing is saved under those keys.
        builder.add(preferences.getString("catId", "0"), "catId");
        // Adds catName and linkType, then builds the params.
        CommonParams commonParams = builder.build(preferences.getString("catName", "0"), "catName", 11, "linkType");

        RestClient.getNewApiInterface().createWebUrl(commonParams.getMap())
                .enqueue(new CreateWebUrlResolver(this, activity, commonParams.toString()));
    }
}
