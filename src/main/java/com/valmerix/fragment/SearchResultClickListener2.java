/*
 * Handles taps on the exam results list of the search-all screen by opening the matching content.
 * When more than five results exist, the item at position 5 switches the search activity to tab 2
 * instead. Every other position opens content by type: "f" opens the flash card screen, "c" and
 * "v" open ContentDisplayActivity, and any other type opens DocViewerActivity. Taps do nothing,
 * not even the analytics event, while the fragment is not added.
 */
package com.valmerix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valmerix.activity.ContentDisplayActivity;
import com.valmerix.activity.DocViewerActivity;
import com.valmerix.activity.SearchResultActivity;
import com.valmerix.callback.ItemClickListener;
import com.valmerix.datamodels.CourseSummary;
import com.valmerix.ui.FlashCardActivityNew;

public final class SearchResultClickListener2 implements ItemClickListener {
    public final SearchAllFragment fragment;

    public SearchResultClickListener2(SearchAllFragment searchAllFragment) {
        this.fragment = searchAllFragment;
    }

    @Override
    public final void onItemClick(int position, View view) {
        SearchAllFragment searchAllFragment = this.fragment;
        if (searchAllFragment.isAdded()) {
            searchAllFragment.analytics.logEvent("SearchScr_docNvid", null);
            // With more than five results, position 5 only switches tabs and opens no content.
            // With five or fewer results, no position is treated specially.
            if (searchAllFragment.examResults.size() > 5) {
                if (position == 5) {
                    SearchResultActivity.selectTab(2);
                } else {
                    Bundle indexBundle = new Bundle();
                    indexBundle.putString("Clicked_Index", String.valueOf(position));
                    // The position must be within examResults, or get throws
                    // IndexOutOfBoundsException; a null type makes the equals call below throw.
                    CourseSummary courseSummary = searchAllFragment.examResults.get(position);
                    if (courseSummary.getType().equals("f")) {
                        // Flash cards receive the content id as text plus the base course id, and
                        // are started from attachedContext rather than getActivity.
                        Intent intent = new Intent(searchAllFragment.attachedContext, FlashCardActivityNew.class);
                        intent.putExtra("content_ID", String.valueOf(courseSummary.getConId()));
                        intent.putExtra("courseId", courseSummary.getBaseCourseId());
                        intent.putExtra("content_TYPE", "");
                        searchAllFragment.attachedContext.startActivity(intent);
                    } else {
                        Bundle bundle = new Bundle();
                        // Extras carry conId as a long, together with the content type and fixed
                        // click-source labels.
                        bundle.putLong("conId", courseSummary.getConId());
                        bundle.putString("contentType", courseSummary.getType());
                        bundle.putString("click_src", "Search Content");
                        bundle.putString("click_src_name", "Search");
                        // DocViewerActivity is the default, and the check below swaps it for
                        // ContentDisplayActivity when the type is "c" or "v". Any other non-"f"
                        // type, for example "p", stays on DocViewerActivity.
                        Intent intent = new Intent(searchAllFragment.getActivity(), DocViewerActivity.class);
                        if (courseSummary.getType().equals("c") || courseSummary.getType().equals("v")) {
                            intent = new Intent(searchAllFragment.getActivity(), ContentDisplayActivity.class);
                        }
                        intent.putExtras(bundle);
                        searchAllFragment.getActivity().startActivity(intent);
                    }
                }
            } else {
                Bundle indexBundle = new Bundle();
                indexBundle.putString("Clicked_Index", String.valueOf(position));
                CourseSummary courseSummary = searchAllFragment.examResults.get(position);
                if (courseSummary.getType().equals("f")) {
                    Intent intent = new Intent(searchAllFragment.attachedContext, FlashCardActivityNew.class);
                    intent.putExtra("content_ID", String.valueOf(courseSummary.getConId()));
                    intent.putExtra("courseId", courseSummary.getBaseCourseId());
                    intent.putExtra("content_TYPE", "");
                    searchAllFragment.attachedContext.startActivity(intent);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putLong("conId", courseSummary.getConId());
                    bundle.putString("contentType", courseSummary.getType());
                    bundle.putString("click_src", "Search Content");
                    bundle.putString("click_src_name", "Search");
                    Intent intent = new Intent(searchAllFragment.getActivity(), DocViewerActivity.class);
                    if (courseSummary.getType().equals("c") || courseSummary.getType().equals("v")) {
                        intent = new Intent(searchAllFragment.getActivity(), ContentDisplayActivity.class);
                    }
                    intent.putExtras(bundle);
                    // In this branch the activity is started only when getActivity is non-null.
                    if (searchAllFragment.getActivity() != null) {
                        searchAllFragment.getActivity().startActivity(intent);
                    }
                }
            }
        }
    }
}
