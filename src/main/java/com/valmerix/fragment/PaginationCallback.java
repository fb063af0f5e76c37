/*
 * On a load-more request, appends a null placeholder to the fragment's question list unless the
 * last entry is already null. Then it asks the fragment to load the next questions.
 */
package com.valmerix.fragment;

import com.valmerix.callback.LoadMoreCallback;

public final class PaginationCallback implements LoadMoreCallback {
    public final MyQuestionsFragment fragment;

    public PaginationCallback(MyQuestionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadMore() {
        MyQuestionsFragment fragment = this.fragment;
        try {
            // On an empty list, get(size - 1) throws; the catch below swallows it, so no load is
            // started in that case.
            if(fragment.questions != null && fragment.questions.get(fragment.questions.size() - 1) != null){
                fragment.questions.add(null);
            }
            fragment.loadQuestions();
        } catch (Exception e) { e.printStackTrace(); }
    }
}
