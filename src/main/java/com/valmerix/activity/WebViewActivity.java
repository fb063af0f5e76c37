/*
 * Inflates its layout by hand, looking up the swipe-refresh layout, toolbar and WebView in turn,
 * and throws with the resource name of the first one missing. Once all three exist, it sets the
 * content view, shows the back button, and disables pull-to-refresh. It then loads the url extra
 * with JavaScript and pinch zoom enabled. A back press ends with the default cancelled result.
 */
package com.valmerix.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valmerix.R;
import com.valmerix.databinding.HeaderCourseBinding;

import java.util.Objects;
import androidx.viewbinding.ViewBindings;

/**
 * Shows a page in a WebView and finishes with result -1 once navigation requests a URL under the
 * scholarship address.
 */
public class WebViewActivity extends AppCompatActivity {

    /**
     * Activity.RESULT_CANCELED, which is 0, returned when the user backs out.
     */
    public static final int DEFAULT_RESULT = Activity.RESULT_CANCELED;

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LinearLayout root = (LinearLayout) getLayoutInflater().inflate(R.layout.activity_web_view, null, false);
        // i holds the id currently being checked, so a failed lookup names that view; a missing
        // toolbar, for example, leaves i at R.id.toolbar.
        int i = R.id.mSwipeRefreshLayout;
        SwipeRefreshLayout mSwipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(root, i);
        if (mSwipeRefreshLayout != null) {
            i = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(root, i);
            if (toolbar != null) {
                HeaderCourseBinding headerCourseBinding = HeaderCourseBinding.bind(toolbar);
                i = R.id.wvPayment;
                WebView wvPayment = (WebView) ViewBindings.findChildViewById(root, i);
                if (wvPayment != null) {
                    // The content view is set only after all three required views have been found.
                    setContentView(root);

                    ImageView ivBack = headerCourseBinding.backButton;
                    ivBack.setVisibility(View.VISIBLE);
                    ivBack.setOnClickListener(new DispatchClickListener(this, 2));
                    mSwipeRefreshLayout.setEnabled(false);
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        wvPayment.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> { });
                    }

                    // Both overloads apply the same prefix test. The String form serves older API
                    // levels and the WebResourceRequest form is used from API 24 on. Returning
                    // false lets the WebView load any other URL itself.
                    wvPayment.setWebViewClient(new WebViewClient() {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            // Objects.toString turns a null url into "null", so it fails the test
                            // instead of throwing.
                            if(Objects.toString(url).startsWith("https://scholarship.example/")) {
                                setResult(Activity.RESULT_OK);
                                finish();
                                return true;
                            }
                            return false;
                        }

                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                            view.getUrl();
                            String requestUrl = Objects.toString(request.getUrl());
                            // The check uses the requested URL; any other navigation proceeds
                            // in the WebView.
                            if(requestUrl.startsWith("https://scholarship.example/")) {
                                setResult(Activity.RESULT_OK);
                                finish();
                                return true;
                            }
                            return false;
                        }
                    });

                    // Pinch zoom works through the built-in controls, while the on-screen zoom
                    // buttons stay hidden.
                    wvPayment.getSettings().setJavaScriptEnabled(true);
                    wvPayment.getSettings().setSupportZoom(true);
                    wvPayment.getSettings().setDisplayZoomControls(false);
                    wvPayment.getSettings().setBuiltInZoomControls(true);
                    wvPayment.setScrollbarFadingEnabled(true);
                    String url = getIntent().getStringExtra("url");
                    // A missing url extra loads an empty string.
                    wvPayment.loadUrl(url != null ? url : "");
                    return;
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName gives the full name of that id
        // for the message.
        String missingId = root.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onBackPressed() {
        // Set before finishing so the caller receives RESULT_CANCELED when the scholarship page
        // was never reached.
        setResult(DEFAULT_RESULT);
        finish();
        super.onBackPressed();
    }
}
