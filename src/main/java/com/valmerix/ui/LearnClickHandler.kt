/*
 * Turns a weak-topic learn click into a call to the fragment's onItemLearnClicked, so it can be
 * passed as a plain function value.
 */
package com.valmerix.ui

import com.valmerix.datamodels.WeakTopics

class LearnClickHandler(private val receiver: AnalysisFragNewKot) : Function1<WeakTopics.WeakTopic, Unit> {
    override operator fun invoke(topic: WeakTopics.WeakTopic) {
        receiver.onItemLearnClicked(topic) 
    }

}
