/*
 * Lets the user pick practice or one-time mode for a quiz and then opens the test, or sends a
 * logged-out user to the payment screen. onCreate inflates the binding and calls init. init reads
 * the quiz and source identifiers from the intent extras, wires the start button, and then
 * requests the quiz details through StartQuizResolver. bindQuizDetails is the static step that
 * swaps the shimmer placeholders for the loaded name, question count, marks and time. The start
 * handler reads the startQuiz field for one-time mode and for logged-out users, so that field must
 * have been set by then.
 */
package com.valmerix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.valmerix.R;
import com.valmerix.commondialog.MessageDialog;
import com.valmerix.databinding.TestModeChooseBinding;
import com.valmerix.datamodels.StartQuiz;
import com.valmerix.datamodels.contentPage.ContentPageList;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Locale;

public class TestModeChooseActivity extends AppCompatActivity {

    public TestModeChooseBinding binding;

    public FirebaseAnalytics analytics;
    public StartQuiz startQuiz;

    public String quizId;

    public String sourceUrl;

    public String courseId;

    public String subCourseId;

    public String quizGuid;

    public String source;

    public String sourceId;

    public int sourceType;

    /**
     * Captured once in init from the user cache; the start button handler reads it to choose
     * between the test and the payment screen.
     */
    public boolean isLoggedIn;

    public ArrayList<ContentPageList> docsVideos;
    public int position;

    public UserCacheManager userCache;

    public int attemptCount;

    public boolean isRetake;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtil.Companion.prepareActivity(this);
        binding = TestModeChooseBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        init();
    }

    public final void init() {
        analytics = FirebaseAnalytics.getInstance(this);
        userCache = new UserCacheManager(this);
        isLoggedIn = userCache.isLoggedIn();
        // With no extras, finish() is requested but init keeps running. The fields stay null,
        // TextUtils.isEmpty treats both quiz ids as empty, and the removed-test dialog is shown.
        if (getIntent() != null && getIntent().getExtras() != null) {
            quizId = getIntent().getExtras().getString("quizId", "");
            quizGuid = getIntent().getExtras().getString("quizGuid", "");
            courseId = getIntent().getExtras().getString("courseId", "");
            // position defaults to -1 and sourceType to 0 when absent. Every other string extra
            // here except docsVideosList falls back to an empty string.
            position = getIntent().getExtras().getInt("position", -1);
            source = getIntent().getExtras().getString("source", "");
            subCourseId = getIntent().getExtras().getString("subCourseId", "");
            sourceType = getIntent().getExtras().getInt("sourceType", 0);
            sourceId = getIntent().getExtras().getString("sourceId", "");
            sourceUrl = getIntent().getExtras().getString("sourceUrl", "");
            final Gson gson = new Gson();
            // The fallback is the JSON of an empty list, "[]", so a missing docsVideosList extra
            // still parses to an empty ArrayList rather than null.
            String comList = getIntent().getExtras().getString("docsVideosList", gson.toJson(new ArrayList<>()));
            docsVideos = gson.fromJson(comList, new TypeToken<ArrayList<ContentPageList>>() {
            }.getType());
        } else {
            finish();
        }

        binding.tvStartQuiz.setOnClickListener(v -> {
            if (isLoggedIn) {
                Bundle bundle = new Bundle();
                bundle.putString("quizGuid", quizGuid);
                bundle.putString("courseId", courseId);
                bundle.putString("subCourseId", subCourseId);
                // Practice mode sends secondAttempt and isIncorrect as true, with isTestMode false
                // and no quizId or quizTime. One-time mode sends the quiz time from startQuiz,
                // isTestMode true and quizId. Both carry quizGuid, courseId and subCourseId.
                if (binding.rbPractice.isChecked()) {
                    bundle.putBoolean("secondAttempt", true);
                    bundle.putBoolean("isTestMode", false);
                    analytics.logEvent("DynamicTest_PracticeMode_Click", null);
                    bundle.putBoolean("isIncorrect", true);
                } else {
                    analytics.logEvent("DynamicTest_OneTimeMode_Click", null);
                    bundle.putInt("quizTime", startQuiz.getQuizTime());
                    bundle.putBoolean("isTestMode", true);
                    bundle.putString("quizId", quizId);
                }
                Intent intent = new Intent(TestModeChooseActivity.this, TestActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            } else {
                // Logged-out users go to PaymentBaseActivity with request code 200. The id is
                // built as "qid=" plus the quiz id, so quiz 42 gives "qid=42".
                CommonUtil.Companion.setPaymentSource(this, "Attempted Tests attempt again");
                Bundle bundle = new Bundle();
                bundle.putString("courseId", startQuiz.getCourseId());
                bundle.putString("catId", null);
                bundle.putString("catName", null);
                bundle.putString("source", "Attempted Tests");
                bundle.putString("id", "qid=" + startQuiz.getQuizId());
                bundle.putInt("bundleId", startQuiz.getBundleId());
                bundle.putBoolean("isInfinity", startQuiz.isInfinity());
                bundle.putString("loader", "Attempt Again \nFeature of StudyHub Infinity Package");
                bundle.putBoolean("loader_icon_Invisible", true);
                Intent intent = new Intent(TestModeChooseActivity.this, PaymentBaseActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, 200);
            }
            // Runs after either branch, so this screen closes as soon as the next activity is
            // started.
            finish();
        });

        // With both identifiers empty there is nothing to request, and the dialog's OK action
        // finishes the activity.
        if (TextUtils.isEmpty(quizId) && TextUtils.isEmpty(quizGuid)) {
            MessageDialog messageDialog = new MessageDialog(this);
            messageDialog.showTitledMessageDialog(null, getString(R.string.test_removed), "OK", false, this::finish);
        } else {
            final String quiz = quizId;
            final String guid = quizGuid;
            final String course = courseId;
            // The parameter map starts from the API key, then takes the token, quizId, quizguid,
            // CourseID and sourceUrl. An empty course id is sent as "-1".
            final CommonParams.Builder builder = androidx.activity.n.newParamsBuilder("YOUR_API_KEY", "apiKey");
            builder.addIfNotNull(userCache.getToken(), "token", quiz, "quizId");
            builder.addIfNotNull(guid, "quizguid");
            builder.addIfNotNull(TextUtils.isEmpty(course) ? "-1" : course, "CourseID");
            final CommonParams commonParams = builder.build(sourceUrl, "sourceUrl");
            // StartQuizResolver receives the activity, the params text and the quiz id, and
            // handles the response.
            RestClient.getNewApiInterface().startQuiz(commonParams.getMap())
                    .enqueue(new StartQuizResolver(this, this, commonParams.toString(), quiz));
        }
    }

    /**
     * Hides both shimmer views and reveals the start button and detail block before filling in the
     * texts from data.
     */
    public static void bindQuizDetails(TestModeChooseActivity activity, final StartQuiz data) {
        activity.binding.lrQuestionTimeShimmer.setVisibility(View.GONE);
        activity.binding.vStartQuizShimmer.setVisibility(View.GONE);
        activity.binding.tvStartQuiz.setVisibility(View.VISIBLE);
        activity.binding.lrTestDetail.setVisibility(View.VISIBLE);

        activity.binding.tvTotalQuestions.setText(String.valueOf(data.getTotalQuestions()));
        activity.binding.tvTestName.setText(data.getTestName());
        activity.binding.tvTestName.setOnClickListener(new ReadMoreClickListener(activity, data));
        activity.binding.tvTotalMarks.setText(data.getTotalMarks());
        // Times under 1440 are shown as minutes, so 90 becomes "90 min"; 1440 or more shows the
        // no-limit text. Locale.ENGLISH keeps the digits ASCII whatever the device locale.
        if (data.getQuizTime() < 1440)
            activity.binding.tvTime.setText(String.format(Locale.ENGLISH, "%d min", data.getQuizTime()));
        else
            activity.binding.tvTime.setText(R.string.no_limit);
    }
}
