/*
 * Turns a weak-topic practice click into a call to the fragment's onItemPracticeClicked, so it can
 * be passed as a plain function value.
 */
package com.valmerix.ui

import com.valmerix.datamodels.WeakTopics

class PracticeClickHandler(private val receiver: AnalysisFragNewKot) : Function1<WeakTopics.WeakTopic, Unit> {
    override operator fun invoke(topic: WeakTopics.WeakTopic) {
        receiver.onItemPracticeClicked(topic) 
    }

}
