package com.valmerix.adapter;

import android.view.View;

import com.valmerix.datamodels.WeakTopics;
import com.valmerix.util.AppNavigator;

/**
 * Learn action of a weak topic row: opens the topic's course to study its documents and videos.
 */
public final class LearnClickListener implements View.OnClickListener {
    public final WeakTopicAdapter2 adapter;
    public final WeakTopics.WeakTopic topic;

    public LearnClickListener(WeakTopicAdapter2 adapter, WeakTopics.WeakTopic weakTopic) {
        this.adapter = adapter;
        this.topic = weakTopic;
    }

    @Override
    public void onClick(View view) {
        AppNavigator.openCourse(this.adapter.context, this.topic.getCourseId());
    }
}
