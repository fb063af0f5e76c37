/*
 * Shows the user's study history as a scrolling list loaded from a REST service in date windows.
 * onCreate binds the views, wires the header and placeholder buttons, and starts the first load
 * through prepareDateRange, which computes the request dates and then calls fetchStudyData. The
 * response handler either appends a whole window of items and asks for streak data for the same
 * dates, or merges one fetched day into the item at itemIndex. The date strings, requestCount,
 * totalActivity, showMore and studyItems persist across calls, so prepareDateRange must set the
 * dates before each fetch. ConnectivityReceiver reads and writes myDialog and studyItems while it
 * is registered.
 */
package com.valmerix.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.LayoutRes;
import com.valmerix.StringResources;
import com.valmerix.ViewIds;
import com.valmerix.adapter.StudyParentAdapter;
import com.valmerix.commondialog.MessageDialog;
import com.valmerix.databinding.ContainerLayoutBinding;
import com.valmerix.databinding.HeaderCourseBinding;
import com.valmerix.databinding.IncludedLayoutBinding;
import com.valmerix.databinding.ItemViewHorizontalBinding;
import com.valmerix.databinding.QuotesBinding;
import com.valmerix.util.ProgressWheel;
import com.valmerix.datamodels.QuizItem;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.CommonResponse;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import kotlin.Unit;
import androidx.viewbinding.ViewBindings;

public class StudyActivity extends BaseActivity {
    public ContainerLayoutBinding binding;
    public FirebaseAnalytics firebaseAnalytics;
    public UserCacheManager cache;

    public SharedPreferences sharedPref;

    /**
     * Rows of the history list in display order. A window response appends to this list and a
     * per-day response edits one entry in place, so the itemIndex of a day request must already
     * exist here.
     */
    public final ArrayList<QuizItem> studyItems = new ArrayList<>();

    public final ConnectivityReceiver myReceiver = new ConnectivityReceiver(this);

    /**
     * A dayIndex of this value means "load a date window"; any other value means "load the single
     * day of the item at itemIndex".
     */
    public static final int DEFAULT_PAGE = 0;

    public LinearLayoutManager lManager;

    public HashMap<String, Integer> activityIndex;

    /**
     * totalActivity sums the activity totals of all responses with data and is never reset.
     * requestCount counts fetches, retries included, and drives both the retry limit and the
     * fourth-request analytics event.
     */
    public int totalActivity = 0, requestCount = 0;
    public int pastVisibleItems, visibleItemCount, totalItemCount;

    public Dialog myDialog;
    /**
     * startDate and endDate hold the current window as yyyy-MM-dd; prevStartDate and prevEndDate
     * hold the one-day range used by per-day fetches.
     */
    public String startDate, endDate, prevEndDate, prevStartDate;

    /**
     * showMore takes its value from the latest response with data and, once false, stops further
     * window loads.
     */
    public boolean loading = false, showMore = true;

    public StudyParentAdapter historyAdapter;
    /**
     * dbFormat writes and reads the request dates; dateformat parses the dd-MM-yy dates carried by
     * study items.
     */
    public SimpleDateFormat dbFormat, dateformat;

    public StudyActivity() {
        new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(LayoutRes.activity_study, null, false);
        int id = ViewIds.llPlaceHolder;
        // Each required view is looked up only after the previous one was found, and a miss at any
        // step falls through to the throw at the end of the method.
        View placeholderView = ViewBindings.findChildViewById(view, id);
        if (placeholderView != null) {
            ItemViewHorizontalBinding placeholderBinding = ItemViewHorizontalBinding.bind(placeholderView);
            id = ViewIds.lrNoSTUDY;
            LinearLayout noStudyLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (noStudyLayout != null) {
                id = ViewIds.progressbarsmallnew;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
                if (progressBar != null) {
                    id = ViewIds.rvStudyHistory;
                    RecyclerView studyHistoryView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                    if (studyHistoryView != null) {
                        id = ViewIds.shimmerStudy;
                        View shimmerView = ViewBindings.findChildViewById(view, id);
                        if (shimmerView != null) {
                            IncludedLayoutBinding shimmerBinding = IncludedLayoutBinding.bind(shimmerView);
                            id = ViewIds.toolbar;
                            View toolbarView = ViewBindings.findChildViewById(view, id);
                            if (toolbarView != null) {
                                HeaderCourseBinding toolbarBinding = HeaderCourseBinding.bind(toolbarView);
                                id = ViewIds.tvStartLearning;
                                TextView startLearningView = (TextView) ViewBindings.findChildViewById(view, id);
                                if (startLearningView != null) {
                                    binding = new ContainerLayoutBinding((RelativeLayout) view, placeholderBinding,
                                            noStudyLayout, progressBar, studyHistoryView, shimmerBinding,
                                            toolbarBinding, startLearningView);
                                    CommonUtil.Companion.setStatusBar(this);
                                    setContentView(binding.getRoot());
                                    firebaseAnalytics = FirebaseAnalytics.getInstance(this);
                                    firebaseAnalytics.logEvent("StudyScr_view", null);
                                    dbFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                                    dateformat = new SimpleDateFormat("dd-MM-yy", Locale.US);

                                    activityIndex = new HashMap<>();

                                    ImageView backButton = findViewById(ViewIds.ivBackButton);
                                    backButton.setVisibility(View.VISIBLE);
                                    backButton.setOnClickListener(new MultiActionClickListener(this, 4));
                                    ((HeaderCourseBinding) binding.tvSeeMore).titleView.setText(StringResources.study_activity);
                                    ((HeaderCourseBinding) binding.tvSeeMore).infoButton.setVisibility(View.VISIBLE);

                                    ((HeaderCourseBinding) binding.tvSeeMore).notificationLayout.setVisibility(View.GONE);
                                    sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                                    ((HeaderCourseBinding) binding.tvSeeMore).infoButton.setOnClickListener(v -> {
                                        MessageDialog messageDialog = new MessageDialog(this);
                                        messageDialog.showTitledMessageDialog("Study Activity", getString(StringResources.study_info_message), getString(StringResources.okay), false, () -> {
                                        });
                                    });

                                    binding.tvHeader.setOnClickListener(v -> {
                                        // SINGLE_TOP with CLEAR_TOP brings an existing
                                        // HomeActivity back to the top instead of stacking a new
                                        // copy.
                                        Intent intent = new Intent(StudyActivity.this, HomeActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        sharedPref.edit().putBoolean("isfromstartlearning", true).apply();
                                        startActivity(intent);

                                    });
                                    ((HeaderCourseBinding) binding.tvSeeMore).searchButton.setOnClickListener(v -> {
                                        firebaseAnalytics.logEvent("StudyScr_search_click", null);
                                        Intent intent = new Intent(StudyActivity.this, SearchStudyAcivity.class);
                                        startActivity(intent);
                                    });

                                    cache = new UserCacheManager(this);
                                    startDate = "";
                                    endDate = "";
                                    // Both extras are optional; getString returns null for a
                                    // missing key, and prepareDateRange treats that like an empty
                                    // start date through TextUtils.isEmpty.
                                    if (getIntent().getExtras() != null) {
                                        startDate = getIntent().getExtras().getString("sdate");
                                        endDate = getIntent().getExtras().getString("edate");
                                    }
                                    lManager = new LinearLayoutManager(this);
                                    ((RecyclerView) binding.listLayout).setLayoutManager(lManager);
                                    ((RecyclerView) binding.listLayout).setHasFixedSize(true);
                                    // Without a network, the placeholder shows its no-internet
                                    // state and no request is made; the try-again button later
                                    // restarts the load from the first window.
                                    if (CommonUtil.Companion.isNetworkConnected(this)) {
                                        prepareDateRange(0, 0);
                                    } else {
                                        ((ItemViewHorizontalBinding) binding.includedSection).rlLayout.setVisibility(View.VISIBLE);
                                        ((ItemViewHorizontalBinding) binding.includedSection).llNoInternet.setVisibility(View.VISIBLE);
                                    }
                                    ((ItemViewHorizontalBinding) binding.includedSection).tvTryAgain.setOnClickListener(v -> prepareDateRange(0, 0));

                                    ((ItemViewHorizontalBinding) binding.includedSection).cvViewDownloads.setOnClickListener(v -> {
                                        Intent offlineIntent = new Intent(this, OfflineContentActivity.class);
                                        startActivity(offlineIntent);
                                    });
                                    ((RecyclerView) binding.listLayout).addOnScrollListener(new StudyScrollListener(this));
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // id is reassigned before every lookup, so here it still holds the ID of the view that was
        // missing, and the message names that view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Sends one study-content request and applies the response on the main thread. A window
     * request uses startDate and endDate, while dayIndex above zero uses prevStartDate and
     * prevEndDate, so prepareDateRange must have set them first; dayIndex is also passed to the
     * builder as pageNumber.
     */
    public final void fetchStudyData(int dayIndex, int itemIndex) {
        // prepareDateRange raises requestCount before each call, so this fires on the fourth
        // fetch, for example the first load plus three further loads without retries.
        if (requestCount == 4) {
            firebaseAnalytics.logEvent("StudyScr_scroll_4th_time", null);
        }
        String starDate = this.startDate;
        String eDate = endDate;

        if (dayIndex > 0) {
            starDate = prevStartDate;
            eDate = prevEndDate;
        }

        CommonParams.Builder builder = androidx.activity.n.newParamsBuilder("YOUR_API_KEY", "apiKey");
        androidx.activity.i0.addTokenAndParam(cache, builder, "token", starDate, "startDate");
        builder.addIfNotNull(eDate, "endDate");
        builder.addIfNotNull(dayIndex, "pageNumber");

        CommonParams commonParams = new CommonParams(builder);
        commonParams.toString();
        // The request runs on the IO scheduler and results are delivered on the main thread, where
        // the callbacks may change views.
        RestClient.getApiInterfaceWithRxJava().getStudyContent(commonParams.getMap())
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResponse>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull CommonResponse commonResponse) {

                        ((IncludedLayoutBinding) binding.tvNoData).getRoot().setVisibility(View.GONE);
                        binding.progressBar.setVisibility(View.GONE);
                        if (commonResponse.getData() != null) {
                            // Totals add up across responses: windows reporting 8, 7 and 6
                            // activities bring totalActivity to 21, which passes the threshold of
                            // 20 below.
                            totalActivity += commonResponse.getTotalActivity();
                            showMore = commonResponse.getShowMore();
                            if (commonResponse.getTotalActivity() == 0) {
                                binding.containerLayout.setVisibility(View.VISIBLE);
                            } else if (commonResponse.getData().size() > 0) {
                                // A window load appends its items at the end and then requests
                                // streak data for the current startDate and endDate;
                                // StudyActivityObserver receives that result.
                                if (dayIndex == DEFAULT_PAGE) {
                                    studyItems.addAll(commonResponse.getData());

                                    String startDate = StudyActivity.this.startDate;
                                    String endDate = StudyActivity.this.endDate;

                                    CommonParams.Builder streakDataBuilder = new CommonParams.Builder();
                                    androidx.activity.i0.addTokenAndParam(cache, streakDataBuilder, "token", "YOUR_API_KEY", "apiKey");
                                    streakDataBuilder.addIfNotNull(startDate, "startDate");
                                    streakDataBuilder.addIfNotNull(endDate, "endDate");

                                    CommonParams streakParams = new CommonParams(streakDataBuilder);
                                    RestClient.getApiInterfaceWithRxJava().getStreakDataForDates(streakParams.getMap()).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new StudyActivityObserver(StudyActivity.this));
                                } else {
                                    // merge the fetched day into the existing entry at itemIndex
                                    QuizItem dayItem = commonResponse.getData().get(0);
                                    // Only the first returned item is used. Title and subtitle are
                                    // replaced while the counts add up (3 videos already shown
                                    // plus 2 fetched gives 5), and the fetched contents are
                                    // appended after the existing ones.
                                    studyItems.get(itemIndex).setTitle(dayItem.getTitle());
                                    studyItems.get(itemIndex).setSubtitle(dayItem.getSubtitle());

                                    studyItems.get(itemIndex).setVideoCount(studyItems.get(itemIndex).getVideoCount() + dayItem.getVideoCount());
                                    studyItems.get(itemIndex).setDocCount(studyItems.get(itemIndex).getDocCount() + dayItem.getDocCount());
                                    studyItems.get(itemIndex).setTestCount(studyItems.get(itemIndex).getTestCount() + dayItem.getTestCount());
                                    studyItems.get(itemIndex).getContents().addAll(dayItem.getContents());

                                    // Redraws just the merged row, so historyAdapter must already
                                    // be set when a per-day response arrives.
                                    historyAdapter.notifyItemRangeChanged(itemIndex, 1);
                                }

                            }
                            ((ProgressWheel) ((ItemViewHorizontalBinding) binding.includedSection).progressWheel).stopSpinning();
                            ((ItemViewHorizontalBinding) binding.includedSection).rlLayout.setVisibility(View.GONE);
                        } else if (studyItems.size() == 0) {
                            ((ProgressWheel) ((ItemViewHorizontalBinding) binding.includedSection).progressWheel).stopSpinning();
                            ((ItemViewHorizontalBinding) binding.includedSection).tvPlaceholder.setText(getString(StringResources.no_study_activity));
                        }

                        // totalActivity only grows, and nothing in this code swaps the buttons
                        // back, so once it reaches 20 the header keeps the search button in place
                        // of the info button.
                        if (totalActivity >= 20) {
                            ((HeaderCourseBinding) binding.tvSeeMore).infoButton.setVisibility(View.GONE);
                            ((HeaderCourseBinding) binding.tvSeeMore).searchButton.setVisibility(View.VISIBLE);
                        }

                        if (commonResponse.getData() != null) {
                            commonResponse.getData().size();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        binding.progressBar.setVisibility(View.GONE);
                        ((IncludedLayoutBinding) binding.tvNoData).getRoot().setVisibility(View.GONE);

                        // A failure sends the same request again only while fewer than two
                        // requests have been made, capping these retries.
                        if (requestCount < 2) {
                            // For a first load, prepareDateRange has already raised requestCount
                            // to 1. One failure raises it to 2 and retries once, and a second
                            // failure stops. After two requests of any kind, no later failure is
                            // retried.
                            requestCount++;
                            fetchStudyData(dayIndex, itemIndex);
                        }
                        e.getMessage();
                    }

                    @Override
                    public void onComplete() {
                        // The loading indicators are hidden here as well as in onNext and onError,
                        // so whichever callback ends the stream clears them.
                        binding.progressBar.setVisibility(View.GONE);
                        ((IncludedLayoutBinding) binding.tvNoData).getRoot().setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Computes the dates for a request and then fetches. For a window, endDate is a base day and
     * startDate is 11 days earlier; for a single day, prevStartDate is the item's date and
     * prevEndDate is the day after it.
     */
    public final void prepareDateRange(int dayIndex, int itemIndex) {
        Calendar calendar = Calendar.getInstance();
        if (dayIndex == DEFAULT_PAGE) {
            // The base day is today when no start date is known, otherwise the current startDate.
            // Repeated window loads therefore step backwards: a window starting on day S is
            // followed by one from S − 11 to S.
            if (TextUtils.isEmpty(startDate)) {
                calendar.setTime(new Date());
            } else {
                try {
                    calendar.setTime(dbFormat.parse(startDate));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            // With no items yet, the base moves forward one day, so a first load on day T asks for
            // T − 10 through T + 1; the quotes text is set to the current date at the same time.
            if (studyItems.size() == 0) {
                calendar.add(Calendar.DATE, 1);
                QuotesBinding.bind(((IncludedLayoutBinding) binding.tvNoData).getRoot()).tvQuotes.setText(CommonUtil.Companion.getCurrentDate(StudyActivity.this));
            }
            endDate = dbFormat.format(calendar.getTime());
            calendar.add(Calendar.DATE, -11);
            startDate = dbFormat.format(calendar.getTime());
        } else {
            try {
                // An item dated day d in dd-MM-yy yields prevStartDate d and prevEndDate d + 1 in
                // yyyy-MM-dd. A parse failure leaves the calendar at now.
                calendar.setTime(dateformat.parse(studyItems.get(itemIndex).getDate()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            prevStartDate = dbFormat.format(calendar.getTime());
            calendar.add(Calendar.DATE, 1);
            prevEndDate = dbFormat.format(calendar.getTime());
        }
        // Window loads stop once showMore is false, but per-day loads for existing items still go
        // through; requestCount rises before every fetch either way.
        if (showMore) {
            requestCount++;
            fetchStudyData(dayIndex, itemIndex);
        } else if (dayIndex != 0) {
            requestCount++;
            fetchStudyData(dayIndex, itemIndex);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        try {
            // unregisterReceiver throws if the receiver is not registered, so that failure is
            // caught and logged instead of ending the pause with a crash.
            unregisterReceiver(myReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        IntentFilter filter = new IntentFilter("com.valmerix.CONNECTIVITY_CHANGE");
        // Registered as not exported, so broadcasts from other apps do not reach it. Paired with
        // the unregistration in onPause, this keeps it active only while the activity is resumed.
        androidx.core.content.ContextCompat.registerReceiver(this, myReceiver, filter, androidx.core.content.ContextCompat.RECEIVER_NOT_EXPORTED);
    }
}
