/*
 * Sends a request to open the current question for discussion. The parameters are token and apiKey
 * entries, the adapter's quiz id and the question's id. The call is enqueued on the client from
 * RestClient.getNewApiInterface, and DiscussQuestionResolver handles the reply against the
 * adapter's activity.
 */
package com.valmerix.adapter;

import android.view.View;

import com.valmerix.datamodels.Question;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;

public final class DiscussQuestionClickListener
        implements View.OnClickListener
{
    public DiscussQuestionClickListener(QuizPagerAdapter adapter, Question currentQuestion)
    {
        pagerAdapter = adapter;
        question = currentQuestion;
    }

    @Override
    public final void onClick(View v)
    {
        CommonParams.Builder builder = new CommonParams.Builder();
        androidx.activity.i0.addTokenAndParam(pagerAdapter.cacheManager, builder, "token", "YOUR_API_KEY", "apiKey");
        String quizId = pagerAdapter.quizId;
        // A null quiz id is replaced with "", so the value handed to addIfNotNull is never null
        // and a QuizId entry is always supplied.
        String quizIdValue = (quizId == null ? "": quizId);
        String quizIdKey = "QuizId";
        builder.addIfNotNull(quizIdValue, quizIdKey);
        String questionIdKey = "QuestionId";
        // Unlike the quiz id, the question id is passed without a default.
        builder.addIfNotNull(question.getQuestionId(), questionIdKey);
        CommonParams commonParams = new CommonParams(builder);
        retrofit2.Call call = RestClient.getNewApiInterface().discussQuestion(commonParams.getMap());
        // The resolver gets this listener, so it can later reach the pager adapter and its
        // activity. It also gets the parameters as a string.
        retrofit2.Callback back = new DiscussQuestionResolver(this, pagerAdapter.activity, commonParams.toString());
        call.enqueue(back);
    }

    public final QuizPagerAdapter pagerAdapter;
    public final Question question;
}
