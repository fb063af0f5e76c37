/*
 * Converts the exam search response into BundleCourse items and hands them to the search fragment;
 * API errors are ignored.
 */
package com.valmerix.fragment;

import androidx.fragment.app.FragmentActivity;

import com.valmerix.datamodels.BundleCourse;
import com.valmerix.model.ExamSearchModel;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

import java.util.ArrayList;

public final class ExamSearchResolver extends ResponseResolver<ArrayList<ExamSearchModel>> {
    public final SearchAllFragment view;

    @Override
    public final void onApiError(APIError aPIError) {
    }

    @Override
    public void success(ArrayList<ExamSearchModel> exams) {
        ArrayList<BundleCourse> bundleCourses = new ArrayList<>();
        for (ExamSearchModel examSearchModel : exams) {
            // The title fills both the second and third constructor arguments; an empty response
            // still calls setSubscriptionItems with an empty list.
            bundleCourses.add(new BundleCourse(examSearchModel.getId(), examSearchModel.getTitle(), examSearchModel.getTitle(), examSearchModel.getIcon()));
        }
        this.view.setSubscriptionItems(bundleCourses);
    }

    public ExamSearchResolver(SearchAllFragment searchAllFragment, FragmentActivity fragmentActivity, String params) {
        // Passes the request label and params to the base resolver, along with the flag true.
        super(fragmentActivity, true, "GetExamWithText_search", params);
        this.view = searchAllFragment;
    }
}
