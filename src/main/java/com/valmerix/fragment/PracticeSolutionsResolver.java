/*
 * Grades the solutions list returned for TestResultFragment. success marks each question with an
 * answer status and tallies correct, incorrect and unattempted answers. It collects the distinct
 * subjects, sorts the questions by sortOrder and fills the fragment's questions and allQuestions.
 * After an 800 ms delay it may prepend a marker row. onApiError and an empty response both end
 * with the placeholder showing a message. success finishes by checking the "All" radio button and
 * clicking subjectGroup.
 */
package com.valmerix.fragment;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceManager;

import com.valmerix.StringResources;
import com.valmerix.databinding.ItemViewHorizontalBinding;
import com.valmerix.datamodels.Question;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.ProgressWheel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public final class PracticeSolutionsResolver extends ResponseResolver<ArrayList<Question>> {
    public final TestResultFragment fragment;

    /**
     * Orders questions by ascending sortOrder. Integer.compare avoids the overflow that
     * subtracting two ints could cause.
     */
    public static final class ScoreComparator implements Comparator {
        @Override
        public final int compare(Object obj, Object obj2) {
            Question question = (Question) obj;
            Question question2 = (Question) obj2;
            return Integer.compare(question.getSortOrder(), question2.getSortOrder());
        }
    }

    public PracticeSolutionsResolver(TestResultFragment testResultFragment, FragmentActivity fragmentActivity, String params) {
        super(fragmentActivity, "Test_Solutions", params);
        this.fragment = testResultFragment;
    }

    /**
     * Shows the server's error message in the placeholder and stops and hides the spinner.
     */
    @Override
    public final void onApiError(APIError error) {
        TestResultFragment testResultFragment = this.fragment;
        testResultFragment.binding.placeholder.tvPlaceholder.setText(error.getMessage());
        ((ProgressWheel) testResultFragment.binding.placeholder.progressWheel).stopSpinning();
        ((ProgressWheel) testResultFragment.binding.placeholder.progressWheel).setVisibility(View.GONE);
    }

    // Answer status: 5 = correct, 55 = incorrect, 9 = not attempted.
    @Override
    public void success(ArrayList<Question> arrayList) {
        double lower;
        double upper;
        TestResultFragment testResultFragment = this.fragment;
        // A null or empty list skips grading and shows the no-solutions placeholder instead.
        if (arrayList != null && arrayList.size() != 0) {
            testResultFragment.subjects.clear();
            // The subject filter is reset to "All" at index 0 before the subjects list is rebuilt.
            testResultFragment.selectedSubjectIndex = 0;
            testResultFragment.selectedSubject = "All";
            int correct = 0;
            int unattempted = 0;
            int incorrect = 0;
            for (Question question : arrayList) {
                int type = question.getQuestionType();
                String subject = question.getSubject();
                String answer = question.getUserAnswer();
                // Subjects are kept in first-seen order without duplicates; empty subjects are
                // ignored.
                if (!TextUtils.isEmpty(subject) && !testResultFragment.subjects.contains(subject)) {
                    testResultFragment.subjects.add(subject);
                }
                // An empty answer or "N" in any case counts as unattempted, whatever the question
                // type.
                if (TextUtils.isEmpty(answer) || answer.equalsIgnoreCase("N")) {
                    question.setAnswerStatus(9);
                    unattempted++;
                } else if (type != 1 && type != 2 && type != 3) {
                    double given = 0.0d;
                    if (type != 4) {
                        // Any type other than 1 to 5, or a type 5 question with no correct answer,
                        // is skipped with no status set and no count. The three counts can
                        // therefore add up to less than the list size.
                        if (type != 5 || TextUtils.isEmpty(question.getCorrectAnswer())) {
                            continue;
                        }
                        // Range answer given as "lower,upper"
                        String[] split = question.getCorrectAnswer().split(",");
                        // A correct answer of just "," splits into an empty array, so that
                        // question is skipped uncounted.
                        if (split.length <= 0) {
                            continue;
                        }
                        if (CommonUtil.Companion.isNumeric(split[0])) {
                            lower = Double.parseDouble(split[0]);
                        } else {
                            lower = 0.0d;
                        }
                        // A missing or non-numeric upper bound becomes 0.0. For "2,4", the answer
                        // "3" is correct and "5" incorrect. For "2" alone, the range becomes 2 to
                        // 0, which no answer can fall within.
                        if (split.length <= 1 || !CommonUtil.Companion.isNumeric(split[1])) {
                            upper = 0.0d;
                        } else {
                            upper = Double.parseDouble(split[1]);
                        }
                        // A non-numeric answer is graded as 0.0, so "abc" against the range "-1,1"
                        // counts as correct.
                        if (CommonUtil.Companion.isNumeric(answer)) {
                            given = Double.parseDouble(answer);
                        }
                        if (lower <= given && upper >= given) {
                            question.setAnswerStatus(5);
                            correct++;
                            continue;
                        }
                        question.setAnswerStatus(55);
                    } else {
                        // Exact equality after parsing: "12.50" matches "12.5". When both values
                        // are non-numeric, both become 0.0 and the answer counts as correct.
                        double expected = CommonUtil.Companion.isNumeric(question.getCorrectAnswer()) ? Double.parseDouble(question.getCorrectAnswer()) : 0.0d;
                        if (CommonUtil.Companion.isNumeric(answer)) {
                            given = Double.parseDouble(answer);
                        }
                        if (given == expected) {
                            question.setAnswerStatus(5);
                            correct++;
                            continue;
                        }
                        question.setAnswerStatus(55);
                    }
                    incorrect++;
                } else if (answer.equalsIgnoreCase(question.getCorrectAnswer())) {
                    question.setAnswerStatus(5);
                    correct++;
                } else {
                    question.setAnswerStatus(55);
                    incorrect++;
                }
            }
            // Sorting happens after grading, so the counts are unaffected by order.
            Collections.sort(arrayList, new ScoreComparator());
            // The subject group is hidden when no subjects were found; otherwise it is shown
            // and "All" goes at index 0.
            if (testResultFragment.subjects.size() == 0) {
                testResultFragment.binding.subjectGroup.setVisibility(View.GONE);
            } else {
                testResultFragment.binding.subjectGroup.setVisibility(View.VISIBLE);
                testResultFragment.subjects.add(0, "All");
            }
            testResultFragment.updateCounts(correct, incorrect, unattempted);
            // Both lists get the same sorted questions. Only questions later receives the marker
            // row.
            testResultFragment.questions.clear();
            testResultFragment.questions.addAll(arrayList);
            testResultFragment.allQuestions.clear();
            testResultFragment.allQuestions.addAll(arrayList);
            // new Handler() binds to the calling thread's Looper, so this must run on a looper
            // thread. After 800 ms, a marker question with view type practice_incorrect_layout is
            // put at index 0 of questions unless the isFullMarks preference for this quizId is
            // true. Each success call posts its own runnable.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    TestResultFragment testResultFragment2 = PracticeSolutionsResolver.this.fragment;
                    testResultFragment2.isFullMarks = PreferenceManager.getDefaultSharedPreferences(testResultFragment2.context).getBoolean("isFullMarks" + testResultFragment2.quizId, false);
                    Question question2 = new Question();
                    question2.setViewType("practice_incorrect_layout");
                    if (!testResultFragment2.isFullMarks) {
                        testResultFragment2.questions.add(0, question2);
                    }
                    testResultFragment2.adapter.notifyDataSetChanged();
                }
            }, 800L);
            // The adapter is refreshed now and again when the delayed runnable runs.
            testResultFragment.adapter.notifyDataSetChanged();
            testResultFragment.binding.placeholder.tvPlaceholder.setText("");
            ((RelativeLayout) testResultFragment.binding.placeholder.rlLayout).setVisibility(View.GONE);
        } else {
            ((RelativeLayout) testResultFragment.binding.placeholder.rlLayout).setVisibility(View.VISIBLE);
            testResultFragment.binding.placeholder.tvPlaceholder.setText(StringResources.no_solutions_found);
        }
        ((ProgressWheel) testResultFragment.binding.placeholder.progressWheel).stopSpinning();
        ((ProgressWheel) testResultFragment.binding.placeholder.progressWheel).setVisibility(View.GONE);
        // Both branches end here. performClick runs whatever click listener subjectGroup has.
        testResultFragment.binding.allRadioButton.setChecked(true);
        testResultFragment.binding.subjectGroup.performClick();
    }
}
