/*
 * Handles the confirm tap of the rename dialog by reading the binding's root view as an EditText.
 * A non-empty trimmed name sends a rename request with the API key, token, class id and name as
 * form fields, watches updateNameResult with a GroupNameObserver, and closes the dialog. An empty
 * name only shows a toast and leaves the dialog open.
 */
package com.valmerix.leaderboardgroupchat;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.valmerix.StringResources;
import com.valmerix.databinding.FilterAllCoursesBottomSheetBinding;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.UserCacheManager;

public final class RenameClassClickListener implements android.view.View.OnClickListener {
    public final GroupDetailActivity activity;
    public final FilterAllCoursesBottomSheetBinding binding;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        // Because of trim(), input made only of spaces counts as empty and gets the toast.
        String className = ((EditText) binding.rootView).getText().toString().trim();
        if (!className.isEmpty()) {
            GroupDetailViewModel groupDetailViewModel = activity.viewModel;
            int classId = activity.classDetails.getClassId();
            groupDetailViewModel.userCacheManager = new UserCacheManager(activity);
            // Each add takes the value first and the key second. build adds the final className
            // pair and returns the params; their map becomes the form body, and their string form
            // goes to the resolver.
            CommonParams.Builder builder = androidx.activity.n.newParamsBuilder("YOUR_API_KEY", "apiKey");
            builder.add(groupDetailViewModel.userCacheManager.getToken(), "token");
            builder.add(classId, "classId");
            CommonParams params = builder.build(className, "className");
            RestClient.getNewApiInterface().updateClassName(params.getMap()).enqueue(new UpdateClassNameResolver(groupDetailViewModel, activity, params.toString()));
            activity.viewModel.updateNameResult.observe(activity, new GroupNameObserver(activity, className));
            dialog.dismiss();
            return;
        }
        Toast.makeText(activity, StringResources.enter_class_name_error_text, Toast.LENGTH_SHORT).show();
    }

    public RenameClassClickListener(GroupDetailActivity groupDetailActivity, FilterAllCoursesBottomSheetBinding filterAllCoursesBottomSheetBinding, Dialog dialog) {
        this.activity = groupDetailActivity;
        this.binding = filterAllCoursesBottomSheetBinding;
        this.dialog = dialog;
    }
}
