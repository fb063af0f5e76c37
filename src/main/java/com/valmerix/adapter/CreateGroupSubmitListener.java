/*
 * Checks the class name typed into the create-group sheet and, if it is non-empty, sends an
 * asynchronous create-class-group request whose result goes to CreateClassResolver, then closes
 * the sheet.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.valmerix.StringResources;
import com.valmerix.databinding.CreateGroupBinding;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.UserCacheManager;

public final class CreateGroupSubmitListener implements View.OnClickListener {
    public final CreateGroupClickListener clickListener;
    public final CreateGroupBinding binding;
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;

    @Override
    public final void onClick(View view) {
        // Leading and trailing spaces are removed, so a name of only spaces counts as empty.
        String className = ((EditText) this.binding.mainView).getText().toString().trim();
        if (className.isEmpty()) {
            Toast.makeText(this.clickListener.adapter.activity, StringResources.enter_class_name_error_text, Toast.LENGTH_SHORT).show();
            // On an empty name the sheet stays open so the user can correct it.
            return;
        }
        final GroupListAdapter2 groupListAdapter2 = this.clickListener.adapter;
        CommonParams.Builder builder = new CommonParams.Builder();
        Activity activity = groupListAdapter2.activity;
        UserCacheManager userCacheManager = new UserCacheManager(activity);
        // Adds the token and apiKey parameters with the help of the UserCacheManager before build
        // appends className.
        androidx.activity.i0.addTokenAndParam(userCacheManager, builder, "token", "YOUR_API_KEY", "apiKey");
        CommonParams params = builder.build(className, "className");
        // enqueue returns at once, so the dialog is dismissed before the server answers; the
        // resolver gets the adapter, the activity, the parameters as text and the name.
        RestClient.getNewApiInterface().createClassGroup(params.getMap()).enqueue(new CreateClassResolver(groupListAdapter2, activity, params.toString(), className));
        this.dialog.dismiss();
    }

    public CreateGroupSubmitListener(CreateGroupClickListener createGroupClickListener, CreateGroupBinding createGroupBinding, com.google.android.material.bottomsheet.BottomSheetDialog dialog) {
        this.clickListener = createGroupClickListener;
        this.binding = createGroupBinding;
        this.dialog = dialog;
    }
}
