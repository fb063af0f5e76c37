/*
 * Handles the user-timeline API response for TimelineFragment by writing straight into the
 * fragment's public lists, views and flags. On success it either seeds an empty list with the
 * first page or, for later pages, drops a trailing null entry and appends the page to allItems.
 * Then it tags each item with a filter type, shows binding views for the types found, and rebuilds
 * feedItems for whichever filter is selected. Success, and onApiError while the fragment is
 * attached, both end by clearing isLoading and stopping the refresh spinner and progress wheel.
 */
package com.valmerix.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.valmerix.StringResources;
import com.valmerix.datamodels.FeedItem2;
import com.valmerix.datamodels.FeedPage;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.util.DateTimeUtils;

public final class TimelineCallback extends ResponseResolver<FeedPage> {
    /**
     * The fragment whose state every method here reads and changes; HandlerPostRunnable and
     * AdapterResetRunnable also reach the fragment through this field.
     */
    public final TimelineFragment fragment;

    public TimelineCallback(TimelineFragment fragment, FragmentActivity context, String params) {
        // Passes a fixed tag and the string form of the request params up to ResponseResolver.
        super(context, "UserProfile_TimeLine", params);
        this.fragment = fragment;
    }

    @Override
    public void success(FeedPage feedPage) {
        // An empty date keeps the previous endDate, so the next loadTimeline call sends the same
        // EndDate again.
        if(!TextUtils.isEmpty(feedPage.getDate())) fragment.endDate = feedPage.getDate();
        // Old items are dropped only when a reset is pending and the new page has items, so an
        // empty response keeps what is on screen and leaves resetPending set.
        if(fragment.feedItems.size() != 0 && fragment.resetPending && feedPage.getFeedList().size() != 0) {
            fragment.feedItems.clear();
            fragment.adapter.notifyDataSetChanged();
            fragment.resetPending = false;
        }
        // An empty list means the first page, either on open or after loadTimeline cleared both
        // lists for a reload.
        if(fragment.feedItems.size() == 0){
            fragment.feedItems.addAll(feedPage.getFeedList());
            fragment.allItems.addAll(feedPage.getFeedList());

            // Still empty after adding means the page had no items; when a joining date is known,
            // the joined-on message replaces the placeholder.
            if(fragment.isAdded() && fragment.feedItems.size() == 0 && !TextUtils.isEmpty(fragment.joiningDate)){
                fragment.placeholderLayout.setVisibility(View.GONE);
                fragment.joiningDateLayout.setVisibility(View.VISIBLE);
                String joiningDate = fragment.joiningDate;
                // The localized prefix gets " %s" appended, which String.format fills with the
                // long form of joiningDate.
                String joinedFormat = fragment.getString(StringResources.joined_valmerix_on) + " %s";
                fragment.joiningDateText.setText(String.format(joinedFormat, DateTimeUtils.formatDateLong(joiningDate)));
            }else if(fragment.feedItems.size() == 0 && TextUtils.isEmpty(fragment.joiningDate)){
                fragment.placeholderLayout.setVisibility(View.VISIBLE);
                fragment.placeholderText.setText(StringResources.no_more_feed_for_today);
            }
            else if(fragment.feedItems.size() != 0) {
                fragment.joiningDateLayout.setVisibility(View.GONE);
                fragment.placeholderLayout.setVisibility(View.GONE);
                // Run HandlerPost
                HandlerPostRunnable mHandlerPost = new HandlerPostRunnable(this);
                // The worker thread only posts to the fragment's handler, so the adapter refresh
                // and callback swap run on that handler's thread.
                new Thread(mHandlerPost).start();
            }
        } else {
            // For later pages, a trailing null entry is removed first and reported at the index it
            // held; for example, size 11 drops to 10 and notifyItemRemoved(10) is sent.
            if (fragment.feedItems.get(fragment.feedItems.size() - 1) == null) {
                fragment.feedItems.remove(fragment.feedItems.size() - 1);
                fragment.adapter.notifyItemRemoved(fragment.feedItems.size());
            }
            if (feedPage.getFeedList().size() != 0) {
                // Appends the whole page to allItems, with i only counting iterations: 10 stored
                // plus 5 new gives i from 11 to 15 and j from 0 to 4. feedItems is not touched
                // here; the rebuild below fills it.
                int start = fragment.allItems.size();
                int end = start + feedPage.getFeedList().size();
                int j = 0;
                for (int i = start + 1; i <= end; i++) {
                    fragment.allItems.add(feedPage.getFeedList().get(j));
                    j++;
                }
                fragment.adapter.notifyDataSetChanged();
                // isLoaded is reset only when the page brought items.
                fragment.adapter.isLoaded = false;
            }
        }

        // Skipped when feedItems is empty, which after the first branch means the response had no
        // items.
        if(fragment.feedItems.size() != 0){
            // Walks allItems rather than feedItems, so items hidden by an active filter are tagged
            // too; items that already have a filter type are skipped, so each is tagged once.
            for (FeedItem2 item : fragment.allItems) {
                int feedType = item.getFeedType();
                if (feedType != 0 && TextUtils.isEmpty(item.getFilterType())) {
                    // Feed types map to filters: 1 and 13 to doc, 7 and 15 to course, 12 to test,
                    // 18 to question, and 20 to 23 to answer. Type 0 and any other type get no tag
                    // and appear only in the unfiltered list.
                    if (feedType == 1 || feedType == 13) {
                        item.setFilterType("doc");
                        // availableTypes holds each tag at most once, so its size counts the
                        // distinct types seen.
                        if (!fragment.availableTypes.contains("doc")) {
                            fragment.availableTypes.add("doc");
                        }
                        // The first item of a type makes its matching binding view visible;
                        // nothing in this class hides it again.
                        if (fragment.binding.placeholderImage.getVisibility()
                                == View.GONE) {
                            fragment.binding.placeholderImage.setVisibility(View.VISIBLE);
                        }
                    } else if (feedType == 7 || feedType == 15) {
                        item.setFilterType("course");
                        if (!fragment.availableTypes.contains("course")) {
                            fragment.availableTypes.add("course");
                        }
                        if (fragment.binding.okButton.getVisibility()
                                == View.GONE) {
                            fragment.binding.okButton.setVisibility(View.VISIBLE);
                        }
                    } else if (feedType == 12) {
                        item.setFilterType("test");
                        if (!fragment.availableTypes.contains("test")) {
                            fragment.availableTypes.add("test");
                        }
                        if (fragment.binding.progressWheel.getVisibility()
                                == View.GONE) {
                            fragment.binding.progressWheel.setVisibility(View.VISIBLE);
                        }
                    } else if (feedType == 18) {
                        item.setFilterType("question");
                        if (!fragment.availableTypes.contains("question")) {
                            fragment.availableTypes.add("question");
                        }
                        if (fragment.binding.lottieAnimation.getVisibility()
                                == View.GONE) {
                            fragment.binding.lottieAnimation.setVisibility(View.VISIBLE);
                        }
                    } else if (feedType >= 20 && feedType <= 23) {
                        item.setFilterType("answer");
                        if (!fragment.availableTypes.contains("answer")) {
                            fragment.availableTypes.add("answer");
                        }
                        if (fragment.binding.tryAgainCard.getVisibility()
                                == View.GONE) {
                            fragment.binding.tryAgainCard.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
            // The binding's noInternetLayout is shown only for at least two distinct types: doc
            // alone gives 1 and hides it, while doc plus test gives 2 and shows it.
            if (fragment.availableTypes.size() >= 2) {
                fragment.binding.noInternetLayout.setVisibility(View.VISIBLE);
            } else {
                fragment.binding.noInternetLayout.setVisibility(View.GONE);
            }

            // A selected binding view marks the active filter (placeholderLoadingText doc,
            // placeholderText course, retryText test, loadingText question, noInternetText
            // answer). The filtered list is rebuilt from allItems so it includes the page just
            // added.
            if (fragment.binding.placeholderLoadingText.isSelected()) {
                fragment.feedItems.clear();
                fragment.adapter.notifyDataSetChanged();
                fragment.feedItems.addAll(fragment.filterByType("doc"));
                fragment.adapter.notifyDataSetChanged();
            } else if (fragment.binding.placeholderText.isSelected()) {
                fragment.feedItems.clear();
                fragment.adapter.notifyDataSetChanged();
                fragment.feedItems.addAll(fragment.filterByType("course"));
                fragment.adapter.notifyDataSetChanged();
            } else if (fragment.binding.retryText.isSelected()) {
                fragment.feedItems.clear();
                fragment.adapter.notifyDataSetChanged();
                fragment.feedItems.addAll(fragment.filterByType("test"));
                fragment.adapter.notifyDataSetChanged();
            } else if (fragment.binding.loadingText.isSelected()) {
                fragment.feedItems.clear();
                fragment.adapter.notifyDataSetChanged();
                fragment.feedItems.addAll(fragment.filterByType("question"));
                fragment.adapter.notifyDataSetChanged();
            } else if (fragment.binding.noInternetText.isSelected()) {
                fragment.feedItems.clear();
                fragment.adapter.notifyDataSetChanged();
                fragment.feedItems.addAll(fragment.filterByType("answer"));
                fragment.adapter.notifyDataSetChanged();
            } else {
                // With no filter selected, feedItems is refilled only when it has fewer items than
                // allItems, as after a later page that went into allItems alone.
                if (fragment.feedItems.size() < fragment.allItems.size()) {
                    fragment.feedItems.clear();
                    fragment.adapter.notifyDataSetChanged();
                    fragment.feedItems.addAll(fragment.allItems);
                    fragment.adapter.notifyDataSetChanged();
                }
            }
        }
        // Reached on every success path, so pull-to-refresh, retry or a broadcast can start a new
        // load and all loading indicators stop.
        fragment.isLoading = false;
        fragment.swipeRefreshLayout.setRefreshing(false);
        fragment.progressWheel.stopSpinning();
        fragment.progressWheel.setVisibility(View.GONE);
    }

    @Override
    public void onApiError(APIError error) {
        // All UI updates and flag resets here happen only while the fragment is attached.
        if(fragment.isAdded()){
            // checkBoxLayout is hidden only when no adapter exists yet.
            if(fragment.adapter == null) fragment.checkBoxLayout.setVisibility(View.GONE);

            // An empty list shows the error: the fragment's noInternetLayout for network failures,
            // otherwise the server message in placeholderText with that layout hidden.
            if(fragment.feedItems.size() == 0){
                if(error.isNetworkError()){
                    fragment.noInternetLayout.setVisibility(View.VISIBLE);
                }else{
                    fragment.placeholderText.setText(error.getMessage());
                    fragment.noInternetLayout.setVisibility(View.GONE);
                }

            }else{
                // With items already shown, the placeholder is hidden and the existing list stays.
                fragment.placeholderLayout.setVisibility(View.GONE);
            }
            // Same trailing-null removal as the later-page branch of success, which also clears
            // isLoaded.
            if (fragment.feedItems.size() > 0 &&
                    fragment.feedItems.get(fragment.feedItems.size()-1) == null){
                fragment.feedItems.remove(fragment.feedItems.size()-1);
                fragment.adapter.notifyItemRemoved(fragment.feedItems.size());
                fragment.adapter.isLoaded = false;
            }
            // Same cleanup as the end of success, so a retry can start.
            fragment.isLoading = false;
            fragment.swipeRefreshLayout.setRefreshing(false);
            fragment.progressWheel.stopSpinning();
            fragment.progressWheel.setVisibility(View.GONE);
        }
    }
}
