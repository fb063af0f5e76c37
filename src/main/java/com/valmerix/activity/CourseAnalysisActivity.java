/*
 * Shows a learner's analysis for a course: on create it reads the course id, days and source from
 * the intent extras, starts the course-statistics and weak-topics requests, and, when no specific
 * course was given (empty or "0"), also requests enrolled courses and makes the course name open a
 * filter dialog. A statistics response fills a donut chart of correct, incorrect and unattempted
 * questions, a percentage line chart and an accuracy/percentile bar chart for up to ten tests, and
 * a list of summary rows. Weak topics arrive through RxJava on an io thread and are delivered on
 * the main thread, with each subscription kept in a CompositeDisposable that onDestroy disposes.
 * The two marker classes find the test behind a tapped point through recentTests, which only a
 * statistics success fills. Picking a course in the dialog or tapping try again reloads both the
 * statistics and the weak topics.
 */
package com.valmerix.activity;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.ColorResources;
import com.valmerix.LayoutRes;
import com.valmerix.StringResources;
import com.valmerix.ViewIds;
import com.valmerix.adapter.AnalysisAdapter;
import com.valmerix.adapter.PaymentOptionAdapter2;
import com.valmerix.adapter.WeakTopicAdapter2;
import com.valmerix.datamodels.Course;
import com.valmerix.datamodels.CourseStats;
import com.valmerix.datamodels.Test;
import com.valmerix.datamodels.WeakTopics;
import com.valmerix.datamodels.userInfo.UserAnalysisItem;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.ProgressWheel;
import com.valmerix.util.UserCacheManager;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;
import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Handles clicks for two views: the course name, which opens the filter dialog, and the try-again
 * button, which repeats both loads.
 */
public class CourseAnalysisActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Holds this activity so the anonymous callbacks and the marker classes can reach the context
     * for assets, colors and strings.
     */
    public CourseAnalysisActivity activity;
    public PieChart pieChart;
    public BarChart barChart;
    public LineChart lineChart;
    public RecyclerView weakTopicsRecyclerView, testsRecyclerView;
    public TextView placeholderText, courseNameView;
    public NestedScrollView scrollView;
    public CardView weakTopicsCard, pieChartCard, accuracyChartCard, percentageChartCard;
    public ProgressWheel progressWheel;
    public RelativeLayout placeholderLayout;
    /**
     * Read from the intent extras in onCreate; when extras exist but a key is missing, courseId,
     * days and sourceUrl default to "0", and when there are no extras at all they stay null. days
     * and sourceUrl go into every statistics request.
     */
    public String courseId, days, sourceUrl;
    /**
     * The filter dialog uses one index for both courses and courseNames, so entry i of each must
     * describe the same course.
     */
    public ArrayList<Course> courses;
    public ArrayList<String> courseNames;
    /**
     * Summary rows for the list under the charts; each statistics success clears and rebuilds it,
     * and its size decides whether loadCourseStats shows the full-screen loading placeholder.
     */
    public ArrayList<UserAnalysisItem> userInfoList;
    /**
     * tests keeps every test of the last response; recentTests keeps at most ten of them and is
     * read by findTestTitle and both markers, staying null until a response with tests arrives.
     */
    public ArrayList<Test> tests, recentTests;
    public LinearLayout filterCourseLayout, noInternetLayout;
    public final DecimalFormat integerFormat = new DecimalFormat("#");
    public final DecimalFormat decimalFormat = new DecimalFormat("#.#");
    public AlertDialog courseDialog;
    /**
     * Index of the course chosen in the filter dialog; it is copied into the adapter's
     * selectedIndex so the dialog can mark the current choice.
     */
    public int selectedCourseIndex = 0;
    public PaymentOptionAdapter2 courseAdapter;
    public AnalysisAdapter userInfoAdapter;
    public UserCacheManager userCacheManager;
    /**
     * Stays null until a course is picked in the dialog; the retry path then falls back to the
     * intent's courseId.
     */
    private String selectedCourseId;
    /**
     * Collects the weak-topics subscriptions so onDestroy can cancel any request still running.
     */
    private final CompositeDisposable weakTopicsDisposables = new CompositeDisposable();

    @Override
    public void onClick(View v) {
        // Each tap builds a new dialog over the same courseAdapter, so the list and the marked
        // selection come from the adapter's state at that moment.
        if (v.getId() == ViewIds.tvCourseName) {
            courseDialog = new AlertDialog.Builder(this)
                    .setTitle("Filter by Course")
                    .setAdapter(courseAdapter, (dialog, i) -> {
                        // Guards against a -1 or out-of-range position before reading courses and
                        // courseNames with it.
                        if (i != -1 && i < courses.size()) {
                            selectedCourseIndex = i;
                            courseAdapter.selectedIndex = selectedCourseIndex;
                            courseNameView.setText(courseNames.get(selectedCourseIndex));
                            Course c = courses.get(i);
                            // A course with an empty id is requested as "0", the same value the
                            // intent default uses when no course is given.
                            String cid = TextUtils.isEmpty(c.getIdString()) ? "0" : c.getIdString();
                            selectedCourseId = cid;
                            // Both loads use the new id; the selectedCourseId recorded just above
                            // lets try again repeat this course later.
                            loadCourseStats(cid);
                            loadWeakTopics(cid);
                        }
                    })
                    .setCancelable(true)
                    .create();
            // The dialog is shown only while the activity is alive, because showing a window for a
            // finishing or destroyed activity can throw; any exception from show is ignored so the
            // tap cannot crash the screen.
            try {
                if (!isFinishing() && !isDestroyed()) {
                    courseDialog.show();
                }
            } catch (Exception ignore) {
            }
        } else if (v.getId() == ViewIds.tvTryAgain) {
            // Retry reloads the course picked in the filter dialog, or the course id from the
            // intent when none was picked.
            String retryCourseId = selectedCourseId != null ? selectedCourseId : courseId;
            loadCourseStats(retryCourseId);
            loadWeakTopics(retryCourseId);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // The layout must be set before any findViewById below, or every lookup would return null.
        setContentView(LayoutRes.activity_course_analysis);

        CommonUtil.Companion.initActivity(this);

        courses = new ArrayList<>();
        courseNames = new ArrayList<>();

        // Defaults to empty so the title is cleared when the intent carries no extras.
        String courseName = "";
        if (getIntent().getExtras() != null) {
            courseId = getIntent().getExtras().getString("courseId", "0");
            days = getIntent().getExtras().getString("days", "0");
            sourceUrl = getIntent().getExtras().getString("sourceUrl", "0");
            courseName = getIntent().getExtras().getString("courseName", "");
        }
        TextView textView = findViewById(ViewIds.tvTitle);
        textView.setText(courseName);
        ImageView ivBackButton = findViewById(ViewIds.ivBackButton);
        ivBackButton.setVisibility(View.VISIBLE);
        ivBackButton.setOnClickListener(v -> finish());

        Typeface.createFromAsset(getAssets(), "fonts/lato_regular.ttf");
        // The adapter is given the courseNames list itself, together with the current selection
        // index.
        courseAdapter = new PaymentOptionAdapter2(this, courseNames, true);
        courseAdapter.selectedIndex = selectedCourseIndex;

        userInfoList = new ArrayList<>();
        tests = new ArrayList<>();
        // Supplies the user id and token used in the request parameters below.
        userCacheManager = new UserCacheManager(this);

        barChart = findViewById(ViewIds.accuracyChart);
        // Clearing the description text stops the chart from drawing a default description label.
        barChart.getDescription().setText("");

        lineChart = findViewById(ViewIds.percentageChart);
        lineChart.getDescription().setText("");

        pieChart = findViewById(ViewIds.pieChart);

        placeholderText = findViewById(ViewIds.tvPlaceholder);
        courseNameView = findViewById(ViewIds.tvCourseName);
        progressWheel = findViewById(ViewIds.progress_wheel);
        placeholderLayout = findViewById(ViewIds.rlPlaceholder);

        pieChartCard = findViewById(ViewIds.cvPieChart);
        accuracyChartCard = findViewById(ViewIds.cvAccuracyChart);
        percentageChartCard = findViewById(ViewIds.cvPercentageChart);
        weakTopicsCard = findViewById(ViewIds.cvWeakTopics);

        ListView userInfoListView = findViewById(ViewIds.lvTests);
        weakTopicsRecyclerView = findViewById(ViewIds.rvWeakTopics);
        // Turning nested scrolling off lets the RecyclerView scroll as part of the surrounding
        // NestedScrollView instead of on its own.
        weakTopicsRecyclerView.setNestedScrollingEnabled(false);
        scrollView = findViewById(ViewIds.mScroll);
        filterCourseLayout = findViewById(ViewIds.llFilterCourse);
        noInternetLayout = findViewById(ViewIds.llNoInternet);
        TextView btnTryAgain = findViewById(ViewIds.tvTryAgain);
        testsRecyclerView = findViewById(ViewIds.rvTests);

        // Both requests start before any result exists; since userInfoList is still empty,
        // loadCourseStats shows the loading placeholder and hides the scroll view until a response
        // or error arrives.
        loadCourseStats(courseId);
        loadWeakTopics(courseId);

        btnTryAgain.setOnClickListener(this);

        // Only a call without a specific course gets a working filter: the course name becomes
        // clickable and the enrolled courses are fetched; with a given course id the name stays a
        // plain label.
        if(TextUtils.isEmpty(courseId)|| courseId.equalsIgnoreCase("0")){
            courseNameView.setOnClickListener(this);

            CommonParams commonParams;
            CommonParams.Builder builder = new CommonParams.Builder();
            // The request carries the api key, the user id and ShowCourseProgress set to 1, and
            // the token is added in the following step.
            builder.addIfNotNull("YOUR_API_KEY","apiKey");
            builder.addIfNotNull(userCacheManager.getUserId(),"UserId");
            builder.addIfNotNull(1,"ShowCourseProgress");
            commonParams = androidx.activity.m.buildWithToken(userCacheManager,builder,"token",builder);
            // The response is handled by CourseEnrolledResolver3, which receives this activity and
            // the parameter string.
            RestClient.getNewApiInterface().getEnrolledCourses(commonParams.getMap())
                    .enqueue(new CourseEnrolledResolver3(this,this, commonParams.toString()));
        }
        // userInfoAdapter has not been created yet, so the list starts empty; each statistics
        // success sets a new layout manager and adapter.
        testsRecyclerView.setNestedScrollingEnabled(false);
        testsRecyclerView.setLayoutManager(new LinearLayoutManager(testsRecyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
        testsRecyclerView.setAdapter(userInfoAdapter);
    }

    @Override
    public final void onDestroy() {
        // The dialog is dismissed so it does not outlive the activity's window, and disposing the
        // subscriptions stops weak-topics results from reaching views of a destroyed screen.
        super.onDestroy();
        if (courseDialog != null) {
            courseDialog.dismiss();
        }
        weakTopicsDisposables.dispose();
    }

    /**
     * Requests the statistics for the given course id, which hides the field of the same name,
     * together with the days and sourceUrl fields. Because every success adds at least the Average
     * Rank row, userInfoList is non-empty after any success, so later reloads from the dialog or
     * retry keep the old content visible instead of showing the placeholder.
     */
    public final void loadCourseStats(String courseId) {
        if (userInfoList.size() == 0) {
            placeholderLayout.setVisibility(View.VISIBLE);
            noInternetLayout.setVisibility(View.GONE);
            scrollView.setVisibility(View.GONE);
            placeholderText.setText(CommonUtil.Companion.getLoadingMessage(this));
            progressWheel.startSpinning();
            progressWheel.setVisibility(View.VISIBLE);
        }

        CommonParams commonParams;
        CommonParams.Builder builder = new CommonParams.Builder();
        androidx.activity.i0.addTokenAndParam(userCacheManager, builder, "token", "YOUR_API_KEY", "apiKey");
        // The course id and days go in as separate parameters, and sourceUrl is passed with its
        // key to the final build call.
        builder.addIfNotNull(courseId, "courseId");
        builder.addIfNotNull(days, "days");
        commonParams = builder.build(sourceUrl, "sourceUrl");

        RestClient.getNewApiInterface().getCourseStats(commonParams.getMap())
                .enqueue(new ResponseResolver<CourseStats>(this, "Course_stats", commonParams.toString()) {

            @Override
            public void success(CourseStats courseStats) {
                // Cleared first so a reload rebuilds the summary rows instead of adding them after
                // the previous course's rows.
                userInfoList.clear();

                progressWheel.stopSpinning();
                progressWheel.setVisibility(View.GONE);
                scrollView.setVisibility(View.VISIBLE);
                placeholderLayout.setVisibility(View.GONE);
                noInternetLayout.setVisibility(View.GONE);
                // Empty counts are read as 0; unattempted is what remains of the total, so a total
                // of 50 with 30 correct and 12 incorrect gives 8 unattempted.
                int correctQuestions = !TextUtils.isEmpty(courseStats.getCorrectQuestions()) ? Integer.parseInt(courseStats.getCorrectQuestions()) : 0;
                int incorrectQuestions = !TextUtils.isEmpty(courseStats.getIncorrectQuestions()) ? Integer.parseInt(courseStats.getIncorrectQuestions()) : 0;
                int unattemptedQuestions = courseStats.getTotalQuestions() - correctQuestions - incorrectQuestions;

                // The donut is hidden when nothing was answered correctly or incorrectly, even if
                // there are unattempted questions.
                if (correctQuestions == 0 && incorrectQuestions == 0) {
                    pieChartCard.setVisibility(View.GONE);
                } else {
                    pieChartCard.setVisibility(View.VISIBLE);

                    Typeface typefaceRegular = Typeface.createFromAsset(activity.getAssets(), "fonts/lato_regular.ttf");
                    Typeface typefaceBlack = Typeface.createFromAsset(activity.getAssets(), "fonts/lato_black.ttf");

                    // This percent setting is overridden by the false call further down, so the
                    // slices end up carrying raw counts, shown through
                    // CourseAnalysisValueFormatter2.
                    pieChart.setUsePercentValues(true);
                    pieChart.getDescription().setEnabled(false);
                    pieChart.setExtraOffsets(5, 10, 5, 10);

                    pieChart.setDragDecelerationFrictionCoef(0.95f);

                    pieChart.setCenterTextTypeface(typefaceBlack);
                    pieChart.setCenterText("Test Questions\nAnalysis");
                    pieChart.setCenterTextColor(ContextCompat.getColor(activity, ColorResources.black_white));
                    pieChart.setCenterTextSize(12.0f);

                    pieChart.setDrawHoleEnabled(true);
                    pieChart.setHoleColor(ContextCompat.getColor(activity, ColorResources.white_black));

                    pieChart.setTransparentCircleColor(Color.WHITE);
                    pieChart.setTransparentCircleAlpha(116);

                    // The hole takes 43 percent of the radius and the translucent ring reaches 47
                    // percent, leaving a thin semi-transparent band around the center text.
                    pieChart.setHoleRadius(43f);
                    pieChart.setTransparentCircleRadius(47f);

                    pieChart.setDrawCenterText(true);

                    pieChart.setRotationAngle(0);

                    pieChart.setRotationEnabled(true);
                    pieChart.setHighlightPerTapEnabled(true);

                    com.github.mikephil.charting.components.Legend l = pieChart.getLegend();
                    l.setVerticalAlignment(com.github.mikephil.charting.components.Legend.LegendVerticalAlignment.BOTTOM);
                    l.setHorizontalAlignment(com.github.mikephil.charting.components.Legend.LegendHorizontalAlignment.LEFT);
                    l.setOrientation(com.github.mikephil.charting.components.Legend.LegendOrientation.VERTICAL);
                    l.setTextColor(ContextCompat.getColor(activity, ColorResources.almost_black));
                    l.setDrawInside(false);
                    l.setXEntrySpace(7f);
                    l.setYEntrySpace(0f);
                    l.setYOffset(0f);

                    pieChart.setEntryLabelColor(Color.WHITE);
                    pieChart.setUsePercentValues(false);
                    pieChart.setEntryLabelTextSize(10f);

                    pieChart.setHighlightPerTapEnabled(true);

                    ArrayList<PieEntry> entries = new ArrayList<>();

                    // Zero counts get no slice, so slices are never drawn for an empty category.
                    if (correctQuestions != 0)
                        entries.add(new PieEntry("Correct", correctQuestions));

                    if (incorrectQuestions != 0)
                        entries.add(new PieEntry("Incorrect", incorrectQuestions));

                    if (unattemptedQuestions != 0)
                        entries.add(new PieEntry("Unattempted", unattemptedQuestions));

                    com.github.mikephil.charting.data.PieDataSet dataSet = new com.github.mikephil.charting.data.PieDataSet(entries, "");
                    dataSet.setValueTextColor(ContextCompat.getColor(activity, ColorResources.white_white));
                    dataSet.setValueTextSize(9f);
                    dataSet.setDrawIcons(false);
                    dataSet.setValueTypeface(typefaceRegular);

                    // Colors are used by slice position, so with correct 0, incorrect 5 and
                    // unattempted 3 the Incorrect slice takes the blue and Unattempted the red,
                    // while the material colors follow for any further entries.
                    ArrayList<Integer> colors = new ArrayList<>();
                    colors.add(ContextCompat.getColor(activity, ColorResources.barchart_blue));
                    colors.add(ContextCompat.getColor(activity, ColorResources.barchrt_red));

                    for (int c : com.github.mikephil.charting.utils.ColorTemplate.MATERIAL_COLORS) {
                        colors.add(c);
                    }

                    dataSet.setColors(colors);
                    dataSet.setValueFormatter(new CourseAnalysisValueFormatter2(CourseAnalysisActivity.this));

                    com.github.mikephil.charting.data.PieData data = new com.github.mikephil.charting.data.PieData(dataSet);
                    pieChart.setData(data);
                    // The entry label color, typeface and size are set again after the data, and
                    // this white_white resource replaces the Color.WHITE set earlier.
                    pieChart.setEntryLabelColor(ContextCompat.getColor(activity, ColorResources.white_white));
                    pieChart.setEntryLabelTypeface(typefaceBlack);
                    pieChart.setEntryLabelTextSize(11f);

                    pieChart.invalidate();
                }

                // Without any tests both trend charts are hidden and tests and recentTests keep
                // their previous contents.
                if (courseStats.getTests() == null || courseStats.getTests().size() == 0) {
                    percentageChartCard.setVisibility(View.GONE);
                    accuracyChartCard.setVisibility(View.GONE);
                } else {
                    tests.clear();
                    tests.addAll(courseStats.getTests());

                    ArrayList<Entry> linePlaceholder = new ArrayList<>();
                    ArrayList<BarEntry> accuracyPlaceholder = new ArrayList<>();
                    ArrayList<BarEntry> percentilePlaceholder = new ArrayList<>();

                    float accuracy, percentile, percentage;

                    // the latest ten tests, oldest first
                    recentTests = new ArrayList<>();
                    // With 14 tests, entries 0 to 9 are kept and then reversed, so entry 9 is
                    // plotted first at x position 1.
                    int tmp = Math.min(tests.size(), 10);
                    for (int i = 0; i < tmp; i++) {
                        Test t = tests.get(i);
                        recentTests.add(t);
                    }
                    Collections.reverse(recentTests);
                    for (int i = 0; i < recentTests.size(); i++) {
                        Test t = recentTests.get(i);

                        // Empty or non-numeric values count as 0, the same rule chartValue applies
                        // when a marker looks a value up.
                        percentile = !TextUtils.isEmpty(t.getPercentile()) && CommonUtil.Companion.isNumeric(t.getPercentile()) ? (float) Double.parseDouble(t.getPercentile()) : 0;
                        percentage = !TextUtils.isEmpty(t.getPercentage()) && CommonUtil.Companion.isNumeric(t.getPercentage()) ? (float) Double.parseDouble(t.getPercentage()) : 0;
                        accuracy = !TextUtils.isEmpty(t.getAccuracy()) && CommonUtil.Companion.isNumeric(t.getAccuracy()) ? (float) Double.parseDouble(t.getAccuracy()) : 0;

                        // Positions start at 1, so PercentageMarker subtracts 1 from a point's x
                        // to reach its test in recentTests; the point at x 3 belongs to
                        // recentTests.get(2).
                        int month = i + 1;

                        // Negative values are clamped to 0 here and in chartValue alike, so
                        // findTestTitle compares against exactly the values the bars hold.
                        linePlaceholder.add(new Entry(month, Math.max(0, percentage)));
                        accuracyPlaceholder.add(new BarEntry(month, Math.max(0, accuracy)));
                        percentilePlaceholder.add(new BarEntry(month, Math.max(0, percentile)));
                    }
                    percentageChartCard.setVisibility(View.VISIBLE);

                    // The marker shows the tapped test's title and percentage; setChartView lets
                    // it keep itself inside the chart bounds.
                    MarkerView marker = new PercentageMarker(activity, LayoutRes.item_view_graph_marker);
                    marker.setChartView(lineChart);
                    lineChart.setMarker(marker);

                    Typeface chartTypeface = Typeface.createFromAsset(activity.getAssets(), "fonts/lato_regular.ttf");

                    lineChart.setDragEnabled(true);
                    lineChart.setScaleEnabled(true);

                    com.github.mikephil.charting.data.LineDataSet lineDataSetPercentage = new com.github.mikephil.charting.data.LineDataSet(linePlaceholder, "Percentage");
                    lineDataSetPercentage.setColor(ContextCompat.getColor(activity, ColorResources.barchart_blue));
                    lineDataSetPercentage.setMode(com.github.mikephil.charting.data.LineDataSet.Mode.CUBIC_BEZIER);
                    lineDataSetPercentage.setCubicIntensity(0.2f);
                    lineDataSetPercentage.setDrawFilled(true);
                    lineDataSetPercentage.setDrawCircles(true);
                    lineDataSetPercentage.setDrawIcons(false);
                    lineDataSetPercentage.setLineWidth(1.8f);
                    lineDataSetPercentage.setCircleHoleColor(ContextCompat.getColor(activity, ColorResources.barchrt_red));
                    lineDataSetPercentage.setCircleColor(ContextCompat.getColor(activity, ColorResources.barchrt_red));
                    lineDataSetPercentage.setValueTextColor(ContextCompat.getColor(activity, ColorResources.pure_black));
                    lineDataSetPercentage.setValueTextSize(10f);

                    // Point values are not drawn on the line, so the marker is the only place the
                    // numbers appear.
                    lineDataSetPercentage.setDrawValues(false);

                    lineDataSetPercentage.setValueTypeface(chartTypeface);
                    lineDataSetPercentage.setFillColor(ContextCompat.getColor(activity, ColorResources.barchrt_red));
                    lineDataSetPercentage.setFillAlpha(15);

                    lineDataSetPercentage.setDrawVerticalHighlightIndicator(false);
                    lineDataSetPercentage.setDrawHorizontalHighlightIndicator(false);

                    lineDataSetPercentage.setFillFormatter(new LeftAxisValueFormatter(activity));
                    lineDataSetPercentage.setValueFormatter(new CourseAnalysisValueFormatter(activity));

                    com.github.mikephil.charting.components.Legend l = lineChart.getLegend();
                    l.setTextColor(ContextCompat.getColor(activity, ColorResources.almost_black));
                    l.setTypeface(chartTypeface);

                    // A dashed limit line at 0 marks the baseline of the percentage scale.
                    com.github.mikephil.charting.components.LimitLine ll1 = new com.github.mikephil.charting.components.LimitLine(0f);
                    ll1.enableDashedLine(10f, 10f, 0f);
                    ll1.setLineColor(ContextCompat.getColor(activity, ColorResources.grey_new_1));
                    ll1.setLabelPosition(com.github.mikephil.charting.components.LimitLine.LimitLabelPosition.RIGHT_BOTTOM);

                    // The left axis gets the baseline and a fixed maximum of 100, so the scale
                    // stays the same whatever the data's highest point.
                    com.github.mikephil.charting.components.YAxis leftAxis = lineChart.getAxisLeft();
                    leftAxis.addLimitLine(ll1);

                    com.github.mikephil.charting.components.XAxis xAxis = lineChart.getXAxis();
                    xAxis.setDrawGridLines(false);
                    xAxis.setAxisLineWidth(1f);
                    xAxis.setPosition(com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM_INSIDE);
                    // The x values are only positions 1 to n, so their labels are hidden.
                    xAxis.setDrawLabels(false);
                    xAxis.setXOffset(10f);
                    xAxis.setTypeface(chartTypeface);
                    xAxis.setYOffset(10f);
                    xAxis.setDrawAxisLine(false);
                    xAxis.setAxisLineColor(ContextCompat.getColor(activity, ColorResources.grey_new_1));

                    leftAxis.setSpaceBottom(1f);
                    leftAxis.setDrawAxisLine(true);
                    leftAxis.setDrawLabels(true);
                    leftAxis.setAxisMaximum(100f);
                    leftAxis.setDrawGridLines(true);
                    leftAxis.setPosition(com.github.mikephil.charting.components.YAxis.YAxisLabelPosition.OUTSIDE_CHART);
                    leftAxis.setAxisLineColor(ContextCompat.getColor(activity, ColorResources.grey_new_1));
                    leftAxis.setAxisLineWidth(1f);
                    leftAxis.setTypeface(chartTypeface);
                    leftAxis.setTextColor(ContextCompat.getColor(activity, ColorResources.almost_black));


                    com.github.mikephil.charting.components.YAxis rightAxis = lineChart.getAxisRight();
                    rightAxis.setTypeface(chartTypeface);
                    rightAxis.setTextColor(ContextCompat.getColor(activity, ColorResources.almost_black));
                    rightAxis.setEnabled(false);

                    lineChart.setDrawGridBackground(false);
                    lineChart.getDescription().setEnabled(false);
                    com.github.mikephil.charting.data.LineData lineData = new com.github.mikephil.charting.data.LineData(lineDataSetPercentage);
                    lineChart.setData(lineData);

                    lineChart.invalidate();

                    accuracyChartCard.setVisibility(View.VISIBLE);

                    Typeface tf = Typeface.createFromAsset(activity.getAssets(), "fonts/lato_regular.ttf");

                    // Both bar lists get one entry per recent test, so this is the number of tests
                    // shown, at most ten.
                    int barSize = Math.max(accuracyPlaceholder.size(), percentilePlaceholder.size());

                    barChart.getDescription().setEnabled(false);
                    barChart.setDrawBorders(false);
                    barChart.setPinchZoom(false);
                    barChart.setDrawBarShadow(false);
                    barChart.setDrawGridBackground(false);
                    barChart.setMaxVisibleValueCount(100);

                    MarkerView markerView = new AccuracyMarker(activity, LayoutRes.item_view_graph_marker);
                    markerView.setChartView(barChart); // For bounds control
                    barChart.setMarker(markerView); // Set the marker to the chart

                    // Data set 0 is accuracy and data set 1 percentile; AccuracyMarker relies on
                    // this order to tell the two apart.
                    com.github.mikephil.charting.data.BarDataSet setAccuracy = new com.github.mikephil.charting.data.BarDataSet(accuracyPlaceholder, "Accuracy");
                    setAccuracy.setColor(ContextCompat.getColor(activity, ColorResources.barchart_blue));
                    setAccuracy.setDrawValues(false);
                    setAccuracy.setHighlightEnabled(true);
                    setAccuracy.setHighLightAlpha(40);
                    setAccuracy.setHighLightColor(ContextCompat.getColor(activity, ColorResources.barchart_blue_selected));

                    com.github.mikephil.charting.data.BarDataSet setPercentile = new com.github.mikephil.charting.data.BarDataSet(percentilePlaceholder, "Percentile");
                    setPercentile.setColor(ContextCompat.getColor(activity, ColorResources.barchrt_red));
                    setPercentile.setDrawValues(false);
                    setPercentile.setHighlightEnabled(true);
                    setPercentile.setHighLightAlpha(40);
                    setPercentile.setHighLightColor(ContextCompat.getColor(activity, ColorResources.barchrt_red_selected));

                    com.github.mikephil.charting.data.BarData barData = new com.github.mikephil.charting.data.BarData(setAccuracy, setPercentile);
                    barData.setValueFormatter(new com.github.mikephil.charting.formatter.LargeValueFormatter());
                    barData.setValueTypeface(tf);
                    // groupBars places the groups side by side from x 0 with a 0.08 gap between
                    // groups and 0.03 between bars, moving each entry's x, so the bar entries no
                    // longer carry the 1-based test position and AccuracyMarker finds a test by
                    // its y value through findTestTitle instead.
                    barData.groupBars(0f, 0.08f, 0.03f);
                    barChart.setData(barData);

                    com.github.mikephil.charting.components.Legend l2 = barChart.getLegend();

                    l2.setVerticalAlignment(com.github.mikephil.charting.components.Legend.LegendVerticalAlignment.BOTTOM);
                    l2.setHorizontalAlignment(com.github.mikephil.charting.components.Legend.LegendHorizontalAlignment.LEFT);
                    l2.setOrientation(com.github.mikephil.charting.components.Legend.LegendOrientation.HORIZONTAL);

                    l2.setDrawInside(false);
                    l2.setTextColor(ContextCompat.getColor(activity, ColorResources.almost_black));
                    l2.setTypeface(tf);

                    l2.setYOffset(10f);
                    l2.setTextSize(10f);

                    l2.setYEntrySpace(10f);
                    l2.setXOffset(12);

                    com.github.mikephil.charting.components.XAxis xAxis2 = barChart.getXAxis();

                    xAxis2.setTypeface(tf);
                    xAxis2.setGranularity(1f);
                    xAxis2.setGranularityEnabled(true);
                    xAxis2.setDrawGridLines(false);
                    xAxis2.setDrawLimitLinesBehindData(true);
                    xAxis2.setCenterAxisLabels(false);
                    xAxis2.setDrawLabels(false);
                    // With the library's default bar width of 0.85, one group is 0.08 + 2 × (0.85
                    // + 0.03) = 1.84 wide, so ten tests give an axis maximum of 1.84 × 10 + 0.2 =
                    // 18.6 and the last group fits inside the axis.
                    xAxis2.setAxisMaximum(barChart.getBarData().getGroupWidth(0.08f, 0.03f) * barSize + 0.2f);
                    xAxis2.setPosition(com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM);
                    xAxis2.setAxisLineWidth(1.8f);
                    xAxis2.setAxisLineColor(ContextCompat.getColor(activity, ColorResources.bar_xaxisline_color));

                    com.github.mikephil.charting.components.YAxis leftAxis2 = barChart.getAxisLeft();
                    leftAxis2.setValueFormatter(new com.github.mikephil.charting.formatter.LargeValueFormatter());
                    leftAxis2.setDrawAxisLine(false);
                    leftAxis2.setDrawGridLines(true);
                    leftAxis2.setAxisLineWidth(2f);
                    leftAxis2.enableGridDashedLine(10f, 10f, 0f);
                    leftAxis2.setDrawGridLinesBehindData(true);
                    // The axis starts at 0, matching the clamped values, and leaves 35 percent of
                    // headroom above the tallest bar.
                    leftAxis2.setSpaceTop(35f);
                    leftAxis2.setAxisMinimum(0f);
                    leftAxis2.setTextColor(ContextCompat.getColor(activity, ColorResources.almost_black));

                    com.github.mikephil.charting.components.YAxis rightAxis2 = barChart.getAxisRight();
                    rightAxis2.setEnabled(false);
                    barChart.getDescription().setEnabled(false);

                    barChart.invalidate();
                }

                // Each row is added only when its total or text is present; 4 of 10 tests
                // attempted becomes the value "4/10".
                if (courseStats.getTotalTests() != 0) {
                    String totalTest = "/" + courseStats.getTotalTests();
                    String attemptedTest = courseStats.getTestsAttempted() + totalTest;
                    userInfoList.add(new UserAnalysisItem("Tests attempted", attemptedTest));
                }

                if (courseStats.getTotalDocs() != 0) {
                    String totalDocs = "/" + courseStats.getTotalDocs();
                    String docs = courseStats.getDocsViewed() + totalDocs;
                    userInfoList.add(new UserAnalysisItem("Docs and Videos Viewed", docs));
                }

                if (courseStats.getTotalQuestions() != 0) {
                    String totalQuestions = "/" + courseStats.getTotalQuestions();
                    String attemptedQuestions = courseStats.getAttemptedQuestions() + totalQuestions;
                    userInfoList.add(new UserAnalysisItem("Total Attempted Questions", attemptedQuestions));
                }

                if (!TextUtils.isEmpty(courseStats.getTotalTestsTime())) {
                    userInfoList.add(new UserAnalysisItem("Total Tests Time", courseStats.getTotalTestsTime()));
                }

                if (!TextUtils.isEmpty(courseStats.getAverageTimePerQuestion())) {
                    userInfoList.add(new UserAnalysisItem("Average Time Per Question", courseStats.getAverageTimePerQuestion()));
                }

                // This row is added on every success, which keeps userInfoList non-empty
                // afterwards.
                userInfoList.add(new UserAnalysisItem("Average Rank", String.valueOf(courseStats.getAverageRank())));

                if (!TextUtils.isEmpty(courseStats.getAveragePercentile())) {
                    String percentile = courseStats.getAveragePercentile();
                    userInfoList.add(new UserAnalysisItem("Average Percentile", percentile));
                }

                if (!TextUtils.isEmpty(courseStats.getAverageAccuracy())) {
                    userInfoList.add(new UserAnalysisItem("Average Accuracy", String.valueOf(courseStats.getAverageAccuracy())));
                }

                // Both counts must be present to build the ratio, for example "30 : 12".
                if (!TextUtils.isEmpty(courseStats.getCorrectQuestions()) && !TextUtils.isEmpty(courseStats.getIncorrectQuestions())) {
                    userInfoList.add(new UserAnalysisItem("Correct : Incorrect Questions",
                            courseStats.getCorrectQuestions() + " : " + courseStats.getIncorrectQuestions()));
                }

                // A new adapter and layout manager replace the ones set in onCreate, so the list
                // shows the rows just built.
                userInfoAdapter = new AnalysisAdapter(activity, userInfoList, true, true);
                testsRecyclerView.setLayoutManager(new LinearLayoutManager(testsRecyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
                testsRecyclerView.setAdapter(userInfoAdapter);
            }

            @Override
            public void onApiError(APIError error) {
                progressWheel.stopSpinning();
                progressWheel.setVisibility(View.GONE);
                if (error.isNetworkError()) {
                    noInternetLayout.setVisibility(View.VISIBLE);
                } else {
                    placeholderText.setText(error.getMessage());
                    placeholderLayout.setVisibility(View.VISIBLE);
                    noInternetLayout.setVisibility(View.GONE);
                }
                scrollView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Requests the weak topics of a course with days and pageNumber fixed at 0, whatever the days
     * field holds, and without the sourceUrl parameter the statistics request sends.
     */
    public final void loadWeakTopics(String courseId) {

        CommonParams commonParams;
        CommonParams.Builder builder = new CommonParams.Builder();
        androidx.activity.i0.addTokenAndParam(userCacheManager, builder, "token", "YOUR_API_KEY", "apiKey");
        builder.addIfNotNull(courseId,"courseId");
        builder.addIfNotNull(0,"days");
        builder.addIfNotNull(0,"pageNumber");
        commonParams = new CommonParams(builder);

        Objects.toString(commonParams.getMap());

        // The request runs on an io thread, and observeOn moves onNext and onError to the main
        // thread, where they change views.
        RestClient.getApiInterfaceWithRxJava().getWeakTopic_Test(commonParams.getMap())
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<WeakTopics>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Keeping the Disposable lets onDestroy cancel the request if the screen
                        // closes before it finishes.
                        weakTopicsDisposables.add(d);
                    }

                    @Override
                    public void onNext(WeakTopics weakTopics) {
                        // A null or empty list hides the card, so topics of an earlier course do
                        // not stay visible after a reload that returns none.
                        ArrayList<WeakTopics.WeakTopic> list = weakTopics.getWeakTopics();

                        if (list == null || list.size() == 0) {
                            weakTopicsCard.setVisibility(View.GONE);
                        } else {
                            weakTopicsCard.setVisibility(View.VISIBLE);
                            // Topics are listed horizontally, and a fresh adapter replaces the
                            // previous one on each result.
                            weakTopicsRecyclerView.setLayoutManager(new LinearLayoutManager(weakTopicsRecyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));
                            WeakTopicAdapter2 adapter = new WeakTopicAdapter2(CourseAnalysisActivity.this, list,3);
                            weakTopicsRecyclerView.setAdapter(adapter);
                        }
                    }

                    // Errors hide the card, so topics from an earlier load are not left showing.
                    @Override
                    public void onError(Throwable e) {
                        weakTopicsCard.setVisibility(View.GONE);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Parses the way the chart loop does: empty or non-numeric text gives 0, and negatives are
     * clamped to 0, so "-5" and "abc" both give 0 while "72.5" gives 72.5.
     */
    private float chartValue(String value) {
        return !TextUtils.isEmpty(value) && CommonUtil.Companion.isNumeric(value) ? Math.max(0, (float) Double.parseDouble(value)) : 0;
    }

    // type 1 matches the accuracy, type 2 the percentile
    public final String findTestTitle(float value, int type) {
        // Walks recentTests from oldest to newest and returns the first match, so two tests with
        // equal values both show the older title, and no match returns an empty string.
        for (Test t : recentTests) {
            switch (type) {
                case 1:
                    if (value == chartValue(t.getAccuracy())) {
                        return t.getTitle();
                    }
                    break;
                case 2:
                    if (value == chartValue(t.getPercentile())) {
                        return t.getTitle();
                    }
                    break;
            }
        }
        return "";
    }

    /**
     * Marker for the bar chart; because groupBars moved the entries' x values, it identifies a
     * test through findTestTitle by the tapped bar's y value and data set.
     */
    public final class AccuracyMarker extends MarkerView {
        public final TextView titleTextView;
        public final TextView subTitleTextView;

        public AccuracyMarker(CourseAnalysisActivity context, int layoutResource) {
            super(layoutResource,context);
            titleTextView = findViewById(ViewIds.tvMainTitle);
            subTitleTextView = findViewById(ViewIds.tvSubTitle);
        }

        @Override
        public void refreshContent(com.github.mikephil.charting.data.Entry e, com.github.mikephil.charting.highlight.Highlight highlight) {
            e.getX();
            String title ="";
            // Data set 0 is the accuracy bars and any other index is taken as percentile, matching
            // the order the BarData was built in.
            if(highlight.getDataSetIndex() == 0){
                title = findTestTitle(e.getY(), 1);
            }else {
                title = findTestTitle(e.getY(), 2);
            }
            // A title longer than 30 characters is split at its midpoint; a 40-character title
            // becomes 20 characters, a line break with a hyphen, and the other 20.
            int length = title.length();
            if(length>30) {
                int middle = length / 2;
                title = title.substring(0, middle) + "\n-" + title.substring(middle, length);
            }
            titleTextView.setText(title );
            // The label comes from a string resource and the float value is inserted with %s, so
            // 72.5 shows as "72.5".
            if (highlight.getDataSetIndex() == 1) {
                subTitleTextView.setText(String.format(getString(StringResources.percentile)+": %s", e.getY()));
            } else {
                subTitleTextView.setText(String.format(getString(StringResources.accuracy)+": %s", e.getY()));
            }
            super.refreshContent(e, highlight);
        }

        @Override
        public com.github.mikephil.charting.utils.MPPointF getOffset() {
            // The offset centres the marker horizontally on the point and lifts it its own height
            // plus 30 pixels so it sits above the touch.
            return new com.github.mikephil.charting.utils.MPPointF(-(getWidth() / 2), -(getHeight() + 30));
        }
    }

    /**
     * Marker for the line chart; unlike the bar entries, the line entries keep their 1-based x
     * positions, so the test is found directly by index.
     */
    public final class PercentageMarker extends MarkerView {
        public final TextView titleTextView;
        public final TextView subTitleTextView;

        public PercentageMarker(CourseAnalysisActivity context, int layoutResource) {
            super(layoutResource, context);
            titleTextView = findViewById(ViewIds.tvMainTitle);
            subTitleTextView = findViewById(ViewIds.tvSubTitle);
        }

        @Override
        public void refreshContent(com.github.mikephil.charting.data.Entry e, com.github.mikephil.charting.highlight.Highlight highlight) {
            // The x value is converted back to a zero-based index; a point at x 3.0 reads
            // recentTests.get(2).
            int index = (int) (e.getX() - 1);

            Test t = recentTests.get(index);
            String title = t.getTitle();
            int length = title.length();
            // Long titles are split at the midpoint in the same way as in AccuracyMarker.
            if(length>30) {
                int middle = length / 2;
                title = title.substring(0, middle) + "\n-" + title.substring(middle, length);
            }
            titleTextView.setText(title);
            String percentage = getString(StringResources.percentage)+": %s";
            String body = String.format(percentage, e.getY());
            subTitleTextView.setText(body);
            super.refreshContent(e, highlight);
        }

        @Override
        public com.github.mikephil.charting.utils.MPPointF getOffset() {
            // Same placement as AccuracyMarker: centred on the point and raised by the marker's
            // height plus 30 pixels.
            return new com.github.mikephil.charting.utils.MPPointF(-(getWidth() / 2), -(getHeight() + 30));
        }
    }

}
