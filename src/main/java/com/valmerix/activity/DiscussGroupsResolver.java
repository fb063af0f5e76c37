/*
 * Handles the group list reply for the discuss screen. On success it stops both loading indicators
 * and caches the list as JSON under "group_list". It then fills the shared groups list and shows
 * at most three groups, with a "view all" control when there are more. On error it shows a
 * no-internet view, an error panel, or keeps the current list, depending on the error type and on
 * whether any groups are already loaded.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.view.View;

import com.valmerix.datamodels.StudyGroup;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.util.CommonUtil;
import com.google.gson.Gson;

import java.util.ArrayList;

public final class DiscussGroupsResolver extends ResponseResolver<ArrayList<StudyGroup>> {
    public final DiscussActivity activity;

    public DiscussGroupsResolver(DiscussActivity activity, Activity activity2, String cacheKey) {
        super(activity2, "Chat_GroupList", cacheKey);
        this.activity = activity;
    }

    @Override
    public void success(ArrayList<StudyGroup> response) {
        // Both the pull-to-refresh spinner and the progress view are stopped first, so neither
        // keeps spinning on either branch below.
        activity.swipeRefresh.setRefreshing(false);
        activity.groupsProgress.stopSpinning();
        activity.groupsProgress.setVisibility(View.GONE);
        activity.groupsPlaceholder.setVisibility(View.GONE);

        // An empty reply hides the groups section and does not touch the cache, so the previously
        // saved "group_list" stays as it was.
        if(response.size() == 0){
            activity.groupsLayout.setVisibility(View.GONE);
            activity.viewAllGroups.setVisibility(View.GONE);
        }
        else {
            Gson gson2 = new Gson();
            String groupString = gson2.toJson(response);
            CommonUtil.Companion.saveString(activity, "group_list", groupString);
            activity.groupsLayout.setVisibility(View.VISIBLE);
            // The adapter shows only the first count items. For example, 5 groups give a count of
            // 3 with "view all" visible, while 2 groups give a count of 2 with it hidden.
            if(response.size() <= 3) {
                activity.groupsAdapter.count = response.size();
                activity.viewAllGroups.setVisibility(View.GONE);
            }
            else {
                activity.viewAllGroups.setVisibility(View.VISIBLE);
                activity.groupsAdapter.count = 3;
            }
            // The list is replaced rather than appended, so repeated refreshes do not produce
            // duplicate groups.
            activity.groups.clear();
            activity.groups.addAll(response);
            activity.groupsAdapter.notifyDataSetChanged();
            java.util.Objects.requireNonNull(activity.groupsList);
        }
    }

    @Override
    public void onApiError(APIError error) {
        activity.groupsProgress.stopSpinning();
        activity.groupsProgress.setVisibility(View.GONE);
        activity.swipeRefresh.setRefreshing(false);
        // A network error shows the no-internet view even when groups from an earlier load are
        // still in the list.
        if(error.isNetworkError()){
            activity.placeholder.setVisibility(View.VISIBLE);
            activity.noInternetLayout.setVisibility(View.VISIBLE);
        }
        else {
            // The error panel and retry button appear only when nothing has loaded yet; otherwise
            // the stale list stays visible and both placeholders are hidden.
            if(activity.groups.size() == 0) {
                activity.placeholder.setVisibility(View.GONE);
                activity.groupsPlaceholder.setVisibility(View.VISIBLE);
                activity.groupsErrorText.setText(error.getMessage());
                activity.primaryButton.setVisibility(View.VISIBLE);
                activity.viewAllGroups.setVisibility(View.GONE);
            }
            else {
                activity.groupsPlaceholder.setVisibility(View.GONE);
                activity.placeholder.setVisibility(View.GONE);
            }
        }
    }
}
