/*
 * Handles the server reply to joining a class and shows one of two dialogs, each stored in the
 * home screen's currentDialog. Any code other than 400 gets a cancelable congratulations dialog
 * showing the class name and server message. Its go-to-group text gets a LeaderBoardClickListener
 * for the class. A code of 400 gets a non-cancelable error dialog showing the message, with an
 * accept button wired to HomeDialogDismissListener. API errors are ignored.
 */
package com.valmerix.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valmerix.LayoutIds;
import com.valmerix.StringResources;
import com.valmerix.ViewIds;
import com.valmerix.databinding.ClassErrorDialogBinding;
import com.valmerix.datamodels.ApiResponse;
import com.valmerix.datamodels.ClassInfoResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;
import androidx.viewbinding.ViewBindings;

public final class JoinClassResolver extends ResponseResolver<ApiResponse> {

    public final HomeActivity activity;
    public final ClassInfoResponse classInfo;

    public JoinClassResolver(HomeActivity homeActivity, HomeActivity activity2, String params, ClassInfoResponse classInfoResponse) {
        super(activity2, "Class_JoinClass", params);
        activity = homeActivity;
        classInfo = classInfoResponse;
    }

    @Override
    public void success(ApiResponse apiResponse) {
        // Only 400 selects the error path; for example, a 200 or a 409 both reach the
        // congratulations dialog.
        if (apiResponse.getCode() != 400) {
            String message = apiResponse.getMessage();
            HomeActivity activity2 = activity;
            activity2.currentDialog = new Dialog(activity2);
            activity2.currentDialog.setCancelable(true);
            View view = activity2.getLayoutInflater().inflate(LayoutIds.dialog_class_congratulations_dialog, null, false);
            // i always holds the id of the view being looked up. If any lookup returns null,
            // control falls through with i naming the missing view for the exception below.
            int i = ViewIds.llButtonLayout;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
            if (linearLayout != null) {
                i = ViewIds.tvClassName;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    i = ViewIds.tvGotoGroup;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView2 != null) {
                        i = ViewIds.tvTitle;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView3 != null) {
                            // The inflated root is cast to RelativeLayout; a layout with another
                            // root type throws ClassCastException here.
                            RelativeLayout relativeLayout = (RelativeLayout) view;
                            activity2.currentDialog.setContentView(relativeLayout);
                            textView.setText(classInfo.getName());
                            textView3.setText(message);
                            // A transparent window background lets the layout's own shape show
                            // instead of the default dialog frame.
                            activity2.currentDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            textView2.setOnClickListener(new LeaderBoardClickListener(activity2, classInfo));
                            try {
                                // Showing a dialog on a finishing or destroyed activity can throw
                                // a window token error, so the dialog is shown only while the
                                // activity is alive. Any exception is printed and the method
                                // returns.
                                if (!activity2.isFinishing() && !activity2.isDestroyed()) {
                                    activity2.currentDialog.show();
                                }
                                return;
                            } catch (Exception e) {
                                e.printStackTrace();
                                return;
                            }
                        }
                    }
                }
            }
            // Reached only when a required child view is missing from the inflated layout; the
            // exception names that view's resource id.
            String resourceName = view.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        String message2 = apiResponse.getMessage();
        HomeActivity activity3 = activity;
        activity3.currentDialog = new Dialog(activity3);
        // Not cancelable, so back presses and outside touches do not close it; the accept button's
        // listener is wired below.
        activity3.currentDialog.setCancelable(false);
        ClassErrorDialogBinding errorBinding = ClassErrorDialogBinding.inflate(activity3.getLayoutInflater());
        RelativeLayout relativeLayout2 = (RelativeLayout) errorBinding.rootLayout;
        activity3.currentDialog.setContentView(relativeLayout2);
        ((TextView) errorBinding.tvHeader).setText(StringResources.snap);

        ((TextView) errorBinding.tvTitle).setText(message2);

        ((TextView) errorBinding.tvAccept).setOnClickListener(new HomeDialogDismissListener(activity3));

        activity3.currentDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        try {
            // Same lifecycle guard as the congratulations dialog, with the same logging on
            // failure.
            if (!activity3.isFinishing() && !activity3.isDestroyed()) {
                activity3.currentDialog.show();
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    @Override
    public final void onApiError(APIError aPIError) {
    }
}
