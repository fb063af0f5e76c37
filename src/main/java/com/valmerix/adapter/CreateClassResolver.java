/*
 * Handles the response to a class-creation request made for GroupListAdapter2, passing the
 * activity, the fixed tag "Class_CreateClass" and the params string up to ResponseResolver. A
 * response with any status other than 400 opens InviteLinkActivity with the new class id, its
 * invite link and the title given to the constructor. Status 400 shows a non-cancelable dialog
 * with the server's message instead.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valmerix.StringResources;
import com.valmerix.databinding.ClassErrorDialogBinding;
import com.valmerix.datamodels.ClassGroupResponse;
import com.valmerix.leaderboardgroupchat.InviteLinkActivity;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

public final class CreateClassResolver extends ResponseResolver<ClassGroupResponse> {
    public final GroupListAdapter2 parent;
    public final String classTitle;

    public CreateClassResolver(GroupListAdapter2 groupListAdapter2, Activity activity, String params, String classTitle) {
        super(activity, "Class_CreateClass", params);
        this.parent = groupListAdapter2;
        this.classTitle = classTitle;
    }

    @Override
    public void success(ClassGroupResponse classGroupResponse) {
        String className = this.classTitle;
        GroupListAdapter2 groupListAdapter2 = this.parent;
        if (classGroupResponse.getStatus() != 400) {
            Intent intent = new Intent(groupListAdapter2.activity, InviteLinkActivity.class);
            intent.putExtra("classId", classGroupResponse.getClassId());
            intent.putExtra("classInviteLink", classGroupResponse.getInviteLink());
            intent.putExtra("className", className);
            // Launched with startActivityForResult and request code 55, so the result comes back
            // to groupListAdapter2.activity.
            groupListAdapter2.activity.startActivityForResult(intent, 55);
            return;
        }
        String message = classGroupResponse.getMessage();
        Dialog dialog = new Dialog(groupListAdapter2.activity);
        // Not cancelable, so back presses and outside taps leave it open; tvAccept's
        // CloseDialogClickListener is the listener that is handed the dialog.
        dialog.setCancelable(false);
        ClassErrorDialogBinding inflate = ClassErrorDialogBinding.inflate(LayoutInflater.from(groupListAdapter2.activity));
        dialog.setContentView((RelativeLayout) inflate.rootLayout);
        ((TextView) inflate.tvHeader).setText(StringResources.snap);
        ((TextView) inflate.tvTitle).setText(message);
        ((TextView) inflate.tvAccept).setOnClickListener(new CloseDialogClickListener(dialog));
        // ColorDrawable(0) is fully transparent, so the window adds no background of its own
        // behind the inflated layout.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.show();
    }

    /**
     * An APIError produces no dialog or navigation from this class; only a returned
     * ClassGroupResponse reaches the user.
     */
    @Override
    public final void onApiError(APIError aPIError) {
    }
}
