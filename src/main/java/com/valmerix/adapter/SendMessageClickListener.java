/*
 * On click, builds the parameters for a class message tied to one forum post and sends them with
 * saveClassMessage. SaveClassMessageResolver3 handles the reply.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.view.View;

import com.valmerix.datamodels.ForumPost;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.UserCacheManager;

public final class SendMessageClickListener implements View.OnClickListener {
    public final QuestionAnswerAdapter adapter;
    public final ForumPost post;

    public SendMessageClickListener(QuestionAnswerAdapter questionAnswerAdapter, ForumPost forumPost) {
        this.adapter = questionAnswerAdapter;
        this.post = forumPost;
    }

    @Override
    public final void onClick(View view) {
        String postId = post.getPostId();
        QuestionAnswerAdapter questionAnswerAdapter = this.adapter;
        CommonParams.Builder builder = new CommonParams.Builder();
        Activity activity = questionAnswerAdapter.activity;
        androidx.activity.i0.addTokenAndParam(new UserCacheManager(activity), builder, "token", "YOUR_API_KEY", "apiKey");
        // Each add takes the value first and the key second: the adapter's viewType is sent as
        // classId, and the fixed value 5 as postType.
        builder.add(questionAnswerAdapter.viewType, "classId");
        builder.addIfNotNull("", "message");
        builder.add(5, "postType");
        // build also adds the post id under contentId while it produces the final parameter set.
        CommonParams build = builder.build(postId, "contentId");

        // Besides the adapter, the resolver gets the activity and the string form of the
        // parameters.
        RestClient.getNewApiInterface().saveClassMessage(build.getMap()).enqueue(new SaveClassMessageResolver3(questionAnswerAdapter, activity, build.toString()));
    }
}
