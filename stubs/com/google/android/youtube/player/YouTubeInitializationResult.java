// Stand-in for the YouTube Android Player API (not served here): why a player could not start. The
// stand-in always starts, so there is no reason to give.
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
}
