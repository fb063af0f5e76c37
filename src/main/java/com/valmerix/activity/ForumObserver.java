/*
 * Receives the forum filter list and drives the forum screen from it. A non-empty list replaces
 * the activity's filterOptions and filterNames, selects the first filter, takes its id as quizId
 * and loads questions from page 0. An empty list swaps the shimmer for the empty layout. A null
 * list changes nothing, and an error stops the shimmer and hides the content.
 */
package com.valmerix.activity;

import android.view.View;
import com.valmerix.datamodels.ForumItem;
import com.valmerix.datamodels.ItemListResponse;
import com.valmerix.util.CommonUtil;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class ForumObserver implements Observer<ItemListResponse> {
    public final ForumActivity1 activity;

    public ForumObserver(ForumActivity1 forumActivity) {
        this.activity = forumActivity;
    }

    @Override
    public void onNext(ItemListResponse itemListResponse)
    {
        String.valueOf(itemListResponse.getList());
        if (itemListResponse.getList() != null) {
            if (itemListResponse.getList().size() != 0) {
                // filterOptions and filterNames are rebuilt together, so position i in both refers
                // to the same ForumItem.
                this.activity.filterOptions.clear();
                this.activity.filterOptions.addAll(itemListResponse.getList());
                this.activity.filterNames.clear();
                for (int i = 0; i < itemListResponse.getList().size(); ++i) {
                    ForumItem forumItem = itemListResponse.getList().get(i);
                    this.activity.filterNames.add(forumItem.getName());
                }
                // Selection is reset to position 0 in both the activity and the adapter, so the
                // highlighted filter matches the quizId taken below.
                this.activity.selectedFilter = 0;
                this.activity.filterAdapter.selectedPosition = 0;
                this.activity.filterAdapter.notifyDataSetChanged();
                if (this.activity.filterAdapter != null) {
                    this.activity.filterAdapter.notifyDataSetChanged();
                }
                this.activity.quizId = String.valueOf(itemListResponse.getList().get(0).getId());
                // pageNumber is reset before loadQuestions, so the new filter's questions start
                // from page 0 and not from an earlier filter's page.
                this.activity.pageNumber = 0;
                this.activity.loadQuestions();
                this.activity.binding.contentLayout.setVisibility(View.VISIBLE);
            }
            else {
                CommonUtil.Companion.stopShimmer(this.activity.binding.shimmerLayout);
                this.activity.binding.shimmerLayout.setVisibility(View.GONE);
                this.activity.binding.emptyLayout.setVisibility(View.VISIBLE);
                this.activity.binding.contentLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onComplete()
    {
    }

    @Override
    public void onError(Throwable throwable)
    {
        CommonUtil.Companion.stopShimmer(this.activity.binding.shimmerLayout);
        this.activity.binding.contentLayout.setVisibility(View.GONE);
    }

    @Override
    public void onSubscribe(Disposable disposable)
    {
    }
}
