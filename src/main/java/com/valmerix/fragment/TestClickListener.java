/*
 * Item click handler for CourseListFragment's test list. The last position switches
 * SearchResultActivity to tab 3. Any other position starts the chosen quiz: it shows a loading
 * dialog, builds request parameters from the test and the cached user token, and enqueues a
 * startQuiz call whose response goes to PaidTestStartResolver.
 */
package com.valmerix.fragment;

import android.text.TextUtils;
import android.view.View;

import com.valmerix.callback.ItemClickListener;
import com.valmerix.activity.SearchResultActivity;
import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.datamodels.Test;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.UserCacheManager;

public final class TestClickListener implements ItemClickListener {
    public final CourseListFragment fragment;

    @Override
    public final void onItemClick(int position, View view) {
        CourseListFragment courseListFragment = this.fragment;
        // Clicks are ignored while the fragment is not added to an activity.
        if (courseListFragment.isAdded()) {
            // The last item opens the tests tab instead of a quiz
            if (position == courseListFragment.testList.size() - 1) {
                SearchResultActivity.selectTab(3);
                return;
            }
            // Positions before the last map directly onto testList; a position outside the list
            // makes get throw IndexOutOfBoundsException.
            Test test = courseListFragment.testList.get(position);
            String quizId = test.getQuizId();
            String courseId = test.getCourseId();
            ProgressDialogHelper.showLoadingDialog(courseListFragment.getActivity());
            // Without an activity there is no cache to read, so an empty token is sent.
            String token = courseListFragment.getActivity() != null ? new UserCacheManager(courseListFragment.getActivity()).getToken() : "";
            CommonParams.Builder builder = new CommonParams.Builder("YOUR_API_KEY", "apiKey", token, "token");
            builder.addIfNotNull(quizId, "quizId");
            builder.addIfNotNull("", "quizguid");
            // A missing course id is sent as "-1", so both null and "" become "-1".
            builder.addIfNotNull(!TextUtils.isEmpty(courseId) ? courseId : "-1", "CourseID");
            builder.addIfNotNull("question search", "sourceUrl");
            CommonParams commonParams = new CommonParams(builder);
            // The call runs asynchronously; PaidTestStartResolver also receives the parameters as
            // text plus the quiz and course ids.
            RestClient.getNewApiInterface().startQuiz(commonParams.getMap()).enqueue(new PaidTestStartResolver(courseListFragment, courseListFragment.getActivity(), commonParams.toString(), quizId, courseId));
        }
    }

    public TestClickListener(CourseListFragment fragment) {
        this.fragment = fragment;
    }
}
