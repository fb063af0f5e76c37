/*
 * Shows a card with the question's mark for a correct answer when clicked, then hides the card
 * again 1200 ms later. The text is built from getCorrectMarks on the question held since
 * construction.
 */
package com.valmerix.adapter;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.valmerix.datamodels.Question;

public final class CorrectScoreClickListener
        implements View.OnClickListener
{

    @Override
    public final void onClick(View v)
    {
        // A correct-marks value of 4 gives "+ 4 for correct".
        String s = "+ ".concat(String.valueOf(question.getCorrectMarks())).concat(" for correct");
        scoreText.setText(s);
        // The posted runnable hides the card again.
        scoreCard.setVisibility(View.VISIBLE);
        // new Handler() binds to the looper of the thread running onClick, which is the UI thread,
        // so the hide runs there. Earlier posts are not cancelled, so after two quick clicks the
        // card hides 1200 ms after the first one.
        Handler handler = new Handler();
        Runnable hideCardRunnable = new Runnable() {

            @Override
            public final void run()
            {
                scoreCard.setVisibility(View.GONE);
            }
        };
        handler.postDelayed(hideCardRunnable, 1200L);
    }

    public CorrectScoreClickListener(TextView tvCorrectScore, Question currentQuestion, CardView cvScoreCard)
    {
        scoreText = tvCorrectScore;
        question = currentQuestion;
        scoreCard = cvScoreCard;
    }

    public final TextView scoreText;
    public final Question question;
    public final CardView scoreCard;
}
