/*
 * Handles a tap on a search category: every result section is hidden and the shimmer loading view
 * is shown. For a valid position, the category is then marked selected and its title becomes the
 * category name. The search is rerun with the current query and token, and the category adapter is
 * refreshed.
 */
package com.valmerix.fragment;

import android.view.View;
import android.widget.LinearLayout;

import com.valmerix.activity.SearchResultActivity;
import com.valmerix.callback.ItemClickListener;
import com.valmerix.databinding.ProgressLayoutBinding;

public final class SearchFilterListener implements ItemClickListener {
    public final CourseListFragment owner;

    public SearchFilterListener(CourseListFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemClick(int position, View view) {
        owner.binding.llSearchContent.setVisibility(View.GONE);
        owner.binding.llSearchQuestion.setVisibility(View.GONE);
        owner.binding.llSearchCourses.setVisibility(View.GONE);
        owner.binding.llSearchTest.setVisibility(View.GONE);
        owner.binding.llSearchPeople.setVisibility(View.GONE);
        owner.binding.shimmerVIew.rootView.setVisibility(View.VISIBLE);
        String name = owner.categoryName;
        // A position of -1, or an empty category list, leaves the sections hidden and the shimmer
        // showing, with no new search.
        if (position != -1 && owner.categoryList.size() > 0) {
            owner.categoryAdapter.selectedIndex = position;
            owner.categoryName = owner.categoryList.get(position).getTitle();
            // A title of "All", in any letter case, is stored as an empty category name.
            if(owner.categoryName.equalsIgnoreCase("All"))
                owner.categoryName = "";
            owner.search(SearchResultActivity.query, owner.userCacheManager.getToken());

            owner.categoryAdapter.notifyDataSetChanged();
        }
    }
}
