/*
 * Shows a YouTube player fragment from the layout and initialises it with the apikey field. On
 * success it switches to the minimal player style and cues one fixed video; on failure it shows a
 * short toast.
 */
package com.valmerix.activity;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.valmerix.R;
import com.google.android.youtube.player.YouTubePlayerFragment;

public class YoutubeShortsDialogActivity extends AppCompatActivity {

	@Override
	public final void onCreate(Bundle state) {
	super.onCreate(state);
	setContentView(R.layout.youtubeshortsactivity);
	YouTubePlayerFragment player = (YouTubePlayerFragment)
	getFragmentManager().findFragmentById(R.id.youtubeplayer1);
	player.initialize(apikey, new com.google.android.youtube.player.YouTubePlayer.OnInitializedListener() {
		@Override
		public void onInitializationFailure(com.google.android.youtube.player.YouTubePlayer.Provider provider, com.google.android.youtube.player.YouTubeInitializationResult errorReason) {
			Toast.makeText(getApplicationContext(),"Video player Failed",Toast.LENGTH_SHORT).show();
		}

		@Override
		public void onInitializationSuccess(com.google.android.youtube.player.YouTubePlayer.Provider provider, com.google.android.youtube.player.YouTubePlayer player, boolean wasRestored) {
			// cueVideo loads the video without starting playback, so the user presses play.
			player.setPlayerStyle(com.google.android.youtube.player.YouTubePlayer.PlayerStyle.MINIMAL);
			player.cueVideo("wjxllfY-GgE");  // the youtube id of the video
		}
	});
}

	/**
	 * Though declared after onCreate, this field is set during construction, so it already holds
	 * its value when initialize reads it.
	 */
	public final String apikey = "Enter your API key here";

}
