/*
 * Runs one attempt at a test. onCreate binds the views, reads the quiz, course and mode from the
 * intent extras, and calls loadQuestions. loadQuestions takes one of three paths. With no attempt
 * id but a count or topic, it asks the server to build a test under a new random id. With only a
 * quiz id, it starts the quiz to get an attempt id and then calls itself again. Otherwise it loads
 * the attempt's questions into the pager and starts the countdown. saveAnswer saves each answer as
 * it is given. endQuiz ends the attempt and stores the solutions in TestResultActivity.questions
 * before QuizEndResolver finishes. quizGuid ties these calls together, and onDestroy clears the
 * handlers and the countdown.
 */
package com.valmerix.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.facebook.appevents.AppEventsLogger;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.valmerix.ColorResources;
import com.valmerix.R;
import com.valmerix.StringResources;
import com.valmerix.Course.MultiActionClickListener2;
import com.valmerix.adapter.QuizPagerAdapter;
import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.databinding.ActivityTestBinding;
import com.valmerix.databinding.OneTimeCountDialogBinding;
import com.valmerix.datamodels.ApiResponse;
import com.valmerix.datamodels.Question;
import com.valmerix.datamodels.TestQuestion;
import com.valmerix.datamodels.TestSession;
import com.valmerix.datamodels.contentPage.ContentPageList;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.UserCacheManager;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.valmerix.util.SquareTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.UUID;

/**
 * The test player: shows the attempt's questions page by page, saves each answer to the attempt,
 * times the test and submits it, then opens the result. A test made up from a course (no quiz of
 * its own) is set up by TestDynamicResolver.
 */
public class TestActivity extends BaseActivity {
    public ActivityTestBinding binding;
    public OneTimeCountDialogBinding oneTimeCountBinding;
    public UserCacheManager userCache;
    public SharedPreferences prefs;
    public FirebaseAnalytics analytics;
    public AppEventsLogger eventTracker;
    public String courseId, subCourseId, quizId, quizGuid, quizName, courseName, catId, catName;
    /**
     * requestedQuestionCount comes from the "count" extra, with 0 when it is absent.
     */
    public int bundleId, requestedQuestionCount;
    public boolean isIncorrect, isInfinity, isTimed, isPracticeMode, showReportButton;
    public boolean questionsLoaded, testStarted, tooltipShown;
    /**
     * -1 when the "position" extra is absent.
     */
    public int contentPosition = -1;
    /**
     * Replaced by the list parsed from the "docsVideosList" JSON extra when that extra is present;
     * otherwise it stays empty.
     */
    public ArrayList<ContentPageList> docsVideosList = new ArrayList<>();
    public final ArrayList<Question> questionList = new ArrayList<>();
    /**
     * Handed to QuizPagerAdapter, so the adapter and this screen share one map.
     */
    public final HashMap<String, Question> selectedAnswers = new HashMap<>();
    public QuizPagerAdapter quizAdapter;
    public ViewPager questionPager;
    public TextView tvTimer, testTitleText, errorMessageText, limitMessageText, limitTitleText;
    public View errorLayout, testContentLayout, countdownLayout, elapsedTimeLayout, chronometerControls, sectionSelector,
            noInternetView, infinityLimitLayout, joinInfinityButton, submitButton;
    public Button retryButton;
    public AlertDialog exitDialog, submitDialog;
    public ShimmerFrameLayout loadingShimmer;
    public Chronometer elapsedTimer;
    /**
     * Both handlers post to the main looper, so their runnables can touch views directly.
     */
    public final Handler loadingHandler = new Handler(Looper.getMainLooper());
    public final Handler tooltipHandler = new Handler(Looper.getMainLooper());
    public Runnable loadingMessageRunnable, loadingTimeoutRunnable, tooltipRunnable;
    public TestCountDownTimer countDownTimer;
    /**
     * testStartTime is set when the questions arrive; questionStartTime is reset by
     * updateQuestionTimer.
     */
    public long testStartTime, testEndTime, remainingMillis, remainingSeconds, questionStartTime;
    public String formattedTime;
    public int saveRetryCount = 0;
    public int retryAttempt = 0;
    // Paged question loading (DynamicTestQuestionsResolver): whether the server has more, and the
    // pager positions kept across loads.
    public Boolean loadMore, hasMoreQuestions;
    public int lastPosition, currentPosition, viewPagerPosition;
    // The question status panel (question numbers as a list or a grid, in the sliding panel) and
    // the time spent on each question, by pager position.
    public SlidingUpPanelLayout slidingPanel;
    public RecyclerView statusRecyclerView;
    public QuestionStatusAdapter statusAdapter;
    public boolean isGridView;
    public long questionEndTime;
    /**
     * setupSections clears and refills this, keeping the sections in the order of its map.
     */
    public final ArrayList<String> sectionNames = new ArrayList<>();
    /**
     * Milliseconds spent per pager position; saveTimeSpent adds to a position's total instead of
     * replacing it.
     */
    public final HashMap<Integer, Long> timeSpent = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTestBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        questionPager = binding.questionPager;
        tvTimer = binding.tvTimer;
        testTitleText = binding.tvTitle;
        submitButton = binding.btnSubmit;
        sectionSelector = binding.sectionFilterView;
        slidingPanel = binding.slidingPanel;
        // These views come from findViewById rather than from the binding fields used above.
        statusRecyclerView = findViewById(R.id.statusRecyclerView);
        loadingShimmer = findViewById(R.id.loadingShimmer);
        errorLayout = findViewById(R.id.errorLayout);
        errorMessageText = findViewById(R.id.errorMessageText);
        noInternetView = findViewById(R.id.noInternetView);
        retryButton = findViewById(R.id.retryButton);
        infinityLimitLayout = findViewById(R.id.infinityLimitLayout);
        limitTitleText = findViewById(R.id.limitTitleText);
        limitMessageText = findViewById(R.id.limitMessageText);
        joinInfinityButton = findViewById(R.id.joinInfinityButton);
        testContentLayout = findViewById(R.id.testContentLayout);
        countdownLayout = findViewById(R.id.countdownLayout);
        elapsedTimeLayout = findViewById(R.id.elapsedTimeLayout);
        chronometerControls = findViewById(R.id.chronometerControls);
        elapsedTimer = findViewById(R.id.elapsedTimer);
        userCache = new UserCacheManager(this);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        analytics = FirebaseAnalytics.getInstance(this);
        eventTracker = AppEventsLogger.newLogger(this);
        // A missing extras bundle is replaced by an empty one, so the reads below get their
        // defaults and never hit null.
        Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        // A practice on a weak topic names the topic (its course) alone.
        courseId = extras.getString("courseId", extras.getString("topicId", ""));
        // A test set up from chosen chapters names them as its sub-courses.
        subCourseId = TextUtils.isEmpty(extras.getString("chapterId")) ? extras.getString("subCourseId", "") : extras.getString("chapterId");
        quizId = extras.getString("quizId", "");
        quizGuid = extras.getString("quizGuid", "");
        quizName = extras.getString("name", "");
        courseName = extras.getString("courseName", "");
        // Category id and name come from the default preferences, not from the intent; the name
        // defaults to "0".
        catId = prefs.getString("catId", "0");
        catName = prefs.getString("catName", "0");
        bundleId = extras.getInt("bundleId", 0);
        isInfinity = extras.getBoolean("isInfinity", false);
        isIncorrect = extras.getBoolean("isIncorrect", false);
        isTimed = extras.getBoolean("isTestMode", false);
        // Practice mode is the opposite of the "isTestMode" extra.
        isPracticeMode = !isTimed;
        requestedQuestionCount = extras.getInt("count", 0);
        contentPosition = extras.getInt("position", -1);
        // The JSON text is parsed with a Gson TypeToken into a list of ContentPageList; a missing
        // or empty extra keeps the empty list.
        if (!TextUtils.isEmpty(extras.getString("docsVideosList"))) {
            docsVideosList = new Gson().fromJson(extras.getString("docsVideosList"), new TypeToken<ArrayList<ContentPageList>>() {}.getType());
        }
        // 30 minutes gives 1,800,000 ms. The int is widened to long before the multiplication. A
        // value of 0 makes loadQuestions fall back to the server's remaining seconds.
        long quizTime = extras.getInt("quizTime", 0) * 60000L; // minutes, as the mode chooser shows it
        // loadQuestions posts this 5 seconds after a course-built test is requested.
        loadingMessageRunnable = () -> testTitleText.setText(getString(StringResources.loading));
        // Posted for 30 seconds; questionsLoaded is set only when the question list arrives, so a
        // slower load shows the error and the retry button.
        loadingTimeoutRunnable = () -> {
            if (!questionsLoaded) {
                errorLayout.setVisibility(View.VISIBLE);
                retryButton.setVisibility(View.VISIBLE);
            }
        };
        // Sets tooltipShown before showing the swipe hint.
        tooltipRunnable = () -> {
            tooltipShown = true;
            Toast.makeText(this, "Swipe left for the next question", Toast.LENGTH_SHORT).show();
        };
        binding.btnSubmit.setOnClickListener(v -> {
            submitDialog = new AlertDialog.Builder(this)
                    .setMessage(StringResources.submit_test)
                    .setPositiveButton(StringResources.submit_test, null)
                    .setNegativeButton(android.R.string.cancel, null)
                    .create();
            // The click listener is set after the dialog is shown, so it replaces the dialog's own
            // handler: tapping Submit does not close the dialog by itself, and what happens is
            // left to ActionClickListener with code 6.
            submitDialog.setOnShowListener(dialog -> submitDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new ActionClickListener(this, 6)));
            submitDialog.show();
        });
        binding.nextQuestionButton.setOnClickListener(v -> questionPager.setCurrentItem(questionPager.getCurrentItem() + 1));
        // Both next buttons move the pager one page forward.
        binding.btnNext.setOnClickListener(v -> questionPager.setCurrentItem(questionPager.getCurrentItem() + 1));
        retryButton.setOnClickListener(v -> {
            // A course-built test is made up again under a new attempt id.
            if (TextUtils.isEmpty(extras.getString("quizGuid")) && (extras.containsKey("count") || extras.containsKey("topicId"))) quizGuid = "";
            // A retry reuses the duration read in onCreate.
            loadQuestions(quizTime);
        });
        // Next question, or Submit on the last one, follows the page shown.
        questionPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateQuestionNavigation();
            }
        });
        // The status panel starts collapsed as a list; the first tab added is selected and builds it.
        GridLayoutManager gridManager = new GridLayoutManager(this, 5);
        LinearLayoutManager linearManager = new LinearLayoutManager(this);
        TabLayout statusTabs = findViewById(R.id.tabsGridList);
        // The listener is registered before the tabs are added, so the selection that comes with
        // the first addTab reaches it.
        statusTabs.addOnTabSelectedListener(new TabSwitchListener(gridManager, linearManager, this));
        statusTabs.addTab(statusTabs.newTab().setText("List"));
        statusTabs.addTab(statusTabs.newTab().setText("Grid"));
        statusRecyclerView.addOnScrollListener(new ScrollTouchListener(gridManager, linearManager, this));
        // The first load happens only after every view and listener above is in place.
        loadQuestions(quizTime);
    }

    public final void loadQuestions(long quizTime) {
        // Hides any error left from an earlier attempt before the new request starts.
        errorLayout.setVisibility(View.GONE);
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.addIfNotNull(userCache.getToken(), "token");
        Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        // A test set up by the user (no quiz of its own) or a weak topic's practice is made up by the
        // server from the course, under an attempt id chosen here.
        if (TextUtils.isEmpty(quizGuid) && (extras.containsKey("count") || extras.containsKey("topicId"))) {
            // A new UUID each time; retry clears quizGuid first, so each try builds the test under
            // a fresh id.
            quizGuid = UUID.randomUUID().toString();
            builder.addIfNotNull(quizGuid, "quizGuid");
            builder.addIfNotNull(courseId, "courseId");
            builder.addIfNotNull(subCourseId, "subCourseId");
            // count is sent only when the extra exists; quesLevel reads as 0 when absent, and a
            // boxed int is never null, so it is always sent.
            if (extras.containsKey("count")) builder.addIfNotNull(extras.getInt("count"), "count");
            builder.addIfNotNull(extras.getInt("quesLevel"), "quesLevel");
            builder.addIfNotNull(quizName, "name");
            CommonParams commonParams = new CommonParams(builder);
            loadingShimmer.setVisibility(View.VISIBLE);
            loadingShimmer.startShimmer();
            // Clears the timers of an earlier try, so a retry restarts the 5-second and 30-second
            // clocks from now.
            loadingHandler.removeCallbacksAndMessages(null);
            loadingHandler.postDelayed(loadingMessageRunnable, 5000);
            loadingHandler.postDelayed(loadingTimeoutRunnable, 30000);
            RestClient.getNewApiInterface().getDynamicTest(commonParams.getMap()).enqueue(new TestDynamicResolver(this, this, commonParams.toString()));
            return;
        }
        // A test named by its id alone (a weak topic's or a reminder's re-attempt) is started first, as the
        // instructions start it; its attempt then loads as any other.
        if (TextUtils.isEmpty(quizGuid) && !TextUtils.isEmpty(quizId)) {
            builder.addIfNotNull(quizId, "quizId");
            // "-1" is sent as the course when none was given.
            builder.addIfNotNull(TextUtils.isEmpty(courseId) ? "-1" : courseId, "CourseID");
            CommonParams startParams = new CommonParams(builder);
            RestClient.getNewApiInterface().startQuiz(startParams.getMap()).enqueue(new ResponseResolver<com.valmerix.datamodels.StartQuiz>(this, "Test_StartQuiz", startParams.toString()) {
                @Override
                public void success(com.valmerix.datamodels.StartQuiz started) {
                    // An attempt the server refuses stops here with the "attempted" title, and no
                    // questions are loaded.
                    if (!started.canAttempt()) {
                        binding.tvTitle.setText(StringResources.attempted);
                        return;
                    }
                    quizGuid = started.getQuizGuid();
                    // With quizGuid now set, this call takes the last path and loads the attempt's
                    // questions.
                    loadQuestions(quizTime);
                }

                @Override
                public void onApiError(APIError error) {
                    binding.tvTitle.setText(error.getErrorMessage());
                }
            });
            return;
        }
        builder.addIfNotNull(quizGuid, "quizGuid");
        CommonParams commonParams = new CommonParams(builder);
        RestClient.getNewApiInterface().getAllQuestionsList(commonParams.getMap())
                .enqueue(new ResponseResolver<TestSession>(this, "Test_GetAllQuestionsList", commonParams.toString()) {
            @Override
            public void success(TestSession testSession) {
                // Setting this keeps the 30-second timeout from showing the error once it fires.
                questionsLoaded = true;
                // A quiz id or name that was not given is filled in from the session.
                if (TextUtils.isEmpty(quizId)) quizId = String.valueOf(testSession.getId());
                if (TextUtils.isEmpty(quizName)) quizName = testSession.getTitle();
                binding.tvTitle.setText(quizName);
                // Cleared first, so a reload replaces the questions instead of adding to them.
                questionList.clear();
                questionList.addAll(testSession.getList());
                quizAdapter = new QuizPagerAdapter(false, TestActivity.this, questionList, false, quizId, false, false, selectedAnswers, false, true, (position, view) -> {});
                quizAdapter.showSubmit = true;
                quizAdapter.listener = new QuizPagerAdapter.QuizListener() {
                    @Override
                    public void onIndexSelected(int position) {
                        // Goes to the page after the given index, so index 2 opens page 3.
                        questionPager.setCurrentItem(position + 1);
                    }

                    @Override
                    public void onSubmit() {
                        binding.btnSubmit.performClick();
                    }

                    @Override
                    public void onAnswered() {
                        // The question on the current page is taken as the one answered, and its
                        // user answer is saved to the attempt.
                        Question question = questionList.get(questionPager.getCurrentItem());
                        saveAnswer(question, question.getUserAnswer());
                        updateAnsweredCount();
                    }

                    @Override
                    public void onReviewToggled(boolean state) {
                        // Toggling review saves the question and updates the count in the same way
                        // as an answer.
                        onAnswered();
                    }

                    @Override
                    public void onReset() {
                        questionPager.setCurrentItem(questionPager.getCurrentItem() + 1);
                    }
                };
                questionPager.setAdapter(quizAdapter);
                updateAnsweredCount();
                updateQuestionNavigation();
                // Taken when the questions arrive, not when the screen opens.
                testStartTime = System.currentTimeMillis();
                // The duration from the extras wins; otherwise the server's remaining seconds are
                // used, so 754 seconds gives 754,000 ms, with any fraction of a millisecond cut
                // off by the cast.
                long duration = quizTime > 0 ? quizTime : (long) (testSession.getRemainingSeconds() * 1000);
                // When no duration is known, no countdown runs and the test has no time limit.
                if (duration > 0) {
                    startCountdown(TestActivity.this, duration);
                }
            }

            @Override
            public void onApiError(APIError error) {
                binding.tvTitle.setText(error.getErrorMessage());
            }
        });
    }

    public static void startCountdown(TestActivity activity, long millis) {
        // The timer is kept on the activity so that onDestroy can cancel it.
        activity.countDownTimer = new TestCountDownTimer(activity, millis);
        activity.countDownTimer.start();
    }

    /**
     * The section picker lists each section by name and opens its first question.
     */
    public static void setupSections(TestActivity activity, LinkedHashMap<String, Question> sections) {
        // A LinkedHashMap keeps the sections in insertion order, so the picker lists them in the
        // server's order.
        String[] names = sections.keySet().toArray(new String[0]);
        activity.sectionNames.clear();
        activity.sectionNames.addAll(sections.keySet());
        activity.sectionSelector.setVisibility(View.VISIBLE);
        activity.sectionSelector.setOnClickListener(v -> new AlertDialog.Builder(activity)
                .setItems(names, (dialog, which) -> activity.questionPager.setCurrentItem(activity.questionList.indexOf(sections.get(names[which]))))
                .show());
    }

    /**
     * Counts the questions whose user answer is not empty, so 3 answered out of 10 shows "3/10",
     * then redraws the status panel.
     */
    public final void updateAnsweredCount() {
        int answered = 0;
        for (Question question : questionList) {
            if (!TextUtils.isEmpty(question.getUserAnswer())) answered++;
        }
        ((TextView) binding.questionCountHeader).setText(answered + "/" + questionList.size());
        statusAdapter.notifyDataSetChanged();
    }

    public final void updateQuestionNavigation() {
        // With an empty list, size minus 1 is -1, so position 0 counts as last and Submit shows
        // instead of Next.
        boolean last = questionPager.getCurrentItem() >= questionList.size() - 1;
        binding.nextQuestionButton.setVisibility(last ? View.GONE : View.VISIBLE);
        submitButton.setVisibility(last ? View.VISIBLE : View.GONE);
    }

    public final void saveTimeSpent(int position, long millis) {
        Long spent = timeSpent.get(position);
        // A missing entry counts as 0, so 2000 ms and then 3000 ms at position 4 add up to 5000
        // ms.
        timeSpent.put(position, (spent == null ? 0 : spent) + millis);
    }

    /**
     * The next question's time starts now.
     */
    public final void updateQuestionTimer() {
        questionStartTime = System.currentTimeMillis();
    }

    /**
     * One question number per row; answered questions show selected. TestGridClickListener opens
     * the question.
     */
    public final class QuestionStatusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Refers to the enclosing activity, which TestGridClickListener can reach through this
         * adapter.
         */
        public final TestActivity activity = TestActivity.this;
        public final ArrayList<Question> questions;
        public final boolean isGridMode;

        public QuestionStatusAdapter(ArrayList<Question> questions, boolean isGridMode) {
            this.questions = questions;
            this.isGridMode = isGridMode;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
            // Built in code as a SquareTextView, without a layout file.
            SquareTextView label = new SquareTextView(parent.getContext());
            label.setGravity(android.view.Gravity.CENTER);
            // A number that a finger can tap, apart from its neighbours so that each shows its state.
            int gap = (int) (4 * parent.getResources().getDisplayMetrics().density);
            // With a screen density of 2.0 the gap is 8 px, so the padding is 24 px on each side
            // and the margin is 8 px.
            label.setPadding(3 * gap, 3 * gap, 3 * gap, 3 * gap);
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            params.setMargins(gap, gap, gap, gap);
            label.setLayoutParams(params);
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
            return new RecyclerView.ViewHolder(label) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            SquareTextView label = (SquareTextView) holder.itemView;
            // Numbers start at 1, so position 0 shows "1".
            label.setText(String.valueOf(position + 1));
            boolean answered = !TextUtils.isEmpty(questions.get(position).getUserAnswer());
            label.setSelected(answered);
            // Both the selected state and the colour follow whether the question has an answer:
            // green when answered, light gray when not.
            label.setBackgroundColor(ContextCompat.getColor(label.getContext(), answered ? ColorResources.correct_green : ColorResources.gray_light));
            // Each bind attaches a new listener tied to this label.
            label.setOnClickListener(new TestGridClickListener(this, label));
        }

        @Override
        public int getItemCount() {
            // Counts the list passed in; onCreate hands it questionList, which is refilled in
            // place.
            return questions.size();
        }
    }

    public final void setReviewMode(boolean review) {
        // Sets the adapter's review flag; refreshReviewState redraws the pages to show the change.
        quizAdapter.reviewing = review;
    }

    public final void refreshReviewState() {
        quizAdapter.notifyDataSetChanged();
    }

    public final void saveAnswer(Question question, String answer) {
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.addIfNotNull(userCache.getToken(), "token");
        builder.addIfNotNull(quizGuid, "quizGuid");
        builder.addIfNotNull(question.getQuestionId(), "QuestionId");
        // A null answer is sent as "", while SaveAnswerResolver receives the original value.
        builder.addIfNotNull(answer == null ? "" : answer, "Answer");
        CommonParams commonParams = new CommonParams(builder);
        // The question and its answer go to SaveAnswerResolver together with the request text.
        RestClient.getNewApiInterface().saveAnswer(commonParams.getMap()).enqueue(new SaveAnswerResolver(this, this, commonParams.toString(), question, answer));
    }

    public final void submitTest(long elapsed, String message, int currentItem) {
        // currentItem is not used; the attempt is ended with a retry count of 0.
        endQuiz(elapsed, message, 0);
    }

    public final void endQuiz(long quizTime, String message, int retryCount) {
        ProgressDialogHelper.showProgressDialog(this, message);
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.addIfNotNull(userCache.getToken(), "token");
        builder.addIfNotNull(quizGuid, "quizGuid");
        builder.addIfNotNull(quizId, "QuizId");
        // Sent in whole seconds, so 125,400 ms is sent as "125".
        builder.addIfNotNull(String.valueOf(quizTime / 1000), "timeTaken");
        // The answers given so far go with the submission, so a test whose answers were not saved
        // one by one is scored in full.
        JsonObject answers = new JsonObject();
        for (Question question : questionList) {
            // Only answered questions are added, each keyed by its question id.
            if (!TextUtils.isEmpty(question.getUserAnswer())) answers.addProperty(question.getQuestionId(), question.getUserAnswer());
        }
        builder.addIfNotNull(answers.toString(), "answers");
        CommonParams commonParams = new CommonParams(builder);
        // Built before the request, so the success path and both error paths all end in this one
        // resolver.
        QuizEndResolver endResolver = new QuizEndResolver(this, this, commonParams.toString(), quizTime, retryCount);
        // The server scores the ended attempt; its result per question is handed to the result
        // screen before the end resolver opens it.
        RestClient.getNewApiInterface().endQuiz(commonParams.getMap()).enqueue(new ResponseResolver<ApiResponse>(this, "getTestResult", commonParams.toString()) {
            @Override
            public void success(ApiResponse apiResponse) {
                // The solutions are requested with the same parameters used to end the attempt.
                RestClient.getNewApiInterface().getSolutions(commonParams.getMap()).enqueue(new ResponseResolver<ArrayList<Question>>(TestActivity.this, "Test_Solutions", commonParams.toString()) {
                    @Override
                    public void success(ArrayList<Question> solutions) {
                        ArrayList<TestQuestion> results = new ArrayList<>();
                        for (Question solution : solutions) {
                            // Only the score, positive marks, status and level of each solution
                            // reach the result screen.
                            results.add(new TestQuestion(solution.getScore(), solution.getPositiveMarks(), solution.getStatus(), solution.getLevel()));
                        }
                        // Set before endResolver.success, so the result screen it opens can read
                        // the list.
                        TestResultActivity.questions = results;
                        endResolver.success(apiResponse);
                    }

                    @Override
                    public void onApiError(APIError error) {
                        // A failure to load the solutions is reported through the end resolver,
                        // like a failure to end the attempt.
                        endResolver.onApiError(error);
                    }
                });
            }

            @Override
            public void onApiError(APIError error) {
                endResolver.onApiError(error);
            }
        });
    }

    /**
     * Leaving asks first: the cancel button closes the dialog and keeps the test open.
     */
    @Override
    public void onBackPressed() {
        // Confirming finishes the screen without submitting the test.
        exitDialog = new AlertDialog.Builder(this)
                .setMessage(StringResources.exit_test)
                .setPositiveButton(StringResources.exit_test, (dialog, which) -> finish())
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        // The cancel button's handler is replaced after show, which leaves its handling to
        // MultiActionClickListener2 with code 5.
        exitDialog.setOnShowListener(dialog -> exitDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new MultiActionClickListener2(this, 5)));
        exitDialog.show();
    }

    @Override
    protected void onDestroy() {
        // Removes the pending loading and tooltip runnables, so none of them runs against the
        // views of a closed screen.
        loadingHandler.removeCallbacksAndMessages(null);
        tooltipHandler.removeCallbacksAndMessages(null);
        if (countDownTimer != null) {
            // Cancelled and cleared, so no more ticks reach this activity after it is destroyed.
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }
}
