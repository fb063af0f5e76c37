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

/**
 * Click handler for option E. It mirrors the option D listener: it resets options A-D in
 * single-choice mode, then toggles E.
 */
public final class OptionEClickListener
        implements View.OnClickListener
{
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
    public final int normalBackground;
    public final TextView optionView;
    public final int lastPosition;

    /**
     * The reset of the other options must come before the isSelected check, so the answer list
     * holds only E after a single-choice selection.
     */
    @Override
    public final void onClick(View v)
    {
        com.valmerix.datamodels.Question question2 = question;
        final QuizPagerAdapter adapter2 = adapter;
        boolean flag = singleChoice;
        // Only single-choice questions reset the other options; multi-choice only toggles E.
        if(flag)
        {
            // Reset the other options before toggling this one
            question2.clearAnswers();
            TextView textView = optionOneText;
            Typeface typeface = QuizPagerAdapter.pickBodyTypeface(adapter2, question2.getOptionA());
            textView.setTypeface(typeface);
            TextView textView2 = optionOneLabel;
            Typeface typeface3 = adapter2.latoRegular;
            textView2.setTypeface(typeface3);
            optionOneBox.setSelected(false);
            TextView textView4 = optionTwoText;
            Typeface typeface1 = QuizPagerAdapter.pickBodyTypeface(adapter2, question2.getOptionB());
            textView4.setTypeface(typeface1);
            TextView textView5 = optionTwoLabel;
            textView5.setTypeface(typeface3);
            optionTwoBox.setSelected(false);
            TextView textView7 = optionThreeText;
            Typeface typeface2 = QuizPagerAdapter.pickBodyTypeface(adapter2, question2.getOptionC());
            textView7.setTypeface(typeface2);
            TextView textView8 = optionThreeLabel;
            textView8.setTypeface(typeface3);
            optionThreeBox.setSelected(false);
            TextView textView10 = optionFourText;
            Typeface typeface4 = QuizPagerAdapter.pickBodyTypeface(adapter2, question2.getOptionD());
            textView10.setTypeface(typeface4);
            TextView textView11 = optionFourLabel;
            textView11.setTypeface(typeface3);
            optionFourBox.setSelected(false);
            // All four labels go back to gray. This option's label turns black only when it is
            // selected.
            TextView oneLabel = optionOneLabel;
            Activity activity = adapter2.activity;
            int i = ColorResources.gray;
            int rgb = ContextCompat.getColor(activity, i);
            oneLabel.setTextColor(rgb);
            TextView threeLabel = optionThreeLabel;
            Activity activity0 = adapter2.activity;
            int gray0 = ColorResources.gray;
            int color0 = ContextCompat.getColor(activity0, gray0);
            threeLabel.setTextColor(color0);
            TextView fourLabel = optionFourLabel;
            Activity activity1 = adapter2.activity;
            int gray1 = ColorResources.gray;
            int color1 = ContextCompat.getColor(activity1, gray1);
            fourLabel.setTextColor(color1);
            TextView twoLabel = optionTwoLabel;
            Activity activity2 = adapter2.activity;
            int gray2 = ColorResources.gray;
            int color2 = ContextCompat.getColor(activity2, gray2);
            twoLabel.setTextColor(color2);
        }

        // A tap on a selected E removes the answer and tells the listener the question is
        // unanswered. Here that happens after the views are restored.
        if(optionBox.isSelected()) {
            question2.removeAnswer("E");
            TextView textView = optionText;
            Typeface typeface = QuizPagerAdapter.pickBodyTypeface(adapter2, question2.getOptionE());
            textView.setTypeface(typeface);
            TextView textView2 = optionLabel;
            Typeface typeface1 = adapter2.latoRegular;
            textView2.setTypeface(typeface1);
            textView2.setTextColor(ContextCompat.getColor(adapter2.activity, ColorResources.gray));
            // Only deselection restores the normal background resource.
            optionBox.setBackgroundResource(normalBackground);
            optionBox.setSelected(false);
            adapter2.listener.onReviewToggled(false);
        } else {
            question2.addAnswer("E");
            TextView textView = optionText;
            Typeface typeface = adapter2.pickOptionTypeface(question2.getOptionE());
            textView.setTypeface(typeface);
            TextView textView2 = optionLabel;
            Typeface typeface1 = adapter2.latoBlack;
            textView2.setTypeface(typeface1);
            TextView textView3 = optionLabel;
            Activity activity0 = adapter2.activity;
            int i = ColorResources.pure_black;
            int black = ContextCompat.getColor(activity0, i);
            textView3.setTextColor(black);
            optionBox.setSelected(true);
            // skipAnswerCallback records E without reporting an answered state.
            if(!adapter2.reviewMode) {
                adapter2.listener.onReviewToggled(true);
            }
            int correctDelay = adapter2.correctDelay;
            Handler handler = adapter2.handler;
            boolean autoSubmit = adapter2.showDifficultyLevel;
            // Auto-submit clicks the submit view. Removing the runnable before posting it again
            // keeps one auto-next pending, which runs after autoNextDelay ms.
            if(singleChoice && autoSubmit) {
                optionView.performClick();
                boolean autoNext = adapter2.allowRetry;
                if(autoNext) {
                    Runnable pending = adapter2.timer;
                    handler.removeCallbacks(pending);
                    Runnable runnable = adapter2.timer;
                    handler.postDelayed(runnable, correctDelay);
                }
            }

            // This may post the same runnable again. removeCallbacks first keeps one pending copy.
            if(singleChoice && adapter2.listener != null && question2.getQuestionType() != 55 && adapter2.allowRetry) {
                Runnable pending = adapter2.timer;
                handler.removeCallbacks(pending);
                Runnable runnable = adapter2.timer;
                handler.postDelayed(runnable, correctDelay);
            }
        }

        // It moves forward at once unless this is the last page (lastPosition == getCount() - 1)
        // or auto-next will move later.
        if(adapter2.listener != null) {
            int position = lastPosition;
            int count = adapter2.getCount();
            int lastIndex = count - 1;
            if(position == lastIndex || adapter2.allowRetry) {

            } else {
                adapter2.listener.onReset();
            }
        }
    }
}
