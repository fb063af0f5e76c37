/*
 * Handles a tap on a test in the search results. It logs an analytics event, shows a loading
 * dialog, and sends a startQuiz request for the tapped test's quiz and course. The response goes
 * to StartQuizResponseHandler.
 */
package com.valmerix.fragment;

import android.text.TextUtils;
import android.view.View;

import com.valmerix.callback.ItemClickListener;
import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.datamodels.Test;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.UserCacheManager;

public final class SearchTestClickListener implements ItemClickListener {
    public final SearchAllFragment fragment;

    public SearchTestClickListener(SearchAllFragment searchAllFragment) {
        this.fragment = searchAllFragment;
    }

    @Override
    public final void onItemClick(int position, View view) {
        SearchAllFragment searchAllFragment = this.fragment;
        // Nothing happens while the fragment is detached; the position must be a valid index
        // into tests.
        if (searchAllFragment.isAdded()) {
            searchAllFragment.analytics.logEvent("SearchScr_tests", null);
            Test test = searchAllFragment.tests.get(position);
            String quizId = test.getQuizId();
            String courseId = test.getCourseId();
            ProgressDialogHelper.showLoadingDialog(searchAllFragment.getActivity());
            // Without an activity the token is an empty string.
            String uid = searchAllFragment.getActivity() != null ? new UserCacheManager(searchAllFragment.getActivity()).getToken() : "";
            CommonParams.Builder builder = new CommonParams.Builder("YOUR_API_KEY", "apiKey", uid, "token");
            builder.addIfNotNull(quizId, "quizId");
            builder.addIfNotNull("", "quizguid");
            // A null or empty course id is sent as "-1". quizguid is always sent as an empty
            // string.
            builder.addIfNotNull(!TextUtils.isEmpty(courseId) ? courseId : "-1", "CourseID");
            CommonParams build = builder.build(searchAllFragment.sourceUrl, "sourceUrl");
            // The handler receives the request parameters as a string along with quizId and
            // courseId.
            RestClient.getNewApiInterface().startQuiz(build.getMap()).enqueue(new StartQuizResponseHandler(searchAllFragment, searchAllFragment.getActivity(), build.toString(), quizId, courseId));
        }
    }
}
