/*
 * Handles the quizResultPracticeStats reply for the test screen. It stores the count in the static
 * AppConstants.NO_POSITION and then picks a dialog from it. A count above 1 shows an upgrade
 * bottom sheet, and 1 or less calls the fragment's showDynamicDialog. Both dialogs need the
 * fragment attached and its activity non-null.
 */
package com.valmerix.fragment;

import androidx.fragment.app.FragmentActivity;

import com.valmerix.constant.AppConstants;
import com.valmerix.databinding.UpgradeSheetBinding;
import com.valmerix.datamodels.UserDynamicTestCountResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class PracticeStatsResolver2 extends ResponseResolver<UserDynamicTestCountResponse> {
    public final TestFragment fragment;

    public PracticeStatsResolver2(TestFragment testFragment, FragmentActivity fragmentActivity, String params) {
        super(fragmentActivity, false, false, "quizResultPracticeStats", params);
        this.fragment = testFragment;
    }

    @Override
    public final void onApiError(APIError aPIError) {
        aPIError.getMessage();
    }

    @Override
    public void success(UserDynamicTestCountResponse userDynamicTestCountResponse) {
        // The static value is written before any check, so it changes even when the fragment is
        // detached and no dialog appears.
        AppConstants.NO_POSITION = userDynamicTestCountResponse.getCount();
        if (AppConstants.NO_POSITION > 1) {
            if (this.fragment.isAdded() && this.fragment.activity != null) {
                BottomSheetDialog dialog = new BottomSheetDialog(this.fragment.activity);
                UpgradeSheetBinding inflateInfinity = UpgradeSheetBinding.inflateInfinity(this.fragment.getLayoutInflater());
                // The sheet's cancel text gets a listener bound to this fragment.
                DynamicTestClickListener3 dynamicTestClickListener3 = new DynamicTestClickListener3(this.fragment);
                inflateInfinity.cancelText.setOnClickListener(dynamicTestClickListener3);
                dialog.setContentView(inflateInfinity.root);
                // The sheet is only shown, and the event only logged, while the activity is
                // neither finishing nor destroyed, because a window shown on such an activity
                // cannot be displayed.
                if (!this.fragment.activity.isFinishing() && !this.fragment.activity.isDestroyed()) {
                    this.fragment.analytics.logEvent("PrctRev_create_infinity_view", null);
                    dialog.show();
                }
            }
        } else if (this.fragment.isAdded() && this.fragment.activity != null) {
            this.fragment.showDynamicDialog();
        }
    }
}
