/*
 * Paging callback for the user-questions fragment. On a load-more request it appends a null
 * loading row to items, unless the last entry is already null, and tells the adapter about the
 * insert. It then calls loadTimeline.
 */
package com.valmerix.fragment;

import com.valmerix.datamodels.FeedItem2;

import java.util.ArrayList;

public final class LoadMoreCallback3 implements com.valmerix.callback.LoadMoreCallback {
    public final UserQuestionsFragment pagingFragment;

    public LoadMoreCallback3(UserQuestionsFragment pagingFragment) {
        this.pagingFragment = pagingFragment;
    }

    @Override
    public void onLoadMore() {
        UserQuestionsFragment f = this.pagingFragment;
        // An empty list makes get(size - 1) throw; the catch prints the exception and loadTimeline
        // is skipped.
        try {
            ArrayList<FeedItem2> arrayList = f.items;
            // A null entry marks the loading row at the end of the list
            if (arrayList != null && arrayList.get(arrayList.size() - 1) != null) {
                f.items.add(null);
                f.timelineAdapter.notifyItemInserted(f.items.size() - 1);
            }
            f.loadTimeline();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
