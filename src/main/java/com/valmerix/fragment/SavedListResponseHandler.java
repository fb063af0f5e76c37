/*
 * Handles the result of the saved-list request for a DocVideoFragment and updates that fragment's
 * views, its savedItems list and its adapter directly. The constructor hands ResponseResolver a
 * fixed tag plus the caller's key. On error it shows a network or message placeholder only when
 * nothing is listed yet, drops a trailing null entry and stops the progress wheel. On success it
 * appends the response, switches the empty state, stores the whole list as JSON and shows the
 * header when anything is listed.
 */
package com.valmerix.fragment;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.valmerix.datamodels.FeedItem2;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;
import com.google.gson.Gson;

import java.util.ArrayList;

public final class SavedListResponseHandler extends ResponseResolver<ArrayList<FeedItem2>> {

    public final DocVideoFragment fragment;

    public SavedListResponseHandler(DocVideoFragment fragment, FragmentActivity activity, String key) {
        super(activity, "SavedList_ContentOnly", key);
        this.fragment = fragment;
    }

    @Override
    public void onApiError(APIError error) {

        DocVideoFragment fragment = this.fragment;

        // Every view update is skipped once the fragment is detached, because its views may no
        // longer be usable.
        if (!fragment.isAdded()) {
            return;
        }

        // The placeholder only matters when the list is empty; with items already shown, the
        // placeholder stays hidden and the error is not displayed.
        if (fragment.savedItems.size() == 0) {

            if (error.isNetworkError()) {
                fragment.noInternetLayout.setVisibility(View.VISIBLE);
            } else {
                fragment.placeholderText.setText(error.getMessage());
                fragment.noInternetLayout.setVisibility(View.GONE);
            }

        } else {
            fragment.placeholderLayout.setVisibility(View.GONE);
        }

        // A null last entry is removed so the list ends with a real item. For example, size 5 with
        // null at index 4 becomes size 4, and index 4 is reported removed to the adapter.
        if (fragment.savedItems.size() > 0
                && fragment.savedItems.get(fragment.savedItems.size() - 1) == null) {

            fragment.savedItems.remove(fragment.savedItems.size() - 1);

            fragment.savedAdapter.notifyItemRemoved(fragment.savedItems.size());
            fragment.savedAdapter.notifyItemRangeChanged(fragment.savedItems.size() - 1, fragment.savedItems.size());
        }

        fragment.reload = false;
        fragment.progressWheel.stopSpinning();
        fragment.progressWheel.setVisibility(View.GONE);
    }

    @Override
    public void success(ArrayList<FeedItem2> response) {

        DocVideoFragment fragment = this.fragment;

        fragment.binding.loadingLayout.setVisibility(View.GONE);
        fragment.binding.lrShimmer.setVisibility(View.GONE);
        fragment.binding.savedListLayout.setVisibility(View.VISIBLE);

        // A null or empty response leaves savedItems untouched and shows the empty state instead
        // of the list.
        if (response != null && response.size() > 0) {
            fragment.binding.recyclerView.setVisibility(View.VISIBLE);

            fragment.savedItems.addAll(response);
            fragment.showEmptyState(false);
            fragment.binding.mRecyclerView.setVisibility(View.GONE);
            fragment.placeholderLayout.setVisibility(View.GONE);
            fragment.binding.recyclerView.setAdapter(fragment.savedAdapter);
            fragment.savedAdapter.notifyDataSetChanged();

        } else {
            fragment.showEmptyState(true);
        }

        // The list is saved even when the response was empty, so the stored JSON matches
        // savedItems, including any earlier entries.
        fragment.saveListToDb("saved_doc_video_data_list", new Gson().toJson(fragment.savedItems));
        fragment.progressWheel.stopSpinning();
        fragment.progressWheel.setVisibility(View.GONE);
        if (fragment.savedItems.size() > 0)
            fragment.binding.listHeader.setVisibility(View.VISIBLE);
    }
}
