/*
 * Handles taps on a category chip in the question search screen. A tap records the chosen category
 * on the SearchQuestionsFragment, marks the filter as picked by the user, reruns the search with
 * the current query, and redraws the chips so the new selection is highlighted.
 */
package com.valmerix.fragment;

import android.view.View;

import com.valmerix.callback.ItemClickListener;

public final class CategoryFilterClickListener2 implements ItemClickListener {
    public final SearchQuestionsFragment questionsFragment;

    public CategoryFilterClickListener2(SearchQuestionsFragment searchQuestionsFragment) {
        this.questionsFragment = searchQuestionsFragment;
    }

    @Override
    public final void onItemClick(int position, View view) {
        String previousCategoryName = this.questionsFragment.selectedCategoryName;
        // RecyclerView reports -1 (NO_POSITION) for an item that is no longer bound, so such taps
        // are ignored rather than indexing the list.
        if (position != -1) {
            this.questionsFragment.analytics.logEvent("SearchScr_questions_tab_cat_filter_click", null);
            // Once this flag is set, searchQuestions no longer drops the category and retries when
            // a search comes back empty, so the user's own choice is kept.
            this.questionsFragment.isCategoryFiltered = true;
            this.questionsFragment.categoryAdapter.selectedIndex = position;
            this.questionsFragment.selectedCategoryName = this.questionsFragment.categoryList.get(position).getTitle();
            // An "All" chip, matched in any letter case, is stored as an empty name, which
            // searchQuestions sends as "no category filter".
            if (this.questionsFragment.selectedCategoryName.equalsIgnoreCase("All")) {
                this.questionsFragment.selectedCategoryName = "";
            }
            // The search runs before the chips are redrawn; both read the fields set just above.
            this.questionsFragment.searchQuestions(this.questionsFragment.query);
            this.questionsFragment.categoryAdapter.notifyDataSetChanged();
        }
    }
}
