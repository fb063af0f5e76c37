/*
 * Shows the signed-in user's own asked questions as a paged timeline, filled first from a locally
 * saved copy and then from the server. onCreateView builds the views, registers local broadcast
 * receivers and observes the view model's saved list. Each emission calls loadQuestions, which
 * requests the next page and merges it into the shared questions list. It then writes that list
 * back through the content provider and may insert one banner entry. The page, isLoading,
 * listChanged and bannerAdded fields carry paging state between calls, and the receivers and
 * onResume trigger reloads.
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

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.DrawableResources;
import com.valmerix.LayoutRes;
import com.valmerix.StringResources;
import com.valmerix.ViewIds;
import com.valmerix.activity.ForumActivity1;
import com.valmerix.activity.OfflineContentActivity;
import com.valmerix.adapter.TimelineAdapter;
import com.valmerix.databinding.MultiRootBinding;
import com.valmerix.databinding.NoDataOptionsBinding;
import com.valmerix.datamodels.FeedItem2;
import com.valmerix.datamodels.FeedPage;
import com.valmerix.datamodels.UserProfile2;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.sqlite.ContentPageContract;
import com.valmerix.util.ProgressWheel;
import com.valmerix.util.UserCacheManager;
import com.valmerix.util.WrapContentLinearLayoutManager;
import com.valmerix.viewmodels.DiscussTabViewModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;
import androidx.viewbinding.ViewBindings;

public class MyQuestionsFragment extends Fragment {
    public static final int INITIAL_PAGE = 0;
    public TimelineAdapter adapter;
    public Context context;
    public RecyclerView recyclerView;
    public UserCacheManager userCache;
    /**
     * isLoading true makes the next loadQuestions clear the list and restart at INITIAL_PAGE.
     * listChanged marks a list filled from the saved copy, which the first non-empty server page
     * replaces. questionDeleted defers a reload to onResume, and bannerAdded allows one banner
     * entry per list build.
     */
    public boolean isLoading = false, listChanged = false, questionDeleted, bannerAdded = false, hideBanner;
    /**
     * Number of the next page to request; each successful response advances it by one, even when
     * that page is empty.
     */
    public int page = INITIAL_PAGE;
    public RelativeLayout placeholderLayout;
    public ProgressWheel progressWheel;
    public ArrayList<FeedItem2> questions;
    public Handler handler;
    public MultiRootBinding binding;
    public String userName, userId;
    public TextView placeholderText;
    public SharedPreferences prefs;
    public LinearLayout noInternetLayout;

    public MyQuestionsFragment() {
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(LayoutRes.fragment_my_questions, null, false);
        // Look up the required child views; the id of the first missing one is reported
        int missingId = ViewIds.fab;
        FloatingActionButton fab = (FloatingActionButton) ViewBindings.findChildViewById(view, missingId);
        RecyclerView mRecyclerView = null;
        View nodataView = null;
        if (fab != null) {
            missingId = ViewIds.mRecyclerView;
            mRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, missingId);
            if (mRecyclerView != null) {
                missingId = ViewIds.nodataView;
                nodataView = ViewBindings.findChildViewById(view, missingId);
            }
        }
        // The three lookups are chained, so a null at any step leaves nodataView null and the
        // exception names the id that was not found.
        if (nodataView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        binding = new MultiRootBinding(2, fab, (RelativeLayout) view, mRecyclerView, NoDataOptionsBinding.bind(nodataView));
        userCache = new UserCacheManager(getActivity());
        UserProfile2 profile = userCache.getUserProfile();
        // Subscribed users never get the banner entry that loadQuestions would otherwise insert.
        hideBanner = userCache.getUserProfile() != null && userCache.getUserProfile().isSubscribed();
        if (getActivity() != null)
            prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        if (profile != null && !TextUtils.isEmpty(profile.getProfilePic()))
            profile.getProfilePic();
        if (profile != null)
            userId = String.valueOf(userCache.getUserId());
        handler = new Handler();
        questions = new ArrayList<>();
        new ArrayList<>();
        noInternetLayout = binding.getRoot().findViewById(ViewIds.llNoInternet);
        recyclerView = binding.getRoot().findViewById(ViewIds.mRecyclerView);
        View root = binding.getRoot();
        final TextView tvTryAgain = root.findViewById(ViewIds.tvTryAgain);
        ((CardView)root.findViewById(ViewIds.cvViewDownloads)).setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), OfflineContentActivity.class));
        });
        // Setting isLoading first makes loadQuestions discard the current list and restart paging
        // at INITIAL_PAGE.
        tvTryAgain.setOnClickListener(v -> {
            isLoading = true;
            loadQuestions();
        });
        progressWheel = binding.getRoot().findViewById(ViewIds.progress_wheel);
        RelativeLayout rlPlaceholder = binding.getRoot().findViewById(ViewIds.rlPlaceholder);
        placeholderLayout = rlPlaceholder;
        placeholderText = binding.getRoot().findViewById(ViewIds.tvPlaceholder);
        placeholderText.setText(getString(StringResources.no_more_feed_for_today));

        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager());
        userName = userCache.getUserProfile() == null ? "ValmeRix User" : userCache.getUserProfile().getName();
        adapter = new TimelineAdapter(getActivity(), questions, recyclerView, userId, userName, true);
        recyclerView.setAdapter(adapter);
        if (getActivity() != null) {
            // removeQuestionReceiver and profileUpdateReceiver both filter on "profile_updated",
            // so one profile update strips the banner entries and also triggers a load.
            // "question_deleted" only sets a flag. All three are unregistered in onDestroyView.
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(questionDeletedReceiver, new IntentFilter("question_deleted"));
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(profileUpdateReceiver, new IntentFilter("profile_updated"));
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(removeQuestionReceiver, new IntentFilter("profile_updated"));
        }

        DiscussTabViewModel discussTabViewModel = new ViewModelProvider(this).get(DiscussTabViewModel.class);
        // "asked_question_data" is the same list name under which the success callback stores the
        // serialized list, so this reads back the last saved copy.
        discussTabViewModel.loadData("asked_question_data");
        // The observer is tied to the fragment view's lifecycle, so it is removed when this view
        // is destroyed.
        discussTabViewModel.getAskedQuestions().observe(getViewLifecycleOwner(), (ArrayList<FeedItem2> feed) -> {
            // Only a non-empty saved list replaces the current one. In every case loadQuestions
            // runs next, so each emission also triggers a server request.
            if (feed != null && feed.size() != 0) {
                questions.clear();
                questions.addAll(feed);
                listChanged = true;
            }
            loadQuestions();
        });
        return root;
    }

    public final void loadQuestions() {
        showEmptyState(false);
        // A reset empties the list, rewinds page to INITIAL_PAGE and allows a new banner.
        if (isLoading) {
            questions.clear();
            adapter.notifyDataSetChanged();
            // The extra refresh is posted through handler from a short-lived thread, so it runs
            // later on the thread that created handler in onCreateView, not inline.
            new Thread(() -> handler.post(() -> {
                if (adapter != null) adapter.notifyDataSetChanged();
            })).start();
            bannerAdded = false;
            page = INITIAL_PAGE;
        }
        // The request sends the user's token and id, a fixed type and the current page number.
        CommonParams commonParams = new CommonParams.Builder()
                .add("YOUR_API_KEY", "apiKey")
                .add(userCache.getToken(), "token")
                .add(userId, "userid")
                .add(18, "type")
                .add(page, "page")
                .build();
        RestClient.getNewApiInterface().getUserProfileTimelineForum(commonParams.getMap()).enqueue(new ResponseResolver<FeedPage>(getActivity(), "UserProfile_TimeLine_Pagination", commonParams.toString()) {
            @Override
            public void success(FeedPage feedPage2) {
                // The page counter is advanced before the response is examined, so an empty
                // response still moves paging forward.
                page = page + 1;
                noInternetLayout.setVisibility(View.GONE);
                // When the list holds saved entries (listChanged) and the server returned at least
                // one item, those entries are dropped so the fresh page replaces them. An empty
                // server page leaves the saved copy on screen.
                if (questions.size() != 0) {
                    if (listChanged && feedPage2.getFeedList().size() != 0) {
                        questions.clear();
                        adapter.notifyDataSetChanged();
                        listChanged = false;
                    }
                }
                // An empty list means a first page: fill it, then either show the empty state or
                // attach PaginationCallback as the adapter's click listener.
                if (questions.size() == 0) {
                    questions.addAll(feedPage2.getFeedList());
                    if (questions.size() == 0) {
                        placeholderLayout.setVisibility(View.GONE);
                        showEmptyState(true);
                    } else {
                        placeholderLayout.setVisibility(View.GONE);
                        showEmptyState(false);
                        adapter.notifyDataSetChanged();
                        adapter.setClickListener(new PaginationCallback(MyQuestionsFragment.this));
                    }
                } else {
                    // A trailing null entry is the loading placeholder
                    FeedItem2 feedL = questions.get(questions.size() - 1);
                    if (feedL == null) {
                        questions.remove(questions.size() - 1);
                        adapter.notifyItemRemoved(questions.size());
                    }
                    if (feedPage2.getFeedList().size() != 0) {
                        // Appends the page after the current items. Example: with 20 items and a
                        // 10-item page, curSize is 20 and count is 30, so the loop copies feed
                        // items 0 to 9 into positions 20 to 29.
                        int curSize = questions.size();
                        int count = curSize + feedPage2.getFeedList().size();
                        int j = 0;
                        for (int i = curSize; i < count; i++) {
                            questions.add(feedPage2.getFeedList().get(j++));
                        }
                        adapter.notifyDataSetChanged();
                        adapter.setFirstLoad(false);
                    }
                }
                // The list is serialized before this response's banner entry is inserted, although
                // a banner added on an earlier page is included.
                String askedQuestionData = new Gson().toJson(questions);
                try {
                    ContentValues cv = new ContentValues();
                    cv.put("list_name", "asked_question_data");
                    cv.put("list_data", askedQuestionData);
                    // Checks for an existing row under the list name, then updates it if found or
                    // inserts a new row otherwise, keeping one saved copy per name.
                    boolean dataFound = false;
                    String[] PROJECTION = {"list_name"};
                    Uri MY_CONTENT_URI = Uri.withAppendedPath(ContentPageContract.DiscussOffline.CONTENT_URI, "asked_question_data");
                    if (getActivity() != null) {
                        Cursor cursor = getActivity().getContentResolver().query(MY_CONTENT_URI, PROJECTION, null, null, null);
                        // The cursor is closed whether or not it is empty.
                        if (cursor != null) {
                            dataFound = cursor.getCount() != 0;
                            cursor.close();
                        }
                        if (dataFound) {
                            getActivity().getContentResolver().update(MY_CONTENT_URI, cv, null, null);
                        } else {
                            Uri CONTENT_URI = ContentPageContract.DiscussOffline.CONTENT_URI;
                            getActivity().getContentResolver().insert(CONTENT_URI, cv);
                        }
                    }
                } catch (Exception e) {
                    // Any provider failure is printed and skipped, so the banner and progress
                    // updates below still run.
                    e.printStackTrace();
                }
                if (!hideBanner) {
                    String bannerData = prefs.getString("banner_data", "");
                    // Needs non-empty "banner_data". With more than 3 items the banner becomes the
                    // third entry (index 2), with 1 to 3 items it is appended, and with none it is
                    // not added. bannerAdded is set in every case, so an empty list gets no banner
                    // until the next reset.
                    if (!bannerAdded && !TextUtils.isEmpty(bannerData)) {
                        // Banner entry is identified by view type 1006
                        FeedItem2 feedItem2 = new FeedItem2();
                        feedItem2.setType(1006);
                        if (questions.size() > 3)
                            questions.add(2, feedItem2);
                        else if (questions.size() != 0)
                            questions.add(feedItem2);
                        bannerAdded = true;
                    }
                }
                adapter.notifyDataSetChanged();
                // Clearing isLoading ends the reset, so the next call appends instead of clearing.
                isLoading = false;
                progressWheel.stopSpinning();
                progressWheel.setVisibility(View.GONE);
            }

            @Override
            public void onApiError(APIError error) {
                // For an empty list, a network error shows the no-internet layout with its
                // try-again link. Other errors put the error message into the placeholder text.
                if (questions.size() == 0) {
                    if (error.isNetworkError()) {
                        noInternetLayout.setVisibility(View.VISIBLE);
                    } else {
                        placeholderText.setText(error.getMessage());
                        noInternetLayout.setVisibility(View.GONE);
                    }
                } else {
                    placeholderLayout.setVisibility(View.GONE);
                }
                // A trailing null is the loading placeholder; it is removed so the list ends on
                // real items.
                if (questions.size() > 0 && questions.get(questions.size() - 1) == null) {
                    questions.remove(questions.size() - 1);
                    adapter.notifyItemRemoved(questions.size());
                    adapter.notifyItemRangeChanged(questions.size() - 1, questions.size());
                    adapter.setFirstLoad(false);
                }
                isLoading = false;
                progressWheel.stopSpinning();
                progressWheel.setVisibility(View.GONE);
            }
        });
    }

    /**
     * When show is true, the no-data layout gets the question icon. While a context is attached it
     * also gets its message and button text, and the button opens ForumActivity1 with screenName
     * "feed". When show is false, the layout is only hidden.
     */
    public final void showEmptyState(boolean show) {
        if (show) {
            ((NoDataOptionsBinding) binding.extra).rootView.setVisibility(View.VISIBLE);
            ((NoDataOptionsBinding) binding.extra).emptyImageView.setImageResource(DrawableResources.ic_question);
            // context is set in onAttach.
            if (context != null) {
                ((NoDataOptionsBinding) binding.extra).noDataText.setText(context.getString(StringResources.you_havnt_asked_any_q));
                ((NoDataOptionsBinding) binding.extra).buttonText.setText(context.getString(StringResources.ask_a_question));
            }
            ((NoDataOptionsBinding) binding.extra).buttonText.setVisibility(View.VISIBLE);
            ((NoDataOptionsBinding) binding.extra).buttonText.setOnClickListener(view -> {
                startActivity(new Intent(getActivity(), ForumActivity1.class).putExtra("screenName", "feed"));
            });
        }
        else
            ((NoDataOptionsBinding) binding.extra).rootView.setVisibility(View.GONE);
    }

    private void resetQuestions()
    {
        // Drop the entries of view types 1006 and 59
        for(Iterator<FeedItem2> iter = questions.iterator(); iter.hasNext();)
        {
            FeedItem2 item = iter.next();
            if (item != null && (item.getType() == 1006 || item.getType() == 59))
                iter.remove();
        }
        adapter.notifyDataSetChanged();
    }

    public final BroadcastReceiver removeQuestionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing or empty list has nothing to strip, so no adapter refresh is made.
            if(questions == null || questions.size() == 0) return;
            resetQuestions();
        }
    };
    public final BroadcastReceiver profileUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            userName = userCache.getUserProfile() == null ? "ValmeRix User" : userCache.getUserProfile().getName();
            // isLoading is not set here, so this fetches the page after the last one loaded and
            // appends it rather than restarting.
            loadQuestions();
        }
    };

    public final BroadcastReceiver questionDeletedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only records the deletion; the reload waits for onResume.
            questionDeleted = true;
        }
    };

    @Override
    public final void onDestroyView() {
        // Unregistering, like registering in onCreateView, happens only when getActivity() is
        // non-null.
        if (getActivity() != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(questionDeletedReceiver);
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(profileUpdateReceiver);
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(removeQuestionReceiver);
        }
        super.onDestroyView();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Returns early when the view is gone or the fragment is detached, since loadQuestions
        // updates views.
        if (getView() == null || !isAdded()) return;
        // A pending deletion reloads from INITIAL_PAGE, and the flag is cleared so the reload
        // happens once.
        if(questionDeleted){
            isLoading=true;
            loadQuestions();
            questionDeleted = false;
        }
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for showEmptyState, which sets its texts only while this is non-null.
        this.context = context;
    }
}
