/*
 * Once the text-to-speech engine reports success, this listener sets Indian English, speech rate
 * and pitch on the view model's engine and schedules the activity to speak its content.
 */
package com.valmerix.activity

import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.speech.tts.Voice
import android.util.Log
import java.util.HashSet
import java.util.Locale

class DocViewerTtsInitListener(
    val activity: DocViewerActivity,
) : TextToSpeech.OnInitListener {
    /**
     * Always true, so speech always starts after a delay once the engine is set up.
     */
    val scrollOnInit: Boolean = true

    override fun onInit(i: Int) {
        val tag = "tts"
        Log.e(tag, "tts initialized$i")
        // 0 is TextToSpeech.SUCCESS; any other status leaves the engine unconfigured and nothing
        // is spoken.
        if (i == 0) {
            val hashSet = HashSet<String>()
            hashSet.add("networkTimeoutMs")
            hashSet.add("legacySetLanguageVoice")
            hashSet.add("networkRetriesCount")
            Voice(
                "en-IN-language",
                Locale("en_IN"),
                400,
                200,
                false,
                hashSet as MutableSet<String>?
            )
            // With no engine in the view model, no settings are applied and speech is not
            // scheduled.
            if (activity.mContVModel.tts != null) {
                activity.mContVModel.tts!!.setLanguage(Locale("en", "IN"))
                // A rate of 0.88 and a pitch of 0.98 are just below the normal value of 1.0.
                activity.mContVModel.tts!!.setSpeechRate(0.88f)
                activity.mContVModel.tts!!.setPitch(0.98f)
                if (scrollOnInit) {
                    // Speech starts on the main thread after 200 ms.
                    Handler(Looper.getMainLooper())
                        .postDelayed({ activity.speakContent() }, 200)
                }
            }
        }
    }
}
