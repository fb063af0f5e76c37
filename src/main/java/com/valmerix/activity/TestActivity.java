package com.valmerix.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.valmerix.StringResources;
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
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The test player: shows the attempt's questions page by page, saves each answer to the attempt,
 * times the test and submits it, then opens the result.
 */
public class TestActivity extends BaseActivity {
    public ActivityTestBinding binding;
    public OneTimeCountDialogBinding oneTimeCountBinding;
    public UserCacheManager userCache;
    public String courseId, subCourseId, quizId, quizGuid, quizName, courseName;
    public boolean isIncorrect;
    public int contentPosition = -1;
    public ArrayList<ContentPageList> docsVideosList = new ArrayList<>();
    public final ArrayList<Question> questions = new ArrayList<>();
    public final HashMap<String, Question> markedQuestions = new HashMap<>();
    public QuizPagerAdapter quizPagerAdapter;
    public ViewPager questionPager;
    public TextView tvTimer;
    public TestCountDownTimer countDownTimer;
    public long testStartTime, testEndTime, remainingMillis, remainingSeconds;
    public String formattedTime;
    public int saveRetryCount = 0;
    public int retryAttempt = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTestBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        questionPager = binding.questionPager;
        tvTimer = binding.tvTimer;
        userCache = new UserCacheManager(this);
        Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        courseId = extras.getString("courseId", "");
        subCourseId = extras.getString("subCourseId", "");
        quizId = extras.getString("quizId", "");
        quizGuid = extras.getString("quizGuid", "");
        quizName = extras.getString("name", "");
        courseName = extras.getString("courseName", "");
        isIncorrect = extras.getBoolean("isIncorrect", false);
        contentPosition = extras.getInt("position", -1);
        if (!TextUtils.isEmpty(extras.getString("docsVideosList"))) {
            docsVideosList = new Gson().fromJson(extras.getString("docsVideosList"), new TypeToken<ArrayList<ContentPageList>>() {}.getType());
        }
        long quizTime = extras.getInt("quizTime", 0) * 1000L;
        binding.btnSubmit.setOnClickListener(v -> submitTest(System.currentTimeMillis() - testStartTime, getString(StringResources.loading), questionPager.getCurrentItem()));
        loadQuestions(quizTime);
    }

    public final void loadQuestions(long quizTime) {
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.addIfNotNull(userCache.getToken(), "token");
        builder.addIfNotNull(quizGuid, "quizGuid");
        Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        // A test set up by the user (no quiz of its own) is made up by the server from the course.
        boolean dynamic = TextUtils.isEmpty(quizGuid) && extras.containsKey("count");
        if (dynamic) {
            builder.addIfNotNull(courseId, "courseId");
            builder.addIfNotNull(subCourseId, "subCourseId");
            builder.addIfNotNull(extras.getInt("count"), "count");
            builder.addIfNotNull(extras.getInt("quesLevel"), "quesLevel");
            builder.addIfNotNull(quizName, "name");
        }
        CommonParams commonParams = new CommonParams(builder);
        (dynamic ? RestClient.getNewApiInterface().getDynamicTest(commonParams.getMap()) : RestClient.getNewApiInterface().getAllQuestionsList(commonParams.getMap()))
                .enqueue(new ResponseResolver<TestSession>(this, dynamic ? "Test_Dynamic_Course" : "Test_GetAllQuestionsList", commonParams.toString()) {
            @Override
            public void success(TestSession testSession) {
                if (dynamic) quizGuid = testSession.getGuid();
                if (TextUtils.isEmpty(quizId)) quizId = String.valueOf(testSession.getId());
                if (TextUtils.isEmpty(quizName)) quizName = testSession.getTitle();
                binding.tvTitle.setText(quizName);
                questions.clear();
                questions.addAll(dynamic ? testSession.getQues() : testSession.getList());
                quizPagerAdapter = new QuizPagerAdapter(false, TestActivity.this, questions, false, quizId, false, false, markedQuestions, false, true, (position, view) -> {});
                quizPagerAdapter.showSubmit = true;
                quizPagerAdapter.listener = new QuizPagerAdapter.QuizListener() {
                    @Override
                    public void onIndexSelected(int position) {
                        questionPager.setCurrentItem(position + 1);
                    }

                    @Override
                    public void onSubmit() {
                        binding.btnSubmit.performClick();
                    }

                    @Override
                    public void onAnswered() {
                        Question question = questions.get(questionPager.getCurrentItem());
                        saveAnswer(question, question.getUserAnswer());
                    }

                    @Override
                    public void onReviewToggled(boolean state) {
                        onAnswered();
                    }

                    @Override
                    public void onReset() {
                        questionPager.setCurrentItem(questionPager.getCurrentItem() + 1);
                    }
                };
                questionPager.setAdapter(quizPagerAdapter);
                testStartTime = System.currentTimeMillis();
                long duration = quizTime > 0 ? quizTime : (long) (testSession.getRemainingSeconds() * 1000);
                if (duration > 0) {
                    countDownTimer = new TestCountDownTimer(TestActivity.this, duration);
                    countDownTimer.start();
                }
            }

            @Override
            public void onApiError(APIError error) {
                binding.tvTitle.setText(error.getErrorMessage());
            }
        });
    }

    public final void saveAnswer(Question question, String answer) {
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.addIfNotNull(userCache.getToken(), "token");
        builder.addIfNotNull(quizGuid, "quizGuid");
        builder.addIfNotNull(question.getQuestionId(), "QuestionId");
        builder.addIfNotNull(answer == null ? "" : answer, "Answer");
        CommonParams commonParams = new CommonParams(builder);
        RestClient.getNewApiInterface().saveAnswer(commonParams.getMap()).enqueue(new SaveAnswerResolver(this, this, commonParams.toString(), question, answer));
    }

    public final void submitTest(long elapsed, String message, int currentItem) {
        endQuiz(elapsed, message, 0);
    }

    public final void endQuiz(long quizTime, String message, int retryCount) {
        ProgressDialogHelper.showProgressDialog(this, message);
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.addIfNotNull(userCache.getToken(), "token");
        builder.addIfNotNull(quizGuid, "quizGuid");
        builder.addIfNotNull(quizId, "QuizId");
        builder.addIfNotNull(String.valueOf(quizTime / 1000), "timeTaken");
        CommonParams commonParams = new CommonParams(builder);
        QuizEndResolver endResolver = new QuizEndResolver(this, this, commonParams.toString(), quizTime, retryCount);
        // The server scores the ended attempt; its result per question is handed to the result
        // screen before the end resolver opens it.
        RestClient.getNewApiInterface().endQuiz(commonParams.getMap()).enqueue(new ResponseResolver<ApiResponse>(this, "getTestResult", commonParams.toString()) {
            @Override
            public void success(ApiResponse apiResponse) {
                RestClient.getNewApiInterface().getSolutions(commonParams.getMap()).enqueue(new ResponseResolver<ArrayList<Question>>(TestActivity.this, "Test_Solutions", commonParams.toString()) {
                    @Override
                    public void success(ArrayList<Question> solutions) {
                        ArrayList<TestQuestion> results = new ArrayList<>();
                        for (Question solution : solutions) {
                            results.add(new TestQuestion(solution.getScore(), solution.getPositiveMarks(), solution.getStatus()));
                        }
                        TestResultActivity.questions = results;
                        endResolver.success(apiResponse);
                    }

                    @Override
                    public void onApiError(APIError error) {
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

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }
}
