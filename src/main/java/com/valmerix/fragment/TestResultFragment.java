/*
 * Shows the solutions of a submitted quiz. onViewCreated reads the quiz ids from the arguments,
 * sets SolutionAdapter over questions and sends getSolutions, whose reply goes to
 * PracticeSolutionsResolver. allQuestions holds every loaded question and questions the rows on
 * screen; filterBySubject rebuilds the latter from the former on each subject change, keeping a
 * header row at index 0 when there is one. updateCounts stores the correct, incorrect and
 * unattempted totals and sizes the adapter by their sum.
 */
package com.valmerix.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valmerix.adapter.SolutionAdapter;
import com.valmerix.databinding.FragmentTestResultBinding;
import com.valmerix.databinding.ItemViewSolutionChildBinding;
import com.valmerix.datamodels.Question;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.UserCacheManager;

import java.util.ArrayList;

/**
 * The solutions tab of a submitted test: every question with the user's answer, the key and the
 * solution, filtered by subject.
 */
public class TestResultFragment extends Fragment {
    public FragmentTestResultBinding binding;
    public Context context;
    public UserCacheManager userCacheManager;
    public String quizId, quizGuid, courseId, subCourseId;
    /**
     * Rows given to SolutionAdapter: an optional header at index 0, then the questions of the
     * selected subject.
     */
    public final ArrayList<Question> questions = new ArrayList<>();
    /**
     * Every loaded question; filterBySubject refills questions from it and uses membership here to
     * spot the header.
     */
    public final ArrayList<Question> allQuestions = new ArrayList<>();
    public final ArrayList<String> subjects = new ArrayList<>();
    public int selectedSubjectIndex;
    /**
     * "All" turns the subject filter off; it must not be null, since filterBySubject calls equals
     * on it.
     */
    public String selectedSubject = "All";
    public int correctCount, incorrectCount, unattemptedCount;
    public SolutionAdapter adapter;
    public LinearLayoutManager layoutManager;
    public int visibleItemCount, totalItemCount, firstVisibleItem, loadedCount;
    public int currentIndex;
    public boolean isFullMarks, isDialogShown;
    public Dialog solutionDialog, resultDialog, retryDialog, dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false; the fragment manager adds the root to container.
        binding = FragmentTestResultBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = requireContext();
        userCacheManager = new UserCacheManager(context);
        // Missing arguments give an empty Bundle, so each id below falls back to an empty string.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        quizId = args.getString("quizId", "");
        quizGuid = args.getString("quizGuid", "");
        courseId = args.getString("courseId", "");
        subCourseId = args.getString("subCourseId", "");
        layoutManager = new LinearLayoutManager(context);
        adapter = new SolutionAdapter(false, context, questions, quizId, new TestResultSolutionCallback(this));
        binding.rvSolutions.setLayoutManager(layoutManager);
        binding.rvSolutions.setAdapter(adapter);
        binding.rvSolutions.addOnScrollListener(new PaginationScrollListener(this));
        binding.subjectGroup.setOnCheckedChangeListener((group, checkedId) -> filterBySubject());
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.addIfNotNull(userCacheManager.getToken(), "token");
        builder.addIfNotNull(quizId, "QuizId");
        builder.addIfNotNull(quizGuid, "quizGuid");
        CommonParams commonParams = new CommonParams(builder);
        RestClient.getNewApiInterface().getSolutions(commonParams.getMap()).enqueue(new PracticeSolutionsResolver(this, requireActivity(), commonParams.toString()));
    }

    /** Shows the questions of the selected subject, or all of them for "All". */
    public final void filterBySubject() {
        // Row 0 is the adapter's header (unless full marks); it stands on questions[0], the row
        // that the resolver puts at the top 800 ms after the load, and which stays there.
        boolean headerRow = !questions.isEmpty() && !allQuestions.contains(questions.get(0));
        // Clears from index 1 when there is a header, so it survives; otherwise clears every row.
        questions.subList(headerRow ? 1 : 0, questions.size()).clear();
        // Matches keep allQuestions' order; a question with a null subject shows only under All.
        for (Question question : allQuestions) {
            if ("All".equals(selectedSubject) || selectedSubject.equals(question.getSubject())) {
                questions.add(question);
            }
        }
        // Example: 10 loaded, 4 in Physics. With a header, questions is header plus 4, so
        // itemCount is 5; without one and with view type 0 at row 0, 4 plus 1 also gives 5.
        adapter.itemCount = headerRow || adapter.getItemViewType(0) != 0 ? questions.size() : questions.size() + 1;
        adapter.notifyDataSetChanged();
    }

    public final void updateCounts(int correct, int incorrect, int unattempted) {
        correctCount = correct;
        incorrectCount = incorrect;
        unattemptedCount = unattempted;
        // Example: 12 correct, 5 incorrect and 3 unattempted make loadedCount and the adapter's
        // itemCount 20.
        loadedCount = correct + incorrect + unattempted;
        adapter.itemCount = loadedCount;
    }

    public final void showSolution(ItemViewSolutionChildBinding childBinding, int position) {
        // position is an adapter position, so it counts the header row when one is present.
        binding.rvSolutions.scrollToPosition(position);
    }

    /** Click target of the result dialog: its view-solutions and retry buttons. */
    public static final class TestResultClickHandler {
        public final TestResultFragment fragment;
        public final TestResultFragment outer;

        public TestResultClickHandler(TestResultFragment fragment) {
            // Both fields hold the same fragment.
            this.fragment = fragment;
            this.outer = fragment;
        }
    }

    /** Click target of the retry-incorrect dialog. */
    public static final class OptionCheckedListener {
        public final TestResultFragment fragment;

        public OptionCheckedListener(TestResultFragment fragment) {
            this.fragment = fragment;
        }

        public static final class RetryIncorrectAction {
            public final OptionCheckedListener listener;

            public RetryIncorrectAction(OptionCheckedListener listener) {
                this.listener = listener;
            }
        }
    }
}
