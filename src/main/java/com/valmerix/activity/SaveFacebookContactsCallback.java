/*
 * Handles the response to saving Facebook contacts for FriendsActivity1. With status 200 and
 * matched users, it shows a toast and a non-cancelable dialog listing them. With status 200 and no
 * users, it shows a message dialog instead, and other statuses do nothing. An API error shows a
 * two-button error dialog whose RetryCallback uploads the pending contacts again.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.Toast;

import com.valmerix.StringResources;
import com.valmerix.adapter.PeopleAdapter;
import com.valmerix.commondialog.MessageDialog;
import com.valmerix.commondialog.TwoButtonDialog;
import com.valmerix.datamodels.UserListResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

public final class SaveFacebookContactsCallback extends ResponseResolver<UserListResponse> {
    public final FriendsActivity1 activity;

    public SaveFacebookContactsCallback(FriendsActivity1 f2, Activity context, String key) {
        super(context, true, "SaveFacebookContacts", key);
        activity = f2;
    }

    @Override
    public void success(UserListResponse userListResponse) {
        if (userListResponse.getStatus() == 200) {
            if (userListResponse.getUsers().size() != 0) {
                FriendsActivity1 friendsActivity1 = activity;
                Toast.makeText(friendsActivity1, "Great, you are now connected to your friends from Facebook", Toast.LENGTH_SHORT).show();
                Dialog dialogCreate = new AlertDialog.Builder(friendsActivity1).setTitle("Your friends from Facebook").setAdapter(new PeopleAdapter(friendsActivity1, userListResponse.getUsers()), new NoOpDialogClickListener()).setPositiveButton(StringResources.okay_got_it, new DismissDialogListener2()).setCancelable(false).create();
                // The toast is shown regardless, but the dialog is shown only if the activity is
                // not finishing.
                if (!friendsActivity1.isFinishing()) {
                    dialogCreate.show();
                    return;
                }
                return;
            }
            new MessageDialog(activity).showTitledMessageDialog((String) null, "Sorry, you don't have any friends from Facebook on StudyNest", "OK", false, new EmptyConfirmCallback());
        }
    }

    @Override
    public void onApiError(APIError aPIError) {
        FriendsActivity1 friendsActivity1 = activity;
        // "Retry" is passed as the first button text and "Cancel" as the second.
        new TwoButtonDialog(friendsActivity1).showTwoButtonDialog(friendsActivity1.getString(StringResources.error), aPIError.getMessage(), friendsActivity1.getString(StringResources.retry), friendsActivity1.getString(StringResources.cancel), false, new RetryCallback());
    }

    // Retries the contact upload from the error dialog.
    final class RetryCallback implements TwoButtonDialog.TwoButtonCallback {
        public RetryCallback() {
        }

        /**
         * The re-upload is wired to onNegative, while onPositive does nothing.
         */
        @Override
        public void onNegative() {
            FriendsActivity1 friendsActivity1 = activity;
            // It sends again the pendingContacts still held by the activity.
            FriendsActivity1.uploadFacebookContacts(friendsActivity1, friendsActivity1.pendingContacts);
        }

        @Override
        public void onPositive() {
        }
    }
}
