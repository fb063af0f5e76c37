package com.valmerix.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.valmerix.activity.QuestionActivity;
import com.valmerix.commondialog.TwoButtonDialog;
import com.valmerix.datamodels.ApiResponse;
import com.valmerix.util.CommonUtil;

/**
 * Callback for the dialog shown after a question is posted to discussion. The labelled button
 * (onNegative) opens the forum question.
 */
public final class OpenQuestionDialogCallback
        implements TwoButtonDialog.TwoButtonCallback
{

    @Override
    public final void onPositive()
    {
    }

    /**
     * The button labelled "view" by DiscussQuestionResolver runs this and opens the
     * question screen.
     */
    @Override
    public final void onNegative()
    {
        Bundle bundle = new Bundle();
        String s = response.getForumId();
        bundle.putString("forum_id", s);
        bundle.putBoolean("OpenAnswerDialog", false);
        bundle.putBoolean("ShareQuestionDialog", true);
        Activity activity = owner.clickListener.pagerAdapter.activity;
        Intent intent = new Intent(activity, QuestionActivity.class);
        intent.putExtras(bundle);
        // 0 is PERMISSION_GRANTED. 131072 is FLAG_ACTIVITY_REORDER_TO_FRONT, so an existing
        // QuestionActivity is brought forward instead of stacked again.
        int i = ContextCompat.checkSelfPermission(owner.clickListener.pagerAdapter.activity, "android.permission.REORDER_TASKS");
        if(i == 0)
            intent.setFlags(131072);
        owner.clickListener.pagerAdapter.activity.startActivity(intent);
        CommonUtil.Companion companion = CommonUtil.Companion;
        Activity activity1 = owner.clickListener.pagerAdapter.activity;
        // This records the test screen as the source for the screen just opened.
        String s1 = "TestActivity";
        companion.setSourceScreen(activity1, s1);
    }

    public OpenQuestionDialogCallback(DiscussQuestionResolver resolver, ApiResponse apiresponse)
    {
        owner = resolver;
        response = apiresponse;
    }

    public final DiscussQuestionResolver owner;
    public final ApiResponse response;
}
