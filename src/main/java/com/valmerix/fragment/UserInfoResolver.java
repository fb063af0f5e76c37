/*
 * Handles the user-info reply for LearnFragment. A non-null profile is saved to the user cache. If
 * the profile has Infinity, the fragment is marked premium, every upsell, plan and banner view is
 * hidden, the banner timer is cancelled and the stored banner preferences are cleared. A null
 * reply or an error changes nothing.
 */
package com.valmerix.fragment;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.valmerix.datamodels.UserProfile2;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

public final class UserInfoResolver extends ResponseResolver<UserProfile2> {
	public final LearnFragment learnFragment;
	public UserInfoResolver(LearnFragment fragment, FragmentActivity activity, String apiName) {
		super(activity, "GetUserInfo", apiName);
		learnFragment=fragment;
	}

	@Override
	public void success(UserProfile2 logApiResponse) {
		if (logApiResponse != null) {
			learnFragment.userCacheManager.saveProfile(logApiResponse);
			if (logApiResponse.hasInfinity()) {
				learnFragment.isPremium = true;
				learnFragment.isEmptyState2 = true;
				learnFragment.binding.infinity.cvInfinityBanner.setVisibility(View.GONE);
				learnFragment.binding.llInfinityOptions.getRoot().setVisibility(View.GONE);
				learnFragment.binding.llBannerPlan.getRoot().setVisibility(View.GONE);
				learnFragment.binding.llPerMonthBanner.getRoot().setVisibility(View.GONE);
				learnFragment.binding.infinityOld.getRoot().setVisibility(View.GONE);
				learnFragment.binding.tryValmeRix.cardView.setVisibility(View.GONE);
				learnFragment.binding.infinity.getRoot().setVisibility(View.GONE);
				// The timer can be null if no banner countdown was started.
				if (learnFragment.bannerTimer != null)
					learnFragment.bannerTimer.cancel();
				// commit writes synchronously, while the apply call below writes in the
				// background. Both change the same prefs file.
				learnFragment.prefs.edit().remove("infinity_end_date").commit();
				learnFragment.binding.llBannerAd.setVisibility(View.GONE);
				learnFragment.prefs.edit().putBoolean("BANNER_VISIBLE_ON_LEARN", false).apply();
				learnFragment.prefs.edit().remove("banner_data").commit();
				learnFragment.binding.streakActivation.getRoot().setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onApiError(APIError error) {
	}
}
