package com.valmerix.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.valmerix.R;
import com.valmerix.activity.ErrorActivity;
import com.valmerix.activity.FollowActivity;
import com.valmerix.activity.HomeActivity;
import com.valmerix.activity.JoinNewCourseActivity;
import com.valmerix.activity.OfflineContentActivity;
import com.valmerix.activity.PaymentBaseActivity;
import com.valmerix.activity.RecommendedDocActivity;
import com.valmerix.activity.StreakDetailActivityNew;
import com.valmerix.activity.UnAttemptedTestActivity;
import com.valmerix.adapter.AnalysisAdapter;
import com.valmerix.adapter.BuyTogetherAdapter;
import com.valmerix.adapter.PaymentOptionAdapter2;
import com.valmerix.adapter.UserInfoAdapter;
import com.valmerix.callback.ItemClickListener;
import com.valmerix.constant.AppConstants;
import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.databinding.FilterBottomSheetBinding;
import com.valmerix.databinding.ReportChartsBinding;
import com.valmerix.datamodels.ApiResponse;
import com.valmerix.datamodels.AttemptedCourseList;
import com.valmerix.datamodels.BundleCourse;
import com.valmerix.datamodels.Course;
import com.valmerix.datamodels.ProfileBasicCounts;
import com.valmerix.datamodels.Test;
import com.valmerix.datamodels.UserAnalyticsCounts;
import com.valmerix.datamodels.UserProfile2;
import com.valmerix.datamodels.userInfo.AnalysisNewWithStreakData;
import com.valmerix.datamodels.userInfo.UserAnalysisItem;
import com.valmerix.model.UserEnrolledData;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.sqlite.StreakContract;
import com.valmerix.ui.fragments.BaseFragActivity;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.DateTimeUtils;
import com.valmerix.util.ProgressWheel;
import com.valmerix.util.UserCacheManager;
import com.valmerix.viewmodels.DiscussTabViewModel;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.valmerix.util.BundleUtils;

/**
 * Acts as the click listener for the cards, labels and filter rows registered in onCreateView, all
 * routed through onClick by view id; the two OnItemSelectedListener methods at the end have empty
 * bodies.
 */
public class AnalysisFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemSelectedListener {
    public static final int DEFAULT_FILTER_INDEX = 0;
    public final DecimalFormat wholeNumberFormat = new DecimalFormat("#");
    /**
     * The pattern "#.#" keeps at most one decimal, so a line-chart value of 72.46 formats as
     * "72.5" and 80.0 formats as "80".
     */
    public final DecimalFormat decimalFormat = new DecimalFormat("#.#");
    /**
     * Built in onCreateView; every loader reads the token and user id from it, so no loader may
     * run before that point.
     */
    public UserCacheManager userCacheManager;
    /**
     * Inflated only while null in onCreateView and kept afterwards, so later view creations return
     * the same view tree and the static helpers keep writing into it.
     */
    public ReportChartsBinding binding;
    /**
     * Shows goodInsights; applyAnalysis notifies it after adding each item of type insightsgoods.
     */
    public UserInfoAdapter goodInsightsAdapter;
    /**
     * Shows badInsights; applyAnalysis notifies it after adding each item of type insightsbads.
     */
    public UserInfoAdapter badInsightsAdapter;
    /**
     * prefs is the default shared preferences file, and streakPrefs is the "pref_streak_cache"
     * file that onResume reads and writes.
     */
    public SharedPreferences prefs, userLevelPrefs, streakPrefs;
    /**
     * Both are built with testItems and contentItems in onCreateView, and applyAnalysis refills
     * those lists before notifying the adapters.
     */
    public AnalysisAdapter testsAdapter, contentAdapter;
    /**
     * Built with courseNames for the course filter; loadAttemptedCourses resets its selectedIndex
     * to 0 whenever courses arrive.
     */
    public PaymentOptionAdapter2 courseAdapter;
    public NestedScrollView scrollView;
    /**
     * Created in onCreateView. analysisItems holds every kept item of the last analysis response,
     * and testItems and contentItems hold the items typed "test" and "content"; updateEmptyState
     * checks the sizes of those two.
     */
    public ArrayList<UserAnalysisItem> analysisItems, testItems, contentItems;
    /**
     * Replaced by new lists in onCreateView before the insight adapters are built; applyAnalysis
     * clears and refills the current lists on every response.
     */
    public ArrayList<UserAnalysisItem> goodInsights = new ArrayList<>();
    public ArrayList<UserAnalysisItem> badInsights = new ArrayList<>();
    public BuyTogetherAdapter enrolledAdapter;
    /**
     * Holds BundleCourse objects; updateEnrolledCategories clears and refills it, and the
     * enrolled-course item click casts its entries back to BundleCourse.
     */
    public final ArrayList enrolledCourses = new ArrayList<>();
    /**
     * Set true only by the day filters and by the lifetime filter with a course chosen. The end of
     * the same onClick resets it after calling loadCourseStats, so it is false between clicks.
     */
    public boolean refreshOnResume = false;
    /**
     * Guards the one-time move of layoutFive in updateEnrolledCategories, so later
     * enrolled-category results do not remove another child at index 2.
     */
    private boolean examBlockMoved;
    /**
     * Each flag makes its loader's offline branch register a LiveData observer only once, however
     * often that loader runs without a network.
     */
    private boolean analysisObserved, countsObserved, testsObserved, analyticsObserved, enrolledObserved;
    /**
     * courseNames runs parallel to courses, so position i in the course sheet names
     * courses.get(i); filterLabels holds the four time filter labels in sheet order.
     */
    public ArrayList<String> courseNames, filterLabels;
    /**
     * Course id that the course and day filters pass to loadCourseStats; they use "0" when no
     * course with an id is chosen.
     */
    public String selectedCourseId = "0";
    public String userFirstName = "";
    /**
     * Text that updateEmptyState shows when both the test and content lists are empty;
     * onCreateView and the time filter build it from userFirstName.
     */
    public String noAnalysisMessage = "";
    /**
     * Read from the "joining_date" argument and formatted into the joined label; it stays null
     * when the fragment has no arguments.
     */
    public String joiningDate;
    /**
     * Read from prefs with "0" as the default and passed as extras to PaymentBaseActivity; catName
     * also picks the report card label text.
     */
    public String catId, catName;
    /**
     * Details of a failed payment, read from prefs in onCreateView; the retry click sends them to
     * PaymentBaseActivity, and failedTitle decides whether the retry card shows.
     */
    public String failedTitle, failedBundleCatId, failedCourseId, failedCatName;
    public int failedBundleId;
    /**
     * Parsed from the analysis item whose title contains "Unattempted" and used as the third pie
     * slice.
     */
    public int unattemptedCount = 0;
    /**
     * Index into courses and courseNames; it is -1 after an empty or failed course load, which
     * makes the filters skip the course lookup.
     */
    public int selectedCourseIndex = 0;
    /**
     * Day window of the current filter: 0 for all time, or 1, 7 or 30 as the time filters set it.
     */
    public int selectedDays = 0;
    /**
     * Last learning time parsed by applyLearningTime, in minutes.
     */
    public long learningTimeMinutes;

    /**
     * Set only when the analysis response has a nonzero correct or wrong count; the scroll
     * listener reads them when it first builds the pie chart.
     */
    public int correctCount, incorrectCount;

    /**
     * While true, the top money card stays hidden. onCreateView sets it from hasPurchased, and
     * progressReceiver sets it when a purchase broadcast arrives.
     */
    public boolean emoneyCardDismissed;
    public ArrayList<Course> courses;
    /**
     * Position shown as checked when the time filter sheet opens; each pick updates it.
     */
    public int selectedFilterIndex;
    public View selectedFilterView;
    /**
     * allTests holds the whole last attempted-tests response, and recentTests holds its first ten
     * entries in reverse order; both chart markers read titles from recentTests.
     */
    public ArrayList<Test> allTests, recentTests;
    /**
     * Set in onAttach; most view setup, preference access and chart coloring use these two fields.
     */
    public Context context;
    public FragmentActivity activity;
    public Typeface typeface;
    /**
     * Reloads cached responses by key and exposes them as LiveData for the offline branches.
     */
    public DiscussTabViewModel viewModel;
    /**
     * Launched with ErrorActivity from the analysis error path; a RESULT_OK result makes the
     * parent ProfileFragment rebuild its tabs on its viewPager. Registering in the field
     * initializer happens while the fragment is created, as registerForActivityResult requires.
     */
    public final androidx.activity.result.ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(
            new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    // Without a parent fragment nothing happens; otherwise the parent is cast to
                    // ProfileFragment.
                    ProfileFragment aboutMeParentFragment = (null == getParentFragment()) ?
                            null :
                            (ProfileFragment) getParentFragment();

                    if (null != aboutMeParentFragment) {
                        aboutMeParentFragment.setupTabs(aboutMeParentFragment.viewPager);
                    }
                }
            });
    /**
     * Each of these flags lets its chart animation, chart build or event log in the scroll
     * listener run once per fragment instance.
     */
    public boolean testsBlockShown, contentBlockShown, streaksBlockShown, scroll25Reached, scroll50Reached, scroll100Reached, accuracyChartShown, percentageChartShown, pieChartShown;
    /**
     * Registered for "content_purchased" in onResume and unregistered in onPause, so it only acts
     * while the fragment is resumed.
     */
    public final BroadcastReceiver progressReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            // Setting the flag keeps the next onResume from showing the card again.
            emoneyCardDismissed = true;
            binding.sectionTwo.getRoot().setVisibility(View.GONE);
        }
    };
    /**
     * Last vertical offset the scroll listener saw.
     */
    public int scrollY;
    public final RectF chartBounds = new RectF();
    /**
     * Firebase Analytics instance created in onCreateView; it logs block views and clicks.
     */
    public FirebaseAnalytics analyticsLogger;

    /**
     * Shows the enrolled-course block for a non-empty list and hides it for a null or empty one.
     * For subscribed users the block is moved into layoutFour once, guarded by examBlockMoved. The
     * list is copied into enrolledCourses as BundleCourse items, the adapter's itemCount is capped
     * at two, and infoText17 shows only when more than two exist.
     */
    public static void updateEnrolledCategories(AnalysisFragment analysisFragment, List<UserEnrolledData> list) {
        if (list == null || list.size() == 0) {
            analysisFragment.binding.layoutFive.setVisibility(View.GONE);
            return;
        }

        analysisFragment.binding.layoutFive.setVisibility(View.VISIBLE);

        if (analysisFragment.userCacheManager.isSubscribed() && !analysisFragment.examBlockMoved) {
            try {
                // For subscribed users, the child at index 2 is removed once and llMyExam is re-added
                // at index 8. applyAnalysis reads index 8 to decide whether the separator shows.
                // Any failure here is only logged.
                analysisFragment.binding.layoutFour.removeViewAt(2);
                analysisFragment.examBlockMoved = true;
                // addView throws if the view still has a parent, so layoutFive is detached from
                // its place in the inflated layout first.
                if (analysisFragment.binding.layoutFive.getParent() != null) {
                    ((ViewGroup) analysisFragment.binding.layoutFive.getParent()).removeView(analysisFragment.binding.layoutFive);
                }
                analysisFragment.binding.layoutFour.addView(analysisFragment.binding.layoutFive, 8);
                analysisFragment.binding.dividerView.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        ArrayList<BundleCourse> courseList = analysisFragment.enrolledCourses;
        // Cleared first, so a cached result followed by a network result replaces the rows instead
        // of appending to them.
        courseList.clear();
        for (UserEnrolledData data : list) {
            // The bundle id is stored as a string; the item click in onCreateView parses it back
            // and reads an empty string as 0.
            courseList.add(new BundleCourse(data.getId(), "" + data.getBundleId(), data.getName(), data.getIconPath()));
        }

        courseList.size();
        // Example: one or two enrolled items set itemCount to that size and hide infoText17; five
        // items set itemCount to 2 and show infoText17.
        if (courseList.size() <= 2) {
            analysisFragment.binding.infoText17.setVisibility(View.GONE);
            analysisFragment.enrolledAdapter.itemCount = courseList.size();
        } else {
            analysisFragment.enrolledAdapter.itemCount = 2;
            analysisFragment.binding.infoText17.setVisibility(View.VISIBLE);
        }

        // The listener is set again on every call; ResetFilterClickListener receives this
        // fragment.
        analysisFragment.binding.infoText17.setOnClickListener(new ResetFilterClickListener(analysisFragment));
        analysisFragment.enrolledAdapter.notifyDataSetChanged();
    }

    /**
     * Writes the doc and video counts into their labels. layoutEight shows only when docs and
     * videos together reach five and there are at least two tests: 3 docs, 2 videos and 2 tests
     * show it, while 4 docs, 0 videos and 9 tests hide it.
     */
    public static void updateCountCards(AnalysisFragment analysisFragment, UserAnalyticsCounts model) {
        analysisFragment.binding.infoText1.setText(model.getDocCount().toString());
        analysisFragment.binding.infoText20.setText(model.getVideoCount().toString());

        int totalUploads = model.getDocCount() + model.getVideoCount();
        int totalVolume = model.getTestCount();
        if (totalUploads >= 5 && totalVolume >= 2) {
            analysisFragment.binding.layoutEight.setVisibility(View.VISIBLE);
        } else {
            analysisFragment.binding.layoutEight.setVisibility(View.GONE);
        }
    }

    /**
     * Renders an analysis response in two passes. The first pass reads the unattempted and
     * correct:wrong counts and keeps items that have a non-empty title and a value other than "0",
     * "0.00" or "--". The second pass sorts the kept items by type into insight, test and content
     * lists, and the block visibilities then follow from those list sizes. A fragment that is not
     * added, a null response or an empty list stops early, and an empty kept list shows the
     * placeholder and returns before the second pass.
     */
    public static void applyAnalysis(AnalysisFragment analysisFragment, AnalysisNewWithStreakData response) {
        if (!analysisFragment.isAdded()) {
            analysisFragment.updateEmptyState(true);
            return;
        }

        // The shimmer ends and layoutFour shows before the empty check, so the placeholder path
        // also ends the loading state.
        CommonUtil.Companion.hideShimmer(analysisFragment.binding.includedSection.shimmerLayout);
        analysisFragment.binding.layoutFour.setVisibility(View.VISIBLE);
        if (response == null || response.getList().size() == 0) {
            analysisFragment.binding.headerSection.rootLayout.setVisibility(View.VISIBLE);
            ((RelativeLayout) analysisFragment.binding.headerSection.rlLayout).setVisibility(View.VISIBLE);
            analysisFragment.binding.headerSection.tvPlaceholder.setText(analysisFragment.getString(R.string.no_analysis_found));
            analysisFragment.updateEmptyState(true);
            return;
        }

        ((RelativeLayout) analysisFragment.binding.headerSection.rlLayout).setVisibility(View.GONE);
        // Cleared before refilling, so each response replaces the previous one; the adapters are
        // notified only further down.
        analysisFragment.analysisItems.clear();
        analysisFragment.testItems.clear();
        analysisFragment.contentItems.clear();
        String TAG = "TAG";
        Log.d(TAG, "success: ...." + response.getLongestStreaksCount());

        // Example: a longest streak of 12 shows "12" followed by the days string, and 0 shows "0"
        // alone.
        if (response.getLongestStreaksCount() != 0) {
            analysisFragment.binding.infoText12.setText(response.getLongestStreaksCount() + " " + analysisFragment.getString(R.string.days));
        } else {
            analysisFragment.binding.infoText12.setText("0");
        }


        // Declared outside the loop so the "test" case in the second pass can hand them to
        // testsAdapter; they stay 0 when no "Correct" item appears.
        int correct = 0;
        int wrong = 0;

        for (UserAnalysisItem model : response.getList()) {
            // Any parse failure in this block, such as a non-numeric count or a value with no
            // colon, lands in the catch, which hides the pie card and its label.
            try {
                // contains matches any title holding "Unattempted", such as "Total Unattempted
                // Questions"; its value must be an integer string or the catch runs.
                if (model.getTitle().contains("Unattempted")) {
                    analysisFragment.unattemptedCount = Integer.parseInt(model.getValue());
                }

                if (model.getTitle().contains("Correct") && !TextUtils.isEmpty(model.getValue())) {
                    // value is "correct:incorrect"
                    String[] values = model.getValue().split(":");
                    // Example: "12 : 5" splits into "12 " and " 5", which trim and parse to 12
                    // correct and 5 wrong.
                    correct = Integer.parseInt(values[0].trim());
                    wrong = Integer.parseInt(values[1].trim());

                    // Only the all-time view, with selectedDays 0, stores and broadcasts the
                    // count, so a day-filtered figure never overwrites the stored total.
                    if (analysisFragment.selectedDays == 0) {
                        analysisFragment.prefs.edit().putInt("CorrectAnswer", correct).apply();
                        // The Profile tab's count listens for it.
                        Intent counted = new Intent("correct_answer").putExtra("CorrectAnswer", correct);
                        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(analysisFragment.requireActivity()).sendBroadcast(counted);
                    }

                    // With no answered questions the pie card and its label are hidden, and the
                    // empty state is asked to show.
                    if (correct == 0 && wrong == 0) {
                        analysisFragment.binding.cardEleven.setVisibility(View.GONE);
                        analysisFragment.binding.infoText14.setVisibility(View.GONE);
                        analysisFragment.updateEmptyState(true);
                    } else {
                        // Stored for the pie chart, which the scroll listener builds later from
                        // these fields.
                        analysisFragment.correctCount = correct;
                        analysisFragment.incorrectCount = wrong;
                        analysisFragment.binding.cardEleven.setVisibility(View.VISIBLE);

                        // layoutFive sits at index 8 only after updateEnrolledCategories has moved
                        // it for a subscriber; in that case the divider stays hidden, and
                        // otherwise it shows.
                        if (analysisFragment.binding.layoutFour.indexOfChild(analysisFragment.binding.layoutFive) == 8) {
                            analysisFragment.binding.dividerView.setVisibility(View.GONE);
                        } else {
                            analysisFragment.binding.dividerView.setVisibility(View.VISIBLE);
                        }

                        analysisFragment.binding.infoText14.setVisibility(View.VISIBLE);
                        // testItems and contentItems were just cleared and are only filled in the
                        // second pass, so this call hides layoutFour. The updateEmptyState(true)
                        // call after the second pass shows it again.
                        analysisFragment.updateEmptyState(false);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                analysisFragment.binding.cardEleven.setVisibility(View.GONE);
                analysisFragment.binding.infoText14.setVisibility(View.GONE);
                analysisFragment.updateEmptyState(true);
            }

            // Items with an empty title or value are not kept, and the values "0", "0.00" and "--"
            // count as empty. Only kept items reach the second pass and count toward the
            // placeholder check below.
            if (!TextUtils.isEmpty(model.getValue()) && !TextUtils.isEmpty(model.getTitle())) {
                if (model.getValue().equalsIgnoreCase("0") || model.getValue().equalsIgnoreCase("0.00") || model.getValue().equalsIgnoreCase("--")) {
                    continue;
                }

                analysisFragment.analysisItems.add(model);
                if (model.getTitle().equalsIgnoreCase("goods")) {
                    continue;
                }

                model.getTitle().equalsIgnoreCase("bads");
            }
        }

        // When every item was dropped, the placeholder shows and the block visibilities below keep
        // their previous state.
        if (analysisFragment.analysisItems.size() == 0) {
            analysisFragment.binding.headerSection.rootLayout.setVisibility(View.VISIBLE);
            ((RelativeLayout) analysisFragment.binding.headerSection.rlLayout).setVisibility(View.VISIBLE);
            analysisFragment.binding.headerSection.tvPlaceholder.setText(analysisFragment.getString(R.string.no_analysis_found));
            return;
        }

        // The insight lists are rebuilt from scratch for each response, and items with a null type
        // are skipped.
        analysisFragment.badInsights.clear();
        analysisFragment.goodInsights.clear();
        for (UserAnalysisItem model : analysisFragment.analysisItems) {
            if (model.getType() == null) {
                continue;
            }

            // Types are matched in lower case, so "InsightsGoods" and "insightsgoods" both land in
            // the good list.
            switch (model.getType().toLowerCase()) {
                case "insightsbads":
                    analysisFragment.badInsights.add(model);
                    if (analysisFragment.badInsightsAdapter != null) {
                        analysisFragment.badInsightsAdapter.notifyDataSetChanged();
                    }
                    break;

                case "insightsgoods":
                    analysisFragment.goodInsights.add(model);
                    if (analysisFragment.goodInsightsAdapter != null) {
                        analysisFragment.goodInsightsAdapter.notifyDataSetChanged();
                    }
                    break;

                case "test":
                    // Every test item except the unattempted total goes to the tests list, so the
                    // unattempted count appears only in the pie chart.
                    if (!model.getTitle().equalsIgnoreCase("total unattempted questions")) {
                        analysisFragment.testItems.add(model);
                    }

                    // The adapter's two count fields take correct and wrong from the first pass;
                    // they are set again for each test item.
                    if (analysisFragment.testItems.size() != 0) {
                        analysisFragment.testsAdapter.answeredCount = correct;
                        analysisFragment.testsAdapter.totalCount = wrong;
                    }

                    // The "Tests Attempted" value, matched case-insensitively, is also shown on
                    // its own in infoText18.
                    if (model.getTitle().equalsIgnoreCase("Tests Attempted")) {
                        analysisFragment.binding.infoText18.setText(model.getValue());
                    }
                    break;

                case "content":
                    // These four content totals stay out of contentItems; continue here moves on
                    // to the next item of the for loop, not merely out of the switch.
                    if (model.getTitle().equalsIgnoreCase("total attempts on my tests")
                            || model.getTitle().equalsIgnoreCase("total ratings on my content")
                            || model.getTitle().equalsIgnoreCase("total views on my content")
                            || model.getTitle().equalsIgnoreCase("docs and videos uploaded")) {
                        continue;
                    }

                    analysisFragment.contentItems.add(model);
                    break;

                default:
                    break;
            }
        }

        // With no test items the tests block still shows, but with its list hidden and the
        // empty-state view shown. It is removed and re-added at index 9 of layoutFour, because
        // addView needs a view without a parent.
        if (analysisFragment.testItems.size() == 0) {
            analysisFragment.binding.layoutSix.setVisibility(View.VISIBLE);
            analysisFragment.binding.listFive.setVisibility(View.GONE);
            analysisFragment.binding.emptyStateSection.getRoot().setVisibility(View.VISIBLE);
            analysisFragment.binding.layoutFour.removeView(analysisFragment.binding.layoutSix);
            analysisFragment.binding.layoutFour.addView(analysisFragment.binding.layoutSix, 9);
            analysisFragment.binding.dividerThree.setVisibility(View.GONE);
        } else {
            analysisFragment.binding.emptyStateSection.getRoot().setVisibility(View.GONE);
            analysisFragment.binding.layoutSix.setVisibility(View.VISIBLE);
            analysisFragment.testsAdapter.notifyDataSetChanged();
        }

        if (analysisFragment.contentItems.size() == 0) {
            analysisFragment.binding.layoutTwo.setVisibility(View.GONE);
        } else {
            analysisFragment.binding.layoutTwo.setVisibility(View.GONE);
            analysisFragment.contentAdapter.notifyDataSetChanged();
        }

        // The insights card shows when either list has items. relativeThree holds the good
        // insights and relativeTwo the bad ones, and each is hidden when its own list is empty.
        if (analysisFragment.goodInsights.size() == 0 && analysisFragment.badInsights.size() == 0) {
            analysisFragment.binding.cardNine.setVisibility(View.GONE);
        } else {
            analysisFragment.binding.cardNine.setVisibility(View.VISIBLE);

            if (analysisFragment.goodInsights.size() == 0) {
                analysisFragment.binding.relativeThree.setVisibility(View.GONE);
            } else {
                analysisFragment.binding.relativeThree.setVisibility(View.VISIBLE);
            }

            if (analysisFragment.badInsights.size() == 0) {
                analysisFragment.binding.relativeTwo.setVisibility(View.GONE);
            } else {
                analysisFragment.binding.relativeTwo.setVisibility(View.VISIBLE);
            }
        }

        // Passing true shows layoutFour whatever the list sizes are; with both lists empty it also
        // fills the loader texts and the attempt-a-test button.
        analysisFragment.updateEmptyState(true);
    }

    /**
     * Plots the first ten tests of the response on the line chart (percentage) and on the grouped
     * bar chart (accuracy and percentile). A null or empty list hides the four chart views and
     * returns, so the chart setup below always gets at least one entry per data set.
     */
    public static void applyResultsChart(AnalysisFragment analysisFragment, ArrayList<Test> tests) {
        if (!analysisFragment.isAdded())
            return;

        if (tests == null || tests.isEmpty()) {
            analysisFragment.binding.cardOne.setVisibility(View.GONE);
            analysisFragment.binding.sectionTitleOne.setVisibility(View.GONE);
            analysisFragment.binding.cardTen.setVisibility(View.GONE);
            analysisFragment.binding.infoText13.setVisibility(View.GONE);
            return;
        }

        analysisFragment.binding.cardOne.setVisibility(View.VISIBLE);
        analysisFragment.binding.sectionTitleOne.setVisibility(View.VISIBLE);
        analysisFragment.binding.cardTen.setVisibility(View.VISIBLE);
        analysisFragment.binding.infoText13.setVisibility(View.VISIBLE);

        // allTests keeps the full response; only recentTests feeds the charts and their markers.
        analysisFragment.allTests.clear();
        analysisFragment.allTests.addAll(tests);

        ArrayList<Entry> yValues1 = new ArrayList<>();
        ArrayList<BarEntry> barChartvalue1 = new ArrayList<>();
        ArrayList<BarEntry> barChartvalue2 = new ArrayList<>();

        analysisFragment.recentTests = new ArrayList<>();
        final int maxToShow = 10;
        // Example: 14 tests give n = 10, so tests 0 to 9 are taken; 4 tests give n = 4.
        int n = Math.min(analysisFragment.allTests.size(), maxToShow);
        for (int i = 0; i < n; i++) {
            Test test = analysisFragment.allTests.get(i);
            analysisFragment.recentTests.add(test);
        }

        // After reversing, the first test of the response sits at the last x position, for example
        // x = 10 when ten tests are plotted, and the tenth test sits at x = 1.
        Collections.reverse(analysisFragment.recentTests);

        for (int i = 0; i < analysisFragment.recentTests.size(); i++) {
            Test test = analysisFragment.recentTests.get(i);

            // Each of the three fields reads as 0 when empty or not numeric, the same rule
            // parseOrZero applies when the bar marker looks a value up.
            float percentile = 0;
            if (!TextUtils.isEmpty(test.getPercentile()) && CommonUtil.Companion.isNumeric(test.getPercentile())) {
                percentile = (float) Double.parseDouble(test.getPercentile());
            }

            float percentage = 0;
            if (!TextUtils.isEmpty(test.getPercentage()) && CommonUtil.Companion.isNumeric(test.getPercentage())) {
                percentage = (float) Double.parseDouble(test.getPercentage());
            }

            float accuracy = 0;
            if (!TextUtils.isEmpty(test.getAccuracy()) && CommonUtil.Companion.isNumeric(test.getAccuracy())) {
                accuracy = (float) Double.parseDouble(test.getAccuracy());
            }

            // x starts at 1, which PercentageMarkerView undoes. Negative values are clamped, so a
            // percentile of "-3.5" is plotted as 0.
            yValues1.add(new Entry(i + 1, Math.max(0, percentage)));
            barChartvalue1.add(new BarEntry(i + 1, Math.max(0, accuracy)));
            barChartvalue2.add(new BarEntry(i + 1, Math.max(0, percentile)));
        }

        analysisFragment.setupWaveChart(yValues1);
        analysisFragment.setupBarChart(barChartvalue1, barChartvalue2);
    }

    /**
     * Applies the learning time from the profile counts; a null response or a null value leaves
     * the label at the stored text that onCreateView restored.
     */
    public static void applyLearningTime(AnalysisFragment analysisFragment, ProfileBasicCounts data) {
        if (data == null || data.getLearningTime() == null) {
            return;
        }

        // A non-numeric value throws here before the "0" check. The value is in minutes, as the
        // Profile tab reads it, so the preference and the label below both show it with "m".
        analysisFragment.learningTimeMinutes = Long.parseLong(data.getLearningTime());
        // A value of "0" shows "0m" without updating the stored preference.
        if (data.getLearningTime().equalsIgnoreCase("0")) {
            analysisFragment.binding.infoText10.setText("0m");
            return;
        }

        // Example: "45" is stored as "45m" and shown as "45m"; the next onCreateView restores this
        // stored text before the network answers.
        analysisFragment.prefs.edit().putString("learningTime", analysisFragment.learningTimeMinutes + "m").apply();
        analysisFragment.binding.infoText10.setText(String.format("%sm", data.getLearningTime()));
    }

    /**
     * Online, the response is applied and cached under "UserProfile_Analysis_v1". Offline, the
     * same key is read through the view model. The offline observer is added once, tied to the
     * fragment's lifecycle.
     */
    public final void fetchAnalysisWithStreak() {
        // Online, the request goes through ResponseResolver; offline, the cached copy under the
        // same key is replayed.
        if (CommonUtil.Companion.isNetworkAvailable(requireActivity())) {
            CommonParams.Builder builder = androidx.activity.n.newParamsBuilder("YOUR_API_KEY", "apiKey");
            builder.addIfNotNull(userCacheManager.getToken(), "token");
            builder.addIfNotNull(userCacheManager.getUserId(), "userid");
            CommonParams params = new CommonParams(builder);

            RestClient.getApiInterfaceWithRxJava()
                    .getAnalysisWithStreakTime(params.getMap())
                    .enqueue(new ResponseResolver<AnalysisNewWithStreakData>(activity, "UserProfile_Analysis", params.toString()) {

                        @Override
                        public void success(AnalysisNewWithStreakData analysisNewWithStreakData) {
                            // The response may arrive after the fragment has left its activity,
                            // and the isAdded check keeps applyAnalysis and requireActivity from
                            // running then.
                            if (AnalysisFragment.this.isAdded()) {
                                applyAnalysis(AnalysisFragment.this, analysisNewWithStreakData);
                                // Cached after applying, under the key the offline branch reloads.
                                CommonUtil.Companion.cacheApiResponse(AnalysisFragment.this.requireActivity(), "UserProfile_Analysis_v1", new Gson().toJson(analysisNewWithStreakData));
                            }
                        }

                        @Override
                        public final void onApiError(APIError error) {
                            // On an API error the loading shimmer ends and the placeholder shows
                            // before ErrorActivity opens.
                            CommonUtil.Companion.hideShimmer(binding.includedSection.shimmerLayout);
                            binding.layoutFour.setVisibility(View.VISIBLE);
                            binding.headerSection.rootLayout.setVisibility(View.VISIBLE);
                            ((RelativeLayout) binding.headerSection.rlLayout).setVisibility(View.VISIBLE);
                            try {
                                // The launch goes through activityResultLauncher, so a RESULT_OK
                                // from ErrorActivity rebuilds the parent's tabs; exceptions while
                                // building or launching the intent are ignored.
                                if (isAdded()) {
                                    Intent intent = new Intent(getActivity(), ErrorActivity.class);
                                    intent.putExtra("error_code", error.getCode());
                                    intent.putExtra("error_message", error.getMessage());
                                    intent.putExtra("screen_name", "AnalysisFragment_New");
                                    intent.putExtra("isFragment", true);
                                    intent.putExtra("api_name", "UserProfile_Analysis_v1");
                                    // ErrorActivity receives the request parameters as a JSON
                                    // object string built from the same map that was sent.
                                    intent.putExtra("PARAMS", new JSONObject(params.getMap()).toString());
                                    intent.putExtra("destination_class", RecommendedDocActivity.class.getName());
                                    activityResultLauncher.launch(intent);
                                }
                            } catch (Exception ignored) {
                            }
                        }
                    });
        } else {
            // loadData runs on every offline call, and the observer below replays each emitted
            // value into applyAnalysis.
            viewModel.loadData("UserProfile_Analysis_v1");
            if (!analysisObserved) {
                analysisObserved = true;
                viewModel.getUserProfileAnalysis().observe(this, analysisNewWithStreakData -> applyAnalysis(AnalysisFragment.this, analysisNewWithStreakData));
            }
        }
    }

    /**
     * Requests stats for one course and day window. The filters pass courseId "0" when no course
     * is chosen and days as 0, 1, 7 or 30. Without a token it returns before touching the view,
     * and unlike most loaders it has no offline branch. The response goes to CourseStatsResolver,
     * which receives this fragment, the activity and the params.
     */
    public final void loadCourseStats(int days, String courseId) {
        if (TextUtils.isEmpty(userCacheManager.getToken())) {
            return;
        }

        // The loader and layoutFour are hidden behind the shimmer while the request is in flight.
        binding.loaderSection.getRoot().setVisibility(View.GONE);
        CommonUtil.Companion.showShimmer(binding.includedSection.shimmerLayout);
        binding.layoutFour.setVisibility(View.GONE);
        testItems.size();

        CommonParams.Builder builder = new CommonParams.Builder();
        androidx.activity.i0.addTokenAndParam(userCacheManager, builder, "token", "YOUR_API_KEY", "apiKey");
        CommonParams params = builder.build(courseId, "courseId", days, "days");

        userCacheManager.getToken();
        RestClient.getNewApiInterface()
                .getCourseStats(params.getMap())
                .enqueue(new CourseStatsResolver(this, activity, params.toString(), params));
    }

    /**
     * Loads the courses with attempted tests for the course filter and has no offline branch. A
     * non-empty result gets a Course(0) placeholder prepended, so index 0 of courses and
     * courseNames is that entry and selectedCourseIndex resets to it. An empty result or an error
     * clears both lists and sets the index to -1.
     */
    public final void loadAttemptedCourses() {
        CommonParams.Builder builder = new CommonParams.Builder();
        androidx.activity.i0.addTokenAndParam(userCacheManager, builder, "token", "YOUR_API_KEY", "apiKey");
        builder.addIfNotNull(userCacheManager.getUserId(), "UserId");
        CommonParams params = new CommonParams(builder);

        RestClient.getApiInterfaceWithRxJava()
                .getCourseListOfAttemptedTest(params.getMap())
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.rxjava3.core.Observer<AttemptedCourseList>() {
                    @Override
                    public final void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {
                    }

                    @Override
                    public final void onNext(AttemptedCourseList data) {
                        if (AnalysisFragment.this.isAdded()) {
                            if (data != null) {
                                // With no courses the course filter row is hidden, and index -1
                                // keeps the filters from reading courses.
                                if (data.getCourses() == null || data.getCourses().size() == 0) {
                                    courses.clear();
                                    courseNames.clear();
                                    selectedCourseIndex = -1;
                                    binding.layoutOne.setVisibility(View.GONE);
                                } else {
                                    binding.layoutOne.setVisibility(View.VISIBLE);
                                    courses.clear();
                                    courses.addAll(data.getCourses());
                                    Course course = new Course(0);
                                    // Inserting at 0 after addAll shifts the server courses to
                                    // index 1 and up; for example, two courses end up at indices 1
                                    // and 2.
                                    courses.add(0, course);

                                    courseNames.clear();
                                    // Names are rebuilt from courses in the same order, so a sheet
                                    // position maps directly to a course.
                                    for (Course course1 : courses) {
                                        courseNames.add(course1.getTitle());
                                    }

                                    selectedCourseIndex = 0;
                                    // Resetting both indices returns the course filter to the
                                    // placeholder each time courses load.
                                    courseAdapter.selectedIndex = 0;
                                }
                            }

                            ((ProgressWheel) binding.headerSection.progressWheel).stopSpinning();
                            ((ProgressWheel) binding.headerSection.progressWheel).setVisibility(View.GONE);
                            ((RelativeLayout) binding.headerSection.rlLayout).setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public final void onError(Throwable th) {
                        // An error only resets the course state; the progress wheel and header
                        // keep their current state.
                        courses.clear();
                        courseNames.clear();
                        selectedCourseIndex = -1;
                    }

                    @Override
                    public final void onComplete() {
                    }
                });
    }

    /**
     * Loads profile basic counts for the learning time label, online with caching under
     * "GetOtherProfileBasicCounts" and offline from that cache. An API error only reads the
     * message and changes nothing on screen.
     */
    public final void loadOtherProfileCounts() {
        if (CommonUtil.Companion.isNetworkAvailable(requireActivity())) {
            CommonParams.Builder builder = androidx.activity.n.newParamsBuilder("YOUR_API_KEY", "apiKey");
            builder.addIfNotNull(userCacheManager.getUserId(), "userId");
            CommonParams params = androidx.activity.m.buildWithToken(userCacheManager, builder, "token", builder);

            RestClient.getApiInterfaceWithRxJava()
                    .getOtherProfileBasicCounts(params.getMap())
                    .enqueue(new ResponseResolver<ProfileBasicCounts>(activity, false, "GetOtherProfileBasicCounts", params.toString()) {
                        @Override
                        public final void onApiError(APIError aPIError) {
                            aPIError.getMessage();
                        }

                        @Override
                        public void success(ProfileBasicCounts aPIResponse) {
                            if (AnalysisFragment.this.isAdded()) {
                                // Applied before caching; the cache write uses requireActivity,
                                // which the isAdded check keeps valid.
                                applyLearningTime(AnalysisFragment.this, aPIResponse);
                                CommonUtil.Companion.cacheApiResponse(AnalysisFragment.this.requireActivity(), "GetOtherProfileBasicCounts", new Gson().toJson(aPIResponse));
                            }
                        }
                    });
        } else {
            viewModel.loadData("GetOtherProfileBasicCounts");
            if (!countsObserved) {
                countsObserved = true;
                viewModel.getOtherProfileCounts().observe(this, profileBasicCounts -> applyLearningTime(AnalysisFragment.this, profileBasicCounts));
            }
        }
    }

    /**
     * Loads every attempted test for the two charts, online through Rx with caching under
     * "Test_AllResult" and offline from that cache.
     */
    public final void loadAttemptedTests() {
        if (CommonUtil.Companion.isNetworkAvailable(requireActivity())) {
            CommonParams.Builder builder = new CommonParams.Builder();
            androidx.activity.i0.addTokenAndParam(userCacheManager, builder, "token", "YOUR_API_KEY", "apiKey");
            builder.addIfNotNull(userCacheManager.getUserId(), "UserId");
            CommonParams params = new CommonParams(builder);
            RestClient.getApiInterface().getAttemptedTests(params.getMap())
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new io.reactivex.rxjava3.core.Observer<ArrayList<Test>>() {
                        @Override
                        public final void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {
                        }

                        @Override
                        public final void onNext(ArrayList<Test> data) {
                            // activity is set in onAttach; both checks stop chart setup on a
                            // detached fragment.
                            if (activity == null || !isAdded())
                                return;

                            applyResultsChart(AnalysisFragment.this, data);
                            CommonUtil.Companion.cacheApiResponse(requireActivity(), "Test_AllResult", new Gson().toJson(data));
                        }

                        @Override
                        public final void onError(Throwable th) {
                            th.getMessage();
                            // On failure, the stats for the current days and all courses are
                            // requested instead, and the chart views are hidden.
                            loadCourseStats(selectedDays, "0");
                            binding.cardOne.setVisibility(View.GONE);
                            binding.sectionTitleOne.setVisibility(View.GONE);
                            binding.cardTen.setVisibility(View.GONE);
                            binding.infoText13.setVisibility(View.GONE);
                        }

                        @Override
                        public final void onComplete() {
                        }
                    });
        } else {
            viewModel.loadData("Test_AllResult");
            if (!testsObserved) {
                testsObserved = true;
                viewModel.getTestResults().observe(this, tests -> applyResultsChart(AnalysisFragment.this, tests));
            }
        }
    }

    /**
     * Loads the doc, video and test counts for the count cards, online with caching under
     * "GetUserAnalyticsCounts" and offline from that cache; an API error hides layoutFive.
     */
    public final void loadAnalyticCounts() {
        if (CommonUtil.Companion.isNetworkAvailable(requireActivity())) {
            CommonParams.Builder builder = new CommonParams.Builder();
            builder.addIfNotNull(userCacheManager.getToken(), "token");
            builder.addIfNotNull("YOUR_API_KEY", "apiKey");
            CommonParams params = new CommonParams(builder);
            RestClient.getApiInterfaceWithRxJava()
                    .getUserAnalyticCount(params.getMap())
                    .enqueue(new ResponseResolver<UserAnalyticsCounts>(requireActivity(), "GetUserAnalyticsCounts", params.toString()) {
                        @Override
                        public final void onApiError(APIError aPIError) {
                            binding.layoutFive.setVisibility(View.GONE);
                        }

                        @Override
                        public void success(UserAnalyticsCounts userAnalyticsCounts) {
                            if (AnalysisFragment.this.isAdded() && userAnalyticsCounts != null) {
                                updateCountCards(AnalysisFragment.this, userAnalyticsCounts);
                                CommonUtil.Companion.cacheApiResponse(requireActivity(), "GetUserAnalyticsCounts", new Gson().toJson(userAnalyticsCounts));
                            }
                        }
                    });
        } else {
            viewModel.loadData("GetUserAnalyticsCounts");
            if (!analyticsObserved) {
                analyticsObserved = true;
                // The offline observer applies the same null and isAdded checks as the online
                // success path, but does not cache.
                viewModel.getUserAnalyticsCounts().observe(this, counts -> {
                    UserAnalyticsCounts userAnalyticsCounts = counts;
                    if (AnalysisFragment.this.isAdded() && userAnalyticsCounts != null) {
                        updateCountCards(AnalysisFragment.this, userAnalyticsCounts);
                    }
                });
            }
        }
    }

    /**
     * Loads the user's enrolled categories for the enrolled-course block. Online results are
     * cached before they are applied, and an API error hides that block.
     */
    public final void loadEnrolledCategories() {
        if (CommonUtil.Companion.isNetworkAvailable(requireActivity())) {
            CommonParams.Builder builder = new CommonParams.Builder();
            builder.addIfNotNull(userCacheManager.getToken(), "token");
            builder.addIfNotNull("YOUR_API_KEY", "apiKey");
            CommonParams params = new CommonParams(builder);
            RestClient.getApiInterfaceWithRxJava()
                    .getUserEnrolledCategory(params.getMap())
                    .enqueue(new ResponseResolver<List<UserEnrolledData>>(requireActivity(), "User_EnrolledCategory", params.toString()) {
                        @Override
                        public final void onApiError(APIError aPIError) {
                            binding.layoutFive.setVisibility(View.GONE);
                        }

                        @Override
                        public void success(List<UserEnrolledData> userEnrolledData) {
                            userEnrolledData.size();
                            if (isAdded()) {
                                CommonUtil.Companion.cacheApiResponse(requireActivity(), "User_EnrolledCategory", new Gson().toJson(userEnrolledData));
                                updateEnrolledCategories(AnalysisFragment.this, userEnrolledData);
                            }
                        }
                    });
        } else {
            viewModel.loadData("User_EnrolledCategory");
            if (!enrolledObserved) {
                enrolledObserved = true;
                viewModel.getEnrolledCategories().observe(this, userEnrolledData -> updateEnrolledCategories(AnalysisFragment.this, userEnrolledData));
            }
        }
    }

    /**
     * Chooses between the analysis content and the no-data prompt. isEmpty matters only when both
     * testItems and contentItems are empty: true shows layoutFour with the no-analysis message and
     * an attempt-a-test button, and false hides layoutFour. When either list has items, layoutFour
     * shows and the loader hides.
     */
    public final void updateEmptyState(boolean isEmpty) {
        if (testItems.size() == 0 && contentItems.size() == 0) {
            if (isEmpty) {
                binding.layoutFour.setVisibility(View.VISIBLE);
                binding.loaderSection.getRoot().setVisibility(View.GONE);

                // The texts need context for the string resource; the button is made visible even
                // without it.
                if (context != null) {
                    binding.loaderSection.noDataText.setText(noAnalysisMessage);
                    binding.loaderSection.buttonText.setText(context.getString(R.string.attempt_a_test));
                }

                binding.loaderSection.buttonText.setVisibility(View.VISIBLE);
                // The button opens UnAttemptedTestActivity, and the listener is replaced on each
                // call.
                binding.loaderSection.buttonText.setOnClickListener(v -> startActivity(new Intent(context, UnAttemptedTestActivity.class)));
            } else {
                binding.layoutFour.setVisibility(View.GONE);
                binding.loaderSection.getRoot().setVisibility(View.GONE);
            }
        } else {
            binding.loaderSection.getRoot().setVisibility(View.GONE);
            binding.layoutFour.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the title of the recent test whose accuracy (type 1) or percentile (type 2) equals the value.
     */
    public final String getTitle(float value, int type) {
        // The first recent test whose parsed accuracy (type 1) or percentile (type 2) equals the
        // value wins, so tests with equal values all show the first title. An empty or non-numeric
        // field is read as 0, as on the chart. Any type other than 1 or 2 returns "".
        for (Test test : recentTests) {
            if (type != 1) {
                if (type != 2 || value != parseOrZero(test.getPercentile())) {
                    continue;
                }
                return test.getTitle();
            }
            if (value == parseOrZero(test.getAccuracy())) {
                return test.getTitle();
            }
        }
        return "";
    }

    /**
     * Parses the same way applyResultsChart does: empty or non-numeric text becomes 0, and
     * anything else goes through double to float. getTitle therefore compares against exactly the
     * float that was plotted; for example, "72.4" yields the same float here and in the chart
     * entry.
     */
    private static float parseOrZero(String value) {
        if (TextUtils.isEmpty(value) || !CommonUtil.Companion.isNumeric(value)) {
            return 0f;
        }
        return (float) Double.parseDouble(value);
    }

    /**
     * Draws accuracy and percentile as grouped bars, one group per recent test, with a tap marker
     * that names the test. Styling, legend and axes are set on each call, and the chart is
     * invalidated so it redraws.
     */
    public final void setupBarChart(ArrayList<BarEntry> yVals1, ArrayList<BarEntry> yVals2) {
        Typeface lato_regular = Typeface.createFromAsset(activity.getAssets(), "fonts/lato_regular.ttf");
        // Both lists come from the same loop, so groupCount equals the number of plotted tests.
        int groupCount = Math.max(yVals1.size(), yVals2.size());
        binding.barChart.getDescription().setEnabled(false);
        binding.barChart.setDrawBorders(false);
        binding.barChart.setPinchZoom(false);
        binding.barChart.setDrawBarShadow(false);
        binding.barChart.setDrawGridBackground(false);
        binding.barChart.setMaxVisibleValueCount(100);

        // AccuracyMarkerView maps the tapped bar back to a test title through getTitle.
        AccuracyMarkerView mv = new AccuracyMarkerView(activity, R.layout.item_view_graph_marker);
        mv.setChartView(binding.barChart);
        binding.barChart.setMarker(mv);
        yVals1.size();
        yVals2.size();
        Objects.toString(yVals1.get(0));
        Objects.toString(yVals2.get(0));

        com.github.mikephil.charting.data.BarDataSet set1 = new com.github.mikephil.charting.data.BarDataSet(yVals1, "Accuracy");
        set1.setColor(ContextCompat.getColor(activity, R.color.colorPrimary));
        set1.setDrawValues(false);
        set1.setHighlightEnabled(true);
        // A highlight alpha of 40 out of 255 tints a tapped bar lightly with the selected color.
        set1.setHighLightAlpha(40);
        set1.setHighLightColor(ContextCompat.getColor(activity, R.color.barchart_blue_selected));

        com.github.mikephil.charting.data.BarDataSet set2 = new com.github.mikephil.charting.data.BarDataSet(yVals2, "Percentile");
        set2.setColor(ContextCompat.getColor(activity, R.color.barchrt_red));
        set2.setDrawValues(false);
        set2.setHighlightEnabled(true);
        set2.setHighLightAlpha(40);
        set2.setHighLightColor(ContextCompat.getColor(getActivity(), R.color.barchrt_red_selected));

        com.github.mikephil.charting.data.BarData data = new com.github.mikephil.charting.data.BarData(set1, set2);
        // LargeValueFormatter shortens large numbers with a suffix such as k; values up to 100
        // print unchanged.
        data.setValueFormatter(new com.github.mikephil.charting.formatter.LargeValueFormatter());
        data.setValueTypeface(lato_regular);

        // groupBars places group i at 0 plus i group widths and moves each bar's x into its slot.
        // Bar x values then no longer equal the test positions 1 to n, and AccuracyMarkerView
        // finds titles by y value instead.
        data.groupBars(0f, 0.08f, 0.03f);
        binding.barChart.setData(data);
        com.github.mikephil.charting.components.Legend xAxisValues = binding.barChart.getLegend();
        xAxisValues.setVerticalAlignment(com.github.mikephil.charting.components.Legend.LegendVerticalAlignment.BOTTOM);
        xAxisValues.setHorizontalAlignment(com.github.mikephil.charting.components.Legend.LegendHorizontalAlignment.LEFT);
        xAxisValues.setOrientation(com.github.mikephil.charting.components.Legend.LegendOrientation.HORIZONTAL);
        xAxisValues.setDrawInside(false);
        xAxisValues.setTextColor(ContextCompat.getColor(getActivity(), R.color.almost_black));
        xAxisValues.setTypeface(lato_regular);
        xAxisValues.setYOffset(10f);
        xAxisValues.setTextSize(10f);
        xAxisValues.setYEntrySpace(10f);
        xAxisValues.setXOffset(12f);

        com.github.mikephil.charting.components.XAxis xAxis = binding.barChart.getXAxis();
        xAxis.setTypeface(lato_regular);
        xAxis.setGranularity(1f);
        xAxis.setGranularityEnabled(true);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLimitLinesBehindData(true);
        xAxis.setCenterAxisLabels(false);
        xAxis.setDrawLabels(false);

        // BarData's default bar width is 0.85, so with two sets the group width is 2 × (0.85 +
        // 0.03) + 0.08 = 1.84. Ten tests give an axis maximum of 18.4 + 0.2 = 18.6, just past the
        // last group.
        xAxis.setAxisMaximum(binding.barChart.getBarData().getGroupWidth(0.08f, 0.03f) * groupCount + 0.2F);
        xAxis.setPosition(com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisLineWidth(1.8f);
        xAxis.setAxisLineColor(ContextCompat.getColor(getActivity(), R.color.bar_xaxisline_color));

        com.github.mikephil.charting.components.YAxis leftAxis = binding.barChart.getAxisLeft();
        leftAxis.setValueFormatter(new com.github.mikephil.charting.formatter.LargeValueFormatter());
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawGridLines(true);
        leftAxis.setAxisLineWidth(2.0f);
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        leftAxis.setDrawGridLinesBehindData(true);
        // setSpaceTop(35f) adds 35 percent of the range above the tallest bar; the axis starts at
        // 0, matching the clamped values.
        leftAxis.setSpaceTop(35f);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setTextColor(ContextCompat.getColor(context, R.color.almost_black));

        binding.barChart.getAxisRight().setEnabled(false);
        binding.barChart.getDescription().setEnabled(false);
        binding.barChart.invalidate();
    }

    /**
     * Draws the percentage of each recent test as a filled cubic curve on a fixed -5 to 110 scale,
     * with a dashed line at 0 and a marker that names the tapped test.
     */
    public final void setupWaveChart(ArrayList<Entry> yVals1) {
        MarkerView mv = new PercentageMarkerView(activity, R.layout.item_view_graph_marker);
        mv.setChartView(binding.lineChart);
        binding.lineChart.setMarker(mv);

        Typeface lato_regular = Typeface.createFromAsset(activity.getAssets(), "fonts/lato_regular.ttf");
        binding.lineChart.setDragEnabled(true);
        binding.lineChart.setScaleEnabled(true);

        com.github.mikephil.charting.data.LineDataSet set1 = new com.github.mikephil.charting.data.LineDataSet(yVals1, "Percentage");
        set1.setColor(ContextCompat.getColor(activity, R.color.colorPrimary));
        set1.setMode(com.github.mikephil.charting.data.LineDataSet.Mode.CUBIC_BEZIER);
        set1.setCubicIntensity(0.2f);
        set1.setDrawFilled(true);
        set1.setDrawCircles(true);
        set1.setDrawIcons(false);
        set1.setLineWidth(1.8f);
        set1.setCircleHoleColor(ContextCompat.getColor(activity, R.color.barchrt_red));
        set1.setCircleColor(ContextCompat.getColor(activity, R.color.barchrt_red));
        set1.setValueTextColor(ContextCompat.getColor(activity, R.color.pure_black));
        set1.setValueTextSize(10f);
        set1.setDrawValues(false);
        set1.setValueTypeface(lato_regular);
        set1.setFillColor(ContextCompat.getColor(activity, R.color.barchrt_red));
        set1.setFillAlpha(15);
        set1.setDrawVerticalHighlightIndicator(false);
        set1.setDrawHorizontalHighlightIndicator(false);
        // The fill runs down to the left axis minimum, which the settings below make -5, so the
        // shaded area reaches the bottom of the chart.
        set1.setFillFormatter(new com.github.mikephil.charting.formatter.IFillFormatter() {
            @Override
            public final float getFillLinePosition(com.github.mikephil.charting.interfaces.datasets.ILineDataSet dataSet, com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider handler) {
                return binding.lineChart.getAxisLeft().getAxisMinimum();
            }
        });

        set1.setValueFormatter(new com.github.mikephil.charting.formatter.ValueFormatter() {
            @Override
            public final String getFormattedValue(float value) {
                return decimalFormat.format(value);
            }
        });

        com.github.mikephil.charting.components.Legend legend = binding.lineChart.getLegend();
        legend.setTextColor(ContextCompat.getColor(activity, R.color.almost_black));
        legend.setFormToTextSpace(10.0f);
        legend.setTypeface(lato_regular);

        // A dashed limit line at 0 marks the zero level inside the -5 margin.
        com.github.mikephil.charting.components.LimitLine ll = new com.github.mikephil.charting.components.LimitLine(0f);
        ll.enableDashedLine(10f, 10f, 0f);
        ll.setLineColor(ContextCompat.getColor(activity, R.color.grey_new_1));
        ll.setLabelPosition(com.github.mikephil.charting.components.LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        binding.lineChart.getAxisLeft().addLimitLine(ll);
        binding.lineChart.getXAxis().setDrawGridLines(false);
        binding.lineChart.getXAxis().setAxisLineWidth(1.0f);
        binding.lineChart.getXAxis().setPosition(com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM_INSIDE);
        binding.lineChart.getXAxis().setDrawLabels(false);
        binding.lineChart.getXAxis().setXOffset(10f);
        binding.lineChart.getXAxis().setTypeface(lato_regular);
        binding.lineChart.getXAxis().setDrawAxisLine(false);
        binding.lineChart.getXAxis().setAxisLineColor(ContextCompat.getColor(activity, R.color.grey_new_1));
        binding.lineChart.getAxisLeft().setSpaceBottom(-2.0f);
        binding.lineChart.getAxisLeft().setDrawAxisLine(true);
        binding.lineChart.getAxisLeft().setDrawLabels(true);
        // The fixed bounds of 110 above and -5 below keep a 0 or 100 percent point off the chart
        // edges.
        binding.lineChart.getAxisLeft().setAxisMaximum(110f);
        binding.lineChart.getAxisLeft().setAxisMinimum(-5f);
        binding.lineChart.getAxisLeft().setDrawGridLines(true);
        binding.lineChart.getAxisLeft().setPosition(com.github.mikephil.charting.components.YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        binding.lineChart.getAxisLeft().setAxisLineColor(ContextCompat.getColor(activity, R.color.grey_new_1));
        binding.lineChart.getAxisLeft().setAxisLineWidth(1f);
        binding.lineChart.getAxisLeft().setTypeface(lato_regular);
        binding.lineChart.getAxisLeft().setTextColor(ContextCompat.getColor(activity, R.color.almost_black));
        binding.lineChart.getAxisRight().setTypeface(lato_regular);
        binding.lineChart.getAxisRight().setTextColor(ContextCompat.getColor(activity, R.color.almost_black));
        binding.lineChart.getAxisRight().setEnabled(false);
        binding.lineChart.setDrawGridBackground(false);
        binding.lineChart.getDescription().setEnabled(false);

        com.github.mikephil.charting.data.LineData data = new com.github.mikephil.charting.data.LineData(set1);
        binding.lineChart.setData(data);
        binding.lineChart.invalidate();
    }

    @Override
    public final void onAttach(Context context) {
        // context and activity are stored here because onCreateView, the loaders and the charts
        // read these fields.
        super.onAttach(context);
        this.context = context;
        activity = getActivity();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Builds the screen once. On the first call it inflates the binding, creates the lists,
     * preferences, adapters and listeners, fills the profile and money cards and starts the
     * loaders; later calls only refresh the quote and show the shimmer. Both paths then restore
     * the learning time, set up the failed-payment card, wire the retry and explore clicks, and
     * return the same root view.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (binding == null) {
            binding = ReportChartsBinding.inflate(getLayoutInflater());
            scrollView = binding.scrollView;

            binding.includedSection.quotesText.setText(CommonUtil.Companion.getRandomQuote(this.context));
            // The shimmer shows until applyAnalysis or the analysis error path hides it.
            CommonUtil.Companion.showShimmer(binding.includedSection.shimmerLayout);

            analyticsLogger = FirebaseAnalytics.getInstance(context);

            if (getArguments() != null) {
                joiningDate = getArguments().getString("joining_date", "");
            }

            // The lists are created before the adapters and loaders below, whose callbacks fill
            // and read them.
            contentItems = new ArrayList<>();
            testItems = new ArrayList<>();
            analysisItems = new ArrayList<>();
            allTests = new ArrayList<>();

            courseNames = new ArrayList<>();
            courses = new ArrayList<>();
            new ArrayList<>();
            new ArrayList<>();

            prefs = androidx.preference.PreferenceManager.getDefaultSharedPreferences(context);

            // catId and catName default to "0" when nothing has been stored.
            catId = prefs.getString("catId", "0");
            catName = prefs.getString("catName", "0");

            userLevelPrefs = context.getSharedPreferences("user_level", Context.MODE_PRIVATE);
            streakPrefs = context.getSharedPreferences("pref_streak_cache", Context.MODE_PRIVATE);

            courseAdapter = new PaymentOptionAdapter2(activity, courseNames, true);
            // selectedCourseIndex is still 0 here; loadAttemptedCourses resets both values when
            // courses arrive.
            courseAdapter.selectedIndex = selectedCourseIndex;

            typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/lato_bold.ttf");
            viewModel = new androidx.lifecycle.ViewModelProvider(this).get(DiscussTabViewModel.class);

            // Must exist before the loaders at the end of this block, which read the token and
            // user id from it.
            userCacheManager = new UserCacheManager(activity);
            if (userCacheManager.getUserProfile() != null) {
                // A user who has already purchased starts with the top money card dismissed.
                emoneyCardDismissed = userCacheManager.getUserProfile().hasPurchased();
            }

            userFirstName = userCacheManager.getUserName();

            try {
                // A name with a space keeps only its first word, and a single word stays whole. If
                // the split throws, as it would on a null name, the catch assigns the full value
                // again.
                userFirstName = userCacheManager.getUserName().split(" ").length > 1 ? userCacheManager.getUserName().split(" ")[0] : userCacheManager.getUserName();
            } catch (Exception e) {
                userFirstName = userCacheManager.getUserName();
            }

            binding.infoText21.setOnClickListener(new ViewMoreClickListener(this));

            noAnalysisMessage = userFirstName + ", there's not enough activity to show analysis";

            binding.listSix.setNestedScrollingEnabled(false);
            // 0 is RecyclerView.HORIZONTAL and 1 is VERTICAL, so listSix scrolls sideways and the
            // other lists stack vertically.
            binding.listSix.setLayoutManager(new LinearLayoutManager(binding.listSix.getContext(), 0, false));
            binding.listFive.setNestedScrollingEnabled(false);
            binding.listTwo.setNestedScrollingEnabled(false);
            testsAdapter = new AnalysisAdapter(activity, testItems, false, false);
            binding.listFive.setLayoutManager(new LinearLayoutManager(binding.listFive.getContext(), 1, false));
            binding.listFive.setAdapter(testsAdapter);
            contentAdapter = new AnalysisAdapter(activity, contentItems, true, false);
            binding.listTwo.setLayoutManager(new LinearLayoutManager(binding.listTwo.getContext(), 1, false));
            binding.listTwo.setAdapter(contentAdapter);

            binding.cardSeven.setOnClickListener(this);
            binding.cardEight.setOnClickListener(this);
            binding.sectionTitleTwo.setOnClickListener(this);
            binding.relativeOne.setOnClickListener(this);
            binding.titleText.setSelected(false);
            // Sheet positions 0 to 3 map to selectedDays 0, 1, 7 and 30 in the time filter click
            // handler.
            filterLabels = new ArrayList<>();
            filterLabels.add("All Time");
            filterLabels.add("Yesterday");
            filterLabels.add("7 days");
            filterLabels.add("30 days");

            scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public final void onScrollChange(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Share of the content height scrolled, as a percentage; for example, scrollY
                    // 600 over a 2400 px child gives 25.
                    double scrollPercentage = (double) scrollY / scrollView.getChildAt(0).getHeight() * 100.0;
                    if (scrollPercentage >= 25.0 && scrollPercentage < 50.0 && !scroll25Reached) {
                        scroll25Reached = true;
                    } else if (scrollPercentage >= 50.0 && scrollPercentage < 100.0 && !scroll50Reached) {
                        scroll50Reached = true;
                    } else if (scrollPercentage == 100.0 && !scroll100Reached) {
                        scroll100Reached = true;
                    }

                    Rect scrollBounds = new Rect();
                    // getHitRect gives the scroll view's bounds in its parent. Each
                    // getLocalVisibleRect call below overwrites scrollBounds with that view's
                    // visible part and returns whether any of it is visible.
                    binding.scrollView.getHitRect(scrollBounds);
                    Log.d("scrollerValue", "onScrollChange: ");
                    AnalysisFragment.this.scrollY = scrollY;
                    // The line chart animates once when cardTen is on screen and the scroll offset
                    // passes its pivot Y plus 700 plus its height. With a pivot at the center, a
                    // 600 px card needs scrollY above 300 + 700 + 600 = 1600.
                    boolean showAccuracy = scrollView.getScrollY() > binding.cardTen.getPivotY() + 700.0f + Integer.valueOf(binding.cardTen.getHeight()).intValue();
                    if (binding.cardTen.getLocalVisibleRect(scrollBounds)) {
                        if (!accuracyChartShown && showAccuracy) {
                            accuracyChartShown = true;
                            binding.lineChart.animateY(1600, com.github.mikephil.charting.animation.Easing.EaseInOutCubic);
                            analyticsLogger.logEvent("Analysis_score_variation_view", null);
                        }
                    }
                    // The same rule, applied to cardOne, gates the bar chart animation.
                    boolean showPercentage = scrollView.getScrollY() > binding.cardOne.getPivotY() + 700.0f + Integer.valueOf(binding.cardOne.getHeight()).intValue();
                    if (binding.cardOne.getLocalVisibleRect(scrollBounds)) {
                        if (!percentageChartShown && showPercentage) {
                            percentageChartShown = true;
                            binding.barChart.animateY(1500, com.github.mikephil.charting.animation.Easing.EaseInOutQuad);
                        }
                    }

                    // The pie chart is built the first time cardEleven is visible and scrollY
                    // reaches its pivot Y plus a quarter of its height. For a 400 px card with a
                    // center pivot that is 200 + 100 = 300.
                    boolean showPieChart = (scrollView.getScrollY() >= binding.cardEleven.getPivotY() + ((float) (Integer.valueOf(binding.cardEleven.getHeight() / 4).intValue())));
                    if (binding.cardEleven.getLocalVisibleRect(scrollBounds) && showPieChart) {
                        if (!pieChartShown) {
                            int scrollViewY = scrollView.getScrollY();

                            float pieChartScale = binding.cardEleven.getScaleY();
                            float screenCenterY = (float) scrollBounds.centerY();
                            float scrollY2 = binding.cardEleven.getPivotY();

                            pieChartShown = true;

                            // Nothing is drawn when both counts are still 0 at this moment.
                            if (!(correctCount == 0 && incorrectCount == 0)) {
                                int correct = correctCount;
                                int incorrect = incorrectCount;
                                int notAttempted = unattemptedCount;

                                Typeface tfRegular = Typeface.createFromAsset(activity.getAssets(), "fonts/lato_regular.ttf");
                                Typeface tfLight = Typeface.createFromAsset(activity.getAssets(), "fonts/lato_black.ttf");

                                binding.pieChart.setUsePercentValues(true);
                                binding.pieChart.getDescription().setEnabled(false);
                                binding.pieChart.setExtraOffsets(5.0f, 10.0f, 5.0f, 10.0f);
                                binding.pieChart.setDragDecelerationFrictionCoef(0.95f);
                                binding.pieChart.setCenterTextTypeface(tfLight);
                                binding.pieChart.setCenterText("Test Questions\nAnalysis");
                                binding.pieChart.setCenterTextColor(ContextCompat.getColor(context, R.color.black_white));
                                binding.pieChart.setCenterTextSize(12f);
                                binding.pieChart.setDrawHoleEnabled(true);
                                binding.pieChart.setHoleColor(ContextCompat.getColor(context, R.color.white_black));
                                binding.pieChart.setTransparentCircleColor(Color.WHITE);
                                binding.pieChart.setTransparentCircleAlpha(116);
                                binding.pieChart.setHoleRadius(43f);
                                binding.pieChart.setTransparentCircleRadius(47f);
                                binding.pieChart.setDrawCenterText(true);

                                binding.pieChart.setRotationAngle(60f);
                                binding.pieChart.setRotationEnabled(true);
                                binding.pieChart.setHighlightPerTapEnabled(true);

                                com.github.mikephil.charting.components.Legend pieLegend = binding.pieChart.getLegend();
                                pieLegend.setVerticalAlignment(com.github.mikephil.charting.components.Legend.LegendVerticalAlignment.BOTTOM);
                                pieLegend.setHorizontalAlignment(com.github.mikephil.charting.components.Legend.LegendHorizontalAlignment.LEFT);
                                pieLegend.setOrientation(com.github.mikephil.charting.components.Legend.LegendOrientation.VERTICAL);
                                pieLegend.setTextColor(ContextCompat.getColor(context, R.color.almost_black));
                                pieLegend.setXOffset(14f);
                                pieLegend.setDrawInside(false);
                                pieLegend.setXEntrySpace(7f);
                                pieLegend.setYEntrySpace(0f);
                                pieLegend.setYOffset(0f);

                                binding.pieChart.setEntryLabelColor(Color.WHITE);
                                // This call overrides the earlier setUsePercentValues(true), so
                                // slices carry the raw counts.
                                binding.pieChart.setUsePercentValues(false);
                                binding.pieChart.setEntryLabelTextSize(10f);
                                binding.pieChart.setHighlightPerTapEnabled(true);

                                // Zero counts get no slice; for example, 12 correct, 0 incorrect
                                // and 3 not attempted give two slices.
                                ArrayList<PieEntry> data = new ArrayList<>();
                                if (correct != 0)
                                    data.add(new PieEntry("Correct", correct));
                                if (incorrect != 0)
                                    data.add(new PieEntry("Incorrect", incorrect));
                                if (notAttempted != 0)
                                    data.add(new PieEntry("Not \nAttempted", notAttempted));


                                com.github.mikephil.charting.data.PieDataSet dataSet = new com.github.mikephil.charting.data.PieDataSet(data, "");
                                dataSet.setValueTextColor(ContextCompat.getColor(context, R.color.white_white));
                                dataSet.setValueTextSize(13f);
                                dataSet.setDrawIcons(false);

                                dataSet.setValueTypeface(tfLight);

                                // Colors go to slices in order. In the example above the second
                                // slice, not attempted, takes the second color, red; the material
                                // colors follow as extras.
                                ArrayList<Integer> list = new ArrayList<>();
                                list.add(ContextCompat.getColor(activity, R.color.colorPrimary));
                                list.add(ContextCompat.getColor(activity, R.color.barchrt_red));
                                list.add(ContextCompat.getColor(activity, R.color.grey_new666));

                                for (int color : com.github.mikephil.charting.utils.ColorTemplate.MATERIAL_COLORS) list.add(color);
                                dataSet.setColors(list);
                                // AnalysisValueFormatter receives this fragment to format the
                                // slice values.
                                dataSet.setValueFormatter(new AnalysisValueFormatter(AnalysisFragment.this));

                                com.github.mikephil.charting.data.PieData pieData = new com.github.mikephil.charting.data.PieData(dataSet);
                                binding.pieChart.setData(pieData);
                                binding.pieChart.setDrawEntryLabels(false);
                                binding.pieChart.setEntryLabelColor(ContextCompat.getColor(context, R.color.white_white));
                                binding.pieChart.setEntryLabelTypeface(tfLight);
                                binding.pieChart.setEntryLabelTextSize(11f);

                                binding.pieChart.invalidate();
                                binding.pieChart.animateY(960, com.github.mikephil.charting.animation.Easing.EaseInOutQuart);

                                analyticsLogger.logEvent("Analysis_test_ques_analysis_view", null);
                            }
                        }
                    }

                    // Each block-view event is logged once, the first time any part of the block
                    // becomes visible.
                    if (binding.layoutSix.getLocalVisibleRect(scrollBounds) && !testsBlockShown) {
                        testsBlockShown = true;
                        analyticsLogger.logEvent("Analysis_tests_block_view", null);
                    }

                    if (binding.layoutTwo.getLocalVisibleRect(scrollBounds) && !contentBlockShown) {
                        contentBlockShown = true;
                        analyticsLogger.logEvent("Analysis_content_block_view", null);
                    }

                    if (binding.sectionThree.cvStreak.getLocalVisibleRect(scrollBounds) && !streaksBlockShown) {
                        streaksBlockShown = true;
                        analyticsLogger.logEvent("MyProfile_streaks_block_view", null);
                    }
                }
            });
            ((CardView) binding.headerSection.cvViewDownloads).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    startActivity(new Intent(getActivity(), OfflineContentActivity.class));
                }
            });

            // Retry reruns all six loaders, sets the course label back to the all-courses string
            // and clears the selected state of the filter labels.
            binding.headerSection.tvRetry.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    fetchAnalysisWithStreak();
                    loadAttemptedTests();
                    loadAttemptedCourses();
                    loadEnrolledCategories();
                    loadAnalyticCounts();
                    loadOtherProfileCounts();
                    binding.infoText4.setText(R.string.all_courses);
                    binding.infoText4.setSelected(false);
                    binding.infoText6.setSelected(false);
                    binding.infoText3.setSelected(false);
                    binding.infoText2.setSelected(false);
                    binding.infoText5.setSelected(false);
                }
            });

            // Opens PaymentBaseActivity for the tapped enrolled course. Offline taps return early,
            // and positions beyond the current list are ignored.
            enrolledAdapter = new BuyTogetherAdapter(requireActivity(), enrolledCourses, new ItemClickListener() {
                @Override
                public final void onItemClick(int pos, View view1) {
                    if (!CommonUtil.Companion.isNetworkAvailable(requireActivity())) {
                        androidx.compose.foundation.text.o1.showNoInternetToast(requireActivity());
                        return;
                    }

                    if (enrolledCourses.size() > pos) {
                        Bundle bd = new Bundle();
                        bd.putString("catId", catId);
                        bd.putString("catName", catName);
                        // The bundle id string is parsed back to an int, so "12" becomes 12 and an
                        // empty string becomes 0.
                        bd.putInt("bundleId", ((BundleCourse) enrolledCourses.get(pos)).getBundleId().isEmpty() ? 0 : Integer.parseInt(((BundleCourse) enrolledCourses.get(pos)).getBundleId()));
                        bd.putString("courseId", "0");
                        Intent intent = new Intent(requireActivity(), PaymentBaseActivity.class);
                        intent.putExtras(bd);
                        startActivity(intent);
                    }
                }
            });

            binding.listFour.setNestedScrollingEnabled(false);
            binding.listFour.setLayoutManager(new LinearLayoutManager(binding.listFour.getContext(), 1, false));

            binding.listFour.setAdapter(enrolledAdapter);
            // New lists are assigned before the insight adapters are built with them;
            // applyAnalysis later clears and refills these same fields.
            goodInsights = new ArrayList<>();
            badInsights = new ArrayList<>();

            goodInsightsAdapter = new UserInfoAdapter(goodInsights);
            badInsightsAdapter = new UserInfoAdapter(badInsights);

            binding.listThree.setLayoutManager(new LinearLayoutManager(binding.listThree.getContext(), 1, false));
            binding.listOne.setLayoutManager(new LinearLayoutManager(binding.listOne.getContext(), 1, false));

            binding.listThree.setAdapter(goodInsightsAdapter);
            binding.listOne.setAdapter(badInsightsAdapter);
            enrolledAdapter.subTitle = "MyProfile";
            // The rewards block starts hidden; the subscription and money checks below decide
            // whether it shows.
            binding.sectionOne.getRoot().setVisibility(View.GONE);
            binding.infoText16.setVisibility(View.GONE);
            binding.cardFour.setOnClickListener(this);
            binding.cardSix.setOnClickListener(this);
            binding.cardThree.setOnClickListener(this);
            binding.cardTwo.setOnClickListener(this);
            binding.emptyStateSection.textView.setOnClickListener(this);
            binding.cardFive.setOnClickListener(this);
            binding.cardTwelve.setOnClickListener(this);
            binding.layoutEight.setOnClickListener(this);
            binding.sectionThree.cvStreak.setOnClickListener(this);
            binding.layoutOne.setOnClickListener(this);

            UserProfile2 user = userCacheManager.getUserProfile();
            if (user != null) {
                // Follower and following texts from the server win; otherwise formatCount formats
                // the raw counts.
                binding.infoText11.setText(CommonUtil.Companion.formatCount(user.getLevel()));
                if (!TextUtils.isEmpty(user.getFollowersText())) {
                    binding.infoText7.setText(user.getFollowersText());
                } else {
                    binding.infoText7.setText(CommonUtil.Companion.formatCount(user.getFollowers()));
                }

                if (!TextUtils.isEmpty(user.getFollowingText())) {
                    binding.infoText8.setText(user.getFollowingText());
                } else {
                    binding.infoText8.setText(CommonUtil.Companion.formatCount(user.getFollowing()));
                }
            }

            // The loaders start only on the first creation of the binding. Each runs independently
            // and writes its own part of the screen when it returns.
            fetchAnalysisWithStreak();
            loadAttemptedTests();
            loadAttemptedCourses();
            loadEnrolledCategories();
            loadAnalyticCounts();

            loadOtherProfileCounts();
            binding.infoText9.setText(String.format("Joined StudyNest on %s", DateTimeUtils.formatDateLong(joiningDate)));

            // Category names containing "Class" or "class" switch the report card label to the
            // daily text.
            if (!TextUtils.isEmpty(catName) && (catName.contains("Class") || catName.contains("class"))) {
                binding.infoText15.setText(R.string.daily_report_card);
            }

            String emoneyCurrency = prefs.getString("total_emoney_currency", "\u20b9");
            String totalEmoney = prefs.getString("total_emoney", "");

            // Subscribers do not see the rewards block here; others get the coupon and either an
            // earn prompt or their stored money.
            if (userCacheManager.isSubscribed()) {
                binding.sectionOne.getRoot().setVisibility(View.GONE);
                binding.dividerTwo.setVisibility(View.GONE);
                binding.infoText16.setVisibility(View.GONE);
            } else {
                binding.sectionOne.getRoot().setVisibility(View.VISIBLE);
                binding.infoText16.setVisibility(View.VISIBLE);
                binding.sectionOne.couponText.setText("STUDYNEST200");


                String totalEmoney2 = prefs.getString("total_emoney", "0");
                // An empty or "0" stored amount shows the earn prompt. Any other amount shows the
                // currency and amount with the reward icon, and the money label text set here
                // later picks the click target.
                if (TextUtils.isEmpty(totalEmoney2) || totalEmoney2.equalsIgnoreCase("0")) {
                    binding.sectionOne.emoneyText.setText(context.getString(R.string.earn_a) + " " + prefs.getString("converted_earn_emoney", ""));
                } else {
                    Drawable img = ContextCompat.getDrawable(context, R.drawable.reward_emoney);
                    binding.sectionOne.emoneyText.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
                    binding.sectionOne.emoneyText.setText(prefs.getString("total_emoney_currency", "\u20b9") + totalEmoney2);
                    binding.sectionOne.moneyLabel.setText(context.getString(R.string.your_valmerix_money));
                }
            }

            binding.sectionOne.emoneyText.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    if (!CommonUtil.isConnected(context)) {
                        androidx.compose.foundation.text.o1.showNoInternetToast(context);
                        return;
                    }

                    analyticsLogger.logEvent("More_Rewards_LearnEarn", null);
                    // The label text decides the action. After a stored amount has set the money
                    // label, the click opens PaymentBaseActivity; otherwise it clicks the
                    // activity's share-app view, which requires context to be a HomeActivity.
                    if (binding.sectionOne.moneyLabel.getText().equals(context.getString(R.string.your_valmerix_money))) {
                        Bundle bd = new Bundle();
                        bd.putString("catId", prefs.getString("catId", "0"));
                        bd.putString("catName", prefs.getString("catName", "0"));
                        bd.putString("courseId", "0");
                        Intent intent = new Intent(context, PaymentBaseActivity.class);
                        intent.putExtras(bd);
                        context.startActivity(intent);
                    } else {
                        ((HomeActivity) context).findViewById(R.id.tvShareApp).performClick();
                    }
                }
            });

            binding.sectionOne.couponText.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    if (!CommonUtil.isConnected(context)) {
                        androidx.compose.foundation.text.o1.showNoInternetToast(context);
                        return;
                    }

                    // BundleUtils.logEvent returns the Bundle that then receives the payment
                    // extras and the invite code.
                    Bundle bd = BundleUtils.logEvent(analyticsLogger, "More_Rewards_Coupon", null);
                    bd.putString("catId", prefs.getString("catId", "0"));
                    bd.putString("catName", prefs.getString("catName", "0"));
                    bd.putString("courseId", "0");
                    bd.putString("inviteCode", "STUDYNEST200");

                    Intent intent = new Intent(context, PaymentBaseActivity.class);
                    intent.putExtras(bd);
                    context.startActivity(intent);

                }
            });
            // The top emoney card shows only for a stored, nonzero amount that has not been
            // dismissed. A trailing ".0" is stripped from the amount, so "150.0" displays as "150".
            // While the card shows, it hides the rewards block.
            if (!TextUtils.isEmpty(totalEmoney) && !totalEmoney.equalsIgnoreCase("0") && !totalEmoney.equalsIgnoreCase("0.0") && !emoneyCardDismissed) {
                totalEmoney = totalEmoney.endsWith(".0") ? totalEmoney.substring(0, totalEmoney.length() - 2) : totalEmoney;

                analyticsLogger.logEvent("MyProfile_top_emoney_view", null);
                binding.sectionTwo.getRoot().setVisibility(View.VISIBLE);
                binding.sectionOne.getRoot().setVisibility(View.GONE);
                binding.dividerTwo.setVisibility(View.GONE);
                binding.infoText16.setVisibility(View.GONE);

                binding.sectionTwo.emoneyText.setText(String.format("%s%s", emoneyCurrency, totalEmoney));
                binding.sectionTwo.getRoot().setOnClickListener(view -> {
                    if (!CommonUtil.Companion.isNetworkAvailable(getActivity())) {
                        androidx.compose.foundation.text.o1.showNoInternetToast(getActivity());
                        return;
                    }

                    analyticsLogger.logEvent("MyProfile_top_emoney_click", null);
                    CommonUtil.Companion.trackEvent(context, "Timeline Total EMoney");

                    Bundle bd = new Bundle();
                    bd.putString("catId", catId);
                    bd.putString("catName", catName);
                    bd.putString("courseId", "0");
                    bd.putString("source", "User Timeline");
                    bd.putString("ad_text", binding.sectionTwo.emoneyText.getText().toString());
                    bd.putBoolean("apply_emoney", true);
                    Intent intent = new Intent(context, PaymentBaseActivity.class);
                    intent.putExtras(bd);
                    context.startActivity(intent);
                });
            } else if (!TextUtils.isEmpty(totalEmoney) && !totalEmoney.equalsIgnoreCase("0") && (!totalEmoney.equalsIgnoreCase("0.0") || emoneyCardDismissed)) {
                binding.sectionTwo.getRoot().setVisibility(View.GONE);
            } else {
                binding.sectionTwo.getRoot().setVisibility(View.GONE);
                binding.sectionOne.getRoot().setVisibility(View.VISIBLE);
                binding.infoText16.setVisibility(View.VISIBLE);
            }
        } else {
            // On a reused binding only the quote and shimmer are reset; the loaders do not run
            // again from here.
            binding.includedSection.quotesText.setText(CommonUtil.Companion.getRandomQuote(this.context));
            CommonUtil.Companion.showShimmer(binding.includedSection.shimmerLayout);
        }

        SharedPreferences prefs = this.prefs;
        if (prefs != null) {
            // Restores the last learning time text, or "0m" if none is stored, on every view
            // creation.
            binding.infoText10.setText(prefs.getString("learningTime", "0m"));
        }

        catName = this.prefs.getString("catName", "0");

        // Failed-payment details are read again on every view creation, so the retry card reflects
        // the latest stored attempt.
        failedTitle = this.prefs.getString("failed_bundle_title", "");
        this.prefs.getString("failed_final_amount", "");
        this.prefs.getString("failed_currency_symbol", "");
        failedBundleCatId = this.prefs.getString("failed_catid", "");
        failedBundleId = this.prefs.getInt("failed_bundle_id", 0);
        failedCourseId = this.prefs.getString("failed_courseid", "");
        failedCatName = this.prefs.getString("failed_cat_name", "");

        // The retry card hides unless failed_status is true and a title is stored. Among stored
        // titles, only those containing "Package" make the card visible; other titles only set the
        // label text.
        if (!this.prefs.getBoolean("failed_status", false) || TextUtils.isEmpty(failedTitle)) {
            Log.d("TAG", "onCreate: //////null");
            binding.cardThirteen.setVisibility(View.GONE);
        } else {
            Log.d("TAG", "onCreate: -----$failedFinalAmount----$failedPaymentTitle");
            if (failedTitle.contains("Package")) {
                binding.cardThirteen.setVisibility(View.VISIBLE);
                binding.labelOne.setText(getString(R.string.valmerix_infinity) + " " + failedTitle);
            } else {
                binding.labelOne.setText(failedTitle);
            }
        }

        // Retry sends the stored failed bundle, category and course to PaymentBaseActivity;
        // offline it returns early.
        binding.labelTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (!CommonUtil.isConnected(requireActivity())) {
                    androidx.compose.foundation.text.o1.showNoInternetToast(requireActivity());
                    return;
                }

                Bundle bd = BundleUtils.logEvent(analyticsLogger, "profile_retry_payment_failure", null);
                bd.putString("catId", failedBundleCatId.toString());
                bd.putString("catName", failedCatName.toString());
                bd.putInt("bundleId", failedBundleId);
                bd.putString("courseId", failedCourseId.toString());
                Intent intent = new Intent(requireActivity(), PaymentBaseActivity.class);
                intent.putExtras(bd);
                startActivity(intent);
            }
        });

        binding.cardThirteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Tapping anywhere on the card behaves like tapping the retry label.
                binding.labelTwo.callOnClick();
            }
        });

        // Opens JoinNewCourseActivity in explore mode, with all courses and category courses
        // shown.
        binding.infoText19.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                analyticsLogger.logEvent("MyProfileScr_Exam_Explore", null);
                Bundle bundle = new Bundle();
                bundle.putBoolean("isOpenedFromExplore", true);
                bundle.putBoolean("default_selection", false);
                bundle.putBoolean("show_all_courses", true);
                bundle.putBoolean("show_category_courses", true);
                Intent intent = new Intent(context, JoinNewCourseActivity.class).putExtras(bundle);
                context.startActivity(intent);
            }
        });

        return binding.getRoot();
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Unregistered here to pair with the registration in onResume.
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context).unregisterReceiver(progressReceiver);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // The receiver listens only while the fragment is resumed, so a "content_purchased"
        // broadcast that arrives while it is paused does not hide the card.
        IntentFilter filter = new IntentFilter("content_purchased");
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context).registerReceiver(progressReceiver, filter);

        // Streak card: the first run stores today's date, and later runs show progress from
        // streak_duration.
        SharedPreferences.Editor editor = streakPrefs.edit();
        String streakDateStr = streakPrefs.getString("streak_date", "");
        Date streakDate = new Date(System.currentTimeMillis());
        if (!TextUtils.isEmpty(streakDateStr)) {
            try {
                DateFormat dateFormat = AppConstants.DATE_FORMAT_UNDERSCORE;
                Date streakCacheDate = dateFormat.parse(streakDateStr);
                Calendar streakCacheDateCalendar = Calendar.getInstance();
                streakCacheDateCalendar.setTimeInMillis(streakCacheDate.getTime());
                Calendar todayCalendar = Calendar.getInstance();
                todayCalendar.setTimeInMillis(streakDate.getTime());

                // Dividing the duration by 60 gives the minutes label, so the value counts
                // seconds, and progress is seconds / 6, so 600 seconds fill the bar. For example,
                // 300 gives progress 50 and "5 mins", and 599 gives 99 because the integer
                // division happens before the float conversion.
                long timeSpent = streakPrefs.getLong("streak_duration", 0L);
                long minutes = timeSpent / 60L;
                float f = timeSpent / 6L;
                if (f >= 100.0F) {
                    ((ProgressBar) binding.sectionThree.pbStreakProgress).setProgress(100);
                    ((TextView) binding.sectionThree.tvTimeLeft).setVisibility(View.INVISIBLE);
                } else {
                    ((ProgressBar) binding.sectionThree.pbStreakProgress).setProgress((int) f);
                    int timeSpentInMinutes = (int) (timeSpent / 60L);
                    long spentMinutes = timeSpent / 60L;
                    // 0 and 1 minute read "0 min" and "1 min"; larger counts use "mins".
                    if (timeSpentInMinutes == 0) {
                        ((TextView) binding.sectionThree.tvTimeLeft).setText("0 min");
                    } else if (timeSpentInMinutes == 1) {
                        ((TextView) binding.sectionThree.tvTimeLeft).setText(timeSpentInMinutes + " min");
                    } else {
                        ((TextView) binding.sectionThree.tvTimeLeft).setVisibility(View.VISIBLE);
                        ((TextView) binding.sectionThree.tvTimeLeft).setText(timeSpentInMinutes + " mins");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            DateFormat dateFormat = AppConstants.DATE_FORMAT_UNDERSCORE;
            editor.putString("streak_date", dateFormat.format(streakDate));
        }
        // commit writes synchronously, so the date is saved before the queries below run.
        editor.commit();

        try {
            Calendar todayCalendar = Calendar.getInstance();
            todayCalendar.setTimeInMillis(System.currentTimeMillis());
            todayCalendar.set(Calendar.HOUR_OF_DAY, 0);
            Date today = new Date(todayCalendar.getTimeInMillis());
            // Today and a time 86,400,000 ms (24 hours) earlier are formatted as the keys for the
            // streak rows.
            Date yesterday = new Date(today.getTime() - 86400000L);

            DateFormat dateFormat = AppConstants.DATE_FORMAT_UNDERSCORE;
            String yesterdayStr = dateFormat.format(yesterday);
            String todayStr = dateFormat.format(today);

            Uri streaksUri = StreakContract.DailyStreaks.CONTENT_URI;
            Uri streaksWithKeyUri = Uri.withAppendedPath(streaksUri, todayStr);
            String[] projection = {"date", "streak_count"};
            // Today's row wins; otherwise yesterday's count is used. For example, no row for today
            // and 4 for yesterday shows "4 days".
            Cursor cursor = getActivity().getContentResolver().query(streaksWithKeyUri, projection, null, null, null);
            int streakCount = 0;

            if (cursor != null && cursor.moveToFirst()) {
                // Column 1 is streak_count, following the projection order.
                streakCount = cursor.getInt(1);
                cursor.close();
            } else {
                if (cursor != null) cursor.close();
                Uri yesterdayUri = Uri.withAppendedPath(streaksUri, yesterdayStr);
                Cursor yesterdayCursor = getActivity().getContentResolver().query(yesterdayUri, projection, null, null, null);
                if (yesterdayCursor != null && yesterdayCursor.moveToFirst()) {
                    streakCount = yesterdayCursor.getInt(1);
                }
                if (yesterdayCursor != null) yesterdayCursor.close();
            }

            // A nonzero count shows bold black text with the red flame and uses "day" for a count
            // of 1. A zero count shows normal text with the gray flame and leaves the text
            // unchanged.
            if (streakCount != 0) {
                ((TextView) binding.sectionThree.tvStreakDays).setTypeface(null, Typeface.BOLD);
                ((TextView) binding.sectionThree.tvStreakDays).setTextColor(ContextCompat.getColor(getActivity(), R.color.pure_black));

                if (streakCount == 1) {
                    ((TextView) binding.sectionThree.tvStreakDays).setText(streakCount + " day");
                } else {
                    ((TextView) binding.sectionThree.tvStreakDays).setText(streakCount + " days");
                }

                ((TextView) binding.sectionThree.tvStreakDays).setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_flame_red_24dp, 0, 0, 0);
            } else {
                ((TextView) binding.sectionThree.tvStreakDays).setTypeface(null, Typeface.NORMAL);
                ((TextView) binding.sectionThree.tvStreakDays).setTextColor(ContextCompat.getColor(getActivity(), R.color.default_textview));
                ((TextView) binding.sectionThree.tvStreakDays).setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_flame_gray_24dp, 0, 0, 0);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // When the flag is set, all six loaders rerun and the flag is cleared, so the next resume
        // does not repeat them.
        if (prefs.getBoolean("is_new_testupadte_analysis", false)) {
            fetchAnalysisWithStreak();
            loadAttemptedTests();
            loadAttemptedCourses();
            loadEnrolledCategories();
            loadAnalyticCounts();
            loadOtherProfileCounts();
            prefs.edit().putBoolean("is_new_testupadte_analysis", false).apply();
        }

        catName = prefs.getString("catName", "0");
        if (!TextUtils.isEmpty(catName)) {
            if (!catName.contains("Class") && !catName.contains("class")) {
                binding.infoText15.setVisibility(View.GONE);
            } else {
                binding.infoText15.setVisibility(View.GONE);
                binding.infoText15.setText("Report Card");
            }
        }

        // The money cards are decided again on each resume, with the same rules as in
        // onCreateView.
        String emoneyCurrency = prefs.getString("total_emoney_currency", "\u20b9");
        String totalEmoney = prefs.getString("total_emoney", "");

        if (!TextUtils.isEmpty(totalEmoney) && !totalEmoney.equalsIgnoreCase("0") && !totalEmoney.equalsIgnoreCase("0.0") && !emoneyCardDismissed) {
            totalEmoney = totalEmoney.endsWith(".0") ? totalEmoney.substring(0, totalEmoney.length() - 2) : totalEmoney;

            analyticsLogger.logEvent("MyProfile_top_emoney_view", null);
            binding.sectionTwo.getRoot().setVisibility(View.VISIBLE);
            binding.sectionOne.getRoot().setVisibility(View.GONE);
            binding.dividerTwo.setVisibility(View.GONE);
            binding.infoText16.setVisibility(View.GONE);

            binding.sectionTwo.emoneyText.setText(String.format("%s%s", emoneyCurrency, totalEmoney));
            binding.sectionTwo.getRoot().setOnClickListener(view -> {
                if (!CommonUtil.Companion.isNetworkAvailable(getActivity())) {
                    androidx.compose.foundation.text.o1.showNoInternetToast(getActivity());
                    return;
                }

                analyticsLogger.logEvent("MyProfile_top_emoney_click", null);
                CommonUtil.Companion.trackEvent(context, "Timeline Total EMoney");

                Bundle bundle = new Bundle();
                bundle.putString("catId", catId);
                bundle.putString("catName", catName);
                bundle.putString("courseId", "0");
                bundle.putString("source", "User Timeline");
                bundle.putString("ad_text", binding.sectionTwo.emoneyText.getText().toString());

                bundle.putBoolean("apply_emoney", true);
                Intent intent = new Intent(context, PaymentBaseActivity.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
            });

        } else if (!TextUtils.isEmpty(totalEmoney) && !totalEmoney.equalsIgnoreCase("0") && (!totalEmoney.equalsIgnoreCase("0.0") || emoneyCardDismissed)) {
            binding.sectionTwo.getRoot().setVisibility(View.GONE);
        } else {
            binding.sectionTwo.getRoot().setVisibility(View.GONE);
            binding.sectionOne.getRoot().setVisibility(View.VISIBLE);
            binding.infoText16.setVisibility(View.VISIBLE);
        }

        // Runs after the money cards, so the subscription state wins: subscribers do not see the
        // rewards block, and others see it whenever the top card is not visible.
        if (userCacheManager.isSubscribed()) {
            binding.sectionOne.getRoot().setVisibility(View.GONE);
            binding.dividerTwo.setVisibility(View.GONE);
            binding.infoText16.setVisibility(View.GONE);
        } else if (binding.sectionTwo.getRoot().getVisibility() != View.VISIBLE && !userCacheManager.isSubscribed()) {
            binding.sectionOne.getRoot().setVisibility(View.VISIBLE);
            binding.infoText16.setVisibility(View.VISIBLE);
            binding.sectionOne.couponText.setText("STUDYNEST200");

            String totalEmoney2 = prefs.getString("total_emoney", "0");
            if (TextUtils.isEmpty(totalEmoney2) || totalEmoney2.equalsIgnoreCase("0")) {
                binding.sectionOne.emoneyText.setText(context.getString(R.string.earn_a) + " " + prefs.getString("converted_earn_emoney", ""));
            } else {
                Drawable img = ContextCompat.getDrawable(context, R.drawable.reward_emoney);
                binding.sectionOne.emoneyText.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
                binding.sectionOne.emoneyText.setText(prefs.getString("total_emoney_currency", "\u20b9") + totalEmoney2);
                binding.sectionOne.moneyLabel.setText(context.getString(R.string.your_valmerix_money));
            }
        }
    }

    /**
     * Handles every click registered with this fragment by comparing view ids in separate if
     * blocks. A failed network check returns before the final refresh. The day filters only set
     * selectedDays and selectedCourseId and flag refreshOnResume, and the block at the end turns
     * that flag into one loadCourseStats call.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.tvDetailAnalysis) {
            if (!CommonUtil.Companion.isNetworkAvailable(requireActivity())) {
                androidx.compose.foundation.text.o1.showNoInternetToast(requireActivity());
                return;
            }

            analyticsLogger.logEvent("MyProfile_detailAnalysis_click", null);
            getActivity().startActivity(new Intent(getActivity(), BaseFragActivity.class));
        }

        if (v.getId() == R.id.rlLearningLevel) {
            if (!CommonUtil.Companion.isNetworkAvailable(requireActivity())) {
                androidx.compose.foundation.text.o1.showNoInternetToast(requireActivity());
                return;
            }

            analyticsLogger.logEvent("MyProfile_levels_click", null);

            CommonParams.Builder builder = new CommonParams.Builder();
            builder.addIfNotNull("YOUR_API_KEY", "apiKey");
            builder.addIfNotNull(userCacheManager.getToken(), "token");
            builder.addIfNotNull(userCacheManager.getUserId(), "UserId");
            CommonParams params = new CommonParams(builder);

            // The user level details are handed to EarnRewardObserver on the main thread.
            RestClient.getApiInterfaceWithRxJava()
                    .getUserLevelDetails(params.getMap())
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new EarnRewardObserver(this));
        }

        if (v.getId() == R.id.tvContinueLearning) {
            if (!CommonUtil.Companion.isNetworkAvailable(requireActivity())) {
                androidx.compose.foundation.text.o1.showNoInternetToast(requireActivity());
                return;
            }

            analyticsLogger.logEvent("MyProfile_emptyTest_attempt", null);
            startActivity(new Intent(getActivity(), UnAttemptedTestActivity.class));
        }


        // Share profile: builds a web link for the user and category, then offers it through the
        // share chooser.
        if (v.getId() == R.id.cvShareProfile) {
            if (!CommonUtil.Companion.isNetworkAvailable(requireActivity())) {
                androidx.compose.foundation.text.o1.showNoInternetToast(requireActivity());
                return;
            }

            refreshOnResume = false;
            analyticsLogger.logEvent("MyProfile_share_profile_button", null);
            ProgressDialogHelper.showProgressDialog(getActivity(), "Sharing your Profile...");
            CommonParams.Builder bd = new CommonParams.Builder();
            androidx.activity.i0.addTokenAndParam(userCacheManager, bd, "token", "YOUR_API_KEY", "apiKey");
            bd.addIfNotNull(userCacheManager.getUserId(), "Id");
            bd.addIfNotNull(6, "type");
            bd.addIfNotNull(userCacheManager.getUserId(), "userId");
            bd.addIfNotNull(prefs.getString("catId", "0"), "catId");
            CommonParams params = bd.build(prefs.getString("catName", "0"), "catName", 22, "linkType");

            RestClient.getNewApiInterface().createWebUrl(params.getMap())
                    .enqueue(new ResponseResolver<ApiResponse>(getActivity(), false, true, "CreateWebUrl", params.toString()) {

                        @Override
                        public void success(ApiResponse shareLinkRes) {
                            if (!isAdded()) {
                                return;
                            }

                            // The progress dialog is dismissed before the empty-url check, so both
                            // outcomes close it.
                            ProgressDialogHelper.dismissProgressDialog();
                            if (TextUtils.isEmpty(shareLinkRes.getUrl())) {
                                Toast.makeText(getActivity(), R.string.something_went_wrong, Toast.LENGTH_LONG).show();
                                return;
                            }

                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_SEND);
                            intent.putExtra(Intent.EXTRA_TEXT, "Check my profile on StudyNest! " + shareLinkRes.getUrl());
                            intent.setType("text/plain");
                            // The chooser opens only when some app handles plain-text ACTION_SEND.
                            if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                                startActivity(Intent.createChooser(intent, "Share using"));
                            }
                        }

                        @Override
                        public final void onApiError(APIError aPIError) {
                        }
                    });
        }

        // Time filter sheet: the user picks one of filterLabels, and the stats for that window are
        // loaded again.
        if (v.getId() == R.id.rlAllTimeFilter) {
            ArrayAdapter<String> adapter = new ArrayAdapter(activity, R.layout.item_text_checked, filterLabels);
            com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog = new com.google.android.material.bottomsheet.BottomSheetDialog(context);
            bottomSheetDialog.getBehavior().setPeekHeight(1800);
            // This animated call to 1500 overrides the 1800 set just before it.
            bottomSheetDialog.getBehavior().setPeekHeight(1500, true);

            FilterBottomSheetBinding mLayout = FilterBottomSheetBinding.inflate(getLayoutInflater());
            bottomSheetDialog.setContentView(mLayout.getRoot());
            mLayout.tvTitle.setText("Filter by Time");

            ListView listView = (ListView) mLayout.lvList;
            listView.setAdapter(adapter);
            listView.setSelected(true);
            // The current filter is shown as checked when the sheet opens.
            listView.setItemChecked(selectedFilterIndex, true);
            adapter.notifyDataSetChanged();
            listView.setOnItemClickListener((parent, view, position, id) -> {
                selectedFilterIndex = position;
                selectedFilterView = view;
                ((TextView) view.findViewById(R.id.txV)).setTypeface(typeface);
                binding.layoutEight.setSelected(true);
                binding.titleText.setText(filterLabels.get(position));
                boolean callApi = true;
                Course course = null;
                String currentCourseId = "0";
                switch (position) {
                    case 0:
                        binding.layoutEight.setSelected(false);
                        noAnalysisMessage = userFirstName + ", there's not enough activity to show analysis";
                        if (catName == null) {
                            binding.infoText15.setVisibility(View.GONE);
                        } else if (catName.contains("Class") || catName.contains("class")) {
                            binding.infoText15.setVisibility(View.GONE);
                            binding.infoText15.setText("Report Card");
                        } else {
                            binding.infoText15.setVisibility(View.GONE);
                        }

                        selectedDays = 0;
                        if (selectedCourseIndex != -1 && selectedCourseIndex < courses.size()) {
                            course = courses.get(selectedCourseIndex);
                        }

                        // All time with a chosen course requests that course's stats. All time
                        // with no course reruns the full loaders instead and skips
                        // loadCourseStats.
                        if (course != null && !TextUtils.isEmpty(course.getCourseId())) {
                            binding.layoutTwo.setVisibility(View.GONE);
                            binding.cardNine.setVisibility(View.GONE);
                            analysisItems.clear();
                            currentCourseId = course.getCourseId();
                        } else {
                            analysisItems.clear();
                            fetchAnalysisWithStreak();
                            loadAttemptedTests();
                            loadAttemptedCourses();
                            loadEnrolledCategories();
                            loadAnalyticCounts();
                            loadOtherProfileCounts();
                            callApi = false;
                        }
                        break;

                    case 1:
                        noAnalysisMessage = userFirstName + ", there's not enough activity to show analysis";
                        if (!catName.contains("Class") && !catName.contains("class")) {
                            binding.infoText15.setVisibility(View.GONE);
                        } else {
                            binding.infoText15.setVisibility(View.GONE);
                            binding.infoText15.setText(R.string.daily_report_card);
                        }

                        // Positions 1 to 3 hide the content and insights blocks and request stats
                        // for the chosen days, with courseId "0" unless a course with an id is
                        // selected.
                        selectedDays = 1;
                        if (selectedCourseIndex != -1 && selectedCourseIndex < courses.size()) {
                            course = courses.get(selectedCourseIndex);
                        }

                        binding.layoutTwo.setVisibility(View.GONE);
                        binding.cardNine.setVisibility(View.GONE);
                        analysisItems.clear();
                        if (course != null && !TextUtils.isEmpty(course.getCourseId())) {
                            currentCourseId = course.getCourseId();
                        }
                        break;

                    case 2:
                        noAnalysisMessage = userFirstName + ", there's not enough activity to show analysis";
                        if (!catName.contains("Class") && !catName.contains("class")) {
                            binding.infoText15.setVisibility(View.GONE);
                        } else {
                            binding.infoText15.setVisibility(View.GONE);
                            binding.infoText15.setText(R.string.weekly_report_card);
                        }

                        selectedDays = 7;
                        if (selectedCourseIndex != -1 && selectedCourseIndex < courses.size()) {
                            course = courses.get(selectedCourseIndex);
                        }

                        binding.layoutTwo.setVisibility(View.GONE);
                        binding.cardNine.setVisibility(View.GONE);
                        analysisItems.clear();
                        if (course != null && !TextUtils.isEmpty(course.getCourseId())) {
                            currentCourseId = course.getCourseId();
                        }
                        break;

                    case 3:
                        noAnalysisMessage = userFirstName + ", there's not enough activity to show analysis";
                        if (!catName.contains("Class") && !catName.contains("class")) {
                            binding.infoText15.setVisibility(View.GONE);
                        } else {
                            binding.infoText15.setVisibility(View.GONE);
                            binding.infoText15.setText(R.string.thirty_d_report_card);
                        }

                        selectedDays = 30;
                        if (selectedCourseIndex != -1 && selectedCourseIndex < courses.size()) {
                            course = courses.get(selectedCourseIndex);
                        }

                        binding.layoutTwo.setVisibility(View.GONE);
                        binding.cardNine.setVisibility(View.GONE);
                        analysisItems.clear();
                        if (course != null && !TextUtils.isEmpty(course.getCourseId())) {
                            currentCourseId = course.getCourseId();
                        }
                        break;

                    default:
                        callApi = false;
                        break;
                }

                // rootLayoutTwo shows only for the placeholder course at index 0 together with all
                // time.
                if (selectedCourseIndex == 0 && selectedDays == 0) binding.rootLayoutTwo.setVisibility(View.VISIBLE);
                else binding.rootLayoutTwo.setVisibility(View.GONE);

                // Example: position 2 with course index 1 whose id is "45" calls
                // loadCourseStats(7, "45").
                if (callApi) loadCourseStats(selectedDays, currentCourseId);
                // STATE_HIDDEN closes the sheet after each pick.
                bottomSheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_HIDDEN);
            });

            // The sheet shows only while the fragment is attached to an activity that is not
            // finishing.
            if (isAdded() && getActivity() != null && !getActivity().isFinishing())
                bottomSheetDialog.show();

        }

        // Course filter sheet; it needs the network and at least one course name.
        if (v.getId() == R.id.cvFilterByCourseN) {
            if (!CommonUtil.Companion.isNetworkAvailable(requireActivity())) {
                androidx.compose.foundation.text.o1.showNoInternetToast(requireActivity());
                return;
            }

            refreshOnResume = false;
            if (courseNames.size() <= 0) {
                return;
            }

            ArrayAdapter<String> adapter = new ArrayAdapter(activity, R.layout.item_text_checked, courseNames);
            com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog = new com.google.android.material.bottomsheet.BottomSheetDialog(context);
            bottomSheetDialog.getBehavior().setPeekHeight(1800);
            bottomSheetDialog.getBehavior().setPeekHeight(1500, true);
            // This last plain call leaves a peek height of 1300.
            bottomSheetDialog.getBehavior().setPeekHeight(1300);
            boolean isWhite = bottomSheetDialog.getBehavior().isFitToContents();
            FilterBottomSheetBinding mLayout = FilterBottomSheetBinding.inflate(getLayoutInflater());
            bottomSheetDialog.setContentView(mLayout.getRoot());

            ListView listView = (ListView) mLayout.lvList;
            listView.setAdapter(adapter);
            listView.setItemChecked(selectedCourseIndex, true);
            listView.setOnItemClickListener((parent, view, position, id) -> {
                // The position must index courses. Each pick sets selectedCourseIndex and the
                // course label before choosing what to load.
                if (position != -1 && position < courses.size()) {
                    ((TextView) view.findViewById(R.id.txV)).setTypeface(typeface);
                    binding.layoutThree.setVisibility(View.GONE);

                    selectedCourseIndex = position;
                    binding.layoutOne.setSelected(true);
                    binding.infoText4.setText(courseNames.get(position));

                    Course course = courses.get(position);
                    // A course with an id loads its stats for the current days. Otherwise, all
                    // time reruns the analysis, tests and course loaders, and any other window
                    // loads the all-course stats with "0".
                    if (course != null && !TextUtils.isEmpty(course.getCourseId())) {
                        binding.layoutTwo.setVisibility(View.GONE);
                        binding.cardNine.setVisibility(View.GONE);
                        analysisItems.clear();
                        selectedCourseId = course.getCourseId();
                        binding.layoutOne.setSelected(true);
                        binding.infoText4.setText(courseNames.get(selectedCourseIndex));
                        loadCourseStats(selectedDays, selectedCourseId);
                    } else {
                        if (selectedDays == 0) {
                            analysisItems.clear();
                            binding.layoutOne.setSelected(false);
                            fetchAnalysisWithStreak();
                            loadAttemptedTests();
                            loadAttemptedCourses();
                            refreshOnResume = false;
                        } else {
                            binding.layoutTwo.setVisibility(View.GONE);
                            binding.cardNine.setVisibility(View.GONE);
                            analysisItems.clear();
                            selectedCourseId = "0";
                            loadCourseStats(selectedDays, "0");
                        }
                    }
                }

                // Position 0 is the placeholder entry, so the course filter is shown unselected.
                if (position == 0) binding.layoutOne.setSelected(false);
                if (position == 0 && selectedDays == 0) binding.rootLayoutTwo.setVisibility(View.VISIBLE);
                else binding.rootLayoutTwo.setVisibility(View.GONE);

                bottomSheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_HIDDEN);
            });

            if (isAdded() && getActivity() != null && !getActivity().isFinishing())
                bottomSheetDialog.show();

        }

        // The yesterday, 7-day and 30-day buttons share one shape: update the report label and
        // selected states, set selectedDays, store the course id or "0", and flag refreshOnResume
        // for the call at the end.
        if (v.getId() == R.id.cvFilterByYesterday) {
            if (catName.contains("Class") || catName.contains("class")) {
                binding.infoText15.setVisibility(View.GONE);
                binding.infoText15.setText(R.string.daily_report_card);
            }

            binding.infoText6.setSelected(true);
            binding.infoText3.setSelected(false);
            binding.infoText2.setSelected(false);
            binding.infoText5.setSelected(false);
            // Setting the flag here triggers loadCourseStats(1, selectedCourseId) at the end of
            // this click.
            selectedDays = 1;
            refreshOnResume = true;

            Course course1 = null;
            if (selectedCourseIndex != -1 && selectedCourseIndex < courses.size()) {
                course1 = courses.get(selectedCourseIndex);
            }

            if (course1 != null && !TextUtils.isEmpty(course1.getCourseId())) {
                binding.layoutTwo.setVisibility(View.GONE);
                binding.cardNine.setVisibility(View.GONE);
                analysisItems.clear();
                selectedCourseId = course1.getCourseId();
            } else {
                binding.layoutTwo.setVisibility(View.GONE);
                binding.cardNine.setVisibility(View.GONE);
                analysisItems.clear();
                selectedCourseId = "0";
            }
        }
        if (v.getId() == R.id.cvFilterBy7Days) {
            if (catName.contains("Class") || catName.contains("class")) {
                binding.infoText15.setVisibility(View.GONE);
                binding.infoText15.setText(R.string.weekly_report_card);
            }

            binding.infoText6.setSelected(false);
            binding.infoText3.setSelected(true);
            binding.infoText2.setSelected(false);
            binding.infoText5.setSelected(false);
            // Same as yesterday with 7 days, so the end of this click calls loadCourseStats(7,
            // selectedCourseId).
            selectedDays = 7;
            refreshOnResume = true;

            Course course1 = null;
            if (selectedCourseIndex != -1 && selectedCourseIndex < courses.size()) {
                course1 = courses.get(selectedCourseIndex);
            }

            if (course1 != null && !TextUtils.isEmpty(course1.getCourseId())) {
                binding.layoutTwo.setVisibility(View.GONE);
                binding.cardNine.setVisibility(View.GONE);
                analysisItems.clear();
                selectedCourseId = course1.getCourseId();
            } else {
                binding.layoutTwo.setVisibility(View.GONE);
                binding.cardNine.setVisibility(View.GONE);
                analysisItems.clear();
                selectedCourseId = "0";
            }
        }

        if (v.getId() == R.id.cvFilterBy30Days) {
            if (catName.contains("Class") || catName.contains("class")) {
                binding.infoText15.setVisibility(View.GONE);
                binding.infoText15.setText(R.string.thirty_d_report_card);
            }

            binding.infoText6.setSelected(false);
            binding.infoText3.setSelected(false);
            binding.infoText2.setSelected(true);
            binding.infoText5.setSelected(false);
            // Same as yesterday with 30 days, so the end of this click calls loadCourseStats(30,
            // selectedCourseId).
            selectedDays = 30;
            refreshOnResume = true;

            Course course1 = null;
            if (selectedCourseIndex != -1 && selectedCourseIndex < courses.size()) {
                course1 = courses.get(selectedCourseIndex);
            }

            if (course1 != null && !TextUtils.isEmpty(course1.getCourseId())) {
                binding.layoutTwo.setVisibility(View.GONE);
                binding.cardNine.setVisibility(View.GONE);
                analysisItems.clear();
                selectedCourseId = course1.getCourseId();
            } else {
                binding.layoutTwo.setVisibility(View.GONE);
                binding.cardNine.setVisibility(View.GONE);
                analysisItems.clear();
                selectedCourseId = "0";
            }
        }

        // Lifetime with a chosen course flags a stats refresh for that course. Without one, the
        // analysis, tests and course loaders rerun and no stats call follows.
        if (v.getId() == R.id.cvFilterByLifeTime) {
            binding.infoText6.setSelected(false);
            binding.infoText3.setSelected(false);
            binding.infoText2.setSelected(false);
            binding.infoText5.setSelected(true);
            selectedDays = 0;

            Course course = null;
            if (selectedCourseIndex != -1 && selectedCourseIndex < courses.size()) {
                course = courses.get(selectedCourseIndex);
            }
            if (course != null && !TextUtils.isEmpty(course.getCourseId())) {
                binding.layoutTwo.setVisibility(View.GONE);
                binding.cardNine.setVisibility(View.GONE);
                analysisItems.clear();
                refreshOnResume = true;
                selectedCourseId = course.getCourseId();
            } else {
                analysisItems.clear();
                fetchAnalysisWithStreak();
                loadAttemptedTests();
                loadAttemptedCourses();
            }
        }

        if (v.getId() == R.id.cvStreak) {
            refreshOnResume = false;
            analyticsLogger.logEvent("MyProfile_streaks_block_click", null);
            // The depth animation starts first, and the streak screen opens 100 ms later through a
            // Handler on the current thread's looper.
            Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.anim_depth_effect);
            binding.sectionThree.cvStreak.startAnimation(anim);
            new Handler().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    startActivity(new Intent(getActivity(), StreakDetailActivityNew.class));
                }
            }, 100L);
        }

        if (v.getId() == R.id.cvFollowers) {
            if (!CommonUtil.Companion.isNetworkAvailable(requireActivity())) {
                androidx.compose.foundation.text.o1.showNoInternetToast(requireActivity());
                return;
            }

            refreshOnResume = false;
            analyticsLogger.logEvent("MyProfile_followers_click", null);
            Intent intent = new Intent(getActivity(), FollowActivity.class);
            Bundle bundle = new Bundle();
            // api_type 1 is sent for followers and 2 for following, each with the user id as a
            // string.
            bundle.putInt("api_type", 1);
            bundle.putString("userid", String.valueOf(userCacheManager.getUserId()));
            intent.putExtras(bundle);
            startActivity(intent);
        }

        if (v.getId() == R.id.cvFollowing) {
            if (!CommonUtil.Companion.isNetworkAvailable(requireActivity())) {
                androidx.compose.foundation.text.o1.showNoInternetToast(requireActivity());
                return;
            }

            refreshOnResume = false;
            analyticsLogger.logEvent("MyProfile_following_click", null);
            Intent intent = new Intent(getActivity(), FollowActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("api_type", 2);
            bundle.putString("userid", String.valueOf(userCacheManager.getUserId()));
            intent.putExtras(bundle);
            startActivity(intent);
        }

        // Only the day and lifetime filters set the flag; resetting it here keeps the next click
        // from calling loadCourseStats again.
        if (refreshOnResume) {
            loadCourseStats(selectedDays, selectedCourseId);
            refreshOnResume = false;
        }
    }

    /**
     * Marker for the accuracy / percentile bar chart.
     */
    @SuppressLint("ViewConstructor")
    public final class AccuracyMarkerView extends MarkerView {

        public final TextView titleView;
        public final TextView subtitleView;

        /**
         * Looks up the title and subtitle views in the marker layout once, when the marker is
         * built.
         */
        public AccuracyMarkerView(FragmentActivity context, int layoutResource) {
            super(context, layoutResource);
            titleView = findViewById(R.id.tvMainTitle);
            subtitleView = findViewById(R.id.tvSubTitle);
        }

        @Override
        public final void refreshContent(Entry e, com.github.mikephil.charting.highlight.Highlight highlight) {
            e.getX();
            // Data set 0 is the accuracy set and 1 is the percentile set, matching the BarData
            // order in setupBarChart, so getTitle is asked with type 1 or 2 to match.
            int index = highlight.getDataSetIndex();

            String title;
            if (index == 0) {
                title = getTitle(e.getY(), 1);
            } else {
                title = getTitle(e.getY(), 2);
            }

            int length = title.length();
            // Titles longer than 30 characters break at the middle, with a dash starting the
            // second line. A 40-character title becomes characters 0 to 19, a newline and "-",
            // then characters 20 to 39.
            if (length > 30) {
                title = title.substring(0, length / 2) + "\n-" + title.substring(length / 2, length);
            }
            titleView.setText(title);

            if (index == 1) {
                // %s prints the float as Java renders it, for example 85.5 or 70.0.
                subtitleView.setText(String.format("Percentile: %s", e.getY()));
            } else {
                subtitleView.setText(String.format("Accuracy: %s", e.getY()));
            }
            // super.refreshContent runs last, so the marker measures and lays out with the new
            // text.
            super.refreshContent(e, highlight);
        }

        @Override
        public final com.github.mikephil.charting.utils.MPPointF getOffset() {
            // Centers the marker horizontally on the point and lifts it by its own height plus 30
            // px; getWidth() / 2 is integer division.
            return new com.github.mikephil.charting.utils.MPPointF(-(getWidth() / 2), -(getHeight() + 30));
        }
    }

    /**
     * Marker for the percentage line chart.
     */
    @SuppressLint("ViewConstructor")
    public final class PercentageMarkerView extends MarkerView {

        public final TextView titleView;
        public final TextView subtitleView;

        public PercentageMarkerView(FragmentActivity context, int layoutResource) {
            super(context, layoutResource);
            titleView = findViewById(R.id.tvMainTitle);
            subtitleView = findViewById(R.id.tvSubTitle);
        }

        @Override
        public final void refreshContent(Entry e, com.github.mikephil.charting.highlight.Highlight highlight) {
            // entries are numbered from 1
            int entryIndex = (int) (e.getX() - 1.0F);
            // Line entries are not grouped, so x - 1 indexes recentTests directly: x = 3 reads
            // recentTests.get(2), the third test plotted.
            Test test = recentTests.get(entryIndex);
            String title = test.getTitle();
            int length = title.length();
            if (length > 30) {
                // Uses the same 30-character split at the middle as the bar marker.
                title = title.substring(0, length / 2) + "\n-" + title.substring(length / 2, length);
            }
            titleView.setText(title);

            subtitleView.setText(String.format("Percentage: %s", e.getY()));
            super.refreshContent(e, highlight);
        }

        @Override
        public final com.github.mikephil.charting.utils.MPPointF getOffset() {
            // Uses the same placement as the bar marker: centered horizontally and 30 px above the
            // marker's height.
            return new com.github.mikephil.charting.utils.MPPointF(-(getWidth() / 2), -(getHeight() + 30));
        }
    }

}
