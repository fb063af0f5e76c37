/*
 * Runnable showing the activity's textList entry at position in thirdText.
 */
package com.valmerix.activity

class AskValmerixAiTextUpdater(val activity: AskValmerixAi, val position: Int) : Runnable {
    override fun run() {
        activity.binding.thirdText.text = activity.textList!![position]
    }
}
