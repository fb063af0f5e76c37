/*
 * Handles the reply with the user's dynamic test count for a sub-course and stores the count in
 * the shared static AppConstants.NO_POSITION. Above one, the fragment's bottom sheet is filled
 * with the upgrade sheet layout and shown; otherwise the fragment's dynamic test dialog opens.
 * Errors are not acted on.
 */
package com.valmerix.fragment;

import androidx.fragment.app.FragmentActivity;

import com.valmerix.constant.AppConstants;
import com.valmerix.databinding.UpgradeSheetBinding;
import com.valmerix.datamodels.UserDynamicTestCountResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

public final class PracticeStatsResolver extends ResponseResolver<UserDynamicTestCountResponse> {
    public final SubCourseFragment fragment;
    
    public PracticeStatsResolver(SubCourseFragment subCourseFragment, FragmentActivity fragmentActivity, String request) {
        super(fragmentActivity, false, false, "quizResultPracticeStats", request);
        fragment = subCourseFragment;
    }
    
    @Override
    public void success(UserDynamicTestCountResponse userDynamicTestCountResponse) {
        AppConstants.NO_POSITION =  userDynamicTestCountResponse.getTestCount();
        // A count of 2 or more shows the upgrade sheet; 0 or 1 goes to showDynamicDialog.
        if (AppConstants.NO_POSITION > 1) {
            UpgradeSheetBinding upgradeSheetBinding = UpgradeSheetBinding.inflateInfinity(fragment.hostActivity.getLayoutInflater());
            DynamicTestClickListener2 dynamicTestClickListener2 = new DynamicTestClickListener2(fragment);
            upgradeSheetBinding.cancelText.setOnClickListener(dynamicTestClickListener2);
            fragment.bottomSheetDialog.setContentView(upgradeSheetBinding.root);
            // The content is set either way, but the sheet and its analytics event happen only
            // while the fragment is added and its activity is neither finishing nor destroyed.
            if(fragment.isAdded() && (!fragment.hostActivity.isFinishing() && !fragment.hostActivity.isDestroyed())){
                fragment.analytics.logEvent("PrctRev_create_infinity_view", null);
                fragment.bottomSheetDialog.show();
            }
        } else {
            fragment.showDynamicDialog();
        }
    }
    
    @Override
    public final void onApiError(APIError error) {
        error.getErrorMessage();
    }
}
