/*
 * Shows a user's forum activity timeline, paged from a REST endpoint, with three toggle tabs that
 * narrow the list to items labeled question, answer or upvoted. On view creation it builds the
 * binding by hand, shows locally cached questions when the profile belongs to the signed-in user,
 * then calls loadTimeline for page 0. Each successful page is merged into allItems, stored per
 * page through a content provider for the own profile, and passed through applyFilters, which
 * labels items by numeric type and rebuilds the visible items list. items is the list handed to
 * the adapter, and every change to it is followed by a notify call. Local broadcasts for question
 * deletion and profile updates force a full reload; the receivers are registered in onCreateView
 * and unregistered in onDestroyView.
 */
package com.valmerix.fragment;

import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.DrawableResources;
import com.valmerix.LayoutRes;
import com.valmerix.StringResources;
import com.valmerix.ViewIds;
import com.valmerix.activity.ForumActivity1;
import com.valmerix.activity.OfflineContentActivity;
import com.valmerix.adapter.TimelineAdapter;
import com.valmerix.datamodels.FeedItem2;
import com.valmerix.datamodels.FeedPage;
import com.valmerix.databinding.ClaimOfferBinding;
import com.valmerix.databinding.MultiVariantBinding;
import com.valmerix.databinding.NoDataOptionsBinding;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.sqlite.ActivityFeedContract;
import com.valmerix.ui.activities.DiscusQuestionsActivity;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.ProgressWheel;
import com.valmerix.util.UserCacheManager;
import com.valmerix.util.WrapContentLinearLayoutManager;
import com.valmerix.viewmodels.TimelineViewModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Objects;
import androidx.viewbinding.ViewBindings;

/**
 * Acts as the click listener for the three filter tabs; onClick tells them apart by view id.
 */
public class UserQuestionsFragment extends Fragment implements View.OnClickListener {

    /**
     * When true, the next loadTimeline clears both lists and restarts at page 0 instead of
     * appending; every response, success or error while attached, sets it back to false.
     */
    public boolean needsReload = false;

    /**
     * Built by hand in onCreateView; onClick and showEmptyState read its tab texts, its card and
     * the no-data options binding held in renewText.
     */
    public MultiVariantBinding binding;
    /**
     * The list handed to every TimelineAdapter built here; it holds what is on screen, either all
     * of allItems or one filter's subset, and each change to it is followed by a notify call.
     */
    public ArrayList<FeedItem2> items;
    /**
     * Every item loaded so far, from the local cache and from each page; filtering only reads it,
     * and only loadTimeline and success empty it.
     */
    public ArrayList<FeedItem2> allItems;
    public TimelineAdapter timelineAdapter;
    /**
     * At most one of the three filter flags is true at a time, since onClick clears the other two
     * whenever it sets one; filterMode mirrors which one is set.
     */
    public boolean isQuestionsFilter;
    public boolean isAnswersFilter;
    public boolean isUpvotedFilter;
    /**
     * Set after cached questions are shown; the first-page branch of success and the clearing
     * block after it reset it to false.
     */
    public boolean hasMoreItems = false;
    /**
     * Starts at 1 and goes up once per successful page, so it runs one ahead of pageNumber; its
     * value after the increment is the row key for the cached page.
     */
    public int pageCounter = 1;
    /**
     * Read from the userId argument; compared ignoring case with the signed-in user's id to decide
     * whether cached questions are read and pages are stored.
     */
    public String userId;
    public ProgressWheel progressWheel;
    public String userName;
    public UserCacheManager userCacheManager;
    public RelativeLayout noDataLayout;
    public LinearLayout noInternetLayout;
    public RecyclerView recyclerView;
    public TextView placeholderText;

    /**
     * Page index sent to the server; 0 means the first page, and success treats a page-0 reply as
     * a fresh start that empties both lists.
     */
    public int pageNumber = 0;
    /**
     * Distinct filter labels seen by applyFilters, each added once in order of first sight.
     */
    public ArrayList<String> filterTypes;
    /**
     * Saved in onAttach; showEmptyState resolves its strings from it.
     */
    public Context context;
    /**
     * 0 is no filter, 1 asked, 2 answered, 3 upvoted; showEmptyState picks its texts and button
     * target from it.
     */
    public int filterMode = 0;
    /**
     * On the local question_deleted broadcast the whole timeline is reloaded from page 0 rather
     * than one entry being removed.
     */
    public final BroadcastReceiver questionDeletedReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            needsReload = true;
            loadTimeline();
        }
    };

    /**
     * On the local profile_updated broadcast, rebuilds the adapter so it carries the new display
     * name, then reloads from page 0.
     */
    public final BroadcastReceiver profileUpdatedReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            // "ValmeRix User" is the fallback when no user data is cached.
            userName = userCacheManager.getUserData() == null
                    ? "ValmeRix User"
                    : userCacheManager.getUserData().getName();
            // The old adapter's paging listener goes with it, so one scroll loads one page.
            recyclerView.clearOnScrollListeners();
            // The new adapter gets the same items list; loadTimeline, with needsReload set, clears
            // that list and notifies this adapter.
            timelineAdapter = new TimelineAdapter(getActivity(), items, recyclerView, userId, userName, false);
            recyclerView.setAdapter(timelineAdapter);
            needsReload = true;
            loadTimeline(); // refresh feed after profile update
        }
    };

    /**
     * The context kept here is what showEmptyState uses to look up strings.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Toggles one of three filters: tapping an unselected tab selects it alone, tapping the
     * selected one returns to the full list. Without a network connection only a toast is shown
     * and nothing changes.
     */
    @Override
    public final void onClick(View v) {
        if (!CommonUtil.isInternetAvailable(getActivity())) {
            androidx.compose.foundation.text.o1.showNoInternetToast(getActivity());
        } else {

            // Stops clicks that arrive after the fragment has left its activity from touching the
            // adapter or binding.
            if (!isAdded() || getActivity() == null) {
                return;
            }
            // The adapter is told the list is past its first load before its contents are swapped.
            timelineAdapter.setFirstLoad(false);
            // Asked tab; its selected state is shown on expiredText while the other two texts are
            // deselected.
            if (v.getId() == ViewIds.tvAsked) {
                if (!isQuestionsFilter) {
                    filterMode = 1;
                    isQuestionsFilter = true;
                    isAnswersFilter = false;
                    isUpvotedFilter = false;
                    binding.expiredText.setSelected(true);
                    binding.daysText.setSelected(false);
                    binding.expiresText.setSelected(false);
                    // Notifying right after clear keeps the adapter in step before the filtered
                    // items are added.
                    items.clear();
                    timelineAdapter.notifyDataSetChanged();
                    items.addAll(filterByType("question"));

                    // With no matching item the timeline is fetched again from page 0; the page-0
                    // reply empties both lists, appends the page, and applyFilters refills items
                    // with this tab still selected.
                    if (items == null || items.size() == 0) {
                        pageNumber = 0;
                        loadTimeline();
                    } else {
                        binding.planExpireCard.setVisibility(View.GONE);
                    }

                    timelineAdapter.notifyDataSetChanged();
                    // Jumps to the top so the new subset is seen from its first item.
                    recyclerView.getLayoutManager().scrollToPosition(0);

                } else {
                    // Second tap on the selected tab: every filter is cleared and all loaded items
                    // are shown.
                    filterMode = 0;
                    isQuestionsFilter = false;
                    isAnswersFilter = false;
                    isUpvotedFilter = false;
                    binding.expiredText.setSelected(false);
                    binding.daysText.setSelected(false);
                    binding.expiresText.setSelected(false);
                    items.clear();
                    timelineAdapter.notifyDataSetChanged();
                    items.addAll(allItems);

                    // Empty after restoring allItems means nothing is loaded, so the empty state
                    // is shown with the generic texts of mode 0.
                    if (items == null || items.size() == 0) {
                        binding.planExpireCard.setVisibility(View.VISIBLE);
                        showEmptyState(true);
                    } else {
                        binding.planExpireCard.setVisibility(View.GONE);
                    }
                    timelineAdapter.notifyDataSetChanged();
                }

            }
            // Answered tab, shown on daysText; the same toggle as above with the answer label and
            // filterMode 2.
            if (v.getId() == ViewIds.tvAnswered) {
                if (!isAnswersFilter) {
                    filterMode = 2;
                    isAnswersFilter = true;
                    isQuestionsFilter = false;
                    isUpvotedFilter = false;

                    binding.expiredText.setSelected(false);
                    binding.daysText.setSelected(true);
                    binding.expiresText.setSelected(false);
                    items.clear();
                    items.addAll(filterByType("answer"));

                    // A non-empty subset goes through showEmptyState(false), which also hides
                    // planExpireCard.
                    if (items == null || items.size() == 0) {
                        pageNumber = 0;
                        loadTimeline();
                    } else {
                        showEmptyState(false);
                    }

                    timelineAdapter.notifyDataSetChanged();
                    recyclerView.getLayoutManager().scrollToPosition(0);

                } else {
                    filterMode = 0;
                    isAnswersFilter = false;
                    isQuestionsFilter = false;
                    isUpvotedFilter = false;
                    binding.expiredText.setSelected(false);
                    binding.daysText.setSelected(false);
                    binding.expiresText.setSelected(false);
                    items.clear();
                    timelineAdapter.notifyDataSetChanged();
                    items.addAll(allItems);

                    // showEmptyState hides or shows the card as well, so both outcomes go through
                    // this one call.
                    showEmptyState(items == null || items.size() == 0);

                    timelineAdapter.notifyDataSetChanged();

                }

            }
            // Upvoted tab, shown on expiresText; the same toggle with the upvoted label and
            // filterMode 3.
            if (v.getId() == ViewIds.tvUpVoted) {
                if (!isUpvotedFilter) {
                    filterMode = 3;
                    isUpvotedFilter = true;
                    isAnswersFilter = false;
                    isQuestionsFilter = false;

                    binding.expiredText.setSelected(false);
                    binding.daysText.setSelected(false);
                    binding.expiresText.setSelected(true);
                    items.clear();

                    timelineAdapter.notifyDataSetChanged();
                    items.addAll(filterByType("upvoted"));
                    if (items == null || items.size() == 0) {
                        pageNumber = 0;
                        loadTimeline();
                    } else {
                        showEmptyState(false);
                    }

                    timelineAdapter.notifyDataSetChanged();
                    recyclerView.getLayoutManager().scrollToPosition(0);

                } else {
                    filterMode = 0;
                    isUpvotedFilter = false;
                    isAnswersFilter = false;
                    isQuestionsFilter = false;

                    binding.expiredText.setSelected(false);
                    binding.daysText.setSelected(false);
                    binding.expiresText.setSelected(false);
                    items.clear();
                    timelineAdapter.notifyDataSetChanged();
                    items.addAll(allItems);


                    showEmptyState(items == null || items.size() == 0);

                    timelineAdapter.notifyDataSetChanged();
                }

            }

        }
    }

    /**
     * Looks up each required child view in turn and builds the binding only when all are present;
     * the first missing one ends the nesting and falls through to the exception at the end.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without a parent; the root is cast to RelativeLayout when the binding is built.
        View inflate = getLayoutInflater().inflate(LayoutRes.fragment_question, null, false);
        // i always holds the id being checked, so the exception can name the view that was
        // missing.
        int i = ViewIds.fab;
        FloatingActionButton floatingActionButton = (FloatingActionButton) ViewBindings.findChildViewById(inflate, i);
        if (floatingActionButton != null) {
            i = ViewIds.llHeader;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, i);
            if (linearLayout != null) {
                i = ViewIds.mRecyclerView;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, i);
                if (recyclerView != null) {
                    i = ViewIds.nodataView;
                    View F = ViewBindings.findChildViewById(inflate, i);
                    if (F != null) {
                        NoDataOptionsBinding bind = NoDataOptionsBinding.bind(F);
                        i = ViewIds.rlNoData;
                        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, i);
                        if (relativeLayout != null) {
                            i = ViewIds.rllist;
                            RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(inflate, i);
                            if (relativeLayout2 != null) {
                                i = ViewIds.tvAnswered;
                                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
                                if (textView != null) {
                                    i = ViewIds.tvAsked;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                    if (textView2 != null) {
                                        i = ViewIds.tvUpVoted;
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                        if (textView3 != null) {
                                            i = ViewIds.watermark;
                                            View F2 = ViewBindings.findChildViewById(inflate, i);
                                            if (F2 != null) {
                                                ClaimOfferBinding bind2 = ClaimOfferBinding.bind(F2);
                                                RelativeLayout relativeLayout3 = (RelativeLayout) inflate;
                                                // Views go to the binding in this order: root, fab,
                                                // header, recycler, no-data options binding,
                                                // rlNoData, rllist, then the answered, asked and
                                                // upvoted texts, then the watermark's binding.
                                                this.binding = new MultiVariantBinding(relativeLayout3, floatingActionButton, linearLayout, recyclerView, bind, relativeLayout, relativeLayout2, textView, textView2, textView3, bind2);
                                                View inflate1 = binding.getRelativeRoot();


                                                if (getArguments() != null) {

                                                    // Without arguments userId stays null, and
                                                    // String.valueOf of the cached id never equals null,
                                                    // so no cached questions are read and no pages are
                                                    // stored.
                                                    userId = getArguments().getString("userId", "");
                                                    getArguments().getString("joining_date", "");

                                                }
                                                // Fresh lists on each view creation; the adapter
                                                // built below is handed items.
                                                allItems = new ArrayList<>();
                                                items = new ArrayList<>();
                                                filterTypes = new ArrayList<>();
                                                noInternetLayout = inflate1.findViewById(ViewIds.llNoInternet);
                                                this.recyclerView = inflate1.findViewById(ViewIds.mRecyclerView);
                                                TextView tryAgainBtn = inflate1.findViewById(ViewIds.tvTryAgain);
                                                CardView cvViewDownloads = inflate1.findViewById(ViewIds.cvViewDownloads);
                                                // Retry forces a full reload from page 0.
                                                tryAgainBtn.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public final void onClick(View v) {
                                                        needsReload = true;
                                                        loadTimeline();
                                                    }
                                                });

                                                cvViewDownloads.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public final void onClick(View v) {
                                                        startActivity(new Intent(getActivity(), OfflineContentActivity.class));
                                                    }
                                                });

                                                progressWheel = inflate1.findViewById(ViewIds.progress_wheel);

                                                noDataLayout = inflate1.findViewById(ViewIds.rlPlaceholder);
                                                placeholderText = inflate1.findViewById(ViewIds.tvPlaceholder);
                                                binding.expiredText.setOnClickListener(this);
                                                binding.daysText.setOnClickListener(this);
                                                binding.expiresText.setOnClickListener(this);
                                                userCacheManager = new UserCacheManager(getActivity());
                                                this.recyclerView.setLayoutManager(new WrapContentLinearLayoutManager());
                                                userName = userCacheManager.getUserData() == null
                                                        ? "ValmeRix User"
                                                        : userCacheManager.getUserData().getName();
                                                // Built over the still-empty items list; the cache
                                                // observer and network callbacks fill it.
                                                timelineAdapter = new TimelineAdapter(getActivity(), items, this.recyclerView, userId, userName, false);
                                                this.recyclerView.setAdapter(timelineAdapter);
                                                // Always true here because items was just created,
                                                // so the cache read runs on each view creation.
                                                if (items.size() == 0) {
                                                    TimelineViewModel questionViewModel = new TimelineViewModel(getActivity());
                                                    // One-shot observer: after its first emission it
                                                    // starts the network load and then removes itself
                                                    // from the view model's questions.
                                                    questionViewModel.loadQuestions().observe(getViewLifecycleOwner(), new Observer() {
                                                        @Override
                                                        public final void onChanged(Object o) {
                                                            ArrayList<FeedItem2> localQuestions = (ArrayList<FeedItem2>) o;
                                                            Objects.toString(localQuestions);
                                                            // Cached questions are shown only on the signed-in
                                                            // user's own profile and only when there are some.
                                                            if (String.valueOf(userCacheManager.getUserId()).equalsIgnoreCase(userId) && localQuestions != null && localQuestions.size() != 0) {
                                                                items.addAll(localQuestions);
                                                                allItems.addAll(localQuestions);
                                                                String.valueOf(items.size());
                                                                timelineAdapter.notifyDataSetChanged();
                                                                applyFilters(UserQuestionsFragment.this);
                                                                // Marks that the list currently holds cached data.
                                                                hasMoreItems = true;
                                                            }

                                                            // Runs whether or not cached data was shown; with
                                                            // needsReload false and items non-empty, no loading
                                                            // placeholder covers the cached list.
                                                            loadTimeline();
                                                            questionViewModel.questions.removeObserver(this);
                                                        }

                                                    });
                                                }

                                                // Receivers are registered only when an activity is
                                                // present; onDestroyView unregisters them under the
                                                // same check.
                                                if (getActivity() != null) {
                                                    LocalBroadcastManager.getInstance(getActivity()).registerReceiver(questionDeletedReceiver, new IntentFilter("question_deleted"));
                                                    LocalBroadcastManager.getInstance(getActivity()).registerReceiver(profileUpdatedReceiver, new IntentFilter("profile_updated"));
                                                }
                                                return inflate1;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required child is missing; the message names the resource id held in
        // i.
        String m = "Missing required view with ID: ";
        throw new NullPointerException(m.concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Unregistering here stops the broadcasts from reloading into views that no longer exist.
     */
    @Override
    public final void onDestroyView() {
        if (getActivity() != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(questionDeletedReceiver);
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(profileUpdatedReceiver);
        }
        super.onDestroyView();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    /**
     * Requests the page at pageNumber. With needsReload set it first wipes both lists and restarts
     * at page 0; otherwise, on an empty list, it shows the loading placeholder. Results arrive
     * later in success or onApiError.
     */
    public final void loadTimeline() {

        // Hides the empty state before any request so it does not sit over the loading placeholder
        // or the results.
        showEmptyState(false);

        if (needsReload) {
            pageCounter = 1;
            items.clear();
            if (timelineAdapter != null) {
                timelineAdapter.notifyDataSetChanged();
            }
            allItems.clear();
            pageNumber = 0;

        } else {
            // Placeholder and spinner appear only when nothing is on screen, so fetching later
            // pages does not cover the list.
            if (items.size() == 0) {
                noDataLayout.setVisibility(View.VISIBLE);
                placeholderText.setText(CommonUtil.Companion.getLoadingMessage(getActivity()));
                progressWheel.spin();
                progressWheel.setVisibility(View.VISIBLE);

            }
        }

        // Query parameters: api key, session token, profile user id, page index and a type of 1.
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.add("YOUR_API_KEY", "apiKey");
        builder.add(userCacheManager.getToken(), "token");
        builder.add(userId, "userid");
        builder.add(pageNumber, "page");
        builder.add(1, "type");
        CommonParams params = new CommonParams(builder);
        userCacheManager.getToken();
        // The resolver is tagged with a name and the params string; its callbacks run after the
        // call returns, possibly after the fragment has detached.
        RestClient.getNewApiInterface().getUserProfileTimelineForum(params.getMap()).enqueue(new ResponseResolver<FeedPage>(getActivity(), "UserProfile_TimeLine_New", params.toString()) {

            @Override
            public final void onApiError(APIError error) {
                // Skips all UI work once the fragment is detached.
                if (UserQuestionsFragment.this.isAdded()) {
                    // With nothing shown, a network failure shows the no-internet layout and any
                    // other error is written into the placeholder text; with items shown, the
                    // placeholder layout is hidden.
                    if (UserQuestionsFragment.this.items.size() == 0) {
                        if (error.isNetworkError()) {
                            noInternetLayout.setVisibility(View.VISIBLE);
                        } else {
                            placeholderText.setText(error.getMessage());
                            noInternetLayout.setVisibility(View.GONE);
                        }
                    } else {
                        noDataLayout.setVisibility(View.GONE);
                    }

                    // If the list ends in a null entry it is removed, the adapter is told, and a
                    // fresh LoadMoreCallback3 is set as its click listener.
                    if (items.size() > 0) {
                        FeedItem2 lastItem = items.get(items.size() - 1);

                        if (lastItem == null) {
                            int lastIndex = items.size() - 1;
                            items.remove(lastIndex);
                            timelineAdapter.notifyItemRemoved(lastIndex);
                            timelineAdapter.notifyItemRangeChanged(items.size() - 1, items.size());
                            timelineAdapter.setFirstLoad(false);
                            timelineAdapter.setClickListener(new LoadMoreCallback3(UserQuestionsFragment.this));
                        }
                    }

                    // The reset and spinner stop happen for any error while attached.
                    needsReload = false;
                    progressWheel.stopSpinning();
                    progressWheel.setVisibility(View.GONE);
                }
            }

            @Override
            public void success(FeedPage feedPage) {
                feedPage.getFeedList().size();
                // Page 0 means a fresh load, so whatever was shown, cached questions included, is
                // replaced.
                if (pageNumber == 0) {
                    allItems.clear();
                    items.clear();
                    hasMoreItems = false;
                }

                // Both counters advance before the merge, so pageNumber now names the next page to
                // request.
                pageCounter++;
                pageNumber++;

                // Runs only when a page arrives with items shown while hasMoreItems is still set;
                // it drops what is shown so the list is rebuilt from this page.
                if (items.size() != 0 && hasMoreItems && feedPage.getFeedList().size() != 0) {
                    items.clear();
                    allItems.clear();
                    timelineAdapter.notifyDataSetChanged();

                    hasMoreItems = false;
                }

                // An empty list takes this page as its first content; an empty page shows the
                // empty state instead.
                if (items.size() == 0) {
                    items.addAll(feedPage.getFeedList());
                    allItems.addAll(feedPage.getFeedList());
                    if (items.size() == 0) {
                        showEmptyState(true);
                        noDataLayout.setVisibility(View.GONE);
                    } else {
                        if (items.size() != 0) {
                            showEmptyState(false);
                            noDataLayout.setVisibility(View.GONE);
                            timelineAdapter.notifyDataSetChanged();
                            // A new LoadMoreCallback3 is set as the adapter's click listener once
                            // content exists.
                            timelineAdapter.setClickListener(new LoadMoreCallback3(UserQuestionsFragment.this));

                        }
                    }
                } else {
                    // Appending: a null last entry is dropped and the adapter told before new
                    // items are added.
                    showEmptyState(false);
                    FeedItem2 last = items.get(items.size() - 1);
                    if (last == null) {
                        int lastIndex = items.size() - 1;
                        items.remove(lastIndex);
                        timelineAdapter.notifyItemRemoved(lastIndex);
                        timelineAdapter.notifyItemRangeChanged(items.size() - 1, items.size());
                    }
                    if (feedPage.getFeedList().size() != 0) {
                        // The bounds only count the loop: with 10 items in allItems and a page of
                        // 5, startIndex is 11 and endIndex 15, so the loop runs 5 times, copying
                        // page entries 0 to 4 through newItemsCount.
                        int startIndex = allItems.size() + 1;
                        int endIndex = allItems.size() + feedPage.getFeedList().size();
                        int newItemsCount = 0;

                        for (int i = startIndex; i <= endIndex; i++) {
                            allItems.add(feedPage.getFeedList().get(newItemsCount));
                            // Only allItems grows here; items catches up in applyFilters below,
                            // which with no filter copies allItems because items is now shorter.
                            timelineAdapter.notifyItemInserted((items.size() - 1));
                            newItemsCount++;
                        }

                        timelineAdapter.setFirstLoad(false);
                    }

                }
                ArrayList<FeedItem2> questions = feedPage.getFeedList();
                // Shadows the field with pageCounter after its increment, so on a fresh start with
                // pageCounter at 1 the first page is stored under row 2.
                int pageNumber = pageCounter;

                // Cache the page locally only when viewing the current user's own timeline
                if (UserQuestionsFragment.this.isAdded() && UserQuestionsFragment.this.getActivity() != null) {
                    if (String.valueOf(userCacheManager.getUserId()).equalsIgnoreCase(userId)) {
                        // The page is stored as a Gson JSON array in question_data, keyed by _id.
                        String jsonQuestions = new Gson().toJson(questions);

                        ContentValues values = new ContentValues();
                        values.put("_id", String.valueOf(pageNumber));
                        values.put("question_data", jsonQuestions);

                        Uri uri = Uri.withAppendedPath(ActivityFeedContract.TimelineQuestion.CONTENT_URI, String.valueOf(pageNumber));

                        // Looks up the page's row by URI to choose between update and insert.
                        Cursor cursor = UserQuestionsFragment.this.getActivity().getContentResolver().query(
                                uri,
                                new String[]{"_id"},
                                null,
                                null,
                                null
                        );

                        // The cursor is closed on both the update and insert paths.
                        if (cursor != null && cursor.getCount() >= 1) {
                            Uri updateUri = Uri.withAppendedPath(
                                    ActivityFeedContract.TimelineQuestion.CONTENT_URI,
                                    String.valueOf(pageNumber)
                            );
                            int updateCount = UserQuestionsFragment.this.getActivity().getContentResolver().update(updateUri, values, null, null);
                            System.out.print(updateCount);
                            cursor.close();
                        } else {
                            if (cursor != null) {
                                cursor.close();
                            }
                            UserQuestionsFragment.this.getActivity().getContentResolver().insert(
                                    ActivityFeedContract.TimelineQuestion.CONTENT_URI,
                                    values
                            );
                        }
                    }
                }

                // Labels the new items and rebuilds items for the active filter.
                applyFilters(UserQuestionsFragment.this);
                // Cleared on success too, so later loads append rather than restart.
                needsReload = false;
                progressWheel.stopSpinning();
                progressWheel.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Static and given the fragment explicitly. Labels every unlabeled item in allItems by type,
     * rebuilds items from the active filter or from all of allItems, and sets the empty state to
     * match. Does nothing while items is empty, so items held then stay unlabeled until a later
     * call.
     */
    public static void applyFilters(UserQuestionsFragment userQuestionsFragment) {
        if (userQuestionsFragment.items.size() == 0) {
            return;
        }
        // Label each item with its filter type based on its activity type
        for (FeedItem2 item : userQuestionsFragment.allItems) {
            // Type 0 and already-labeled items are skipped; types other than 18, 20 and 22 stay
            // unlabeled, so they appear only in the unfiltered list.
            if (item.getType() == 0 || !TextUtils.isEmpty(item.getFilterType())) {
                continue;
            }
            if (item.getType() == 18) {
                item.setFilterType("question");
                if (!userQuestionsFragment.filterTypes.contains("question")) {
                    userQuestionsFragment.filterTypes.add("question");
                }
            } else if (item.getType() == 20) {
                item.setFilterType("answer");
                if (!userQuestionsFragment.filterTypes.contains("answer")) {
                    userQuestionsFragment.filterTypes.add("answer");
                }
            } else if (item.getType() == 22) {
                item.setFilterType("upvoted");
                if (!userQuestionsFragment.filterTypes.contains("upvoted")) {
                    userQuestionsFragment.filterTypes.add("upvoted");
                }
            }
        }
        // Each branch clears, notifies, refills and notifies again, so the adapter never sees a
        // stale count.
        if (userQuestionsFragment.isQuestionsFilter) {
            userQuestionsFragment.items.clear();
            userQuestionsFragment.timelineAdapter.notifyDataSetChanged();
            userQuestionsFragment.items.addAll(userQuestionsFragment.filterByType("question"));
            userQuestionsFragment.timelineAdapter.notifyDataSetChanged();
        } else if (userQuestionsFragment.isAnswersFilter) {
            userQuestionsFragment.items.clear();
            userQuestionsFragment.timelineAdapter.notifyDataSetChanged();
            userQuestionsFragment.items.addAll(userQuestionsFragment.filterByType("answer"));
            userQuestionsFragment.timelineAdapter.notifyDataSetChanged();
        } else if (userQuestionsFragment.isUpvotedFilter) {
            userQuestionsFragment.items.clear();
            userQuestionsFragment.timelineAdapter.notifyDataSetChanged();
            userQuestionsFragment.items.addAll(userQuestionsFragment.filterByType("upvoted"));
            userQuestionsFragment.timelineAdapter.notifyDataSetChanged();
        } else if (userQuestionsFragment.items.size() < userQuestionsFragment.allItems.size()) {
            userQuestionsFragment.items.clear();
            userQuestionsFragment.timelineAdapter.notifyDataSetChanged();
            userQuestionsFragment.items.addAll(userQuestionsFragment.allItems);
            userQuestionsFragment.timelineAdapter.notifyDataSetChanged();
        } else {
            userQuestionsFragment.items.clear();
            userQuestionsFragment.timelineAdapter.notifyDataSetChanged();
            userQuestionsFragment.items.addAll(userQuestionsFragment.allItems);
            userQuestionsFragment.timelineAdapter.notifyDataSetChanged();
        }

        // The empty state follows the rebuilt list, so a filter with no matches shows its own
        // texts.
        userQuestionsFragment.showEmptyState(userQuestionsFragment.items.size() == 0);
    }

    /**
     * Scans allItems, not items, so the result covers every loaded item; items without a label
     * never match. Returns a new list on each call.
     */
    public final ArrayList<FeedItem2> filterByType(String type) {
        ArrayList<FeedItem2> filterList = new ArrayList<>();
        for (FeedItem2 item : allItems) {
            if (!TextUtils.isEmpty(item.getFilterType()) && item.getFilterType().equalsIgnoreCase(type)) {
                filterList.add(item);
            }
        }
        filterList.size();
        return filterList;
    }

    /**
     * true shows the empty-state panel and planExpireCard with texts and a button chosen by
     * filterMode; false hides both.
     */
    public final void showEmptyState(boolean show) {
        if (show) {
            ((NoDataOptionsBinding) binding.renewText).rootView.setVisibility(View.VISIBLE);
            ((NoDataOptionsBinding) binding.renewText).emptyImageView.setImageResource(DrawableResources.ic_question);
            binding.planExpireCard.setVisibility(View.VISIBLE);

            // Strings come from the context saved in onAttach.
            if (context != null) {
                ((NoDataOptionsBinding) binding.renewText).noDataText.setText(context.getString(StringResources.no_questions_present_under_thistab));
            }

            ((NoDataOptionsBinding) binding.renewText).buttonText.setVisibility(View.VISIBLE);
            ((NoDataOptionsBinding) binding.renewText).buttonText.setText(context.getString(StringResources.view_all_questions));

            // Modes 1 to 3 override the default texts; mode 0 keeps view_all_questions and the
            // generic message.
            switch (filterMode) {
                case 1: // Asked
                    ((NoDataOptionsBinding) binding.renewText).buttonText.setText(context.getString(StringResources.ask_a_doubt));
                    ((NoDataOptionsBinding) binding.renewText).noDataText.setText(context.getString(StringResources.no_questions_present_under_thistab));
                    break;
                case 2: // Answered
                    ((NoDataOptionsBinding) binding.renewText).buttonText.setText(context.getString(StringResources.answer_a_question));
                    ((NoDataOptionsBinding) binding.renewText).noDataText.setText(context.getString(StringResources.you_havnt_answered_any_q));
                    break;
                case 3: // Upvoted
                    ((NoDataOptionsBinding) binding.renewText).buttonText.setText(context.getString(StringResources.view_top_answers));
                    ((NoDataOptionsBinding) binding.renewText).noDataText.setText(context.getString(StringResources.you_havnt_upvoted_any_q));
                    break;
                // mode 0 = default (all), keep generic message
            }

            ((NoDataOptionsBinding) binding.renewText).buttonText.setOnClickListener(new View.OnClickListener() {
                // filterMode is read at click time, not when the listener was set, so a later tab
                // change alters where the button goes.
                @Override
                public final void onClick(View v) {
                    switch (filterMode) {
                        case 0: // ALL
                            // Modes 0 and 1 both open the forum feed screen.
                            getActivity().startActivity(new Intent(getActivity(), ForumActivity1.class)
                                    .putExtra("screenName", "feed"));
                            break;
                        case 1: // Asked
                            getActivity().startActivity(new Intent(getActivity(), ForumActivity1.class)
                                    .putExtra("screenName", "feed"));
                            break;
                        case 2: // Answered
                            // Answered mode opens the questions screen with an answer filter and
                            // IsOpenQuestion set.
                            Bundle bundle = new Bundle();
                            bundle.putString("IS_ANSER_FILTER", "answer");
                            bundle.putBoolean("IsOpenQuestion", true);
                            bundle.putBoolean("IsOpenQuestion", true);
                            Intent intent = new Intent(getActivity(), DiscusQuestionsActivity.class);
                            intent.putExtras(bundle);
                            getActivity().startActivity(intent);
                            break;

                        // Upvoted mode opens the questions screen asking for recent items.
                        case 3: // Upvoted
                            getActivity().startActivity(new Intent(getActivity(), DiscusQuestionsActivity.class)
                                    .putExtra("showrecent", true)
                                    .putExtra("IsOpenQuestion", true));
                            break;
                    }
                }
            });

        } else {
            // Hiding covers planExpireCard too, so callers need only this one call.
            binding.planExpireCard.setVisibility(View.GONE);
            ((NoDataOptionsBinding) binding.renewText).rootView.setVisibility(View.GONE);
        }
    }
}
