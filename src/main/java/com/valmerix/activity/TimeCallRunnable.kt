/*
 * Counts each run in timeCallCount, then saves the captured timeSpent.
 */
package com.valmerix.activity

class TimeCallRunnable(private val activity: ContentDisplayActivity, private val timeSpent: Long) : Runnable {
    override fun run() {
        activity.timeCallCount = activity.timeCallCount +1
        activity.apiCallToSaveTimeSpent(timeSpent)
    }
}
