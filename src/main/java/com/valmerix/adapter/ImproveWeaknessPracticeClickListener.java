/*
 * Logs a practice-test analytics event chosen by the adapter's sourceType, then opens TestActivity
 * for the tapped weak topic with its name and topic id.
 */
package com.valmerix.adapter;

import android.content.Intent;
import android.view.View;

import com.valmerix.activity.TestActivity;
import com.valmerix.datamodels.WeakTopics;

public final class ImproveWeaknessPracticeClickListener implements View.OnClickListener {
    public final WeakTopicAdapter2 adapter;
    public final WeakTopics.WeakTopic topic;

    public ImproveWeaknessPracticeClickListener(WeakTopicAdapter2 adapter, WeakTopics.WeakTopic weakTopic) {
        this.adapter = adapter;
        this.topic = weakTopic;
    }

    @Override
    public void onClick(View view) {
        int i = this.adapter.sourceType;
        // sourceType 1 logs the learn-screen event and 2 logs the profile event; any other value
        // logs nothing but still opens the test.
        if (i != 1) {
            if (i == 2) {
                this.adapter.analytics.logEvent("MyProfile_improve_weakness_practice_test", null);
            }
        } else {
            this.adapter.analytics.logEvent("LearnScr_improve_weakness_practice_test", null);
        }
        Intent intent = new Intent(this.adapter.context, TestActivity.class);
        intent.putExtra("name", this.topic.getName());
        // The topic id (the weak topic's course, as the Analysis tab sends it) is sent as a string.
        intent.putExtra("topicId", String.valueOf(this.topic.getCourseId()));
        this.adapter.context.startActivity(intent);
    }
}
