/*
 * Handles the server reply to the create-class request sent from FeedFragment's create-group
 * sheet. A status of 400 shows the server's message in an error dialog that cannot be cancelled.
 * Any other status opens InviteLinkActivity with the new class id, its invite link and the name
 * the user typed.
 */
package com.valmerix.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.valmerix.StringResources;
import com.valmerix.databinding.ClassErrorDialogBinding;
import com.valmerix.datamodels.ClassGroupResponse;
import com.valmerix.leaderboardgroupchat.InviteLinkActivity;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

public class ClassCreateResolver extends ResponseResolver<ClassGroupResponse> {
    private final FeedFragment fragment;
    private final String className;

    public ClassCreateResolver(FeedFragment fragment, FragmentActivity fragmentActivity, String params, String className) {
        super(fragmentActivity, "Class_CreateClass", params);
        this.fragment = fragment;
        this.className = className;
    }

    @Override
    public void onApiError(APIError aPIError) {
    }

    @Override
    public void success(ClassGroupResponse response) {
        // Replies that arrive after the fragment has left its activity are dropped, because both
        // the dialog and the intent below need the hosting activity.
        if (fragment.isAdded()) {
            if (response.getStatus() == 400) {
                String message = response.getMessage();
                Dialog dialog = new Dialog(fragment.getActivity());
                // Back presses and outside taps do not close this dialog; tvAccept gets the
                // listener built around it.
                dialog.setCancelable(false);
                ClassErrorDialogBinding binding = ClassErrorDialogBinding.inflate(fragment.getLayoutInflater());
                dialog.setContentView((RelativeLayout) binding.rootLayout);
                ((TextView) binding.tvHeader).setText(StringResources.snap);
                ((TextView) binding.tvTitle).setText(message);
                ((TextView) binding.tvAccept).setOnClickListener(new DialogDismissClickListener2(dialog));
                // ColorDrawable(0) is fully transparent, so only the inflated layout shows.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog.show();
            } else {
                Intent intent = new Intent(this.fragment.getActivity(), InviteLinkActivity.class);
                intent.putExtra("classId", response.getClassId());
                intent.putExtra("classInviteLink", response.getInviteLink());
                intent.putExtra("className", className);
                // Request code 55 matches FeedFragment.onActivityResult, which reloads the feed
                // when this activity returns RESULT_OK.
                fragment.startActivityForResult(intent, 55);
            }
        }
    }
}
