/*
 * Checks the answer stored on a test question when clicked, and shows the verdict in the attempt
 * dialog's views. onClick reads the selected answer and the question type from the Question; an
 * empty answer only opens a message dialog. Otherwise types 1 and 2 colour the five option rows A
 * to E and then remove their click listeners. Types 3 to 5 colour and lock the single answer
 * input, judging it as text, as an exact number or against a numeric range. Every checked answer
 * then shows the solution HTML and the difficulty badge when the question has them. Colours,
 * typefaces, the HTML wrapper and the dialog context all come from the shared activity.
 */
package com.valmerix.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.valmerix.R;
import com.valmerix.commondialog.MessageDialog;
import com.valmerix.databinding.DialogAttemptTestBinding;
import com.valmerix.datamodels.Question;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.TapAwareLinearLayout;

public final class AnswerOptionClickListener implements View.OnClickListener {
    /**
     * Source of greenColor, redColor, defaultTypeface, getTypefaceFor, buildHtml and
     * activityContext, all read during onClick.
     */
    public final ContentPageActivity_Depricated activity;
    public final Question question;
    public final DialogAttemptTestBinding binding;
    /**
     * Drawable resource id put on the option rows that were not chosen, in single-choice mode
     * only.
     */
    public final int unselectedBackground;

    public AnswerOptionClickListener(ContentPageActivity_Depricated activity, Question question, DialogAttemptTestBinding binding, int unselectedBackground) {
        this.activity = activity;
        this.question = question;
        this.binding = binding;
        this.unselectedBackground = unselectedBackground;
    }

    @Override public void onClick(View view) {
        ContentPageActivity_Depricated activity = this.activity;
        Question question = this.question;
        // For types 1 and 2 this holds option letters, such as "B" or "AC". For types 3 to 5 it
        // holds the typed text or number. Null or empty skips all checking and falls through to
        // the message dialog at the end.
        String answer = question.getSelectedAnswer();
        int type = question.getType();
        if (!TextUtils.isEmpty(answer)) {
            DialogAttemptTestBinding binding = this.binding;
            // Once an answer has been checked, the skip control reads continue and the check text
            // is hidden.
            binding.skipText.setText(R.string.continue1);
            binding.checkText.setVisibility(View.GONE);
            // The answer container is made visible for every checked type except single choice.
            if (type != 1) {
                binding.answerContainer.setVisibility(View.VISIBLE);
            }
            TextView optionEStatus = binding.optionEStatus;
            TextView optionELabel = binding.optionELabel;
            TextView optionEText = binding.optionEText;
            TextView optionDStatus = binding.optionDStatus;
            TextView optionDLabel = binding.optionDLabel;
            TextView optionDText = binding.optionDText;
            TextView optionCStatus = binding.optionCStatus;
            TextView optionCLabel = binding.optionCLabel;
            TextView optionCText = binding.optionCText;
            TextView optionBStatus = binding.optionBStatus;
            TextView optionBLabel = binding.optionBLabel;
            TextView optionBText = binding.optionBText;
            TextView optionAStatus = binding.optionAStatus;
            TextView optionALabel = binding.optionALabel;
            TextView optionAText = binding.optionAText;
            TapAwareLinearLayout optionELayout = binding.optionELayout;
            TapAwareLinearLayout optionDLayout = binding.optionDLayout;
            TapAwareLinearLayout optionCLayout = binding.optionCLayout;
            TapAwareLinearLayout optionBLayout = binding.optionBLayout;
            TapAwareLinearLayout optionALayout = binding.optionALayout;
            if (type == 1) {
                // Single choice: mark the chosen option and, when it is wrong, also the correct one.
                int background;
                int color;
                int statusText;
                boolean wrong;
                // The whole answer is compared without regard to case, so a chosen "b" against a
                // correct "B" counts as right. That verdict picks one background, text colour and
                // status string for the chosen row.
                if (answer.equalsIgnoreCase(question.getCorrectAnswer())) {
                    background = R.drawable.green_border;
                    color = activity.greenColor;
                    statusText = R.string.correct_answer_emoji;
                    wrong = false;
                } else {
                    background = R.drawable.button_rounded_corner_red;
                    color = activity.redColor;
                    statusText = R.string.your_answer_emoji;
                    wrong = true;
                }
                int unselected = this.unselectedBackground;
                // Each letter block matches only an uppercase letter in the answer and resets the
                // other four rows to the unselected background. If the answer holds several
                // letters, the later block's resets win: "AC" leaves only row C with the verdict
                // background.
                if (answer.contains("A")) {
                    optionALayout.setBackgroundResource(background);
                    optionAText.setTypeface(activity.getTypefaceFor(question.getOptionA()));
                    optionAText.setTextColor(color);
                    androidx.activity.AnswerOptionStyler.styleOption(optionALabel, activity.defaultTypeface, color, optionALayout, true);
                    optionBLayout.setBackgroundResource(unselected);
                    optionCLayout.setBackgroundResource(unselected);
                    optionDLayout.setBackgroundResource(unselected);
                    optionELayout.setBackgroundResource(unselected);
                    optionBLayout.setSelected(false);
                    optionCLayout.setSelected(false);
                    optionDLayout.setSelected(false);
                    androidx.activity.r.setSelectedWithStatus(optionELayout, false, optionAStatus, statusText, View.VISIBLE);
                }
                if (answer.contains("B")) {
                    optionBLayout.setBackgroundResource(background);
                    optionBText.setTypeface(activity.getTypefaceFor(question.getOptionB()));
                    optionBText.setTextColor(color);
                    androidx.activity.AnswerOptionStyler.styleOption(optionBLabel, activity.defaultTypeface, color, optionBLayout, true);
                    optionALayout.setBackgroundResource(unselected);
                    optionCLayout.setBackgroundResource(unselected);
                    optionDLayout.setBackgroundResource(unselected);
                    optionELayout.setBackgroundResource(unselected);
                    optionALayout.setSelected(false);
                    optionCLayout.setSelected(false);
                    optionDLayout.setSelected(false);
                    androidx.activity.r.setSelectedWithStatus(optionELayout, false, optionBStatus, statusText, View.VISIBLE);
                }
                if (answer.contains("C")) {
                    optionCLayout.setBackgroundResource(background);
                    optionCText.setTypeface(activity.getTypefaceFor(question.getOptionC()));
                    optionCText.setTextColor(color);
                    androidx.activity.AnswerOptionStyler.styleOption(optionCLabel, activity.defaultTypeface, color, optionCLayout, true);
                    optionALayout.setBackgroundResource(unselected);
                    optionBLayout.setBackgroundResource(unselected);
                    optionDLayout.setBackgroundResource(unselected);
                    optionELayout.setBackgroundResource(unselected);
                    optionALayout.setSelected(false);
                    optionBLayout.setSelected(false);
                    optionDLayout.setSelected(false);
                    androidx.activity.r.setSelectedWithStatus(optionELayout, false, optionCStatus, statusText, View.VISIBLE);
                }
                if (answer.contains("D")) {
                    optionDLayout.setBackgroundResource(background);
                    optionDText.setTypeface(activity.getTypefaceFor(question.getOptionD()));
                    optionDText.setTextColor(color);
                    androidx.activity.AnswerOptionStyler.styleOption(optionDLabel, activity.defaultTypeface, color, optionDLayout, true);
                    optionALayout.setBackgroundResource(unselected);
                    optionBLayout.setBackgroundResource(unselected);
                    optionCLayout.setBackgroundResource(unselected);
                    optionELayout.setBackgroundResource(unselected);
                    optionALayout.setSelected(false);
                    optionBLayout.setSelected(false);
                    optionCLayout.setSelected(false);
                    androidx.activity.r.setSelectedWithStatus(optionELayout, false, optionDStatus, statusText, View.VISIBLE);
                }
                if (answer.contains("E")) {
                    optionELayout.setBackgroundResource(background);
                    optionEText.setTypeface(activity.getTypefaceFor(question.getOptionE()));
                    optionEText.setTextColor(color);
                    androidx.activity.AnswerOptionStyler.styleOption(optionELabel, activity.defaultTypeface, color, optionELayout, true);
                    optionALayout.setBackgroundResource(unselected);
                    optionBLayout.setBackgroundResource(unselected);
                    optionCLayout.setBackgroundResource(unselected);
                    optionDLayout.setBackgroundResource(unselected);
                    optionALayout.setSelected(false);
                    optionBLayout.setSelected(false);
                    optionCLayout.setSelected(false);
                    androidx.activity.r.setSelectedWithStatus(optionDLayout, false, optionEStatus, statusText, View.VISIBLE);
                }
                // On a wrong answer the correct rows are then painted green with the plain
                // correct-answer label, and here the letter is matched in either case. Example:
                // chosen "A" against correct "c" leaves row A red and row C green.
                if (wrong) {
                    int correctBackground = R.drawable.green_border;
                    String correctAnswer = question.getCorrectAnswer();
                    if (correctAnswer.contains("A") || correctAnswer.contains("a")) {
                        optionALayout.setBackgroundResource(correctBackground);
                        optionAText.setTypeface(activity.getTypefaceFor(question.getOptionA()));
                        optionAText.setTextColor(activity.greenColor);
                        optionALabel.setTypeface(activity.defaultTypeface);
                        optionALabel.setTextColor(activity.greenColor);
                        optionALayout.setSelected(true);
                        optionAStatus.setText(R.string.correct_answer_without_emoji);
                        optionAStatus.setVisibility(View.VISIBLE);
                    }
                    if (correctAnswer.contains("B") || correctAnswer.contains("b")) {
                        optionBLayout.setBackgroundResource(correctBackground);
                        optionBText.setTypeface(activity.getTypefaceFor(question.getOptionB()));
                        optionBText.setTextColor(activity.greenColor);
                        optionBLabel.setTypeface(activity.defaultTypeface);
                        optionBLabel.setTextColor(activity.greenColor);
                        optionBLayout.setSelected(true);
                        optionBStatus.setText(R.string.correct_answer_without_emoji);
                        optionBStatus.setVisibility(View.VISIBLE);
                    }
                    if (correctAnswer.contains("C") || correctAnswer.contains("c")) {
                        optionCLayout.setBackgroundResource(correctBackground);
                        optionCText.setTypeface(activity.getTypefaceFor(question.getOptionC()));
                        optionCText.setTextColor(activity.greenColor);
                        optionCLabel.setTypeface(activity.defaultTypeface);
                        optionCLabel.setTextColor(activity.greenColor);
                        optionCLayout.setSelected(true);
                        optionCStatus.setText(R.string.correct_answer_without_emoji);
                        optionCStatus.setVisibility(View.VISIBLE);
                    }
                    if (correctAnswer.contains("D") || correctAnswer.contains("d")) {
                        optionDLayout.setBackgroundResource(correctBackground);
                        optionDText.setTypeface(activity.getTypefaceFor(question.getOptionD()));
                        optionDText.setTextColor(activity.greenColor);
                        optionDLabel.setTypeface(activity.defaultTypeface);
                        optionDLabel.setTextColor(activity.greenColor);
                        optionDLayout.setSelected(true);
                        optionDStatus.setText(R.string.correct_answer_without_emoji);
                        optionDStatus.setVisibility(View.VISIBLE);
                    }
                    if (correctAnswer.contains("E") || correctAnswer.contains("e")) {
                        optionELayout.setBackgroundResource(correctBackground);
                        optionEText.setTypeface(activity.getTypefaceFor(question.getOptionE()));
                        optionEText.setTextColor(activity.greenColor);
                        optionELabel.setTypeface(activity.defaultTypeface);
                        optionELabel.setTextColor(activity.greenColor);
                        optionELayout.setSelected(true);
                        optionEStatus.setText(R.string.correct_answer_without_emoji);
                        optionEStatus.setVisibility(View.VISIBLE);
                    }
                }
                // Removing the listeners from all five rows stops any further selection after the
                // verdict is shown.
                optionALayout.setOnClickListener(null);
                optionBLayout.setOnClickListener(null);
                optionCLayout.setOnClickListener(null);
                optionDLayout.setOnClickListener(null);
                optionELayout.setOnClickListener(null);
            } else if (type == 2) {
                // Multiple choice: mark every chosen option as right or wrong as a whole.
                Log.e("cntnt", "2896 click clor");
                int background;
                int color;
                int statusText;
                // The verdict covers the whole answer string, so every chosen letter gets the same
                // colour. Example: chosen "AC" against correct "AB" paints both A and C red with
                // the your-answer status, and B is not highlighted.
                if (answer.equalsIgnoreCase(question.getCorrectAnswer())) {
                    background = R.drawable.green_border;
                    color = activity.greenColor;
                    statusText = R.string.correct_answer_emoji;
                } else {
                    background = R.drawable.button_rounded_corner_red;
                    color = activity.redColor;
                    statusText = R.string.your_answer_emoji;
                }
                // Unlike single choice, this mode accepts a chosen letter in either case.
                if (answer.contains("A") || answer.contains("a")) {
                    optionALayout.setBackgroundResource(background);
                    optionAText.setTypeface(activity.getTypefaceFor(question.getOptionA()));
                    optionAText.setTextColor(color);
                    androidx.activity.AnswerOptionStyler.styleOption(optionALabel, activity.defaultTypeface, color, optionALayout, true);
                    optionAStatus.setText(statusText);
                    optionAStatus.setVisibility(View.VISIBLE);
                }
                if (answer.contains("B") || answer.contains("b")) {
                    optionBLayout.setBackgroundResource(background);
                    optionBText.setTypeface(activity.getTypefaceFor(question.getOptionB()));
                    optionBText.setTextColor(color);
                    androidx.activity.AnswerOptionStyler.styleOption(optionBLabel, activity.defaultTypeface, color, optionBLayout, true);
                    optionBStatus.setText(statusText);
                    optionBStatus.setVisibility(View.VISIBLE);
                }
                if (answer.contains("C") || answer.contains("c")) {
                    optionCLayout.setBackgroundResource(background);
                    optionCText.setTypeface(activity.getTypefaceFor(question.getOptionC()));
                    optionCText.setTextColor(color);
                    androidx.activity.AnswerOptionStyler.styleOption(optionCLabel, activity.defaultTypeface, color, optionCLayout, true);
                    optionCStatus.setText(statusText);
                    optionCStatus.setVisibility(View.VISIBLE);
                }
                if (answer.contains("D") || answer.contains("d")) {
                    optionDLayout.setBackgroundResource(background);
                    optionDText.setTypeface(activity.getTypefaceFor(question.getOptionD()));
                    optionDText.setTextColor(color);
                    androidx.activity.AnswerOptionStyler.styleOption(optionDLabel, activity.defaultTypeface, color, optionDLayout, true);
                    optionDStatus.setText(statusText);
                    optionDStatus.setVisibility(View.VISIBLE);
                }
                if (answer.contains("E") || answer.contains("e")) {
                    optionELayout.setBackgroundResource(background);
                    optionEText.setTypeface(activity.getTypefaceFor(question.getOptionE()));
                    optionEText.setTextColor(color);
                    androidx.activity.AnswerOptionStyler.styleOption(optionELabel, activity.defaultTypeface, color, optionELayout, true);
                    optionEStatus.setText(statusText);
                    optionEStatus.setVisibility(View.VISIBLE);
                }
                // The same lock as single choice: the rows stop responding once the verdict is
                // painted.
                optionALayout.setOnClickListener(null);
                optionBLayout.setOnClickListener(null);
                optionCLayout.setOnClickListener(null);
                optionDLayout.setOnClickListener(null);
                optionELayout.setOnClickListener(null);
            } else {
                // Types 3 to 5 all judge this one input. Any type outside 1 to 5 changes no answer
                // view but still gets the solution and difficulty steps below.
                View answerInput = binding.answerInput;
                if (type == 3) {
                    Log.e("cntnt", "2964 click clor");
                    // A text answer is right when it equals the correct answer ignoring case, so
                    // "Paris" against "paris" is green.
                    answerInput.setBackgroundResource(answer.equalsIgnoreCase(question.getCorrectAnswer()) ? R.drawable.green_border
                            : R.drawable.button_rounded_corner_red);
                    // Disabling the input and removing its focus keeps the checked answer from
                    // being edited.
                    answerInput.setEnabled(false);
                    answerInput.setFocusable(false);
                } else if (type == 4) {
                    // A value that is not numeric, on either side, counts as 0.0 before the exact
                    // double comparison. So "12.50" against "12.5" is green, and an entry of "abc"
                    // against a correct "0" is also green.
                    double correctValue = CommonUtil.Companion.isNumeric(question.getCorrectAnswer()) ? Double.parseDouble(question.getCorrectAnswer()) : 0.0d;
                    double enteredValue = CommonUtil.Companion.isNumeric(answer) ? Double.parseDouble(answer) : 0.0d;
                    Log.e("cntnt", "2978 click clor");
                    answerInput.setBackgroundResource(enteredValue == correctValue ? R.drawable.green_border
                            : R.drawable.button_rounded_corner_red);
                    answerInput.setEnabled(false);
                    answerInput.setFocusable(false);
                } else if (type == 5) {
                    // The correct answer is a "min,max" range.
                    String[] split = question.getCorrectAnswer().split(",");
                    // Both bounds are inclusive. With "2.5,7.5", an entry of 3 is green and 8 is
                    // red. If there is no second part the maximum is 0.0, so a correct answer of
                    // "5" gives 5 ≤ v ≤ 0, which no entry meets.
                    double minValue = CommonUtil.Companion.isNumeric(split[0]) ? Double.parseDouble(split[0]) : 0.0d;
                    double maxValue = split.length > 1 && CommonUtil.Companion.isNumeric(split[1]) ? Double.parseDouble(split[1]) : 0.0d;
                    double enteredValue = CommonUtil.Companion.isNumeric(answer) ? Double.parseDouble(answer) : 0.0d;
                    Log.e("cntnt", "2999 click clor");
                    answerInput.setBackgroundResource(minValue <= enteredValue && maxValue >= enteredValue ? R.drawable.green_border
                            : R.drawable.button_rounded_corner_red);
                    answerInput.setEnabled(false);
                    answerInput.setFocusable(false);
                }
            }
            View solutionLayout = binding.solutionLayout;
            // The solution block is shown only when the question carries non-empty solution text;
            // otherwise the whole layout is hidden.
            if (!TextUtils.isEmpty(question.getSolution())) {
                solutionLayout.setVisibility(View.VISIBLE);
                // Each "<img " tag gets an inline max-width of 100%, so pictures scale down to the
                // web view's width.
                String solution = question.getSolution().replace("<img ", "<img style=\"max-width: 100%\" ").replaceAll("\"", "\"");
                // The solution is wrapped by the activity's buildHtml and loaded as UTF-8 HTML
                // with an empty base URL.
                binding.solutionWeb.loadDataWithBaseURL("", activity.buildHtml(solution), "text/html; charset=utf-8", "UTF-8", "");
                binding.solutionWeb.setVisibility(View.VISIBLE);
            } else {
                solutionLayout.setVisibility(View.GONE);
            }
            TextView difficultyText = binding.difficultyText;
            // A difficulty of 0 hides the badge. Any other value shows the level text, and 1, 2
            // and 3 also set the easy, medium and hard icons. Other values leave the icon as it
            // was.
            if (question.getDifficulty() != 0) {
                difficultyText.setVisibility(View.VISIBLE);
                difficultyText.setText(CommonUtil.Companion.getDifficultyLevelText(question.getDifficulty()));
                int difficulty = question.getDifficulty();
                if (difficulty == 1) {
                    difficultyText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_level_easy, 0, 0, 0);
                } else if (difficulty == 2) {
                    difficultyText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_level_medium, 0, 0, 0);
                } else if (difficulty == 3) {
                    difficultyText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_level_hard, 0, 0, 0);
                }
            } else {
                difficultyText.setVisibility(View.GONE);
            }
        } else {
            // Nothing in the dialog changes for an empty answer; the user only gets a prompt whose
            // confirm callback is an EmptyDialogListener.
            new MessageDialog(activity.activityContext).showMessageDialog(null, "Please provide any answer", "Okay", true, new EmptyDialogListener());
        }
    }
}
