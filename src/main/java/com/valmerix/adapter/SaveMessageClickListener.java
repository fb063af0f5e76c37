/*
 * Posts a chosen content item as a class message when its view is clicked. It builds parameters
 * from the cached user's token, the owner's colorMode as class id and the content's id. It then
 * calls saveClassMessage and leaves the reply to SaveClassMessageResolver2.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.view.View;

import com.valmerix.datamodels.Content;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.UserCacheManager;

public final class SaveMessageClickListener implements View.OnClickListener {
    public final AttachDocumentAdapter owner;
    public final Content content;

    public SaveMessageClickListener(AttachDocumentAdapter owner, Content content) {
        this.owner = owner;
        this.content = content;
    }

    @Override
    public final void onClick(View v) {
        // The content is the one captured when the owner created this listener, so its id does not
        // depend on the row's current position.
        long conId = this.content.getConId();
        AttachDocumentAdapter owner = this.owner;

        CommonParams.Builder builder = new CommonParams.Builder();
        Activity activity = owner.activity;
        // Puts the user token and the API key into the builder.
        androidx.activity.i0.addTokenAndParam(new UserCacheManager(activity), builder, "token", "YOUR_API_KEY", "apiKey");
        // colorMode is sent as the classId.
        builder.add(owner.colorMode, "classId");
        builder.add("", "message");
        // postType is sent as 2; in each add call the value comes first and the parameter name
        // second.
        builder.add(2, "postType");
        builder.add(conId, "contentId");
        CommonParams commonParams = new CommonParams(builder);

        RestClient.getNewApiInterface().saveClassMessage(commonParams.getMap())
                .enqueue(new SaveClassMessageResolver2(owner, activity, commonParams.toString()));
    }
}
