// Stand-in for the AndroidX form of the YouTube player fragment (not served here). The code only
// declares a field of this type; the working stand-in player is in YouTubePlayerFragment.
package com.google.android.youtube.player;

import androidx.fragment.app.Fragment;

public class YouTubePlayerSupportFragmentX extends Fragment {
}
