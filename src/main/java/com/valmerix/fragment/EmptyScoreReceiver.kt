/*
 * A BroadcastReceiver whose onReceive accepts any context and intent and does nothing.
 */
package com.valmerix.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class EmptyScoreReceiver: BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {

    }

}
