/*
 * A profile tab lists the user's viewed, rated or saved docs and videos in one RecyclerView and
 * swaps adapters by the static filterMode (0 viewed, 1 rated, 2 saved). Viewed and rated items are
 * paged through RxJava Retrofit calls. Page counters, loading flags and hasMore flags let a scroll
 * listener request the next page near the end of the list, and saved items come from one enqueued
 * Retrofit call. The viewed list is first seeded from a cached copy through DiscussTabViewModel
 * and is written back through saveListToDb after each page. The shared reload flag makes
 * loadViewedContent restart at page 0 and blocks scroll paging until a response or error clears
 * it. When a list is empty, showEmptyState shows suggestion buttons, and one of them opens the
 * practice sheet, whose course taps end in fetchUnattemptedTests.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.activity.ErrorMapper;
import com.valmerix.R;
import com.valmerix.activity.JoinNewCourseActivity;
import com.valmerix.activity.RecommendedCourseActivity;
import com.valmerix.activity.RecommendedDocActivity;
import com.valmerix.activity.StudyActivity;
import com.valmerix.adapter.PracticeChapterAdapter;
import com.valmerix.adapter.SavedDocVidListAdapter;
import com.valmerix.adapter.ViewedContentAdapter;
import com.valmerix.databinding.DocVideoBinding;
import com.valmerix.datamodels.ContentItem;
import com.valmerix.datamodels.Course;
import com.valmerix.datamodels.FeedItem2;
import com.valmerix.datamodels.Test;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.CommonResponse;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.sqlite.ContentPageContract;
import com.valmerix.util.ProgressWheel;
import com.valmerix.util.UserCacheManager;
import com.valmerix.util.WrapContentLinearLayoutManager;
import com.valmerix.viewmodels.DiscussTabViewModel;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class DocVideoFragment extends Fragment implements View.OnClickListener {

    /**
     * Static, so the selected tab is shared by every instance and persists for the life of the
     * process, not just this view; showEmptyState, the scroll listener and onClick all branch on
     * it.
     */
    public static int filterMode = 0;
    public LinearLayout noInternetLayout;
    public LinearLayout filterLayout;
    public RecyclerView recyclerView;
    public ProgressWheel progressWheel;
    public TextView placeholderText, titleText;
    public RelativeLayout placeholderLayout;
    public ArrayList<ContentItem> viewedItems;

    public ArrayList<ContentItem> ratedItems;
    public ArrayList<FeedItem2> savedItems;
    public Context context;
    public UserCacheManager userCache;
    public FirebaseAnalytics analytics;

    public ViewedContentAdapter viewedAdapter, ratedAdapter;
    public SavedDocVidListAdapter savedAdapter;
    public boolean reload = false;
    /**
     * These are incremented on each successful response, but the page number actually sent comes
     * from viewedPage and ratedPage.
     */
    public int nextViewedPage = 1, nextRatedPage = 1;
    public int viewedPage = 0, ratedPage = 0;
    /**
     * The scroll listener pages only when the item count exceeds these; at 0, any non-empty list
     * qualifies.
     */
    public int viewedPageSize = 0, savedPageSize = 0, ratedPageSize = 0;
    /**
     * Taken from getShowMore of the latest response; once false, scrolling requests no further
     * pages for that list.
     */
    public boolean hasMoreViewed = true, hasMoreRated = true;
    /**
     * Set just before a request and cleared in onNext or onError, so a burst of scroll events
     * starts at most one request per list.
     */
    private boolean loadingViewed = false, loadingRated = false;
    public SharedPreferences prefs;
    public DocVideoBinding binding;

    public ArrayList<Course> courses;
    public PracticeChapterAdapter chapterAdapter;
    public RecyclerView enrolledCoursesList;
    public RecyclerView chapterList;
    /**
     * Recreated by PracticeSessionClickListener each time the sheet opens and handed to
     * PracticeChapterAdapter together with courseTestList.
     */
    public HashMap<String, ArrayList<Test>> chapterTests;
    public ArrayList courseTestList = new ArrayList<>();
    private Handler handler = new Handler();
    /**
     * This is read and written by CourseItemClickCallback in SystemClock.elapsedRealtime
     * milliseconds to debounce course taps; it starts at 0, so the first tap always passes.
     */
    public long lastClickTime;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without a parent and not attached, because the fragment manager
        // attaches the returned root itself.
        binding = DocVideoBinding.inflate(getLayoutInflater(), null, false);
        View root = binding.getRoot();
        this.prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        if(getArguments()!=null) {
            getArguments().getString("userId", "");
            getArguments().getString("joining_date", "");
        }

        userCache = new UserCacheManager(getActivity());
        viewedItems = new ArrayList<>();
        savedItems = new ArrayList<>();
        ratedItems = new ArrayList<>();

        filterLayout = root.findViewById(R.id.llCheckBox);
        noInternetLayout = root.findViewById(R.id.llNoInternet);
        recyclerView = root.findViewById(R.id.mRecyclerView);
        // Try again always reloads the viewed list from page 0, whichever tab was showing, because
        // reload makes loadViewedContent clear the list and reset viewedPage.
        root.findViewById(R.id.tvTryAgain).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reload = true;
                noInternetLayout.setVisibility(View.GONE);
                binding.tvViewed.setSelected(true);
                loadViewedContent();
            }
        });
        progressWheel = root.findViewById(R.id.progress_wheel);

        placeholderLayout = root.findViewById(R.id.rlPlaceholder);
        placeholderText = root.findViewById(R.id.tvPlaceholder);
        placeholderText.setText(getString(R.string.no_more_feed_for_today));

        binding.tvRated.setOnClickListener(this);
        binding.tvSaved.setOnClickListener(this);
        binding.tvViewed.setOnClickListener(this);

        analytics = FirebaseAnalytics.getInstance(getActivity());
        binding.tvViewStudyActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                analytics.logEvent("MyProfile_DocsVid_study_activity",null);
                startActivity(new Intent(context, StudyActivity.class));
            }
        });

        // The viewed tab starts selected, which matches filterMode's initial 0 and the
        // viewedAdapter set below.
        binding.tvViewed.setSelected(true);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));

        if(userCache.getUserData()!=null) {
            userCache.getUserData().getUserName();
        }

        viewedAdapter = new ViewedContentAdapter(getActivity(), viewedItems);
        ratedAdapter = new ViewedContentAdapter(getActivity(), ratedItems);
        savedAdapter = new SavedDocVidListAdapter(getActivity(), savedItems, binding.mRecyclerView);
        recyclerView.setAdapter(viewedAdapter);

        // Both receivers stay registered only while this view exists, because onDestroyView
        // unregisters them.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(questionDeletedReceiver, new IntentFilter("question_deleted"));
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(profileUpdateReceiver, new IntentFilter("profile_updated"));

        // The cast depends on the WrapContentLinearLayoutManager set above extending
        // LinearLayoutManager; the listener keeps this reference for its position checks.
        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.mRecyclerView.getLayoutManager();
        // Loads the next page once the list is scrolled near its end.
        binding.mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // While a reload is pending, scroll paging is skipped, so no next-page request can
                // overlap the request that restarts from page 0.
                if (!reload) {
                    int threshold = 5;
                    // Inside this branch reload is false, so visibleThreshold is always 4: with 20
                    // items, a page is requested once the last visible position reaches 15.
                    int visibleThreshold = reload ? threshold : (threshold - 1);

                    // Saved mode (2) has no branch here because the saved list is loaded in one
                    // call without pages.
                    if (filterMode == 0) {
                        // A page is requested only when the list holds more than viewedPageSize
                        // items, the last response reported more, and no request is already in
                        // flight.
                        if (!loadingViewed && layoutManager.getItemCount() > viewedPageSize && hasMoreViewed && layoutManager.findLastVisibleItemPosition() >= (layoutManager.getItemCount() - 1 - visibleThreshold)) {
                            loadViewedContent();
                        }
                    } else if (filterMode == 1) {
                        if (!loadingRated && layoutManager.getItemCount() > ratedPageSize && hasMoreRated && layoutManager.findLastVisibleItemPosition() >= (layoutManager.getItemCount() - 1 - visibleThreshold)) {
                            loadRatedContent();
                        }
                    }
                }
            }
        });

        // viewedItems was created empty a few lines above, so on view creation this branch always
        // runs.
        if(viewedItems.size()==0) {
            DiscussTabViewModel viewModel = new ViewModelProvider(this).get(DiscussTabViewModel.class);
            // The key is the same one saveListToDb uses for the viewed list after every page.
            viewModel.loadData("viewed_doc_video_data_list");

            // Observed with the fragment's view as owner, so the observer is removed when this
            // view is destroyed.
            viewModel.getViewedDocVideos().observe(getViewLifecycleOwner(), new Observer<ArrayList<ContentItem>>() {
                @Override
                public void onChanged(ArrayList<ContentItem> contentItems) {
                    // A non-empty cached list replaces the current items, but every emission also
                    // triggers a network load, and with reload false the fetched page is appended
                    // after what the list already holds.
                    if (contentItems != null && contentItems.size() != 0) {
                        viewedItems.clear();
                        viewedItems.addAll(contentItems);
                    }

                    loadViewedContent();

                }
            });
        }

        binding.nodataView.tvExploreCourses.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                analytics.logEvent("MyProfile_DocVidTab_explrCrs",null);

                bundle.putBoolean("default_selection", false);
                bundle.putBoolean("show_all_courses", true);
                bundle.putBoolean("show_category_courses", true);
                Intent intent = new Intent(getActivity(), JoinNewCourseActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        binding.nodataView.tvViewDocs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();

                bundle.putBoolean("recommended", true);
                analytics.logEvent("MyProfile_DocVidTab_viewDoc",null);

                Intent intent = new Intent((Context)requireActivity(), RecommendedDocActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        // The practice button opens a bottom sheet built from courses, which is read from
        // preferences at the end of this method.
        binding.nodataView.tvPracticeSession.setOnClickListener(new PracticeSessionClickListener(this));

        binding.nodataView.tvViewVideos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();

                bundle.putBoolean("viewed", true);
                analytics.logEvent("MyProfile_DocVidTab_viewVid",null);

                Intent intent = new Intent((Context)requireActivity(), RecommendedDocActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        // Gson returns null for a null JSON string, so courses stays null when the preference is
        // absent, and that null is later passed to the course adapter in the practice sheet.
        Type type = new TypeToken<ArrayList<Course>>() {}.getType();
        Gson gson = new Gson();
        courses = gson.fromJson(prefs.getString("unattemptedTestCourses", null), type);
        return root;
    }

    /**
     * Static helper that fetches unattempted tests for one course. Errors are first passed to
     * the error logger, then replaced by ErrorMapper's fallback, so the
     * observer does not receive the error.
     */
    public static void fetchUnattemptedTests(DocVideoFragment fragment, String courseId, String courseName) {
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.addIfNotNull("YOUR_API_KEY", "apiKey");
        // The token comes from the fragment's userCache, which is set in onCreateView, so this
        // must not be called before the view has been created.
        builder.addIfNotNull(fragment.userCache.getToken(), "token");
        builder.addIfNotNull(courseId, "courseId");
        CommonParams commonParams = new CommonParams(builder);
        commonParams.getMap().toString();
        Bundle bundle = new Bundle();
        bundle.putString("apiname", "getUnAttemptedTestWithCourseId");
        bundle.putString("userid", "" + fragment.userCache.getUserId());
        // The request runs on the io scheduler, and its result is delivered on the main thread to
        // DocVideoTestObserver together with the course name and id.
        RestClient.getApiInterfaceWithRxJava().getUnAttemptedTestWithCourseId(commonParams.getMap())
                .doOnError(throwable -> fragment.analytics.logEvent("Er_atmptTest", null))
                .onErrorResumeNext(new ErrorMapper(0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DocVideoTestObserver(fragment, courseName, courseId));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Hides the empty state first, so a previous empty message does not stay over the list while
     * the next page loads.
     */
    public final void loadViewedContent() {
        showEmptyState(false);
        // On reload the list is cleared and the counters are reset before the request, so the
        // response fills an empty list starting at page 0.
        if (reload) {
            nextViewedPage = 1;
            viewedItems.clear();
            viewedAdapter.notifyDataSetChanged();
            viewedPage = 0;
        }
        loadingViewed = true;

        CommonParams.Builder builder = new CommonParams.Builder();
        builder.addIfNotNull("YOUR_API_KEY", "apiKey");
        builder.addIfNotNull(userCache.getToken(), "token");
        // viewedPage is sent as the page number and advances after each response.
        builder.addIfNotNull(viewedPage, "page");
        CommonParams commonParams = new CommonParams(builder);

        // onSubscribe ignores its Disposable, so the request is not tied to the fragment's
        // lifecycle and its callbacks run whenever it finishes.
        RestClient.getApiInterfaceWithRxJava().getViewedContent(commonParams.getMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.rxjava3.core.Observer<CommonResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CommonResponse commonResponse) {
                nextViewedPage += 1;
                loadingViewed = false;
                binding.pbLoader.setVisibility(View.GONE);
                // The no-data root is made visible again because onClick sets it to INVISIBLE
                // while the shimmer shows.
                binding.nodataView.getRoot().setVisibility(View.VISIBLE);
                binding.lrShimmer.setVisibility(View.GONE);
                hasMoreViewed = commonResponse.getShowMore();
                // Items are appended only when the page has content; an empty page shows the empty
                // state only if the whole list is empty, so an empty page 3 after 40 items leaves
                // those 40 on screen.
                if (commonResponse.getContent() != null && commonResponse.getContent().size() > 0) {
                    showEmptyState(false);

                    viewedItems.addAll(commonResponse.getContent());
                    binding.mRecyclerView.setVisibility(View.VISIBLE);
                    placeholderLayout.setVisibility(View.GONE);
                    // The adapter is set again only for the first page, which switches the list
                    // back from the rated or saved adapter; later pages only notify.
                    if(viewedPage==0) {
                        binding.mRecyclerView.setAdapter(viewedAdapter);
                    }
                    viewedAdapter.notifyDataSetChanged();

                } else if (viewedItems.size() == 0) {
                    showEmptyState(true);
                }
                // The whole list is stored as JSON after every response, including empty pages, so
                // the cache always mirrors the items currently held.
                saveListToDb("viewed_doc_video_data_list", new Gson().toJson(viewedItems));

                // The page advances even when the response was empty, and clearing reload lets
                // scroll paging resume.
                viewedPage += 1;
                reload = false;
                if(viewedItems.size()>0) {
                    binding.tvViewStudyActivity.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The page number is not advanced here, so the next scroll or Try again asks for
                // the same page.
                loadingViewed = false;
                binding.pbLoader.setVisibility(View.GONE);
                if (isAdded()) {
                    if (viewedAdapter == null) {
                        filterLayout.setVisibility(View.GONE);
                    }

                    // When items are already shown they stay visible; only an empty list is
                    // replaced by the no-internet layout and its Try again button.
                    if (viewedItems.size() != 0) {
                        placeholderLayout.setVisibility(View.GONE);
                    } else {
                        binding.lrShimmer.setVisibility(View.GONE);
                        noInternetLayout.setVisibility(View.VISIBLE);
                    }
                    // A null entry at the end of the list, if present, is removed and the adapter
                    // is notified of the removal.
                    if (viewedItems.size() > 0 && viewedItems.get(viewedItems.size() - 1) == null) {
                        viewedItems.remove(viewedItems.size() - 1);
                        viewedAdapter.notifyItemRemoved(viewedItems.size());
                        viewedAdapter.notifyItemRangeChanged(viewedItems.size() - 1, viewedItems.size());
                    }
                    // reload is cleared only while the fragment is added; otherwise it stays true
                    // and keeps blocking scroll paging.
                    reload = false;
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Rated counterpart of loadViewedContent. It never clears ratedItems on reload.
     */
    public final void loadRatedContent() {
        // Unlike the viewed loader, this one does not reset ratedPage or hide the empty state
        // first, so reload here only pauses scroll paging until a response or error clears it.
        loadingRated = true;
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.addIfNotNull("YOUR_API_KEY", "apiKey");
        builder.addIfNotNull(userCache.getToken(), "token");
        builder.addIfNotNull(ratedPage, "page");
        CommonParams commonParams = new CommonParams(builder);
        String token = userCache.getToken();
        RestClient.getApiInterfaceWithRxJava().getRatedContent(commonParams.getMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.rxjava3.core.Observer<CommonResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CommonResponse commonResponse) {
                // Advances the rated page counter.
                nextRatedPage += 1;
                loadingRated = false;
                binding.nodataView.getRoot().setVisibility(View.VISIBLE);
                binding.pbLoader.setVisibility(View.GONE);
                binding.lrShimmer.setVisibility(View.GONE);
                // With the same rules as the viewed list, hasMoreRated gates further scroll paging
                // and an empty page keeps existing items.
                hasMoreRated = commonResponse.getShowMore();
                if (commonResponse.getContent() != null && commonResponse.getContent().size() > 0) {
                    ratedItems.addAll(commonResponse.getContent());
                    showEmptyState(false);

                    placeholderLayout.setVisibility(View.GONE);
                    // Setting the adapter on the first page swaps the RecyclerView to the rated
                    // list; later pages only notify.
                    if(ratedPage==0) {
                        binding.mRecyclerView.setAdapter(ratedAdapter);
                    }
                    ratedAdapter.notifyDataSetChanged();
                    binding.mRecyclerView.setVisibility(View.VISIBLE);
                } else if (ratedItems.size() == 0) {
                    showEmptyState(true);
                }
                // ratedPage advances even on an empty page, and the rated list is not written to
                // the local cache.
                ratedPage += 1;
                reload = false;
                if(ratedItems.size()>0) {
                    binding.tvViewStudyActivity.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Throwable e) {
                loadingRated = false;
                // The early return leaves reload untouched when the fragment is detached.
                if (!isAdded()) return;

                binding.pbLoader.setVisibility(View.GONE);
                if (ratedAdapter == null) {
                    filterLayout.setVisibility(View.GONE);
                }
                // A trailing null is removed with the same handling as the viewed list.
                if (ratedItems.size() > 0 && ratedItems.get(ratedItems.size() - 1) == null) {
                    ratedItems.remove(ratedItems.size() - 1);
                    ratedAdapter.notifyItemRemoved(ratedItems.size());
                    ratedAdapter.notifyItemRangeChanged(ratedItems.size() - 1, ratedItems.size());
                }
                reload = false;
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * When show is true, the list, shimmer and study-activity link are hidden and only the no-data
     * container with the empty message appears, while suggestions and both buttons are hidden.
     * When show is false, the no-data container is hidden and the list shown, and the shimmer is
     * left as it was.
     */
    public final void showEmptyState(boolean show) {
        if (show) {
            binding.tvViewStudyActivity.setVisibility(View.GONE);
            binding.lrShimmer.setVisibility(View.GONE);
            binding.mRecyclerView.setVisibility(View.GONE);

            binding.rlNodata.setVisibility(View.VISIBLE);
            binding.nodataView.llSuggestions.setVisibility(View.GONE);
            binding.nodataView.llEmptyMessage.setVisibility(View.VISIBLE);
            binding.nodataView.tvStartLearning.setVisibility(View.GONE);
            binding.nodataView.tvSecondaryButton.setVisibility(View.GONE);
            // context is set in onAttach, so before attachment the texts keep their layout
            // defaults and only the visibility changes apply.
            if(context!=null) {
                binding.nodataView.tvStartLearning.setText(context.getString(R.string.start_learning));
                if (filterMode == 0) {
                    binding.nodataView.tvEmptyTitle.setText("No viewed doc or video yet");
                    binding.nodataView.tvEmptyMessage.setText("Your viewed docs and videos will appear over here.");
                } else if (filterMode == 1) {
                    binding.nodataView.tvStartLearning.setText(context.getString(R.string.continue_learning));
                    binding.nodataView.tvEmptyTitle.setText("No rated doc or video yet");
                    binding.nodataView.tvEmptyMessage.setText("Your rated docs and videos will appear over here.");
                } else if (filterMode == 2) {
                    binding.nodataView.tvStartLearning.setText(context.getString(R.string.continue_learning));
                    binding.nodataView.tvEmptyTitle.setText("No saved doc or video yet");
                    binding.nodataView.tvEmptyMessage.setText("Your saved docs and videos will appear over here.");
                }
            }
            // Every filter mode opens RecommendedCourseActivity.
            binding.nodataView.tvStartLearning.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (filterMode == 0) {
                        startActivity(new Intent(getActivity(), RecommendedCourseActivity.class));
                    } else if (filterMode == 1) {
                        startActivity(new Intent(getActivity(), RecommendedCourseActivity.class));
                    } else if (filterMode == 2) {
                        startActivity(new Intent(getActivity(), RecommendedCourseActivity.class));
                    }
                }
            });
        } else {
            binding.rlNodata.setVisibility(View.GONE);
            binding.mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for showEmptyState and the study-activity intent; it is null until the fragment is
        // attached.
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        // Taps that arrive while the fragment is detached are ignored, because the handlers below
        // use binding, analytics and the activity.
        if (!isAdded() || getActivity() == null) {
            return;
        }
        analytics.logEvent("MyProfile_DocsVids_filter_click",null);
        // The saved-list layout is hidden on every tab tap, including the saved tab.
        binding.savedListLayout.setVisibility(View.GONE);

        if (view.getId() == R.id.tvRated) {
            binding.tvViewStudyActivity.setVisibility(View.GONE);
            filterMode = 1;
            // When ratedItems is already filled, no request follows, so reload stays true and
            // scroll paging stays paused until a later load clears it.
            reload = true;

            binding.tvRated.setSelected(true);
            binding.tvViewed.setSelected(false);
            binding.tvSaved.setSelected(false);

            // An empty rated list shows the shimmer and fetches; a filled one is shown again
            // without a network call.
            if (ratedItems.size() == 0) {
                binding.lrShimmer.setVisibility(View.VISIBLE);
                binding.mRecyclerView.setVisibility(View.GONE);
                binding.nodataView.getRoot().setVisibility(View.INVISIBLE);
                loadRatedContent();
            } else {
                showEmptyState(false);
                binding.tvViewStudyActivity.setVisibility(View.VISIBLE);
                binding.mRecyclerView.setAdapter(ratedAdapter);
                ratedAdapter.notifyDataSetChanged();
            }
        }

        if (view.getId() == R.id.tvViewed) {
            binding.tvViewStudyActivity.setVisibility(View.GONE);
            filterMode = 0;
            // With reload set and an empty list, loadViewedContent restarts from page 0; with a
            // filled list, the cached items are shown and no request is made.
            reload = true;

            binding.tvRated.setSelected(false);
            binding.tvViewed.setSelected(true);
            binding.tvSaved.setSelected(false);

            if (viewedItems.size() > 0) {
                showEmptyState(false);
                binding.tvViewStudyActivity.setVisibility(View.VISIBLE);
                binding.mRecyclerView.setAdapter(viewedAdapter);
                viewedAdapter.notifyDataSetChanged();
            } else {
                binding.lrShimmer.setVisibility(View.VISIBLE);
                binding.nodataView.getRoot().setVisibility(View.INVISIBLE);
                binding.mRecyclerView.setVisibility(View.GONE);
                loadViewedContent();
            }
        }

        if (view.getId() == R.id.tvSaved) {
            // Saved mode does not set reload, and the scroll listener has no branch for it, so the
            // saved list is never paged.
            filterMode = 2;
            binding.tvViewStudyActivity.setVisibility(View.GONE);
            binding.tvRated.setSelected(false);
            binding.tvViewed.setSelected(false);
            binding.tvSaved.setSelected(true);

            if (savedItems.size() > 0) {
                showEmptyState(false);
                binding.tvViewStudyActivity.setVisibility(View.VISIBLE);
                savedAdapter.notifyDataSetChanged();
                binding.mRecyclerView.setAdapter(savedAdapter);
            } else {
                binding.lrShimmer.setVisibility(View.VISIBLE);
                binding.nodataView.getRoot().setVisibility(View.INVISIBLE);
                binding.mRecyclerView.setVisibility(View.GONE);
                if (savedItems.size() == 0) {
                    // The progress wheel is started in addition to the shimmer while the saved
                    // list loads.
                    progressWheel.spin();
                    progressWheel.setVisibility(View.VISIBLE);
                }
                CommonParams.Builder builder = new CommonParams.Builder();
                builder.addIfNotNull("YOUR_API_KEY", "apiKey");
                builder.addIfNotNull(userCache.getToken(), "token");
                CommonParams commonParams = new CommonParams(builder);

                // A plain Retrofit Call is enqueued asynchronously, without a page parameter, and
                // SavedListResponseHandler receives the fragment, the activity and the parameter
                // map's string form to handle the result.
                RestClient.getNewApiInterface().getDocAndVideoSavedContent(commonParams.getMap()).enqueue(new SavedListResponseHandler(this,getActivity(),commonParams.toString()));
            }
        }

    }

    /**
     * Reloads the viewed list from page 0 whichever tab is active; because viewedPage is reset,
     * onNext also sets the viewed adapter back on the RecyclerView.
     */
    public final BroadcastReceiver questionDeletedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent i) {
            reload = true;
            loadViewedContent();
        }
    };

    /**
     * Also forces a viewed reload from page 0, with the same adapter swap as the question-deleted
     * receiver.
     */
    public final BroadcastReceiver profileUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(userCache.getUserData()!=null) {
                userCache.getUserData().getUserName();
            }
            reload = true;
            loadViewedContent();
        }
    };

    @Override
    public void onDestroyView() {
        // When the activity is already gone, unregistering is skipped.
        if(getActivity()!=null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(questionDeletedReceiver);
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(profileUpdateReceiver);
        }
        super.onDestroyView();
    }

    /**
     * Upserts one row keyed by list name: it queries the name-suffixed URI, inserts at the base
     * URI when no row exists, and otherwise updates that URI. Exceptions are printed and
     * swallowed, so a storage failure never interrupts the caller's response handling, and nothing
     * is saved while the fragment has no activity.
     */
    public void saveListToDb(String listName, String listData) {
        try {
            ContentValues values = new ContentValues();
            values.put("list_name", listName);
            values.put("list_data", listData);
            String[] projection = {
                    "list_name"
            };
            Uri listUri = Uri.withAppendedPath(ContentPageContract.DiscussOffline.CONTENT_URI, listName);
            Cursor cursor;
            if(getActivity()!=null) {
                cursor = getActivity().getContentResolver().query(listUri, projection, null, null, null);
                // A null cursor counts the same as an empty one, so the row is inserted.
                if (cursor == null || cursor.getCount() == 0) {
                    if (cursor != null) {
                        cursor.close();
                    }
                    getActivity().getContentResolver().insert(ContentPageContract.DiscussOffline.CONTENT_URI, values);
                } else {
                    cursor.close();
                    getActivity().getContentResolver().update(listUri, values, null, null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
