/*
 * Validates the change-password form when Submit is tapped and, if every check passes, sends the
 * change request. The checks run in a fixed order and only the first failure shows a message
 * dialog. That failure clears the flag, so no request is made. On success it builds a parameter
 * map with the cached token, API key and both passwords, and queues changePassword. The reply goes
 * to ChangePasswordCallback, which gets this listener, the activity and the params string.
 */
package com.valmerix.activity;

import android.view.View;

import com.valmerix.R;
import com.valmerix.commondialog.MessageDialog;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.UserCacheManager;

public final class SubmitClickListener implements View.OnClickListener {
    private final ChangePasswordActivity passwordActivity;

    public SubmitClickListener(ChangePasswordActivity activty) {
        passwordActivity = activty;
    }

    @Override
    public final void onClick(View view) {
        ChangePasswordActivity activity = passwordActivity;
        // Inputs are trimmed first, so "  abcdef " counts as six characters and leading or
        // trailing spaces never reach the server.
        String oldPass = passwordActivity.oldPassword.getText().toString().trim();
        String newPass = passwordActivity.newPassword.getText().toString().trim();
        String confirmPass = passwordActivity.confirmPassword.getText().toString().trim();

        boolean flag = true;
        if (oldPass.isEmpty()) {
            new MessageDialog(activity).showTitledMessageDialog(null, activity.getString(R.string.please_enter_old_password), activity.getString(R.string.okay), true, new NoOpDialogListener2());
            flag = false;
        } else if (newPass.isEmpty()) {
            new MessageDialog(activity).showTitledMessageDialog(null, activity.getString(R.string.please_enter_new_password), activity.getString(R.string.okay), true, new DialogActionListener2());
            flag = false;
        } else if (newPass.length() < 6) {
            new MessageDialog(activity).showTitledMessageDialog(null, activity.getString(R.string.must_be_greater_than_5_character), activity.getString(R.string.okay), true, new DialogDismissCallback());
            flag = false;
        } else if (confirmPass.isEmpty()) {
            new MessageDialog(activity).showTitledMessageDialog(null, activity.getString(R.string.please_re_enter_new_password), activity.getString(R.string.okay), true, new NoOpDialogListener());
            flag = false;
        } else if (confirmPass.length() < 6) {
            new MessageDialog(activity).showTitledMessageDialog(null, activity.getString(R.string.must_be_greater_than_5_character), activity.getString(R.string.okay), true, new EmptyDialogAction());
            flag = false;
        } else if (!newPass.equals(confirmPass)) {
            new MessageDialog(activity).showTitledMessageDialog(null, activity.getString(R.string.password_mismatch), activity.getString(R.string.okay), true, new NoOpDialogCallback());
            flag = false;
        }
        // Stays true only when none of the branches above matched.
        if (flag) {
            CommonParams.Builder builder = new CommonParams.Builder();
            builder.addIfNotNull(new UserCacheManager(activity).getToken(), "token");
            builder.addIfNotNull("YOUR_API_KEY", "apiKey");
            builder.addIfNotNull(oldPass, "oldPassword");
            builder.addIfNotNull(newPass, "newPassword");
            CommonParams commonParams = new CommonParams(builder);
            RestClient.getNewApiInterface().changePassword(commonParams.getMap())
                    .enqueue(new ChangePasswordCallback(this, activity, commonParams.toString()));
        }
    }
}
