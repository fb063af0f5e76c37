/*
 * Routes taps on CourseListFragment's search content list. One fixed position acts as a link to
 * tab 2 of SearchResultActivity. Any other position opens the tapped item, in DocViewerActivity
 * for types "t" and "p" and in ContentDisplayActivity otherwise. The item's content id and type go
 * along, with "Search" as the click source.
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

public final class SearchResultClickListener implements ItemClickListener {
    public final CourseListFragment fragment;

    public SearchResultClickListener(CourseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int element, View view) {
        if (!fragment.isAdded()) return;

        // With more than five items the tab link sits at index 5; with five or fewer it is the
        // last item. For example, with eight items a tap on index 5 selects tab 2, and with four
        // items a tap on index 3 does.
        if (fragment.peopleList.size() > 5) {
            if (element == 5) {
                SearchResultActivity.selectTab(2);
            } else {
                Bundle clickCardInfo = new Bundle();
                clickCardInfo.putString("Clicked_Index", String.valueOf(element));

                final CourseSummary course = fragment.peopleList.get(element);
                Bundle bundle = new Bundle();
                bundle.putLong("conId", course.getConId());
                bundle.putString("contentType", course.getType());
                bundle.putString("click_src", "Search Content");
                bundle.putString("click_src_name", "Search");
                Intent intent = new Intent(fragment.getActivity(), ContentDisplayActivity.class);
                // The intent is replaced for document types before the bundle is attached, so the
                // extras end up on whichever target was chosen.
                if (course.getType().equals("t") || course.getType().equals("p")) {
                    intent = new Intent(fragment.getActivity(), DocViewerActivity.class);
                }
                intent.putExtras(bundle);
                fragment.getActivity().startActivity(intent);
            }
        } else {
            if (element == fragment.peopleList.size() - 1) {
                SearchResultActivity.selectTab(2);
            } else {
                Bundle clickCardInfo = new Bundle();
                clickCardInfo.putString("Clicked_Index", String.valueOf(element));

                final CourseSummary course = fragment.peopleList.get(element);
                Bundle bundle = new Bundle();
                bundle.putLong("conId", course.getConId());
                bundle.putString("contentType", course.getType());
                bundle.putString("click_src", "Search Content");
                bundle.putString("click_src_name", "Search");
                Intent intent = new Intent(fragment.getActivity(), ContentDisplayActivity.class);
                if (course.getType().equals("t") || course.getType().equals("p")) {
                    intent = new Intent(fragment.getActivity(), DocViewerActivity.class);
                }
                intent.putExtras(bundle);
                if (fragment.getActivity() != null)
                    fragment.getActivity().startActivity(intent);
            }
        }
    }
}
