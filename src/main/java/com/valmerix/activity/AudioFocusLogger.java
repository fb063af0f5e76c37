/*
 * Logs each audio focus change code to the error log under the tts tag, and takes no other action.
 */
package com.valmerix.activity;

import android.media.AudioManager;
import android.util.Log;

public final class AudioFocusLogger implements AudioManager.OnAudioFocusChangeListener {
    public final void onAudioFocusChange(int i) {
        int i2 = DocViewerActivity.INITIAL_STATE;
        Log.e("tts", "tts______focusChnaged =" + i);
    }
}
