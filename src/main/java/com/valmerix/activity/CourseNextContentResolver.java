/*
 * Handles the next-contents response on the test instructions screen. With two or more items it
 * appends them to the activity's page list and shows that list in a vertical RecyclerView. With
 * one item or none it hides the header and list. The docs container is made visible in both cases.
 */
package com.valmerix.activity;

import android.view.View;
import com.valmerix.adapter.ContentPageAdapter;
import com.valmerix.datamodels.contentPage.ContentPageList;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

import java.util.ArrayList;
import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Shows the next contents of the course below the test instructions when there is more than one.
 */
public final class CourseNextContentResolver extends ResponseResolver<ArrayList<ContentPageList>> {

    public final TestInstructionsActivity activity;

    public CourseNextContentResolver(
            TestInstructionsActivity activity,
            TestInstructionsActivity context,
            String maxRequestId) {
        super(context, false, false, "GetCourseNextContent", maxRequestId);
        this.activity = activity;
    }

    @Override
    public void success(ArrayList<ContentPageList> response) {
        TestInstructionsActivity act = activity;

        // The response must be non-null, since size is called on it directly.
        int size = response.size();

        // For example, one item hides the list, while three items are appended and shown.
        if (size > 1) {
            // Items are appended, so the list keeps any pages added earlier.
            act.emptyContentPages.addAll(response);
            act.binding.layoutDocs.tvDocsHeader.setVisibility(View.VISIBLE);
            act.binding.layoutDocs.rvDocs.setVisibility(View.VISIBLE);
            act.binding.layoutDocs.docsContainer.setVisibility(View.VISIBLE);

            ArrayList<ContentPageList> pages = act.emptyContentPages;
            ItemClickHandler3 clickHandler = new ItemClickHandler3(this, 0);
            ContentPageAdapter adapter = new ContentPageAdapter(act, clickHandler, pages);

            // The layout manager is vertical and not reversed, so the first item sits at the top.
            act.binding.layoutDocs.rvDocs.setLayoutManager(new LinearLayoutManager(act.binding.layoutDocs.rvDocs.getContext(), LinearLayoutManager.VERTICAL, false));

            act.binding.layoutDocs.rvDocs.setAdapter(adapter);
        } else {
            act.binding.layoutDocs.tvDocsHeader.setVisibility(View.GONE);
            act.binding.layoutDocs.rvDocs.setVisibility(View.GONE);
            act.binding.layoutDocs.docsContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onApiError(APIError apiError) {
    }
}
