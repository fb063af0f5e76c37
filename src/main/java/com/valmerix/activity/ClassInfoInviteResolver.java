/*
 * Handles the result of looking up a class by invite token. It first moves the home screen to the
 * discuss tab, then inflates a bottom sheet. That sheet either shows the server's error or offers
 * to join the returned group. Each required child view of the dialog layout is checked before use.
 * API errors are ignored.
 */
package com.valmerix.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valmerix.LayoutRes;
import com.valmerix.StringResources;
import com.valmerix.StyleIds;
import com.valmerix.ViewIds;
import com.valmerix.datamodels.ClassInfoResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.util.CommonUtil;
import androidx.viewbinding.ViewBindings;

public final class ClassInfoInviteResolver extends ResponseResolver<ClassInfoResponse> {
	public final HomeActivity activity;

	public ClassInfoInviteResolver(HomeActivity activity, HomeActivity context, String inviteToken) {
		// The base resolver receives the call name and the invite token; this class only reacts to
		// the results.
		super(context, "Class_GetClassInfoByToken", inviteToken);
		this.activity = activity;
	}

	@Override
	public void success(ClassInfoResponse data) {
		activity.binding.homeContent.viewPager.setCurrentItem(1);
		activity.titleView.setText(StringResources.discuss);
		activity.titleView.setVisibility(View.VISIBLE);
		activity.categoryLabel = activity.getString(StringResources.discuss);
		// The tab change is tracked with the previous tab name before currentTab is overwritten,
		// so these two lines must stay in this order.
		CommonUtil.Companion.trackTabChange(activity, activity.currentTab);
		activity.currentTab = "Discuss Tab";
		View view = activity.getLayoutInflater().inflate(LayoutRes.dialog_class_invite, null, false);
		int id = ViewIds.ivCreateGroup;
		// The required views are looked up one after another, and id always holds the one being
		// checked. If any lookup returns null, control falls through to the exception below, which
		// names that id.
		if ((ImageView) ViewBindings.findChildViewById(view, id) != null) {
			id = ViewIds.tvAccept;
			TextView btnAccept = (TextView) ViewBindings.findChildViewById(view, id);
			if (btnAccept != null) {
				id = ViewIds.tvDecline;
				TextView btnDecline = (TextView) ViewBindings.findChildViewById(view, id);
				if (btnDecline != null) {
					id = ViewIds.tvSubText;
					TextView tvSubText = (TextView) ViewBindings.findChildViewById(view, id);
					if (tvSubText != null) {
						id = ViewIds.tvTitle;
						TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, id);
						if (tvTitle != null) {
							ConstraintLayout root = (ConstraintLayout) view;
							final com.google.android.material.bottomsheet.BottomSheetDialog dialog = new com.google.android.material.bottomsheet.BottomSheetDialog(activity, StyleIds.AppBottomSheetDialogTheme2);
							dialog.setContentView(root);
							// Clears the window background so that only the content layout draws
							// behind the sheet.
							dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
							// A 400 status in the body is shown as an error: the server's message
							// appears with a single OK button, decline is hidden and the sheet
							// cannot be cancelled.
							if (data.getStatusCode() == 400) {
								dialog.setCancelable(false);
								btnDecline.setVisibility(View.INVISIBLE);
								tvTitle.setText(StringResources.snap);
								btnAccept.setText(activity.getString(StringResources.ok));
								tvSubText.setText(CommonUtil.Companion.fromHtml(data.getErrorMessage()));
								btnAccept.setOnClickListener(new BottomSheetClickListener(dialog, 1));
							} else {
								dialog.setCancelable(false);
								tvTitle.setText(StringResources.join_group);
								tvSubText.setText(CommonUtil.Companion.fromHtml(data.getInviteMessage() + " \n<font><b> \n" + data.getGroupName() + "</b></font>"));
								// The join action receives both the response data and the dialog,
								// so it can act on the class and on the sheet.
								btnAccept.setOnClickListener(new MultiActionClickListener4(activity, data, dialog));
							}
							// Decline is wired in both branches, though in the error branch the
							// button is invisible.
							btnDecline.setOnClickListener(new BottomSheetClickListener5(dialog, 2));
							try {
								// Any exception from show is printed rather than thrown, so the
								// callback does not fail here.
								if(!activity.isFinishing() && !activity.isDestroyed()) {
									dialog.show();
								}
							}catch (Exception e){
								e.printStackTrace();
							}
							// Returning here skips the exception; it is reached only when a
							// required view is missing.
							return;
						}
					}
				}
			}
		}
		// For example, if tvAccept is absent, id still holds its value and the message names that
		// resource.
		String resourceName = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	/**
	 * An API error shows no dialog and leaves the tab and title unchanged.
	 */
	@Override
	public final void onApiError(APIError error) {

	}
}
