/*
 * Toggles option E of a quiz question when its box is tapped. In single-choice mode it first
 * clears every answer and resets the other four boxes (A, B, C and D) to unselected, regular fonts
 * and gray labels. It then removes or adds "E" and restyles the label and box to match. It tells
 * the adapter's listener through onReviewToggled and in single-choice may click the submit view
 * and restart the adapter's timer. Last, it calls onReset unless this is the final page or retries
 * are allowed.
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

public final class OptionEClickListener
        implements View.OnClickListener
{
    /**
     * Parameters come in a different order from the fields. The first other box and each later box
     * follow the adapter and question. Many parameters share a type, so a mix-up still compiles.
     */
    public OptionEClickListener(int NormalBackground, int position1, TextView tvOptionOneContent, TextView tvOptionOne, TextView tvOptionTwoContent, TextView tvOptionTwo, TextView tvOptionThreeContent, TextView tvOptionThree, TextView tvOptionFourContent, TextView tvOptionFour, TextView tvOptionContent, TextView tvOption, TextView btnSubmitAnswer, QuizPagerAdapter pagerAdapter, Question currentQuestion, TapAwareLinearLayout tapAwareLinearLayout, TapAwareLinearLayout llOptionTwo, TapAwareLinearLayout llOptionThree, TapAwareLinearLayout llOptionFour, TapAwareLinearLayout llOptionContainer, boolean flag)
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
     * True means a tap on E first wipes the other answers, so at most one option stays chosen.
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
     * Resource put back only when E is deselected. Selecting sets the selected state and leaves
     * the background alone.
     */
    public final int normalBackground;
    /**
     * Submit view, clicked from code when auto-submit applies.
     */
    public final TextView optionView;
    /**
     * Index of this page in the pager, checked against getCount() - 1 to find the last page.
     */
    public final int lastPosition;

    @Override
    public final void onClick(View v)
    {
        com.valmerix.datamodels.Question question2 = question;
        final QuizPagerAdapter adapter2 = adapter;
        boolean flag = singleChoice;
        // E's own box is not reset here. A repeated tap on a selected E still reaches the deselect
        // branch, although clearAnswers already dropped "E".
        if(flag)
        {
            // Reset the other options before toggling this one
            question2.clearAnswers();
            optionOneText.setTypeface(QuizPagerAdapter.pickBodyTypeface(adapter2, question2.getOptionA()));
            optionOneLabel.setTypeface(adapter2.latoRegular);
            optionOneBox.setSelected(false);
            optionTwoText.setTypeface(QuizPagerAdapter.pickBodyTypeface(adapter2, question2.getOptionB()));
            optionTwoLabel.setTypeface(adapter2.latoRegular);
            optionTwoBox.setSelected(false);
            optionThreeText.setTypeface(QuizPagerAdapter.pickBodyTypeface(adapter2, question2.getOptionC()));
            optionThreeLabel.setTypeface(adapter2.latoRegular);
            optionThreeBox.setSelected(false);
            // The fourth reset slot in this listener holds option D, and each typeface is chosen
            // from that option's own text.
            optionFourText.setTypeface(QuizPagerAdapter.pickBodyTypeface(adapter2, question2.getOptionD()));
            optionFourLabel.setTypeface(adapter2.latoRegular);
            optionFourBox.setSelected(false);
            optionOneLabel.setTextColor(ContextCompat.getColor(adapter2.activity, ColorResources.gray));
            optionThreeLabel.setTextColor(ContextCompat.getColor(adapter2.activity, ColorResources.gray));
            optionFourLabel.setTextColor(ContextCompat.getColor(adapter2.activity, ColorResources.gray));
            optionTwoLabel.setTextColor(ContextCompat.getColor(adapter2.activity, ColorResources.gray));
        }

        // Unlike option D, this deselect path restores the view first and calls
        // onReviewToggled(false) last.
        if(optionBox.isSelected()) {
            question2.removeAnswer("E");
            optionText.setTypeface(QuizPagerAdapter.pickBodyTypeface(adapter2, question2.getOptionE()));
            optionLabel.setTypeface(adapter2.latoRegular);
            optionLabel.setTextColor(ContextCompat.getColor(adapter2.activity, ColorResources.gray));
            optionBox.setBackgroundResource(normalBackground);
            optionBox.setSelected(false);
            adapter2.listener.onReviewToggled(false);
        } else {
            question2.addAnswer("E");
            optionText.setTypeface(adapter2.pickOptionTypeface(question2.getOptionE()));
            optionLabel.setTypeface(adapter2.latoBlack);
            optionLabel.setTextColor(ContextCompat.getColor(adapter2.activity, ColorResources.pure_black));
            optionBox.setSelected(true);
            // reviewMode suppresses only the true notification. The false one on deselect is
            // always sent.
            if(!adapter2.reviewMode) {
                adapter2.listener.onReviewToggled(true);
            }
            int correctDelay = adapter2.correctDelay;
            Handler handler = adapter2.handler;
            // With singleChoice and the adapter's showDifficultyLevel both set, the submit view is
            // clicked right away.
            boolean autoSubmit = adapter2.showDifficultyLevel;
            if(singleChoice && autoSubmit) {
                optionView.performClick();
                // Removing before posting keeps one pending timer, which fires correctDelay ms
                // after this tap.
                boolean autoNext = adapter2.allowRetry;
                if(autoNext) {
                    handler.removeCallbacks(adapter2.timer);
                    handler.postDelayed(adapter2.timer, correctDelay);
                }
            }

            // Can follow the block above. If singleChoice, showDifficultyLevel and allowRetry are
            // all true for a type 3 question, the timer is reposted twice and one post remains.
            // Question type 55 skips only this check.
            if(singleChoice && adapter2.listener != null && question2.getQuestionType() != 55 && adapter2.allowRetry) {
                handler.removeCallbacks(adapter2.timer);
                handler.postDelayed(adapter2.timer, correctDelay);
            }
        }

        if(adapter2.listener != null) {
            int position = lastPosition;
            int count = adapter2.getCount();
            int lastIndex = count - 1;
            // This applies to both select and deselect. For 10 pages the last index is 9. Position
            // 9, or allowRetry true, skips onReset. Position 4 with allowRetry false triggers it.
            if(position == lastIndex || adapter2.allowRetry) {

            } else {
                adapter2.listener.onReset();
            }
        }
    }
}
