/*
 * Shows the trending content list on the recommended-docs screen from the TrendingContent reply. A
 * non-empty list makes trendingLayout visible and sets a vertical adapter. Tapping an item logs an
 * analytics event and opens it in a viewer chosen by its type. A null or empty list, or an error,
 * hides the section.
 */
package com.valmerix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valmerix.activity.ContentDisplayActivity;
import com.valmerix.activity.DocViewerActivity;
import com.valmerix.adapter.ContentAdapter3;
import com.valmerix.callback.ItemClickListener;
import com.valmerix.datamodels.Content;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

import java.util.ArrayList;

public final class TrendingContentResolver extends ResponseResolver<ArrayList<Content>> {
    public final RecommendedDocFragment fragment;

    public TrendingContentResolver(RecommendedDocFragment recommendedDocFragment, FragmentActivity fragmentActivity, String params) {
        super(fragmentActivity, "TrendingContent", params);
        this.fragment = recommendedDocFragment;
    }

    @Override
    public final void onApiError(APIError aPIError) {
        this.fragment.binding.trendingLayout.setVisibility(View.GONE);
    }

    @Override
    public void success(ArrayList<Content> arrayList) {
        if (arrayList != null && arrayList.size() != 0) {
            this.fragment.binding.trendingLayout.setVisibility(View.VISIBLE);
            this.fragment.getActivity();
            // Orientation 1 is vertical, and false means the list is not reversed.
            this.fragment.binding.trendingRecycler.setLayoutManager(new LinearLayoutManager(this.fragment.getActivity(), 1, false));
            // When there is no attached activity, no adapter is set, though the layout has already
            // been made visible.
            if (this.fragment.getActivity() != null) {
                this.fragment.binding.trendingRecycler.setAdapter(new ContentAdapter3(this.fragment.getActivity(), arrayList, new ItemClickListener() {
                    @Override
                    public final void onItemClick(int i, View view) {
                        TrendingContentResolver.this.fragment.analytics.logEvent("LearnScr_headerDocVidScr_popular", null);
                        // The listener captures the reply's list and looks up the item at the
                        // tapped index.
                        Content content = arrayList.get(i);
                        // Types "t" and "p", in any case, open DocViewerActivity and every other
                        // type opens ContentDisplayActivity. A null type would throw
                        // NullPointerException.
                        Intent intent = (content.getType().equalsIgnoreCase("t") || content.getType().equalsIgnoreCase("p")) ? new Intent(TrendingContentResolver.this.fragment.getActivity(), DocViewerActivity.class) : new Intent(TrendingContentResolver.this.fragment.getActivity(), ContentDisplayActivity.class);
                        Bundle bundle = new Bundle();
                        // Either screen receives the content id as a long and the raw type string.
                        bundle.putLong("conId", content.getConId());
                        bundle.putString("contentType", content.getType());
                        intent.putExtras(bundle);
                        TrendingContentResolver.this.fragment.startActivity(intent);
                    }
                }));
            }
        } else {
            this.fragment.binding.trendingLayout.setVisibility(View.GONE);
        }
    }
}
