/*
 * Logs a learn-again analytics event chosen by the adapter's sourceType, then opens
 * SubCourseActivity for the weak topic's course, passing its course and base course ids as
 * strings.
 */
package com.valmerix.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valmerix.Course.SubCourseActivity;
import com.valmerix.datamodels.WeakTopics;

public final class LearnAgainClickListener implements View.OnClickListener {
    public final WeakTopicAdapter2 adapter;
    public final WeakTopics.WeakTopic topic;

    public LearnAgainClickListener(WeakTopicAdapter2 adapter, WeakTopics.WeakTopic weakTopic) {
        this.adapter = adapter;
        this.topic = weakTopic;
    }

    @Override
    public void onClick(View view) {
        int i = this.adapter.sourceType;
        // As in the practice listener, 1 logs the learn-screen event, 2 logs the profile event,
        // and any other value logs nothing.
        if (i != 1) {
            if (i == 2) {
                this.adapter.analytics.logEvent("MyProfile_improve_weakness_learn_again", (Bundle) null);
            }
        } else {
            this.adapter.analytics.logEvent("LearnScr_improve_weakness_learn_again", (Bundle) null);
        }
        Bundle bundle = new Bundle();
        bundle.putString("courseId", String.valueOf(this.topic.getCourseId()));
        bundle.putString("baseCourseId", String.valueOf(this.topic.getBaseCourseId()));
        // isEnrolled is sent as true for every topic.
        bundle.putBoolean("isEnrolled", true);
        Intent intent = new Intent(this.adapter.context, SubCourseActivity.class);
        intent.putExtras(bundle);
        this.adapter.context.startActivity(intent);
    }
}
