package com.valmerix.ui

import com.valmerix.datamodels.WeakTopicAndTest

/**
 * Forwards a practice click on a topic to the analysis fragment.
 */
class PracticeClickHandler(private val receiver: AnalysisFragNewKot) : Function1<WeakTopicAndTest.Topic, Unit> {
    override operator fun invoke(p0: WeakTopicAndTest.Topic) {
        receiver.onItemPracticeClicked(p0) 
    }

}
