/*
 * Shows a user's timeline in a RecyclerView with pull-to-refresh, a retry action and five type
 * filters. allItems holds every loaded item, and feedItems is the list given to the adapter:
 * either all items or the subset matching the selected filter. loadTimeline builds the request
 * from the cached token, userId and endDate, and TimelineCallback writes the result back into
 * these public fields. Setting isLoading first makes loadTimeline wipe both lists and the filter
 * selection for a full reload, which a local "question_deleted" broadcast also triggers.
 */
package com.valmerix.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valmerix.ColorResources;
import com.valmerix.LayoutRes;
import com.valmerix.StringResources;
import com.valmerix.ViewIds;
import com.valmerix.adapter.OtherProfileTimelineAdapter;
import com.valmerix.databinding.NoInternetBinding;
import com.valmerix.datamodels.FeedItem2;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.ProgressWheel;
import com.valmerix.util.UserCacheManager;
import com.valmerix.util.WrapContentLinearLayoutManager;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import androidx.viewbinding.ViewBindings;

public class TimelineFragment extends Fragment implements View.OnClickListener
{
    /**
     * Renders feedItems; TimelineCallback and onClick notify it after every list change.
     */
    public OtherProfileTimelineAdapter adapter;
    public LinearLayout checkBoxLayout, joiningDateLayout, noInternetLayout;
    public RecyclerView recyclerView;
    /**
     * Sent as EndDate on the next request; updated from each response that carries a date and
     * reset to empty on a full reload.
     */
    public String endDate = "";
    public ProgressWheel progressWheel;
    public RelativeLayout placeholderLayout;
    public TextView placeholderText, joiningDateText;
    public UserCacheManager userCacheManager;
    /**
     * allItems keeps every loaded item in arrival order; feedItems is either a copy of it or one
     * filter's subset, rebuilt by clearing and refilling.
     */
    public ArrayList<FeedItem2> allItems, feedItems;
    public String userId, joiningDate;
    /**
     * Distinct filter tags found by TimelineCallback; its size decides whether
     * binding.noInternetLayout is shown.
     */
    public ArrayList<String> availableTypes;
    public FirebaseAnalytics analytics;
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Built in onCreateView from the filter views; the selected state of its views records which
     * filter is active.
     */
    public NoInternetBinding binding;
    /**
     * When true, loadTimeline treats the call as a full reload; TimelineCallback sets it back to
     * false after handling the response.
     */
    public boolean isLoading = false;
    /**
     * Read and cleared only by TimelineCallback; while it is set, a non-empty response replaces
     * the current list.
     */
    public boolean resetPending = false;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the fragment; HandlerPostRunnable posts through it.
     */
    public final Handler handler = new Handler();

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root gets no layout params from container.
        View root = getLayoutInflater().inflate(LayoutRes.fragment_timeline, null, false);
        // Lookups whose result is discarded still throw when the view is missing, so a layout
        // without it fails here.
        requireChildView(root, ViewIds.cvFilter);
        CardView cvFilterByAnswer = requireChildView(root, ViewIds.cvFilterByAnswer);
        CardView cvFilterByCourse = requireChildView(root, ViewIds.cvFilterByCourse);
        CardView cvFilterByDocVideo = requireChildView(root, ViewIds.cvFilterByDocVideo);
        CardView cvFilterByQuestion = requireChildView(root, ViewIds.cvFilterByQuestion);
        CardView cvFilterByTest = requireChildView(root, ViewIds.cvFilterByTest);
        requireChildView(root, ViewIds.fab);
        HorizontalScrollView horizontalScrollView = requireChildView(root, ViewIds.horizontalScrollView);
        LinearLayout llFilters = requireChildView(root, ViewIds.llFilters);
        requireChildView(root, ViewIds.llJoiningDate);
        RecyclerView mRecyclerView = requireChildView(root, ViewIds.mRecyclerView);
        SwipeRefreshLayout mSwipeRefreshLayout = requireChildView(root, ViewIds.mSwipeRefreshLayout);
        TextView tvFilter = requireChildView(root, ViewIds.tvFilter);
        TextView tvFilterByAnswer = requireChildView(root, ViewIds.tvFilterByAnswer);
        TextView tvFilterByCourse = requireChildView(root, ViewIds.tvFilterByCourse);
        TextView tvFilterByDocVideo = requireChildView(root, ViewIds.tvFilterByDocVideo);
        TextView tvFilterByQuestion = requireChildView(root, ViewIds.tvFilterByQuestion);
        TextView tvFilterByTest = requireChildView(root, ViewIds.tvFilterByTest);
        TextView tvJoiningDate = requireChildView(root, ViewIds.tvJoiningDate);
        // The binding is built only from views checked above, passed in the constructor's argument
        // order.
        binding = new NoInternetBinding((RelativeLayout) root,
                cvFilterByAnswer, cvFilterByCourse, cvFilterByDocVideo, cvFilterByQuestion, cvFilterByTest,
                horizontalScrollView, llFilters, mRecyclerView, mSwipeRefreshLayout, tvFilter,
                tvFilterByAnswer, tvFilterByCourse, tvFilterByDocVideo, tvFilterByQuestion, tvFilterByTest,
                tvJoiningDate);
        // getArguments() must be non-null here. Missing keys fall back to empty strings, and an
        // empty joining date makes TimelineCallback show the no-feed placeholder instead of the
        // joined-on message.
        userId = getArguments().getString("userId", "");
        joiningDate = getArguments().getString("joining_date", "");
        // Created before the adapter and the first loadTimeline call, which both use them.
        allItems = new ArrayList<>();
        feedItems = new ArrayList<>();
        availableTypes = new ArrayList<>();
        noInternetLayout = root.findViewById(ViewIds.llNoInternet);
        checkBoxLayout = root.findViewById(ViewIds.llCheckBox);
        joiningDateLayout = root.findViewById(ViewIds.llJoiningDate);

        recyclerView = root.findViewById(ViewIds.mRecyclerView);
        TextView tvTryAgain = root.findViewById(ViewIds.tvTryAgain);
        tvTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting isLoading first turns the retry into a full reload that clears the lists
                // and filters.
                isLoading = true;
                loadTimeline();
            }
        });
        swipeRefreshLayout = root.findViewById(ViewIds.mSwipeRefreshLayout);
        swipeRefreshLayout.setColorSchemeResources(ColorResources.colorAccent, ColorResources.red);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh uses the same full-reload path; TimelineCallback stops the
                // refresh indicator.
                isLoading = true;
                loadTimeline();
            }
        });
        progressWheel = root.findViewById(ViewIds.progress_wheel);
        placeholderLayout = root.findViewById(ViewIds.rlPlaceholder);
        placeholderText = root.findViewById(ViewIds.tvPlaceholder);
        joiningDateText = root.findViewById(ViewIds.tvJoiningDate);
        // Default text until a load starts or a response replaces it.
        placeholderText.setText(getString(StringResources.no_more_feed_for_today));

        // These five views share this fragment's onClick, which compares the clicked view's ID
        // with the filter card IDs.
        binding.tryAgainCard.setOnClickListener(this);
        binding.okButton.setOnClickListener(this);
        binding.lottieAnimation.setOnClickListener(this);
        binding.progressWheel.setOnClickListener(this);
        binding.placeholderImage.setOnClickListener(this);

        // Registered here and unregistered in onDestroyView, so a deleted question reloads the
        // timeline only while the view exists.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(questionDeletedReceiver, new IntentFilter("question_deleted"));
        userCacheManager = new UserCacheManager(getActivity());
        analytics = FirebaseAnalytics.getInstance(getActivity());
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager());

        String user;
        // Falls back to a fixed display name when no cached user data exists.
        if(userCacheManager.getUserData() == null){
            user = "ValmeRix User";
        }else{
            user = userCacheManager.getUserData().getName();
        }

        adapter = new OtherProfileTimelineAdapter(getActivity(), feedItems, recyclerView, joiningDate, userId, user);
        recyclerView.setAdapter(adapter);
        // The first load runs with isLoading false, so the empty list shows the loading message
        // and spinner.
        loadTimeline();
        return root;
    }

    // Looks up a required child of the inflated layout and fails with the view's resource name when it is missing.
    @SuppressWarnings("unchecked")
    private static <T extends View> T requireChildView(View root, int id) {
        // The cast is unchecked; a view of another type at this ID fails with ClassCastException
        // only where the result is assigned to a typed variable.
        T child = (T) ViewBindings.findChildViewById(root, id);
        if (child == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return child;
    }

    /**
     * Reloads from scratch on each "question_deleted" local broadcast, using the same isLoading
     * path as retry.
     */
    public final BroadcastReceiver questionDeletedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            isLoading = true;
            loadTimeline();
        }
    };

    public void loadTimeline(){
        // A full reload clears both lists, every filter selection and endDate. The request then
        // goes out without a date, and TimelineCallback takes its first-page branch.
        if(isLoading){
            feedItems.clear();
            // The adapter is refreshed right after the list is emptied.
            if (adapter != null) adapter.notifyDataSetChanged();
            allItems.clear();
            binding.placeholderLoadingText.setSelected(false);
            binding.noInternetText.setSelected(false);
            binding.loadingText.setSelected(false);
            binding.retryText.setSelected(false);
            binding.placeholderText.setSelected(false);
            endDate = "";
        }
        else if(feedItems.size() == 0){
            placeholderLayout.setVisibility(View.VISIBLE);
            placeholderText.setText(CommonUtil.Companion.getLoadingMessage(getActivity()));
            progressWheel.startSpinning();
            progressWheel.setVisibility(View.VISIBLE);
        }
        String cEndDate = endDate;
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.add("YOUR_API_KEY", "apiKey");
        builder.add(userCacheManager.getToken(), "token");
        builder.add(userId, "userid");
        builder.add(cEndDate, "EndDate");
        CommonParams params = builder.build();
        userCacheManager.getToken();
        // TimelineCallback receives the string form of these params and updates this fragment when
        // the call completes or fails.
        RestClient.getNewApiInterface().getUserTimeline(params.getMap()).enqueue(new TimelineCallback(this, getActivity(), params.toString()));
    }

    public ArrayList<FeedItem2> filterByType(String type) {
        // Returns a new list of allItems entries whose filter type equals type, ignoring case, in
        // their original order. Untagged items never match, and a type with no tagged items gives
        // an empty list.
        ArrayList<FeedItem2> filtered = new ArrayList<>();
        for (FeedItem2 item : allItems) {
            if (!TextUtils.isEmpty(item.getFilterType())
                    && item.getFilterType().equalsIgnoreCase(type)) {
                filtered.add(item);
            }
        }
        return filtered;
    }

    @Override
    public void onClick(View v) {
        // Ignored once detached. Every click logs one analytics event and clears adapter.isLoaded,
        // even for a view that matches no filter ID.
        if(isAdded() && getActivity() != null){
            analytics.logEvent("OtherProfile_Timeline_filter_click", null);
            adapter.isLoaded = false;
            // Each filter card toggles. If its marker view is not selected, it becomes the only
            // selected one and feedItems becomes that type's subset, scrolled to the top. A second
            // click clears every selection and restores all items without scrolling.
            if (v.getId() == ViewIds.cvFilterByDocVideo) {
                // placeholderLoadingText's selected state marks the doc filter, the same flag
                // TimelineCallback checks when a page arrives.
                if (!binding.placeholderLoadingText.isSelected()) {
                    binding.placeholderLoadingText.setSelected(true);
                    binding.placeholderText.setSelected(false);
                    binding.noInternetText.setSelected(false);
                    binding.loadingText.setSelected(false);
                    binding.retryText.setSelected(false);
                    feedItems.clear();
                    adapter.notifyDataSetChanged();
                    feedItems.addAll(filterByType("doc"));
                    adapter.notifyDataSetChanged();
                    recyclerView.getLayoutManager()
                            .scrollToPosition(0);
                } else {
                    binding.placeholderLoadingText.setSelected(false);
                    binding.placeholderText.setSelected(false);
                    binding.noInternetText.setSelected(false);
                    binding.loadingText.setSelected(false);
                    binding.retryText.setSelected(false);
                    feedItems.clear();
                    adapter.notifyDataSetChanged();
                    feedItems.addAll(allItems);
                    adapter.notifyDataSetChanged();
                }
            }
            if (v.getId() == ViewIds.cvFilterByCourse) {
                // placeholderText's selected state marks the course filter.
                if (!binding.placeholderText.isSelected()) {
                    binding.placeholderText.setSelected(true);
                    binding.placeholderLoadingText.setSelected(false);
                    binding.noInternetText.setSelected(false);
                    binding.loadingText.setSelected(false);
                    binding.retryText.setSelected(false);
                    feedItems.clear();
                    adapter.notifyDataSetChanged();
                    feedItems.addAll(filterByType("course"));
                    adapter.notifyDataSetChanged();
                    recyclerView.getLayoutManager()
                            .scrollToPosition(0);
                } else {
                    binding.placeholderText.setSelected(false);
                    binding.placeholderLoadingText.setSelected(false);
                    binding.noInternetText.setSelected(false);
                    binding.loadingText.setSelected(false);
                    binding.retryText.setSelected(false);
                    feedItems.clear();
                    adapter.notifyDataSetChanged();
                    feedItems.addAll(allItems);
                    adapter.notifyDataSetChanged();
                }
            }
            if (v.getId() == ViewIds.cvFilterByTest) {
                // retryText's selected state marks the test filter.
                if (!binding.retryText.isSelected()) {
                    binding.retryText.setSelected(true);
                    binding.placeholderLoadingText.setSelected(false);
                    binding.noInternetText.setSelected(false);
                    binding.loadingText.setSelected(false);
                    binding.placeholderText.setSelected(false);
                    feedItems.clear();
                    adapter.notifyDataSetChanged();
                    feedItems.addAll(filterByType("test"));
                    adapter.notifyDataSetChanged();
                    recyclerView.getLayoutManager()
                            .scrollToPosition(0);
                } else {
                    binding.retryText.setSelected(false);
                    binding.placeholderLoadingText.setSelected(false);
                    binding.noInternetText.setSelected(false);
                    binding.loadingText.setSelected(false);
                    binding.placeholderText.setSelected(false);
                    feedItems.clear();
                    adapter.notifyDataSetChanged();
                    feedItems.addAll(allItems);
                    adapter.notifyDataSetChanged();
                }
            }
            if (v.getId() == ViewIds.cvFilterByQuestion) {
                // loadingText's selected state marks the question filter.
                if (!binding.loadingText.isSelected()) {
                    binding.loadingText.setSelected(true);
                    binding.placeholderLoadingText.setSelected(false);
                    binding.noInternetText.setSelected(false);
                    binding.retryText.setSelected(false);
                    binding.placeholderText.setSelected(false);
                    feedItems.clear();
                    adapter.notifyDataSetChanged();
                    feedItems.addAll(filterByType("question"));
                    adapter.notifyDataSetChanged();
                    recyclerView.getLayoutManager()
                            .scrollToPosition(0);
                } else {
                    binding.loadingText.setSelected(false);
                    binding.placeholderLoadingText.setSelected(false);
                    binding.noInternetText.setSelected(false);
                    binding.retryText.setSelected(false);
                    binding.placeholderText.setSelected(false);
                    feedItems.clear();
                    adapter.notifyDataSetChanged();
                    feedItems.addAll(allItems);
                    adapter.notifyDataSetChanged();
                }
            }
            // Like the other filters, the answer filter scrolls back to the top.
            if (v.getId() == ViewIds.cvFilterByAnswer) {
                // noInternetText's selected state marks the answer filter.
                if (!binding.noInternetText.isSelected()) {
                    binding.noInternetText.setSelected(true);
                    binding.placeholderLoadingText.setSelected(false);
                    binding.loadingText.setSelected(false);
                    binding.retryText.setSelected(false);
                    binding.placeholderText.setSelected(false);
                    feedItems.clear();
                    adapter.notifyDataSetChanged();
                    feedItems.addAll(filterByType("answer"));
                    adapter.notifyDataSetChanged();
                    recyclerView.getLayoutManager()
                            .scrollToPosition(0);
                } else {
                    binding.noInternetText.setSelected(false);
                    binding.placeholderLoadingText.setSelected(false);
                    binding.loadingText.setSelected(false);
                    binding.retryText.setSelected(false);
                    binding.placeholderText.setSelected(false);
                    feedItems.clear();
                    adapter.notifyDataSetChanged();
                    feedItems.addAll(allItems);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in onCreateView, so each created view registers the receiver
        // once and unregisters it once.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(questionDeletedReceiver);
        super.onDestroyView();
    }
}
