/*
 * Toggles option D of a quiz question when its box is tapped. In single-choice mode it first
 * clears every answer and resets the other four boxes (A, B, C and E) to unselected, regular fonts
 * and gray labels. It then deselects D (removing "D" and restoring the normal background) or
 * selects it (adding "D" with a black, heavy label). It reports the change through the adapter
 * listener's onReviewToggled and in single-choice may click the submit view and restart the
 * adapter's timer. Last, it calls onReset unless this is the final page or retries are allowed.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.valmerix.ColorResources;
import com.valmerix.datamodels.Question;
import com.valmerix.util.TapAwareLinearLayout;

public final class OptionDClickListener
        implements View.OnClickListener
{
    /**
     * The parameter order differs from the field grouping. The box of the first other option and
     * every later box come after the adapter and question. Many parameters share a type, so
     * swapped arguments still compile.
     */
    public OptionDClickListener(int NormalBackground, int position1, TextView tvOptionOneContent, TextView tvOptionOne, TextView tvOptionTwoContent, TextView tvOptionTwo, TextView tvOptionThreeContent, TextView tvOptionThree, TextView tvOptionFourContent, TextView tvOptionFour, TextView tvOptionContent, TextView tvOption, TextView btnSubmitAnswer, QuizPagerAdapter pagerAdapter, Question currentQuestion, TapAwareLinearLayout tapAwareLinearLayout, TapAwareLinearLayout llOptionTwo, TapAwareLinearLayout llOptionThree, TapAwareLinearLayout llOptionFour, TapAwareLinearLayout llOptionContainer, boolean flag)
    {
        adapter = pagerAdapter;
        singleChoice = flag;
        question = currentQuestion;
        optionOneText = tvOptionOneContent;
        optionOneLabel = tvOptionOne;
        optionOneBox = tapAwareLinearLayout;
        optionTwoText = tvOptionTwoContent;
        optionTwoLabel = tvOptionTwo;
        optionTwoBox = llOptionTwo;
        optionThreeText = tvOptionThreeContent;
        optionThreeLabel = tvOptionThree;
        optionThreeBox = llOptionThree;
        optionFourText = tvOptionFourContent;
        optionFourLabel = tvOptionFour;
        optionFourBox = llOptionFour;
        optionBox = llOptionContainer;
        optionText = tvOptionContent;
        optionLabel = tvOption;
        normalBackground = NormalBackground;
        optionView = btnSubmitAnswer;
        lastPosition = position1;
    }

    public final QuizPagerAdapter adapter;
    /**
     * When true, tapping D wipes the other answers first, so at most one option stays chosen.
     */
    public final boolean singleChoice;
    public final Question question;
    public final TextView optionOneText;
    public final TextView optionOneLabel;
    public final TapAwareLinearLayout optionOneBox;
    public final TextView optionTwoText;
    public final TextView optionTwoLabel;
    public final TapAwareLinearLayout optionTwoBox;
    public final TextView optionThreeText;
    public final TextView optionThreeLabel;
    public final TapAwareLinearLayout optionThreeBox;
    public final TextView optionFourText;
    public final TextView optionFourLabel;
    public final TapAwareLinearLayout optionFourBox;
    public final TapAwareLinearLayout optionBox;
    public final TextView optionText;
    public final TextView optionLabel;
    /**
     * Background resource restored only on deselect. Selecting changes the selected state but not
     * the background.
     */
    public final int normalBackground;
    /**
     * Submit view that is clicked from code when auto-submit applies.
     */
    public final TextView optionView;
    /**
     * This page's index in the pager, compared with getCount() - 1 to detect the last page.
     */
    public final int lastPosition;

    @Override
    public final void onClick(View v)
    {
        com.valmerix.datamodels.Question question2 = question;
        final QuizPagerAdapter adapter2 = adapter;
        boolean flag = singleChoice;
        // D's own box is not reset in this block. A second tap on a selected D therefore still
        // takes the deselect branch below, even though its answer was already cleared.
        if(flag)
        {
            // Reset the other options before toggling this one
            question2.clearAnswers();
            // Each option's typeface is picked from its own text. The fourth reset slot here holds
            // option E.
            optionOneText.setTypeface(QuizPagerAdapter.pickBodyTypeface(adapter2, question2.getOptionA()));
            optionOneLabel.setTypeface(adapter2.latoRegular);
            optionOneBox.setSelected(false);
            optionTwoText.setTypeface(QuizPagerAdapter.pickBodyTypeface(adapter2, question2.getOptionB()));
            optionTwoLabel.setTypeface(adapter2.latoRegular);
            optionTwoBox.setSelected(false);
            optionThreeText.setTypeface(QuizPagerAdapter.pickBodyTypeface(adapter2, question2.getOptionC()));
            optionThreeLabel.setTypeface(adapter2.latoRegular);
            optionThreeBox.setSelected(false);
            optionFourText.setTypeface(QuizPagerAdapter.pickBodyTypeface(adapter2, question2.getOptionE()));
            optionFourLabel.setTypeface(adapter2.latoRegular);
            optionFourBox.setSelected(false);
            optionOneLabel.setTextColor(ContextCompat.getColor(adapter2.activity, ColorResources.gray));
            optionThreeLabel.setTextColor(ContextCompat.getColor(adapter2.activity, ColorResources.gray));
            optionTwoLabel.setTextColor(ContextCompat.getColor(adapter2.activity, ColorResources.gray));
            optionFourLabel.setTextColor(ContextCompat.getColor(adapter2.activity, ColorResources.gray));
        }

        // On deselect, the listener is told first and the answer and view are reset afterwards.
        if(optionBox.isSelected()) {
            adapter2.listener.onReviewToggled(false);
            question2.removeAnswer("D");
            optionText.setTypeface(QuizPagerAdapter.pickBodyTypeface(adapter2, question2.getOptionD()));
            optionLabel.setTypeface(adapter2.latoRegular);
            optionLabel.setTextColor(ContextCompat.getColor(adapter2.activity, ColorResources.gray));
            optionBox.setBackgroundResource(normalBackground);
            optionBox.setSelected(false);
        } else {
            question2.addAnswer("D");
            optionText.setTypeface(adapter2.pickOptionTypeface(question2.getOptionD()));
            optionLabel.setTypeface(adapter2.latoBlack);
            optionLabel.setTextColor(ContextCompat.getColor(adapter2.activity, ColorResources.pure_black));
            optionBox.setSelected(true);
            // In reviewMode, selecting does not call onReviewToggled(true), while deselecting
            // above always calls it with false.
            if(!adapter2.reviewMode) {
                adapter2.listener.onReviewToggled(true);
            }
            int correctDelay = adapter2.correctDelay;
            Handler handler = adapter2.handler;
            // When singleChoice and the adapter's showDifficultyLevel are both true, the submit
            // view is clicked at once.
            boolean autoSubmit = adapter2.showDifficultyLevel;
            if(singleChoice && autoSubmit) {
                optionView.performClick();
                // The removeCallbacks before postDelayed leaves one pending timer that fires
                // correctDelay ms from now, not from an earlier tap.
                boolean autoNext = adapter2.allowRetry;
                if(autoNext) {
                    handler.removeCallbacks(adapter2.timer);
                    handler.postDelayed(adapter2.timer, correctDelay);
                }
            }

            // This check can run after the block above. With singleChoice, showDifficultyLevel and
            // allowRetry all true and question type 1, the timer is removed and reposted twice,
            // and one post remains. Type 55 skips only this block.
            if(singleChoice && adapter2.listener != null && question2.getQuestionType() != 55 && adapter2.allowRetry) {
                handler.removeCallbacks(adapter2.timer);
                handler.postDelayed(adapter2.timer, correctDelay);
            }
        }

        if(adapter2.listener != null) {
            int position = lastPosition;
            int count = adapter2.getCount();
            int lastIndex = count - 1;
            // This runs for both select and deselect. With getCount() 10, the last index is 9.
            // Position 9, or allowRetry true, skips onReset. Position 3 with allowRetry false
            // calls it.
            if(position == lastIndex || adapter2.allowRetry) {

            } else {
                adapter2.listener.onReset();
            }
        }
    }
}
