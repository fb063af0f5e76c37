/*
 * Shows a test's instructions (question count, marks, time, start and end dates) and lets the user
 * start, resume or unlock the test. onCreate reads the quiz, course and source values from the
 * intent, binds views and click listeners, then calls startQuiz2, whose StartQuizCallback fills in
 * the quiz and the screen. Fields are public because the listener and callback classes in this
 * package read and write them directly, so each field is only meaningful after the step that sets
 * it. A successful payment result reruns startQuiz2.
 */
package com.valmerix.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.StringResources;
import com.valmerix.ViewIds;
import com.valmerix.adapter.PracticeChapterAdapter;
import com.valmerix.commondialog.MessageDialog;
import com.valmerix.databinding.ImageStripBinding;
import com.valmerix.datamodels.Course;
import com.valmerix.datamodels.StartQuiz;
import com.valmerix.datamodels.Test;
import com.valmerix.datamodels.contentPage.ContentPageList;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.DateTimeUtils;
import com.valmerix.util.ProgressWheel;
import com.valmerix.util.UserCacheManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class TestInstructionsActivity extends BaseActivity {

    public Button okButton;
    public RelativeLayout placeholderLayout, startQuizLayout, startingOnLayout, endingOnLayout;
    public ProgressWheel progressWheel;
    public LinearLayout noInternetLayout;
    public TextView totalQuestionsText, testNameText, timeText, startQuizButton, startingOnText, endingOnText, placeholderText, tryAgainText, totalMarksText;
    public CheckBox skipCheckBox;
    /**
     * Holds this same activity; it is set in onCreate, and StartQuizCallback builds its bottom
     * sheet with it.
     */
    public TestInstructionsActivity selfActivity;
    /**
     * These are intent values read in onCreate and are empty strings when an extra is missing.
     * eventDescription decides the calendar button's action: when it is empty a web link is
     * requested, otherwise the calendar opens.
     */
    public String quizId, quizGuid, courseId, source,subCourseId, catId, catName, sourceId, sourceUrl, eventDescription;
    /**
     * position is -1 when the intent gives none, and then no content list is forwarded. bundleId
     * comes from the server's quiz.
     */
    public int bundleId, position, sourceType;

    public ArrayList<ContentPageList> contentPages;
    public SharedPreferences preferences;
    public FirebaseAnalytics analytics;
    public UserCacheManager userCache;
    public ImageStripBinding binding;
    /**
     * This is null until StartQuizCallback.success stores the response. While it is null, the
     * start button only logs and saves the skip choice.
     */
    public StartQuiz quiz;
    public boolean isInfinity;
    public static final int DEFAULT_ZERO = 0;


    public final ArrayList<ContentPageList> emptyContentPages = new ArrayList<>();
    /**
     * Loaded from the unattemptedTestCourses preference at the end of onCreate; it stays null if
     * that preference is absent.
     */
    public ArrayList<Course> unattemptedCourses;
    /**
     * Set by PracticeSessionClickListener each time the practice sheet opens, and null before the
     * first opening.
     */
    public RecyclerView coursesView, chapterListView;
    public PracticeChapterAdapter chapterAdapter;
    public HashMap<String, ArrayList<Test>> chapterMap;
    public ArrayList chapterList=new ArrayList();
    /**
     * Holds the elapsedRealtime of the last course tap in the practice sheet, used to drop taps
     * within 1000 ms of it.
     */
    public long lastClickTime;
    public TextView practiceTabTitle;

    @SuppressLint("SetTextI18n")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        CommonUtil.Companion.applyActivitySettings(this);

        binding = ImageStripBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        selfActivity = this;
        analytics = FirebaseAnalytics.getInstance(this);
        userCache = new UserCacheManager(this);

        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // catId and catName fall back to "0" and are forwarded to the payment screen.
        catId = preferences.getString("catId", "0");
        catName = preferences.getString("catName", "0");

        // Opens that come from an in-app notification are tracked with the title, description and
        // type found in the same extras.
        if(getIntent().getExtras() != null && getIntent().getExtras().get("source")!=null &&
                getIntent().getExtras().get("source").toString().equalsIgnoreCase("Infinity In-App Notifications")) {
            CommonUtil.Companion.trackInAppNotification(this, getIntent().getExtras().getString("notiTitle"),
                    getIntent().getExtras().getString("notiDes"),
                    getIntent().getExtras().getString("notificationType"),
                    getIntent().getExtras().getString("notificationTypeName"));
        }

        if (getIntent().getExtras() != null) {
            quizId = getIntent().getExtras().getString("quizId", "");
            quizGuid = getIntent().getExtras().getString("quizGuid", "");
            courseId = getIntent().getExtras().getString("courseId", "");
            position = getIntent().getExtras().getInt("position", -1);
            source = getIntent().getExtras().getString("source", "");
            subCourseId = getIntent().getExtras().getString("subCourseId", "");
            sourceType = getIntent().getExtras().getInt("sourceType", 0);
            sourceId = getIntent().getExtras().getString("sourceId", "");
            sourceUrl = getIntent().getExtras().getString("sourceUrl", "");
            getIntent().getExtras().getBoolean("isActiveSubscription", false);
            Gson gson = new Gson();
            // The content list arrives as JSON. Without it, an empty JSON array is parsed, so
            // contentPages becomes an empty list rather than null.
            String docsVideosJson = getIntent().getExtras().getString("docsVideosList", gson.toJson(new ArrayList<>()));
            Type type = new TypeToken<ArrayList<ContentPageList>>() {}.getType();
            contentPages = gson.fromJson(docsVideosJson, type);
        } else {
            position = -1;
            contentPages = new ArrayList<>();
            Toast.makeText(this, StringResources.something_went_wrong, Toast.LENGTH_LONG).show();
            return;
        }

        ImageView backButton = (ImageView) findViewById(ViewIds.ivBackButton);
        totalQuestionsText = (TextView) findViewById(ViewIds.tvTotalQuestions);
        testNameText = (TextView) findViewById(ViewIds.tvTestName);
        startQuizButton = (TextView) findViewById(ViewIds.tvStartQuiz);
        timeText = (TextView) findViewById(ViewIds.tvTime);
        startingOnText = (TextView) findViewById(ViewIds.tvStartingOn);
        endingOnText = (TextView) findViewById(ViewIds.tvEndingOn);
        placeholderText = (TextView) findViewById(ViewIds.tvPlaceholder);
        tryAgainText = (TextView) findViewById(ViewIds.tvTryAgain);
        totalMarksText = (TextView) findViewById(ViewIds.tvTotalMarks);
        startingOnLayout = (RelativeLayout) findViewById(ViewIds.rlStartingOn);
        endingOnLayout = (RelativeLayout) findViewById(ViewIds.rlEndingOn);
        placeholderLayout = (RelativeLayout) findViewById(ViewIds.rlPlaceholder);
        startQuizLayout = (RelativeLayout) findViewById(ViewIds.rlStartQuiz);
        progressWheel = (ProgressWheel) findViewById(ViewIds.progress_wheel);
        okButton = (Button) findViewById(ViewIds.btnOk);
        skipCheckBox = (CheckBox) findViewById(ViewIds.cbSkip);
        noInternetLayout = (LinearLayout) findViewById(ViewIds.llNoInternet);

        // The OK button only closes the screen; startQuiz2 hides it while loading.
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The checks run in this order: payment for an unpurchased paid test, then a not-started
        // check, then an expiry check, and only then the test. Tests that are always accessible
        // skip both date checks.
        startQuizLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle bundle=new Bundle();
                bundle.putString("QuestionCount", totalQuestionsText.getText().toString());
                analytics.logEvent("TestScr_instruction_start_test_btn", bundle);


                if(quiz != null){
                    if(!quiz.isPurchased() && quiz.isPaid()){//paid
                        CommonUtil.Companion.trackPaymentSource(TestInstructionsActivity.this, "Test Instructions paid test");

                        Bundle bundlePayment = new Bundle();
                        bundlePayment.putString("courseId", quiz.getCourseId());
                        bundlePayment.putString("catId", catId);
                        bundlePayment.putString("catName", catName);
                        bundlePayment.putString("source", "Paid Test");
                        bundlePayment.putString("id", "qid="+quiz.getQuizId());
                        bundlePayment.putString("loader", "Locked Test \nPart of StudyNest Infinity Package");
                        bundlePayment.putInt("bundleId", bundleId);
                        bundlePayment.putBoolean("isInfinity", isInfinity);
                        Intent i = new Intent(TestInstructionsActivity.this, PaymentBaseActivity.class);
                        i.putExtras(bundlePayment);
                        startActivityForResult(i, 200);
                        finish();
                    }  else if (!quiz.isStarted() && !quiz.isAlwaysAccessible()) {
                        new MessageDialog(TestInstructionsActivity.this).showTitledMessageDialog(null,
                                "This test has not started yet!",
                                getString(StringResources.ok), true, new DismissNoOpListener());
                    }  else if (quiz.isExpired() && !quiz.isAlwaysAccessible()) {
                        new MessageDialog(TestInstructionsActivity.this).showTitledMessageDialog(null,
                                "This test has expired!",
                                getString(StringResources.ok), true, new EmptyDialogActionListener());
                    } else {
                        // finish only takes effect after this handler returns, so the TestActivity
                        // launch below still happens.
                        finish();
                        Bundle bundlePayment=new Bundle();
                        bundlePayment.putInt("sourceType", sourceType);
                        bundlePayment.putString("sourceId", sourceId);
                        bundlePayment.putString("quizGuid", quiz.getQuizGuid());
                        bundlePayment.putString("courseId", quiz.getCourseId());
                        bundlePayment.putString("QuestionCount", totalQuestionsText.getText().toString());
                        bundlePayment.putString("subCourseId", !TextUtils.isEmpty(subCourseId) && !subCourseId.equalsIgnoreCase("0")? subCourseId :quiz.getSubCourseId());
                        if (position != -1) {
                            bundlePayment.putInt("position",position);
                            bundlePayment.putString("docsVideosList", new Gson().toJson(contentPages));
                        }
                        Intent intent = new Intent(TestInstructionsActivity.this, TestActivity.class);
                        intent.putExtras(bundlePayment);
                        startActivity(intent);
                    }
                }

                // The skip flag is saved on any tap while the box is checked, even when a dialog
                // or payment stops the test. It is only ever set to true here.
                if(skipCheckBox.isChecked()){
                    preferences.edit().putBoolean("skip_test_instructions", true).apply();
                }
            }
        });

        binding.image3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                analytics.logEvent("test_calendar_click", null);
                // Without an event description, the button first asks the server for a web link
                // through CreateWebUrlResolver; with one, it opens the calendar directly.
                if(TextUtils.isEmpty(eventDescription)){
                    CommonUtil.Companion.trackScreenAction(TestInstructionsActivity.this,"Test Instructions Screen");
                    CommonParams.Builder builder = new CommonParams.Builder();
                    builder.addIfNotNull(userCache.getToken(), "token");
                    builder.addIfNotNull("YOUR_API_KEY", "apiKey");
                    builder.addIfNotNull(quizId, "Id");
                    builder.addIfNotNull(3, "type");
                    builder.addIfNotNull(userCache.getUserId(), "userId");
                    builder.addIfNotNull(preferences.getString("catId", "0"), "catId");
                    builder.addIfNotNull(preferences.getString("catName", "0"), "catName");
                    builder.addIfNotNull(30, "linkType");
                    CommonParams commonParams = new CommonParams(builder);
                    RestClient.getNewApiInterface().createWebUrl(commonParams.getMap()).enqueue(new CreateWebUrlResolver(TestInstructionsActivity.this, TestInstructionsActivity.this, commonParams.toString()));
                } else {
                    addToCalendar(TestInstructionsActivity.this);
                }
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // With neither a quiz id nor a GUID there is nothing to request, so a dialog reports the
        // test as removed and closes the screen on confirm.
        if(TextUtils.isEmpty(quizId) && TextUtils.isEmpty(quizGuid)){
            new MessageDialog(this).showTitledMessageDialog(null,
                    getString(StringResources.test_removed),
                    "OK", false, new MessageDialog.ConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            finish();
                        }
                    });
        } else {
            startQuiz2(quizId, quizGuid, courseId);
        }

        // The stored counter is read, increased by one and written back each time onCreate gets
        // this far, before the special-offer check runs.
        preferences.edit().putInt("special_offer_iteration_TEST",
                preferences.getInt("special_offer_iteration_TEST", 0)+1)
                .apply();
        CommonUtil.Companion.showSpecialOffer(2, selfActivity);


        binding.included.exploreCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("default_selection", false);
                bundle.putBoolean("show_all_courses", true);
                bundle.putBoolean("show_category_courses", true);
                Intent intent = new Intent(TestInstructionsActivity.this, JoinNewCourseActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        binding.included.viewDoc.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("recommended", true);
                analytics.logEvent("MyProfile_DocVidTab_viewDoc", null);
                Intent intent = new Intent(TestInstructionsActivity.this, RecommendedDocActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        // PracticeSessionClickListener rebuilds the practice-session sheet on each tap.
        binding.included.attemptTest.setOnClickListener(new PracticeSessionClickListener(this));

        binding.included.watchVid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("viewed", true);
                Intent intent = new Intent(TestInstructionsActivity.this, RecommendedDocActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        binding.included.cvBackToHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(TestInstructionsActivity.this, HomeActivity.class);
                // CLEAR_TOP with SINGLE_TOP reuses an existing HomeActivity and removes the
                // screens above it, instead of stacking a new one.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });

        // The unlock link opens payment with the intent's course id and does not finish, so its
        // result reaches onActivityResult, which reloads the quiz.
        binding.included.llUnlockTests.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("courseId", courseId);
                bundle.putString("catId", catId);
                bundle.putString("catName", catName);
                bundle.putString("source", !TextUtils.isEmpty(source)? source : "Paid Test");
                bundle.putInt("bundleId", bundleId);
                bundle.putBoolean("isInfinity", isInfinity);
                Intent i = new Intent(TestInstructionsActivity.this, PaymentBaseActivity.class);
                i.putExtras(bundle);
                startActivityForResult(i, 200);
            }
        });

        // Gson returns null for a null string, so the list is null when the preference is missing.
        // The practice-sheet listeners read this list.
        Type type = new TypeToken<ArrayList<Course>>(){}.getType();
        String jsonText = preferences.getString("unattemptedTestCourses", null);
        unattemptedCourses = new Gson().fromJson(jsonText, type);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every payment launch in these classes uses request code 200. A successful return reloads
        // the quiz so that its purchased state is fetched again.
        if (requestCode==200 && resultCode == RESULT_OK) {
            startQuiz2(quizId, quizGuid, courseId);
        }
    }

    @SuppressLint("SetTextI18n")
    public final void startQuiz2(String quizId, String quizGuid, String courseId){
        // Resets the screen to its loading state: placeholder and spinner shown, OK button and
        // no-internet view hidden. StartQuizCallback undoes this when the response arrives.
        placeholderLayout.setVisibility(View.VISIBLE);
        placeholderText.setText(CommonUtil.Companion.getLoadingText(this));
        progressWheel.spin();
        progressWheel.setVisibility(View.VISIBLE);
        okButton.setVisibility(View.GONE);
        noInternetLayout.setVisibility(View.GONE);
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.addIfNotNull("YOUR_API_KEY", "apiKey");
        builder.addIfNotNull(userCache.getToken(), "token");
        builder.addIfNotNull(quizId, "quizId");
        builder.addIfNotNull(quizGuid, "quizguid");
        // An empty course id is sent as "-1", the value onApiError treats as no course.
        builder.addIfNotNull(!TextUtils.isEmpty(courseId)? courseId : "-1", "CourseID");
        builder.addIfNotNull(sourceUrl, "sourceUrl");
        CommonParams commonParams = new CommonParams(builder);
        // The ids are handed to the callback, so a retry after a network error resends exactly
        // these values.
        RestClient.getNewApiInterface().startQuiz(commonParams.getMap()).enqueue(new StartQuizCallback(this, this, commonParams.toString(), quizId, quizGuid, courseId));
    }

    /**
     * Fills the instruction views from a server quiz. StartQuizCallback calls it for both the
     * normal case and the completed-attempt case.
     */
    @SuppressLint("SetTextI18n")
    public static void bindQuiz(final TestInstructionsActivity activity, final StartQuiz data) {
        activity.totalQuestionsText.setText(String.valueOf(data.getQuestionCount()));
        activity.testNameText.setText(data.getQuizName());
        activity.testNameText.setOnClickListener(new ToggleTextExpandListener(activity, data));
        activity.totalMarksText.setText(data.getTotalMarks());
        // Durations under 1440 minutes are shown in minutes, so 90 becomes "90 min"; 1440 or more
        // shows the no-limit text.
        if (data.getDuration() < 1440) {
            activity.timeText.setText(String.format(Locale.ENGLISH, "%d min", data.getDuration()));
        } else {
            activity.timeText.setText(StringResources.no_limit);
        }

        // A date row is shown only when the date is non-empty, daysSince returns under 365 and
        // isPastTime is false; otherwise the row is hidden. The end date follows the same rule.
        if (!TextUtils.isEmpty(data.getStartDate())) {
            activity.startingOnLayout.setVisibility(View.VISIBLE);
            if (DateTimeUtils.daysSince(data.getStartDate()) < 365 && !DateTimeUtils.isPastTime(data.getStartDate())) {
                activity.startingOnText.setText(DateTimeUtils.formatDateLong(data.getStartDate()));
            } else {
                activity.startingOnLayout.setVisibility(View.GONE);
            }
        } else {
            activity.startingOnLayout.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(data.getEndDate())) {
            activity.endingOnLayout.setVisibility(View.VISIBLE);
            if (DateTimeUtils.daysSince(data.getEndDate()) < 365 && !DateTimeUtils.isPastTime(data.getEndDate())) {
                activity.endingOnText.setText(DateTimeUtils.formatDateLong(data.getEndDate()));
            } else {
                activity.endingOnLayout.setVisibility(View.GONE);
            }
        } else {
            activity.endingOnLayout.setVisibility(View.GONE);
        }

        // A resumable quiz only gets a different button label; the start listener handles both
        // cases the same way.
        if(data.isResumable()) {
            activity.startQuizButton.setText(StringResources.resume_test);
        } else {
            activity.startQuizButton.setText(StringResources.start_quiz);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/lato_bold.ttf");
        Typeface font1 = Typeface.createFromAsset(getAssets(), "fonts/lato_bold.ttf");
    }

    /**
     * Opens the calendar's new-event editor with a reminder titled after the test name, starting
     * now and ending 86,400,000 ms (24 hours) later, with eventDescription as its text.
     */
    public static void addToCalendar(TestInstructionsActivity activity) {
        Calendar startTime = Calendar.getInstance();
        startTime.setTimeInMillis(System.currentTimeMillis());
        Calendar endTime = Calendar.getInstance();
        endTime.setTimeInMillis(System.currentTimeMillis()+ 86400000L);
        Intent intent = new Intent(Intent.ACTION_EDIT);
        intent.setType("vnd.android.cursor.item/event");
        intent.putExtra("title", String.format("Study Reminder: %s", activity.testNameText.getText().toString()));
        intent.putExtra("beginTime", startTime.getTimeInMillis());
        intent.putExtra("endTime", endTime.getTimeInMillis());
        intent.putExtra("allDay", false);
        intent.putExtra("description", activity.eventDescription);
        // The intent is launched only when some app can handle it; otherwise startActivity would
        // throw ActivityNotFoundException, so nothing happens.
        if(intent.resolveActivity(activity.getPackageManager())!= null) {
            activity.startActivity(intent);
        }
    }

    /**
     * Requests the unattempted tests of one course through the RxJava API interface. TestsObserver
     * receives the result along with the course name and id.
     */
    public static void loadUnattemptedTests(final TestInstructionsActivity activity, final String courseId,
                                             final String courseName){
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.addIfNotNull("YOUR_API_KEY", "apiKey");
        builder.addIfNotNull(activity.userCache.getToken(), "token");
        builder.addIfNotNull(courseId, "courseId");
        CommonParams commonParams = new CommonParams(builder);

        commonParams.getMap().toString();

        Bundle bundle = new Bundle();
        bundle.putString("apiname", "getUnAttemptedTestWithCourseId");
        bundle.putString("userid", activity.userCache.getUserId()+"");

        // TestInstructionsErrorConsumer sees an error first; onErrorResumeNext then switches to
        // the source that MultiCallback returns, instead of ending the stream with the error. The
        // request runs on the IO scheduler and results arrive on the main thread, where
        // TestsObserver can update views.
        RestClient.getApiInterfaceWithRxJava()
                .getUnAttemptedTestWithCourseId(commonParams.getMap())
                .doOnError(new TestInstructionsErrorConsumer(activity))
                .onErrorResumeNext(new MultiCallback(1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TestsObserver(activity, courseName, courseId));
    }
}
