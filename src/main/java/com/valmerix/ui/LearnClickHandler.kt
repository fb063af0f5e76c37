package com.valmerix.ui

import com.valmerix.datamodels.WeakTopicAndTest

/**
 * Forwards a learn click on a topic to the analysis fragment.
 */
class LearnClickHandler(private val receiver: AnalysisFragNewKot) : Function1<WeakTopicAndTest.Topic, Unit> {
    override operator fun invoke(p0: WeakTopicAndTest.Topic) {
        receiver.onItemLearnClicked(p0) 
    }

}
