package com.valmerix.adapter;

import android.content.pm.PackageManager;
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
        // With REORDER_TASKS granted, FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing
        // QuestionActivity forward instead of stacking it again.
        int permission = ContextCompat.checkSelfPermission(owner.clickListener.pagerAdapter.activity, "android.permission.REORDER_TASKS");
        if(permission == PackageManager.PERMISSION_GRANTED)
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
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
