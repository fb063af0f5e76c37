/*
 * Plays a video in a WebView by wrapping the link from the VimeoUrl extra in an iframe inside
 * locally built HTML. The container's height comes from a bottom-padding percentage chosen from
 * the screen's height-to-width ratio. The WebView itself is sized to 250 dp in portrait.
 * VideoWebViewClient blocks navigation away, and FocusTouchListener pulls focus to the WebView on
 * touch. Orientation changes switch between that fixed height with visible system bars and a
 * wrap-content height in immersive full screen.
 */
package com.valmerix.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.valmerix.R;

public class VimeoWebViewActivity extends AppCompatActivity {

	public WebView webView;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web_view_vimeo);

		ImageView ivPlayer = findViewById(R.id.ivBackButton);
		ivPlayer.setVisibility(View.VISIBLE);
		ivPlayer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		TextView tvTitle = findViewById(R.id.tvTitle);
		tvTitle.setText(R.string.back);

		// FLAG_SECURE keeps the window content out of screenshots and off non-secure displays.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

		webView = findViewById(R.id.wvVideoVimeo);
		webView.setWebViewClient(new VideoWebViewClient());
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setVerticalScrollBarEnabled(false);
		webView.setHorizontalScrollBarEnabled(false);
		webView.setOnTouchListener(new FocusTouchListener());

		String link = getIntent().getStringExtra("VimeoUrl");
		// escaped so the link cannot break out of the src attribute
		String safeLink = link == null ? null : TextUtils.htmlEncode(link);

		DisplayMetrics metrics = getResources().getDisplayMetrics();
		float height = metrics.heightPixels;
		float width = metrics.widthPixels;
		// A 1080 x 2340 screen gives a ratio of about 2.17, so the padding becomes 46.7%. A 1080 x
		// 1920 screen gives about 1.78 and keeps 56.25%, which makes the box 9/16 of its width.
		// Landscape ratios fall below 1 and always get 56.25.
		float ratio = height/width;
		String heightPercent = "56.25";
		if(ratio>= 2) {
			heightPercent ="46.7";
		} else {
			heightPercent ="56.25";
		}

		// A percentage padding-bottom is measured against the container's width, so it fixes the
		// aspect ratio. The absolutely positioned iframe then fills that box.
		String embedUrl = "<body style=\"margin: 0; padding: 0\">\n" +
				"<style>\n" +
				".video-container { \n" +
				"margin:0px; \n" +
				"position: relative; \n" +
				"padding-bottom:"+heightPercent+"%; \n" +
				"padding-top: 10px; \n" +
				"overflow: hidden; \n" +
				"}\n" +
				".video-container iframe { \n" +
				"position: absolute; \n" +
				"margin:0px; \n" +
				"top:0; \n" +
				"left: 0; \n" +
				"width: 100%; \n" +
				"height: 100%; \n" +
				"}\n" +
				"</style>\n" +
				"<div class=\"video-container\">\n" +
				"    <iframe style=\"margin: 0; padding: 0\" src=\"" + safeLink + "\" allowfullscreen=\"1\" frameborder=\"0\">\n" +
				"    </iframe>\n" +
				"</div></body>";

		float mDpi = getResources().getDisplayMetrics().density;
		final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) webView.getLayoutParams();
		// Converts 250 dp to pixels with rounding: at density 2.75 this is 250 * 2.75 + 0.5 = 688.
		final int layoutHeight = (int) (250 * mDpi + 0.5f);
		String s = String.valueOf(layoutHeight);
		params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
		params.height = layoutHeight;
		// The HTML is loaded with an empty base URL and an empty history URL.
		webView.loadDataWithBaseURL("", embedUrl, "text/html", "UTF-8", "");
	}

	@Override
	public final void onBackPressed() {
		finish();
		super.onBackPressed();
	}

	/**
	 * Returning true for every URL tells the WebView the app handled the load. Since nothing else
	 * is done, link navigations inside the page go nowhere.
	 */
	private class VideoWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			return true;
		}
	}

	@Override
	public final void onConfigurationChanged(Configuration config)  {
		super.onConfigurationChanged(config);

		if (webView !=null) {
			// Landscape uses full width, content-driven height and sticky immersive mode with the
			// status and navigation bars hidden. Portrait restores the 250 dp height and shows the
			// system bars again.
			if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
				RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) webView.getLayoutParams();
				layoutParams.width = (ViewGroup.LayoutParams.MATCH_PARENT);
				layoutParams.height = (ViewGroup.LayoutParams.WRAP_CONTENT);
				getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
			} else {
				float mDpi = getResources().getDisplayMetrics().density;
				RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) webView.getLayoutParams();
				layoutParams.width = (ViewGroup.LayoutParams.MATCH_PARENT);
				final int layoutHeight = (int) (250 * mDpi + 0.5f);
				layoutParams.height = (layoutHeight);
				getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
			}
		}
	}

	private class FocusTouchListener implements View.OnTouchListener {
		@Override
		public boolean onTouch(View arg0, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
					case MotionEvent.ACTION_UP:
						if (!arg0.hasFocus()) {
							arg0.requestFocus();
						}
						break;
				}
			return false;
		}
	}
}
