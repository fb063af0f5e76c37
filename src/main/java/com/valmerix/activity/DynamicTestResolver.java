/*
 * Fills the popular-test list of DynamicPopularTestActivity from the "Testing_Dynamic_Course_data"
 * reply. A non-empty test list gets a vertical layout and a CourseNameAdapter, and both header and
 * list are shown. A null or empty list hides both. The loader is hidden at the end of success and
 * of onApiError, whatever the outcome.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.adapter.CourseNameAdapter;
import com.valmerix.datamodels.TopDynamicTestResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

import java.util.ArrayList;

public final class DynamicTestResolver extends ResponseResolver<TopDynamicTestResponse> {

    public final DynamicPopularTestActivity testActivity;

    public DynamicTestResolver(DynamicPopularTestActivity activity, Activity ctx, String params) {
        super(ctx, true, true, "Testing_Dynamic_Course_data", params);
        testActivity = activity;
    }

    @Override
    public void success(TopDynamicTestResponse data) {
        ArrayList<TopDynamicTestResponse.CourseItem> list = data.getTests();
        // The null test comes before size(), so a missing list takes the hide branch instead of
        // throwing.
        if (list != null && data.getTests().size() != 0){
            CourseNameAdapter adapter = new CourseNameAdapter(data.getTests(), testActivity);
            // The recycler view gets its vertical orientation before the adapter is attached.
            androidx.appcompat.widget.a2.setLinearLayoutManager(RecyclerView.VERTICAL, testActivity.binding.recyclerView);

            testActivity.binding.recyclerView.setAdapter(adapter);
            testActivity.binding.headerView.setVisibility(View.VISIBLE);
            testActivity.binding.recyclerView.setVisibility(View.VISIBLE);

        } else {
            // An empty result hides the header too, so no title is left over an empty list.
            testActivity.binding.headerView.setVisibility(View.GONE);
            testActivity.binding.recyclerView.setVisibility(View.GONE);
        }

        ((LinearLayout)testActivity.binding.loaderLayout).setVisibility(View.GONE);
    }

    /**
     * On an API error the loader is hidden together with the header and list.
     */
    @Override
    public final void onApiError(APIError error) {
        testActivity.binding.headerView.setVisibility(View.GONE);
        testActivity.binding.recyclerView.setVisibility(View.GONE);
        ((LinearLayout)testActivity.binding.loaderLayout).setVisibility(View.GONE);
    }


}
