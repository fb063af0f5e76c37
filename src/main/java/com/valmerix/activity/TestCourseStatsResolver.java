package com.valmerix.activity;

import com.valmerix.constant.AppConstants;
import com.valmerix.datamodels.UserDynamicTestCountResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

/**
 * Resolver for fetching test statistics for a course's unlimited dynamic tests. On success, it
 * stores the count and logs an analytics event.
 */
public final class TestCourseStatsResolver
    extends ResponseResolver<UserDynamicTestCountResponse> {

  /**
   * Saves the unlimited dynamic test count into a shared static field.
   */
  private final TestCourseActivity activity;

  public TestCourseStatsResolver(
      final TestCourseActivity activity,
      final TestCourseActivity context,
      final String key) {
    super(context, false, false, "quizResultPracticeStats", key);
    this.activity = activity;
  }

  @Override
  public void success(final UserDynamicTestCountResponse resource) {
    resource.getCount();
    // Writing a global constant means every later reader sees this count.
    AppConstants.NO_POSITION = resource.getCount();
    activity.analytics.logEvent("DynamicTest_unlimited_dyna_test_ad_view", null);
  }

  @Override
  public void onApiError(final APIError error) {
    error.getMessage();
  }
}
