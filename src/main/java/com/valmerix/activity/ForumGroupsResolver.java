/*
 * Loads the study groups for a forum post through the Chat_GroupList call and feeds them into
 * ForumActivity2. A non-empty result replaces the activity's group list, refreshes its adapter and
 * may create the post at once. An empty or null result shows a notice and closes the activity on
 * OK. An API error passes everything needed to repeat the call to ErrorActivity and closes this
 * screen.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.valmerix.commondialog.MessageDialog;
import com.valmerix.datamodels.StudyGroup;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;

import java.util.ArrayList;

import org.json.JSONObject;

public final class ForumGroupsResolver extends ResponseResolver<ArrayList<StudyGroup>> {
    public final ForumActivity2 activity;
    /**
     * Kept so the request parameters can be handed to the error screen as JSON.
     */
    public final CommonParams params;

    public ForumGroupsResolver(ForumActivity2 forumActivity2, Activity activity, String params, CommonParams commonParams) {
        super(activity, true, "Chat_GroupList", params);
        this.activity = forumActivity2;
        this.params = commonParams;
    }

    @Override
    public final void onApiError(APIError aPIError) {
        ForumActivity2 forumActivity2 = this.activity;
        // The error screen receives the code, message, screen name, call name, the parameters as a
        // JSON string, and the class to return to.
        forumActivity2.startActivity(new Intent(forumActivity2, ErrorActivity.class).putExtra("error_code", aPIError.getCode()).putExtra("error_message", aPIError.getMessage()).putExtra("screen_name", "ForumActivity2").putExtra("api_name", "Chat_GroupList").putExtra("PARAMS", new JSONObject(this.params.getMap()).toString()).putExtra("destination_class", ForumActivity2.class.getName()));
        this.activity.finish();
    }

    @Override
    public void success(ArrayList<StudyGroup> studyGroups) {
        if (studyGroups != null && studyGroups.size() != 0) {
            this.activity.categories.clear();
            this.activity.categories.addAll(studyGroups);
            this.activity.adapter.notifyDataSetChanged();
            // Throws NullPointerException if the binding's auxGroup view is null.
            java.util.Objects.requireNonNull((ListView) this.activity.binding.auxGroup);
            // With a single group and no class chosen, the post goes straight to that group.
            if (this.activity.categories.size() == 1 && this.activity.classId == 0) {
                this.activity.createForumPost(this.activity.question, this.activity.categories.get(0).getName(), this.activity.categories.get(0).getId());
                return;
            }
            return;
        }
        new MessageDialog(this.activity).showTitledMessageDialog(null, "No study groups found!", "OK", false, new MessageDialog.ConfirmCallback() {
            @Override
            public final void onConfirm() {
                ForumGroupsResolver.this.activity.finish();
            }
        });
    }
}
