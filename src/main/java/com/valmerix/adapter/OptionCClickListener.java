/*
 * Handles taps on option C in the same scheme as the A and B listeners, with the other four slots
 * holding options A, B, D and E. A user tap first clears the question's answers and returns those
 * slots to pickBodyTypeface fonts, regular gray labels and unselected boxes; a non-user tap leaves
 * them, allowing several answers. Answer "C" is then removed or added depending on optionLayout's
 * selected state, and the adapter's listener hears onReviewToggled. A user selection can also
 * click submit and restart the shared timer before the final onReset check.
 */
package com.valmerix.adapter;

import android.graphics.Typeface;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.valmerix.ColorResources;
import com.valmerix.datamodels.Question;
import com.valmerix.util.TapAwareLinearLayout;

public final class OptionCClickListener implements View.OnClickListener {
    /**
     * Supplies the activity used for colour lookups, the Lato typefaces, handler, timer, listener
     * and the mode flags read in onClick.
     */
    public final QuizPagerAdapter adapter;

    public final boolean userAction;

    public final Question question;
    public final TextView value1;
    public final TextView label1;
    public final TapAwareLinearLayout box1;
    public final TextView value2;
    public final TextView label2;
    public final TapAwareLinearLayout box2;
    public final TextView value3;
    public final TextView label3;
    public final TapAwareLinearLayout box3;
    public final TextView value4;
    public final TextView label4;
    public final TapAwareLinearLayout box4;
    public final TapAwareLinearLayout optionLayout;
    public final TextView valueView;
    public final TextView labelView;
    public final int unselectedBackground;
    public final TextView submitButton;
    /**
     * Index of this question's page; onReset is skipped when it equals getCount() - 1.
     */
    public final int position;

    /**
     * Parameter order differs from the A and B listeners. Here each slot's value and label are
     * passed as adjacent pairs, value1 then label1 and so on, so callers must not reuse the other
     * listeners' argument order.
     */
    public OptionCClickListener(
            final int unselectedBackground,
            final int position,
            final TextView value1,
            final TextView label1,
            final TextView value2,
            final TextView label2,
            final TextView value3,
            final TextView label3,
            final TextView value4,
            final TextView label4,
            final TextView valueView,
            final TextView labelView,
            final TextView submitButton,
            final QuizPagerAdapter adapter,
            final Question question,
            final TapAwareLinearLayout box1,
            final TapAwareLinearLayout box2,
            final TapAwareLinearLayout box3,
            final TapAwareLinearLayout box4,
            final TapAwareLinearLayout optionLayout,
            final boolean userAction) {
        this.adapter = adapter;
        this.userAction = userAction;
        this.question = question;
        this.value1 = value1;
        this.label1 = label1;
        this.value2 = value2;
        this.label2 = label2;
        this.value3 = value3;
        this.label3 = label3;
        this.value4 = value4;
        this.label4 = label4;
        this.box1 = box1;
        this.box2 = box2;
        this.box3 = box3;
        this.box4 = box4;
        this.optionLayout = optionLayout;
        this.valueView = valueView;
        this.labelView = labelView;
        this.unselectedBackground = unselectedBackground;
        this.submitButton = submitButton;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        final Question ques = question;
        final QuizPagerAdapter parent = adapter;
        if (userAction) {
            ques.clearAnswers();
            Typeface face = QuizPagerAdapter.pickBodyTypeface(parent, ques.getOptionA());
            value1.setTypeface(face);
            label1.setTypeface(parent.latoRegular);
            box1.setSelected(false);

            face = QuizPagerAdapter.pickBodyTypeface(parent, ques.getOptionB());
            value2.setTypeface(face);
            label2.setTypeface(parent.latoRegular);
            box2.setSelected(false);

            // Slot 3 jumps to option D because C itself is the tapped option, handled through
            // valueView and labelView.
            face = QuizPagerAdapter.pickBodyTypeface(parent, ques.getOptionD());
            value3.setTypeface(face);
            label3.setTypeface(parent.latoRegular);
            box3.setSelected(false);

            face = QuizPagerAdapter.pickBodyTypeface(parent, ques.getOptionE());
            value4.setTypeface(face);
            label4.setTypeface(parent.latoRegular);
            box4.setSelected(false);
            label1.setTextColor(ContextCompat.getColor(parent.activity, ColorResources.gray));
            label2.setTextColor(ContextCompat.getColor(parent.activity, ColorResources.gray));
            label3.setTextColor(ContextCompat.getColor(parent.activity, ColorResources.gray));
            label4.setTextColor(ContextCompat.getColor(parent.activity, ColorResources.gray));
        }


        // The selected state of optionLayout is the toggle flag: a second tap on C removes the
        // answer and resets its label colour.
        if (optionLayout.isSelected()) {  //un-select option C

            ques.removeAnswer("C");

            Typeface face = QuizPagerAdapter.pickBodyTypeface(parent, ques.getOptionC());
            valueView.setTypeface(face);
            labelView.setTypeface(parent.latoRegular);
            labelView.setTextColor(ContextCompat.getColor(parent.activity, ColorResources.gray));
            optionLayout.setBackgroundResource(unselectedBackground);
            optionLayout.setSelected(false);
            parent.listener.onReviewToggled(false);


        } else {    //select option C

            // addAnswer runs before the view updates, so the submit handler triggered below
            // already sees "C" among the answers.
            ques.addAnswer("C");

            valueView.setTypeface(parent.pickOptionTypeface(ques.getOptionC()));
            labelView.setTypeface(parent.latoBlack);
            labelView.setTextColor(ContextCompat.getColor(parent.activity, ColorResources.pure_black));
            optionLayout.setSelected(true);
            // Skipped in review mode, so only un-selection reports a toggle there.
            if (!parent.reviewMode)
                parent.listener.onReviewToggled(true);

            final int delay = parent.correctDelay;
            final Handler handler = parent.handler;

            if (userAction && parent.showDifficultyLevel) {
                // The submit button's handler runs synchronously inside this tap, before the timer
                // restart below.
                submitButton.performClick();
                if (parent.allowRetry) {
                    // Each restart cancels the pending timer first, so at most one run stays
                    // queued. When both blocks fire, the post from the second one wins, still
                    // correctDelay milliseconds after the tap.
                    handler.removeCallbacks(parent.timer);
                    handler.postDelayed(parent.timer, delay);
                }
            }
            // A question whose getType() returns 55 never restarts the timer in this block.
            if (userAction && parent.listener != null && ques.getType() != 55) {
                if (parent.allowRetry) {
                    handler.removeCallbacks(parent.timer);
                    handler.postDelayed(parent.timer, delay);
                }
            }
        }
        if (parent.listener != null) {
            // With retries off and, say, 8 pages, tapping on pages 0 to 6 calls onReset; page 7,
            // the last, does not.
            if (position != parent.getCount() - 1 && !parent.allowRetry) {
                parent.listener.onReset();
            }
        }
    }
}
