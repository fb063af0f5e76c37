/*
 * Shows a card with the question's penalty for a wrong answer when clicked, then hides it again
 * 1200 ms later. The text is built from getNegativeMarks on the question held since construction.
 */
package com.valmerix.adapter;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.valmerix.datamodels.Question;

public final class IncorrectScoreClickListener
        implements View.OnClickListener
{

    @Override
    public final void onClick(View v)
    {
        // The minus sign is added here, so a negative-marks value of 1 gives "- 1 for incorrect".
        String s = "- ".concat(String.valueOf(question.getNegativeMarks())).concat(" for incorrect");
        scoreText.setText(s);
        // The posted runnable hides the card again.
        scoreCard.setVisibility(View.VISIBLE);
        // The Handler is bound to the UI thread that runs onClick. Each click posts its own hide,
        // and earlier posts are not cancelled.
        Handler handler = new Handler();
        Runnable runnable = new Runnable() {

            @Override
            public final void run()
            {
                scoreCard.setVisibility(View.GONE);
            }
        };
        handler.postDelayed(runnable, 1200L);
    }

    public IncorrectScoreClickListener(TextView tvIncorrectScore, Question currentQuestion, CardView cvScoreCard)
    {
        scoreText = tvIncorrectScore;
        question = currentQuestion;
        scoreCard = cvScoreCard;
    }

    public final TextView scoreText;
    public final Question question;
    public final CardView scoreCard;
}
