/*
 * Handles the result of the exam search request for a JoinNewCourseActivity. A non-empty list
 * replaces both the activity's exam list and the adapter's list and hides the no-result view. An
 * empty list clears the current results and shows a message that quotes the search text. API
 * errors are ignored.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.valmerix.StringResources;
import com.valmerix.model.ExamSearchModel;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

import java.util.ArrayList;

public final class ExamSearchResolver extends ResponseResolver<ArrayList<ExamSearchModel>> {

    public final JoinNewCourseActivity activity;
    public final String searchText;

    public ExamSearchResolver(JoinNewCourseActivity activity, Activity activityCtx, String tag, String searchText) {
        super(activityCtx, "GetExamWithText_search", tag);
        this.activity = activity;
        this.searchText = searchText;
    }

    @Override
    public void success(ArrayList<ExamSearchModel> a) {
        final int totalListSize = a.size();
        if (totalListSize > 0) {
            activity.binding.noResultLayout.llNoResult.setVisibility(View.GONE);
            a.size();
            // The old list is cleared before the field points to the new one, so anything still
            // holding the old list sees it empty.
            activity.examList.clear();
            activity.examList = a;
            if (activity.examAdapter != null) {
                activity.examAdapter.list = a;
                activity.examAdapter.notifyDataSetChanged();
            }
        } else {
            if (activity.examAdapter != null) {
                activity.examList.clear();
                activity.examAdapter.notifyDataSetChanged();
            }
            // The search text is HTML-escaped before it goes into the bold markup, so input such
            // as a<b shows literally instead of becoming a tag.
            activity.binding.noResultLayout.tvNoResult.setText(Html.fromHtml(activity.getString(StringResources.no_results_found_for) + " " + "<b>" + "'" + TextUtils.htmlEncode(searchText) + "'" + "</b>" + ". " + "<br>" + activity.getString(StringResources.you_can_try_again)));
            activity.binding.noResultLayout.llNoResult.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onApiError(APIError error) {

    }
}
