/*
 * Completion listener that writes a debug log entry when media playback ends and does nothing
 * else.
 */
package com.valmerix.activity;

import android.media.MediaPlayer;
import android.util.Log;

public final class MediaCompletionLogger
  implements MediaPlayer.OnCompletionListener
{
  @Override
  public final void onCompletion(MediaPlayer paramMediaPlayer)
  {
    Log.d("video_completeted", "true");
  }
}
