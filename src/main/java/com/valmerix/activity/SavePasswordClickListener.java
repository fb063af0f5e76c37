/*
 * Validates the two password fields of SetPasswordActivity when the save button is clicked and
 * sends an add-password request only if they pass. The checks run in order and stop at the first
 * failure, which is shown in a message dialog. A passing password is sent with the user's token
 * and an API key. PasswordAddResolver then handles the reply through this listener's activity
 * field.
 */
package com.valmerix.activity;

import android.view.View;

import com.valmerix.StringResources;
import com.valmerix.commondialog.MessageDialog;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;

public final class SavePasswordClickListener implements View.OnClickListener {
    public final SetPasswordActivity activity;

    public SavePasswordClickListener(SetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Both values are trimmed, so edge spaces neither count toward the length nor get sent;
        // for example "  abc12  " becomes "abc12" (5 characters) and fails the length check.
        final String password = activity.passwordField.getText().toString().trim();
        final String confirmPassword = activity.confirmPasswordField.getText().toString().trim();
        boolean isVaildInput = true;
        if (password.isEmpty()) {
            isVaildInput = false;
            new MessageDialog(activity).showTitledMessageDialog(null, activity.getString(StringResources.please_enter_new_password), activity.getString(StringResources.okay), true, new EmptyDialogListener());
        } else if (password.length() < 6) {
            isVaildInput = false;
            new MessageDialog(activity).showTitledMessageDialog(null, activity.getString(StringResources.must_be_greater_than_5_character), activity.getString(StringResources.okay), true, new EmptyDialogListener());
        } else if (confirmPassword.isEmpty()) {
            isVaildInput = false;
            new MessageDialog(activity).showTitledMessageDialog(null, activity.getString(StringResources.please_re_enter_new_password), activity.getString(StringResources.okay), true, new EmptyDialogListener());
        } else if (confirmPassword.length() < 6) {
            isVaildInput = false;
            new MessageDialog(activity).showTitledMessageDialog(null, activity.getString(StringResources.must_be_greater_than_5_character), activity.getString(StringResources.okay), true, new EmptyDialogListener());
        } else if (!password.equals(confirmPassword)) {
            isVaildInput = false;
            new MessageDialog(activity).showTitledMessageDialog(null, activity.getString(StringResources.password_mismatch), activity.getString(StringResources.okay), true, new EmptyDialogListener());
        }

        if (isVaildInput) {
            CommonParams.Builder builder = new CommonParams.Builder();
            // Each add call takes the value first and the parameter name second.
            builder.add(activity.user.getToken(), "token");
            builder.add("YOUR_API_KEY", "apiKey");
            builder.add(password, "newPassword");
            final CommonParams params = new CommonParams(builder);
            // The request runs asynchronously; the resolver gets this listener so it can reach the
            // activity, and gets params.toString() as its request description.
            RestClient.getNewApiInterface()
                    .addPassword(params.getMap())
                    .enqueue(new PasswordAddResolver(this, activity, params.toString()));
        }
    }


}
