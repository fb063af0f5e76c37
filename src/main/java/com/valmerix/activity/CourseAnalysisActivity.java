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
import io.reactivex.rxjava3.disposables.Disposable;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

public class CourseAnalysisActivity extends BaseActivity implements View.OnClickListener {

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
    public String courseId, days, sourceUrl;
    public ArrayList<Course> courses;
    public ArrayList<String> courseNames;
    public ArrayList<UserAnalysisItem> userInfoList;
    public ArrayList<Test> tests, recentTests;
    public LinearLayout filterCourseLayout, noInternetLayout;
    public final DecimalFormat integerFormat = new DecimalFormat("#");
    public final DecimalFormat decimalFormat = new DecimalFormat("#.#");
    public AlertDialog courseDialog;
    public int selectedCourseIndex = 0;
    public PaymentOptionAdapter2 courseAdapter;
    public AnalysisAdapter userInfoAdapter;
    public UserCacheManager userCacheManager;

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.tvCourseName) {
            courseDialog = new AlertDialog.Builder(this)
                    .setTitle("Filter by Course")
                    .setAdapter(courseAdapter, (dialog, i) -> {
                        // This guards against a click index outside the current course list, for
                        // example before the enrolled courses have loaded.
                        if (i != -1 && i < courses.size()) {
                            selectedCourseIndex = i;
                            courseAdapter.selectedIndex = selectedCourseIndex;
                            courseNameView.setText(courseNames.get(selectedCourseIndex));
                            Course c = courses.get(i);
                            // An empty course id is sent as "0". This is the same value used when
                            // the screen opens without a specific course.
                            String cid = TextUtils.isEmpty(c.getIdString()) ? "0" : c.getIdString();
                            loadCourseStats(cid);
                            loadWeakTopics(cid);
                        }
                    })
                    .setCancelable(true)
                    .create();
            // The dialog is shown only while the activity is alive. Any failure to show it is
            // swallowed so the tap has no effect instead of crashing.
            try {
                if (!isFinishing() && !isDestroyed()) {
                    courseDialog.show();
                }
            } catch (Exception ignore) {
            }
        } else if (v.getId() == ViewIds.tvTryAgain) {
            // Retry reloads the course id from the intent, not the course picked in the filter
            // dialog.
            loadCourseStats(courseId);
            loadWeakTopics(courseId);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(LayoutRes.activity_course_analysis);

        CommonUtil.Companion.initActivity(this);

        courses = new ArrayList<>();
        courseNames = new ArrayList<>();

        String courseName = "";
        if (getIntent().getExtras() != null) {
            // Missing extras default to "0". If there are no extras at all, courseId, days and
            // sourceUrl stay null.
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
        courseAdapter = new PaymentOptionAdapter2(this, courseNames, true);
        courseAdapter.selectedIndex = selectedCourseIndex;

        userInfoList = new ArrayList<>();
        tests = new ArrayList<>();
        userCacheManager = new UserCacheManager(this);

        barChart = findViewById(ViewIds.accuracyChart);
        barChart.getDescription().g = "";

        lineChart = findViewById(ViewIds.percentageChart);
        lineChart.getDescription().g = "";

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
        weakTopicsRecyclerView.setNestedScrollingEnabled(false);
        scrollView = findViewById(ViewIds.mScroll);
        filterCourseLayout = findViewById(ViewIds.llFilterCourse);
        noInternetLayout = findViewById(ViewIds.llNoInternet);
        TextView btnTryAgain = findViewById(ViewIds.tvTryAgain);
        testsRecyclerView = findViewById(ViewIds.rvTests);

        // Both requests start right away with the intent's course id. Their results update the
        // views found above, so the view lookups must come first.
        loadCourseStats(courseId);
        loadWeakTopics(courseId);

        btnTryAgain.setOnClickListener(this);

        // The course filter is enabled and the enrolled courses are fetched only when no specific
        // course was passed in. Otherwise the course name is not clickable.
        if(TextUtils.isEmpty(courseId)|| courseId.equalsIgnoreCase("0")){
            courseNameView.setOnClickListener(this);

            CommonParams commonParams;
            CommonParams.Builder builder = new CommonParams.Builder();
            builder.addIfNotNull("YOUR_API_KEY","apiKey");
            builder.addIfNotNull(userCacheManager.getUserId(),"UserId");
            builder.addIfNotNull(1,"ShowCourseProgress");
            commonParams = androidx.activity.m.c(userCacheManager,builder,"token",builder);
            RestClient.getNewApiInterface().getEnrolledCourses(commonParams.getMap())
                    .enqueue(new CourseEnrolledResolver3(this,this, commonParams.toString()));
        }
        testsRecyclerView.setNestedScrollingEnabled(false);
        androidx.appcompat.widget.a2.f(1, testsRecyclerView);
        // userInfoAdapter is still null here. It is replaced when the first stats response
        // succeeds.
        testsRecyclerView.setAdapter(userInfoAdapter);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Dismissing the filter dialog here keeps it from outliving the activity window.
        if (courseDialog != null) {
            courseDialog.dismiss();
        }
    }

    public final void loadCourseStats(String courseId) {
        // The full-screen loader appears only while nothing has been shown yet. Reloads after a
        // course switch keep the previous stats visible until the response arrives.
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
        androidx.activity.i0.l(userCacheManager, builder, "token", "YOUR_API_KEY", "apiKey");
        builder.addIfNotNull(courseId, "courseId");
        builder.addIfNotNull(days, "days");
        commonParams = androidx.compose.foundation.p1.b(builder, sourceUrl, "sourceUrl", builder);

        RestClient.getNewApiInterface().getCourseStats(commonParams.getMap())
                .enqueue(new ResponseResolver<CourseStats>(this, "Course_stats", commonParams.toString()) {

            @Override
            public void success(CourseStats courseStats) {
                // The list is cleared so a reload for another course replaces the rows instead of
                // appending to them.
                userInfoList.clear();

                progressWheel.stopSpinning();
                progressWheel.setVisibility(View.GONE);
                scrollView.setVisibility(View.VISIBLE);
                placeholderLayout.setVisibility(View.GONE);
                int correctQuestions = !TextUtils.isEmpty(courseStats.getCorrectQuestions()) ? Integer.parseInt(courseStats.getCorrectQuestions()) : 0;
                int incorrectQuestions = !TextUtils.isEmpty(courseStats.getIncorrectQuestions()) ? Integer.parseInt(courseStats.getIncorrectQuestions()) : 0;
                // Unattempted questions are whatever remains of the total. With a total of 50, 20
                // correct and 10 incorrect, this gives 20. Missing correct or incorrect strings
                // count as 0.
                int unattemptedQuestions = courseStats.getTotalQuestions() - correctQuestions - incorrectQuestions;

                // The pie is hidden only when there are no answered questions. Unattempted
                // questions alone never show a chart.
                if (correctQuestions == 0 && incorrectQuestions == 0) {
                    pieChartCard.setVisibility(View.GONE);
                } else {
                    pieChartCard.setVisibility(View.VISIBLE);

                    Typeface typefaceRegular = Typeface.createFromAsset(activity.getAssets(), "fonts/lato_regular.ttf");
                    Typeface typefaceBlack = Typeface.createFromAsset(activity.getAssets(), "fonts/lato_black.ttf");

                    pieChart.setUsePercentValues(true);
                    pieChart.getDescription().a_4 = false;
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

                    pieChart.setHoleRadius(43f);
                    pieChart.setTransparentCircleRadius(47f);

                    pieChart.setDrawCenterText(true);

                    pieChart.setRotationAngle(0);

                    pieChart.setRotationEnabled(true);
                    pieChart.setHighlightPerTapEnabled(true);

                    com.github.mikephil.charting.components.e l = pieChart.getLegend();
                    l.i = com.github.mikephil.charting.components.e.f.BOTTOM;
                    l.h_3 = com.github.mikephil.charting.components.e.d.LEFT;
                    l.j = com.github.mikephil.charting.components.e.e_2.VERTICAL;
                    l.f_3 = ContextCompat.getColor(activity, ColorResources.almost_black);
                    l.k = false;
                    l.p = 7f;
                    l.q = 0f;
                    l.b(0f);

                    pieChart.setEntryLabelColor(Color.WHITE);
                    pieChart.setUsePercentValues(false);
                    pieChart.setEntryLabelTextSize(10f);

                    pieChart.setHighlightPerTapEnabled(true);

                    ArrayList<PieEntry> entries = new ArrayList<>();

                    // Zero-sized slices are left out, so the number of entries can be 1 to 3.
                    if (correctQuestions != 0)
                        entries.add(new PieEntry("Correct", correctQuestions));

                    if (incorrectQuestions != 0)
                        entries.add(new PieEntry("Incorrect", incorrectQuestions));

                    if (unattemptedQuestions != 0)
                        entries.add(new PieEntry("Unattempted", unattemptedQuestions));

                    com.github.mikephil.charting.data.p dataSet = new com.github.mikephil.charting.data.p(entries);
                    dataSet.O0(ContextCompat.getColor(activity, ColorResources.white_white));
                    dataSet.P0(9f);
                    dataSet.U0();
                    dataSet.g = typefaceRegular;

                    // Colours are applied by entry position, not by label. Correct gets blue only
                    // when it is present; if Correct is omitted, Incorrect takes the first colour.
                    // The library template colours cover any further slices.
                    ArrayList<Integer> colors = new ArrayList<>();
                    colors.add(ContextCompat.getColor(activity, ColorResources.barchart_blue));
                    colors.add(ContextCompat.getColor(activity, ColorResources.barchrt_red));

                    for (int c : com.github.mikephil.charting.utils.a.a) {
                        colors.add(c);
                    }

                    dataSet.a_4 = colors;
                    dataSet.c0(new CourseAnalysisValueFormatter2(CourseAnalysisActivity.this));

                    com.github.mikephil.charting.data.o data = new com.github.mikephil.charting.data.o(dataSet);
                    pieChart.setData(data);
                    pieChart.setEntryLabelColor(ContextCompat.getColor(activity, ColorResources.white_white));
                    pieChart.setEntryLabelTypeface(typefaceBlack);
                    pieChart.setEntryLabelTextSize(11f);

                    pieChart.invalidate();
                }

                // With no tests, both trend charts are hidden. Their previous data and recentTests
                // stay as they were.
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
                    // At most ten tests are charted, which caps both charts at ten x positions.
                    int tmp = Math.min(tests.size(), 10);
                    for (int i = 0; i < tmp; i++) {
                        Test t = tests.get(i);
                        recentTests.add(t);
                    }
                    // After reversing, x = 1 is the oldest test in the window. With three tests,
                    // the oldest is drawn at x = 1 and the latest at x = 3.
                    Collections.reverse(recentTests);
                    for (int i = 0; i < recentTests.size(); i++) {
                        Test t = recentTests.get(i);

                        // An empty or non-numeric field counts as 0. Below, Math.max also clamps
                        // negative values to 0, so the charts never go below the axis.
                        percentile = !TextUtils.isEmpty(t.getPercentile()) && CommonUtil.Companion.isNumeric(t.getPercentile()) ? (float) Double.parseDouble(t.getPercentile()) : 0;
                        percentage = !TextUtils.isEmpty(t.getPercentage()) && CommonUtil.Companion.isNumeric(t.getPercentage()) ? (float) Double.parseDouble(t.getPercentage()) : 0;
                        accuracy = !TextUtils.isEmpty(t.getAccuracy()) && CommonUtil.Companion.isNumeric(t.getAccuracy()) ? (float) Double.parseDouble(t.getAccuracy()) : 0;

                        // X positions run from 1 to n in recentTests order, with 1 being the
                        // oldest of the window. Both markers depend on this: PercentageMarker
                        // turns x back into a list index, and the bar markers match on the y value
                        // instead.
                        int month = i + 1;

                        linePlaceholder.add(new Entry(month, Math.max(0, percentage)));
                        accuracyPlaceholder.add(new BarEntry(month, Math.max(0, accuracy)));
                        percentilePlaceholder.add(new BarEntry(month, Math.max(0, percentile)));
                    }
                    percentageChartCard.setVisibility(View.VISIBLE);

                    MarkerView marker = new PercentageMarker(activity, LayoutRes.item_view_graph_marker);
                    marker.setChartView(lineChart);
                    lineChart.setMarker(marker);

                    Typeface chartTypeface = Typeface.createFromAsset(activity.getAssets(), "fonts/lato_regular.ttf");

                    lineChart.setDragEnabled(true);
                    lineChart.setScaleEnabled(true);

                    com.github.mikephil.charting.data.m lineDataSetPercentage = new com.github.mikephil.charting.data.m(linePlaceholder);
                    lineDataSetPercentage.N0(ContextCompat.getColor(activity, ColorResources.barchart_blue));
                    lineDataSetPercentage.C = com.github.mikephil.charting.data.m.a.CUBIC_BEZIER;
                    lineDataSetPercentage.X0();
                    lineDataSetPercentage.B = true;
                    lineDataSetPercentage.J = true;
                    lineDataSetPercentage.U0();
                    lineDataSetPercentage.W0();
                    lineDataSetPercentage.E = ContextCompat.getColor(activity, ColorResources.barchrt_red);
                    lineDataSetPercentage.V0(ContextCompat.getColor(activity, ColorResources.barchrt_red));
                    lineDataSetPercentage.O0(ContextCompat.getColor(activity, ColorResources.pure_black));
                    lineDataSetPercentage.P0(10f);

                    lineDataSetPercentage.k_3 = false;

                    lineDataSetPercentage.g = chartTypeface;
                    lineDataSetPercentage.y = ColorResources.barchrt_red;
                    lineDataSetPercentage.z = 15;

                    lineDataSetPercentage.v = false;
                    lineDataSetPercentage.w = false;

                    lineDataSetPercentage.I = new LeftAxisValueFormatter(activity);
                    lineDataSetPercentage.c0(new CourseAnalysisValueFormatter(activity));

                    com.github.mikephil.charting.components.b l = lineChart.getLegend();
                    l.f_3 = ContextCompat.getColor(activity, ColorResources.almost_black);
                    l.d_3 = chartTypeface;

                    com.github.mikephil.charting.components.g ll1 = new com.github.mikephil.charting.components.g();
                    ll1.c();
                    ll1.i = ContextCompat.getColor(activity, ColorResources.grey_new_1);
                    ll1.l = com.github.mikephil.charting.components.g.a.RIGHT_BOTTOM;

                    com.github.mikephil.charting.components.i leftAxis = lineChart.getAxisLeft();
                    leftAxis.c(ll1);

                    com.github.mikephil.charting.components.h xAxis = lineChart.getXAxis();
                    xAxis.s = false;
                    xAxis.j(1f);
                    xAxis.J = com.github.mikephil.charting.components.h.a.BOTTOM_INSIDE;
                    xAxis.u = false;
                    xAxis.a(10f);
                    xAxis.d_3 = chartTypeface;
                    xAxis.b(10f);
                    xAxis.t = false;
                    xAxis.j = ContextCompat.getColor(activity, ColorResources.grey_new_1);

                    leftAxis.K = 1f;
                    leftAxis.t = true;
                    leftAxis.u = true;
                    leftAxis.k(100f);
                    leftAxis.s = true;
                    leftAxis.L = com.github.mikephil.charting.components.i.b.OUTSIDE_CHART;
                    leftAxis.j = ContextCompat.getColor(activity, ColorResources.grey_new_1);
                    leftAxis.j(1f);
                    leftAxis.d_3 = chartTypeface;
                    leftAxis.f_3 = ContextCompat.getColor(activity, ColorResources.almost_black);


                    com.github.mikephil.charting.components.i rightAxis = lineChart.getAxisRight();
                    rightAxis.d_3 = chartTypeface;
                    rightAxis.f_3 = ContextCompat.getColor(activity, ColorResources.almost_black);
                    rightAxis.a_4 = false;

                    lineChart.setDrawGridBackground(false);
                    lineChart.getDescription().a_4 = false;
                    com.github.mikephil.charting.data.l lineData = new com.github.mikephil.charting.data.l(lineDataSetPercentage);
                    lineChart.setData(lineData);

                    lineChart.invalidate();

                    accuracyChartCard.setVisibility(View.VISIBLE);

                    Typeface tf = Typeface.createFromAsset(activity.getAssets(), "fonts/lato_regular.ttf");

                    // Both bar lists get one entry per recent test, so they are the same size. The
                    // x axis range is derived from this count.
                    int barSize = Math.max(accuracyPlaceholder.size(), percentilePlaceholder.size());

                    barChart.getDescription().a_4 = false;
                    barChart.setDrawBorders(false);
                    barChart.setPinchZoom(false);
                    barChart.setDrawBarShadow(false);
                    barChart.setDrawGridBackground(false);
                    barChart.setMaxVisibleValueCount(100);

                    MarkerView markerView = new AccuracyMarker(activity, LayoutRes.item_view_graph_marker);
                    markerView.setChartView(barChart); // For bounds control
                    barChart.setMarker(markerView); // Set the marker to the chart

                    com.github.mikephil.charting.data.b setAccuracy = new com.github.mikephil.charting.data.b(accuracyPlaceholder, "Accuracy");
                    setAccuracy.N0(ContextCompat.getColor(activity, ColorResources.barchart_blue));
                    setAccuracy.k_3 = false;
                    setAccuracy.e_3 = true;
                    setAccuracy.y = 40;
                    setAccuracy.u = ContextCompat.getColor(activity, ColorResources.barchart_blue_selected);

                    com.github.mikephil.charting.data.b setPercentile = new com.github.mikephil.charting.data.b(percentilePlaceholder, "Percentile");
                    setPercentile.N0(ContextCompat.getColor(activity, ColorResources.barchrt_red));
                    setPercentile.k_3 = false;
                    setPercentile.e_3 = true;
                    setPercentile.y = 40;
                    setPercentile.u = ContextCompat.getColor(activity, ColorResources.barchrt_red_selected);

                    com.github.mikephil.charting.data.a barData = new com.github.mikephil.charting.data.a(setAccuracy, setPercentile);
                    barData.k(new com.github.mikephil.charting.formatter.d());
                    barData.l(tf);
                    barData.n();
                    barChart.setData(barData);

                    com.github.mikephil.charting.components.e l2 = barChart.getLegend();

                    l2.i = com.github.mikephil.charting.components.e.f.BOTTOM;
                    l2.h_3 = com.github.mikephil.charting.components.e.d.LEFT;
                    l2.j = com.github.mikephil.charting.components.e.e_2.HORIZONTAL;

                    l2.k = false;
                    l2.f_3 = ContextCompat.getColor(activity, ColorResources.almost_black);
                    l2.d_3 = tf;

                    l2.b(10f);
                    l2.b_4 = com.github.mikephil.charting.utils.h.c(10f);

                    l2.q = 10f;
                    l2.a(12);

                    com.github.mikephil.charting.components.h xAxis2 = barChart.getXAxis();

                    xAxis2.d_3 = tf;
                    xAxis2.q = 1f;
                    xAxis2.r = true;
                    xAxis2.s = false;
                    xAxis2.y = true;
                    xAxis2.v = false;
                    xAxis2.u = false;
                    xAxis2.k(barChart.getBarData().m() * barSize + 0.2f);
                    xAxis2.J = com.github.mikephil.charting.components.h.a.BOTTOM;
                    xAxis2.j(1.8f);
                    xAxis2.j = ContextCompat.getColor(activity, ColorResources.bar_xaxisline_color);

                    com.github.mikephil.charting.components.i leftAxis2 = barChart.getAxisLeft();
                    leftAxis2.g = new com.github.mikephil.charting.formatter.d();
                    leftAxis2.t = false;
                    leftAxis2.s = true;
                    leftAxis2.j(2f);
                    leftAxis2.e();
                    leftAxis2.z = true;
                    leftAxis2.J = 35f;
                    leftAxis2.l(0f);
                    leftAxis2.f_3 = ContextCompat.getColor(activity, ColorResources.almost_black);

                    com.github.mikephil.charting.components.i rightAxis2 = barChart.getAxisRight();
                    rightAxis2.a_4 = false;
                    barChart.getDescription().a_4 = false;

                    barChart.invalidate();
                }

                // Each count row is added only when its total is non-zero. This avoids showing
                // rows like "0/0".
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

                // Average Rank is always listed, even when the server sends no rank.
                userInfoList.add(new UserAnalysisItem("Average Rank", String.valueOf(courseStats.getAverageRank())));

                if (!TextUtils.isEmpty(courseStats.getAveragePercentile())) {
                    String percentile = courseStats.getAveragePercentile();
                    userInfoList.add(new UserAnalysisItem("Average Percentile", percentile));
                }

                if (!TextUtils.isEmpty(courseStats.getAverageAccuracy())) {
                    userInfoList.add(new UserAnalysisItem("Average Accuracy", String.valueOf(courseStats.getAverageAccuracy())));
                }

                // The ratio row needs both counts present. If either is missing, the row is
                // skipped.
                if (!TextUtils.isEmpty(courseStats.getCorrectQuestions()) && !TextUtils.isEmpty(courseStats.getIncorrectQuestions())) {
                    userInfoList.add(new UserAnalysisItem("Correct : Incorrect Questions",
                            courseStats.getCorrectQuestions() + " : " + courseStats.getIncorrectQuestions()));
                }

                // A new adapter is built on every success, so the list always reflects the latest
                // response.
                userInfoAdapter = new AnalysisAdapter(activity, userInfoList, true, true);
                androidx.appcompat.widget.a2.f(1, testsRecyclerView);
                testsRecyclerView.setAdapter(userInfoAdapter);
            }

            @Override
            public void onApiError(APIError error) {
                // On failure the scroll content is hidden. The no-internet layout appears only for
                // network errors; other errors show the server message in the placeholder.
                progressWheel.stopSpinning();
                progressWheel.setVisibility(View.GONE);
                if (error.isNetworkError()) {
                    noInternetLayout.setVisibility(View.VISIBLE);
                } else {
                    placeholderText.setText(error.getMessage());
                    noInternetLayout.setVisibility(View.GONE);
                }
                scrollView.setVisibility(View.GONE);
            }
        });
    }

    public final void loadWeakTopics(String courseId) {

        CommonParams commonParams;
        CommonParams.Builder builder = new CommonParams.Builder();
        androidx.activity.i0.l(userCacheManager, builder, "token", "YOUR_API_KEY", "apiKey");
        builder.addIfNotNull(courseId,"courseId");
        // Weak topics always use days 0 and the first page, regardless of the days value from the
        // intent that the stats request uses.
        builder.addIfNotNull(0,"days");
        builder.addIfNotNull(0,"pageNumber");
        commonParams = new CommonParams(builder);

        Objects.toString(commonParams.getMap());

        RestClient.getApiInterfaceWithRxJava().getWeakTopic_Test(commonParams.getMap())
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<WeakTopics>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(WeakTopics weakTopics) {
                        ArrayList<WeakTopics.WeakTopic> list = weakTopics.getWeakTopics();

                        // A null or empty topic list hides the card. This includes the case where
                        // a newly selected course has no weak topics.
                        if (list == null || list.size() == 0) {
                            weakTopicsCard.setVisibility(View.GONE);
                        } else {
                            weakTopicsCard.setVisibility(View.VISIBLE);
                            androidx.appcompat.widget.a2.f(0, weakTopicsRecyclerView);
                            // Each response gets a fresh adapter, so switching courses replaces
                            // the topics instead of merging them.
                            WeakTopicAdapter2 adapter = new WeakTopicAdapter2(CourseAnalysisActivity.this, list,3);
                            weakTopicsRecyclerView.setAdapter(adapter);
                        }
                    }

                    // Errors are ignored, so the card keeps whatever state it had from the last
                    // successful load.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    // type 1 matches the accuracy, type 2 the percentile
    public final String findTestTitle(float value, int type) {
        // The chart value is compared with the parsed field using float equality. Both sides come
        // from the same string, which is why an exact match is expected. The first matching test
        // wins when two tests share a value, and "" is returned when none match.
        for (Test t : recentTests) {
            switch (type) {
                case 1:
                    if (value == Float.parseFloat(t.getAccuracy())) {
                        return t.getTitle();
                    }
                    break;
                case 2:
                    if (value == Float.parseFloat(t.getPercentile())) {
                        return t.getTitle();
                    }
                    break;
            }
        }
        return "";
    }

    /**
     * This marker is shared by both bar datasets. It labels a tapped bar with its test title and
     * either its accuracy or its percentile.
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
        public void a(com.github.mikephil.charting.data.Entry e, com.github.mikephil.charting.highlight.d highlight) {
            e.b();
            String title ="";
            // The dataset index follows the order passed to the bar data. Index 0 is "Accuracy"
            // and index 1 is "Percentile", so this picks which field findTestTitle compares
            // against.
            if(highlight.f == 0){
                title = findTestTitle(e.a(), 1);
            }else {
                title = findTestTitle(e.a(), 2);
            }
            int length = title.length();
            // Titles longer than 30 characters are split at the midpoint with a hyphenated line
            // break. A 41-character title becomes 20 characters, "\n-", and then the remaining 21.
            if(length>30) {
                int middle = length / 2;
                title = title.substring(0, middle) + "\n-" + title.substring(middle, length);
            }
            titleTextView.setText(title );
            if (highlight.f == 1) {
                // Dataset 1 is percentile. Anything else is labelled as accuracy, matching the
                // title lookup above.
                subTitleTextView.setText(String.format(getString(StringResources.percentile)+": %s", e.a()));
            } else {
                subTitleTextView.setText(String.format(getString(StringResources.accuracy)+": %s", e.a()));
            }
            super.a(e, highlight);
        }

        @Override
        public com.github.mikephil.charting.utils.e getOffset() {
            // This centres the marker horizontally on the touched point and lifts it 30 px above
            // its own height, so it sits over the bar or point.
            return new com.github.mikephil.charting.utils.e(-(getWidth() / 2), -(getHeight() + 30));
        }
    }

    /**
     * This marker is for the percentage line. It finds the test by x position instead of matching
     * values.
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
        public void a(com.github.mikephil.charting.data.Entry e, com.github.mikephil.charting.highlight.d highlight) {
            // Chart x values start at 1 (see the x assignment in loadCourseStats), so subtracting
            // 1 gives the position in recentTests. For example, x = 3 maps to recentTests.get(2).
            // The line chart is built from recentTests in the same order, so every x has a
            // matching test.
            int index = (int) (e.b() - 1);

            Test t = recentTests.get(index);
            String title = t.getTitle();
            int length = title.length();
            if(length>30) {
                int middle = length / 2;
                title = title.substring(0, middle) + "\n-" + title.substring(middle, length);
            }
            titleTextView.setText(title);
            String percentage = getString(StringResources.percentage)+": %s";
            String body = String.format(percentage, e.a());
            subTitleTextView.setText(body);
            super.a(e, highlight);
        }

        @Override
        public com.github.mikephil.charting.utils.e getOffset() {
            return new com.github.mikephil.charting.utils.e(-(getWidth() / 2), -(getHeight() + 30));
        }
    }

}
