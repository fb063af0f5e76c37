/*
 * Shows the signed-in user's answered questions as a paged feed, backed by a locally cached copy.
 * On view creation, a view model loads the saved list; its observer seeds the list and calls
 * fetchAnswers(). That method requests one page at a time and appends it. It writes the whole list
 * back to the content provider and may insert one banner item for users without a subscription.
 * Shared fields (isLoading, resetList, bannerAdded, page) carry the paging state between requests.
 * Local broadcasts for deleted answers and profile changes either flag a reload for onResume or
 * fetch again right away.
 */
package com.valmerix.fragment;

import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.DrawableResources;
import com.valmerix.LayoutRes;
import com.valmerix.StringResources;
import com.valmerix.ViewIds;
import com.valmerix.activity.OfflineContentActivity;
import com.valmerix.adapter.TimelineAdapter;
import com.valmerix.databinding.DialogSingleButtonBinding;
import com.valmerix.databinding.NoDataOptionsBinding;
import com.valmerix.datamodels.FeedItem2;
import com.valmerix.datamodels.FeedPage;
import com.valmerix.datamodels.UserProfile2;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.sqlite.ContentPageContract;
import com.valmerix.ui.activities.DiscusQuestionsActivity;
import com.valmerix.util.ProgressWheel;
import com.valmerix.util.UserCacheManager;
import com.valmerix.util.WrapContentLinearLayoutManager;
import com.valmerix.viewmodels.DiscussTabViewModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;
import androidx.viewbinding.ViewBindings;

public class MyAnswersFragment extends Fragment {
    public ProgressWheel progressWheel;
    public RelativeLayout placeholderLayout;
    public TextView placeholderText;
    public LinearLayout noInternetLayout;

    public ArrayList<FeedItem2> answers;
    public Handler handler;
    public RecyclerView recyclerView;
    public TimelineAdapter adapter;

    /**
     * When true, the next fetchAnswers() call empties the list and restarts at page 0; each
     * response, success or error, clears it.
     */
    public boolean isLoading = false;
    /**
     * Set when the cached list is loaded, so the first non-empty server page replaces the cached
     * items instead of being appended.
     */
    public boolean resetList = false;
    /**
     * Limits the list to one inserted banner per load; it is cleared only when a reload restarts
     * paging.
     */
    public boolean bannerAdded = false;
    /**
     * The next page number to request; it is incremented after every successful response.
     */
    public int page = 0;
    public Context context;
    public DialogSingleButtonBinding binding;
    public String userId;
    public String userName;
    public UserCacheManager userCacheManager;
    public boolean hasSubscription;
    public SharedPreferences preferences;

    public final BroadcastReceiver itemRemovalReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            // Removes items of type 1006 (the banner type set in fetchAnswers) and type 59 through
            // the iterator, which avoids a ConcurrentModificationException during the loop.
            if (answers != null && answers.size() != 0) {
                Iterator<FeedItem2> it = answers.iterator();

                while (it.hasNext()) {
                    FeedItem2 item = it.next();
                    if (item != null && (item.getType() == 1006 || item.getType() == 59)) {
                        it.remove();
                    }
                }

                adapter.notifyDataSetChanged();
            }
        }
    };

    public final BroadcastReceiver profileUpdatedReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            // Falls back to "StudyHub User" when no cached profile exists. The fetch that follows
            // leaves isLoading as it is, so the list is not cleared and the current page is
            // requested.
            userName = userCacheManager.getUserData() == null ? "StudyHub User" : userCacheManager.getUserData().getName();
            fetchAnswers();
        }
    };

    /**
     * Set by the deletion broadcast and consumed in onResume. A deletion therefore reloads the
     * list only when the fragment next resumes.
     */
    public boolean needsRefresh;

    public final BroadcastReceiver answerDeletedReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            needsRefresh = true;
        }
    };

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        RelativeLayout relativeLayout = null;
        View view = getLayoutInflater().inflate(LayoutRes.fragment_my_answer, null, false);
        // id is reassigned before each lookup, so if any of the three required child views is
        // missing, the exception below names the view that was not found.
        int id = ViewIds.fab;
        FloatingActionButton floatingActionButton = (FloatingActionButton) ViewBindings.findChildViewById(view, id);
        if (floatingActionButton != null) {
            id = ViewIds.mRecyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (recyclerView != null) {
                id = ViewIds.nodataView;
                View nodataView = ViewBindings.findChildViewById(view, id);
                if (nodataView != null) {
                    NoDataOptionsBinding noDataBinding = NoDataOptionsBinding.bind(nodataView);
                    relativeLayout = (RelativeLayout) view;
                    binding = new DialogSingleButtonBinding(1, floatingActionButton, recyclerView, relativeLayout, noDataBinding);
                    userCacheManager = new UserCacheManager(getActivity());
                    UserProfile2 user = userCacheManager.getUserData();
                    // hasSubscription is read once here; later subscription changes do not affect
                    // banner insertion until the view is recreated.
                    hasSubscription = userCacheManager.getUserData() != null && userCacheManager.getUserData().isSubscribed();
                    if (getActivity() != null) {
                        preferences = androidx.preference.PreferenceManager.getDefaultSharedPreferences(getActivity());
                    }
                    if (!(user == null || TextUtils.isEmpty(user.getProfileInfo()))) {
                        user.getProfileInfo();
                    }
                    // userId stays null when no user is cached.
                    if (user != null) {
                        userId = String.valueOf(userCacheManager.getUserId());
                    }
                    handler = new Handler();
                    answers = new ArrayList<>();
                    new ArrayList();
                    noInternetLayout = relativeLayout.findViewById(ViewIds.llNoInternet);
                    this.recyclerView = relativeLayout.findViewById(ViewIds.mRecyclerView);
                    TextView textView = relativeLayout.findViewById(ViewIds.tvTryAgain);
                    CardView cardView = relativeLayout.findViewById(ViewIds.cvViewDownloads);
                    // Retry sets isLoading first, so the list is cleared and paging restarts at
                    // page 0.
                    textView.setOnClickListener(v -> {
                        isLoading = true;
                        fetchAnswers();
                    });
                    cardView.setOnClickListener(view1 -> startActivity(new Intent(getActivity(), OfflineContentActivity.class)));
                    progressWheel = (ProgressWheel) relativeLayout.findViewById(ViewIds.progress_wheel);
                    placeholderLayout = (RelativeLayout) relativeLayout.findViewById(ViewIds.rlPlaceholder);
                    placeholderText = (TextView) relativeLayout.findViewById(ViewIds.tvPlaceholder);
                    placeholderText.setText(getString(StringResources.no_more_feed_for_today));
                    this.recyclerView.setLayoutManager(new WrapContentLinearLayoutManager());
                    userName = userCacheManager.getUserData() == null ? "StudyHub User" : userCacheManager.getUserData().getName();
                    adapter = new TimelineAdapter(getActivity(), answers, this.recyclerView, userId, userName, true);
                    this.recyclerView.setAdapter(adapter);

                    if (getActivity() != null) {
                        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(answerDeletedReceiver,
                                new IntentFilter("answer_deleted"));
                        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(profileUpdatedReceiver,
                                new IntentFilter("profile_updated"));
                        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(itemRemovalReceiver,
                                new IntentFilter("profile_updated"));
                    }

                    // Every emission of the saved list triggers a network fetch, even when the
                    // saved list is empty.
                    DiscussTabViewModel discussTabViewModel = new ViewModelProvider(this).get(DiscussTabViewModel.class);
                    discussTabViewModel.loadData("answered_question_data");
                    discussTabViewModel.getAnsweredQuestions().observe(getViewLifecycleOwner(), obj -> {
                        ArrayList<FeedItem2> list = obj;
                        // A non-empty saved list is shown at once and marked for replacement by
                        // resetList.
                        if (!(list == null || list.size() == 0)) {
                            answers.clear();
                            answers.addAll(list);
                            resetList = true;
                        }

                        fetchAnswers();
                    });
                    return relativeLayout;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroyView() {
        if (getActivity() != null) {
            // All three receivers are unregistered here to match the registrations in
            // onCreateView.
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(answerDeletedReceiver);
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(profileUpdatedReceiver);
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(itemRemovalReceiver);
        }
        super.onDestroyView();
    }

    public final void fetchAnswers() {
        // The empty-state view is hidden before every request and shown again only if the first
        // page comes back empty.
        toggleEmptyState(false);
        if (isLoading) {
            answers.clear();
            adapter.notifyDataSetChanged();
            // The extra adapter refresh is posted through the main-thread handler so it runs on
            // the UI thread after the worker thread starts.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    handler.post(() -> {
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    });
                }
            }).start();
            page = 0;
            bannerAdded = false;
        }

        // The request carries the token, user id, current page and the fixed type 20.
        CommonParams.Builder builder = androidx.activity.n.newParamsBuilder("YOUR_API_KEY", "apiKey");
        builder.addIfNotNull(userCacheManager.getToken(), "token");
        builder.addIfNotNull(userId, "userid");
        builder.addIfNotNull(page, "page");
        builder.addIfNotNull(20, "type");
        CommonParams params = new CommonParams(builder);
        RestClient.getNewApiInterface().getUserProfileTimelineForum(params.getMap()).enqueue(
                new ResponseResolver<FeedPage>(getActivity(), "UserProfile_TimeLine_Pagination", params.toString()) {
                    @Override
                    public void success(FeedPage feedPage) {
                        page++;
                        noInternetLayout.setVisibility(View.GONE);
                        // Replacement happens only when a non-empty page arrives, so an empty
                        // server reply keeps the cached items on screen.
                        if (answers.size() != 0 && resetList && feedPage.getFeedList().size() != 0) {
                            answers.clear();
                            adapter.notifyDataSetChanged();
                            resetList = false;
                        }

                        if (answers.size() == 0) {
                            answers.addAll(feedPage.getFeedList());
                            // An empty first page shows the empty state. Otherwise the load-more
                            // click listener is attached once the first items are displayed.
                            if (answers.size() == 0) {
                                placeholderLayout.setVisibility(View.GONE);
                                toggleEmptyState(true);
                            } else {
                                toggleEmptyState(false);
                                placeholderLayout.setVisibility(View.GONE);
                                adapter.notifyDataSetChanged();
                                adapter.setClickListener(new MyAnswersLoadMoreCallback(MyAnswersFragment.this));
                            }
                        } else {
                            // A trailing null entry is removed before new items are appended, so
                            // it never ends up in the middle of the list.
                            if (answers.get(answers.size() - 1) == null) {
                                answers.remove(answers.size() - 1);
                                adapter.notifyItemRemoved(answers.size());
                            }

                            if (feedPage.getFeedList().size() != 0) {
                                int curSize = answers.size();
                                int updateCount = curSize + feedPage.getFeedList().size();
                                // Copies the page in order. For example, with 20 items already
                                // present and 20 new ones, i runs from 20 to 39 while j runs from
                                // 0 to 19.
                                for (int i = curSize, j = 0; i < updateCount; j++, i++) {
                                    answers.add(feedPage.getFeedList().get(j));
                                }

                                adapter.notifyDataSetChanged();
                                adapter.setFirstLoad(false);
                            }
                        }

                        Gson gson = new Gson();
                        // The list is serialized before the banner below is inserted, so a banner
                        // added in this call is not in the saved copy, though one from an earlier
                        // page is.
                        String content = gson.toJson(answers);
                        try {
                            ContentValues contentValues = new ContentValues();
                            contentValues.put("list_name", "answered_question_data");
                            contentValues.put("list_data", content);
                            String[] projection = {"list_name"};
                            Uri CONTENT_URI = ContentPageContract.DiscussOffline.CONTENT_URI;
                            Uri withAppendedPath = Uri.withAppendedPath(CONTENT_URI, "answered_question_data");

                            if (getActivity() != null) {
                                // A row for this list name is updated if the query finds one and
                                // inserted otherwise. The cursor is closed in both branches before
                                // writing.
                                Cursor query = getActivity().getContentResolver().query(withAppendedPath, projection, null, null, null);
                                if (query == null || query.getCount() == 0) {
                                    if (query != null) {
                                        query.close();
                                    }
                                    getActivity().getContentResolver().insert(CONTENT_URI, contentValues);
                                } else {
                                    query.close();
                                    getActivity().getContentResolver().update(withAppendedPath, contentValues, null, null);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (!hasSubscription) {
                            String string = preferences.getString("banner_data", "");
                            // For example, with 5 answers the banner goes in at index 2 and with 2
                            // answers it is appended. With no answers nothing is inserted, but
                            // bannerAdded is still set.
                            if (!bannerAdded && !TextUtils.isEmpty(string)) {
                                FeedItem2 feedItem2 = new FeedItem2();
                                feedItem2.setType(1006);
                                if (answers.size() > 3) {
                                    answers.add(2, feedItem2);
                                } else if (answers.size() != 0) {
                                    answers.add(feedItem2);
                                }
                                bannerAdded = true;
                            }
                        }

                        adapter.notifyDataSetChanged();
                        isLoading = false;
                        progressWheel.stopSpinning();
                        progressWheel.setVisibility(View.GONE);
                    }

                    @Override
                    public final void onApiError(APIError apiError) {
                        // Messages are shown only when nothing is on screen: a network error shows
                        // the no-internet layout, and other errors put the server message in the
                        // placeholder text.
                        if (answers.size() == 0) {
                            if (apiError.isNetworkError()) {
                                noInternetLayout.setVisibility(View.VISIBLE);
                            } else {
                                placeholderText.setText(apiError.getMessage());
                                noInternetLayout.setVisibility(View.GONE);
                            }
                        } else {
                            placeholderLayout.setVisibility(View.GONE);
                        }

                        // Removes the trailing null entry left from a load-more attempt and tells
                        // the adapter about the removal.
                        if (answers.size() > 0 && answers.get(answers.size() - 1) == null) {
                            int footerIndex = answers.size() - 1;
                            answers.remove(footerIndex);
                            adapter.notifyItemRemoved(footerIndex);
                            adapter.notifyItemRangeChanged(answers.size() - 1, answers.size());
                            adapter.setFirstLoad(false);
                        }

                        isLoading = false;
                        progressWheel.stopSpinning();
                        progressWheel.setVisibility(View.GONE);
                    }
                });
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reloads only when a deletion was flagged and the view exists. isLoading makes the reload
        // start from page 0, and the flag is cleared so later resumes do nothing.
        if (getView() != null && isAdded() && needsRefresh) {
            isLoading = true;
            fetchAnswers();
            needsRefresh = false;
        }
    }

    public final void toggleEmptyState(boolean isEmpty) {
        if (isEmpty) {
            ((NoDataOptionsBinding) binding.yesButton).rootView.setVisibility(View.VISIBLE);
            ((NoDataOptionsBinding) binding.yesButton).emptyImageView.setImageResource(DrawableResources.ic_question);
            // The texts are set only after onAttach has supplied a context. The button opens the
            // question list with IsOpenQuestion set to true.
            if (context != null) {
                ((NoDataOptionsBinding) binding.yesButton).noDataText.setText(context.getString(StringResources.you_havnt_answered_any_q));
                ((NoDataOptionsBinding) binding.yesButton).buttonText.setText(context.getString(StringResources.view_recent_questions));
            }
            ((NoDataOptionsBinding) binding.yesButton).buttonText.setVisibility(View.VISIBLE);
            ((NoDataOptionsBinding) binding.yesButton).buttonText.setOnClickListener(v -> startActivity(new Intent(getActivity(), DiscusQuestionsActivity.class)
                    .putExtra("IsOpenQuestion", true)));
            return;
        }
        ((NoDataOptionsBinding) binding.yesButton).rootView.setVisibility(View.GONE);
    }
}
