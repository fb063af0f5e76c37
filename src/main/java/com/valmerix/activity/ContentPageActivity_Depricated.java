/*
 * Shows one content item, as an HTML page, a downloaded PDF or a web video, chosen by the conId
 * extra, and links it to the items around it in its course list. onCreate binds the views, reads
 * the extras (including an optional JSON docsVideosList) and observes a ContentPageViewModel's
 * pageLiveData with a ContentDetailsObserver. loadContentPage only stops the refresh spinner until
 * contentItem is set; after that it branches on contentType2 and asks getCourseNextPreviousContent
 * for the list that loadNextContent and openNextContent walk. PdfDownloadTask runs on a worker
 * thread and posts its result back to the UI thread. Ratings are kept per content in default
 * shared preferences under "rated_" plus the id and are also sent to the server.
 */
package com.valmerix.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.valmerix.R;
import com.valmerix.datamodels.ContentItem3;
import com.valmerix.datamodels.CourseItem;
import com.valmerix.datamodels.contentPage.ContentPageList;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.UserCacheManager;
import com.valmerix.viewmodels.ContentPageViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Older content page: shows one document, video or web content by its conId, with its rating,
 * sharing, page count and up-next controls.
 */
public class ContentPageActivity_Depricated extends AppCompatActivity {
    public static final String TAG = "ContentPageActivity_Depricated";
    public static final int VERBOSE_FLAG = 0;
    public static final int DEFAULT_STATE = 0;

    public ContentPageActivity_Depricated activityContext;
    public Context mContext;
    public SharedPreferences prefs;
    public FirebaseAnalytics firebaseAnalytics;
    public UserCacheManager userCache;

    /**
     * Id from the conId extra, 0 when missing. It keys the rating preference, names the cached
     * PDF, is sent as contentId in both server calls and is matched against docsVideosList entries
     * by its string form.
     */
    public long contentId;
    public String contentName;
    public String contentType;
    /**
     * Type code from the contentType extra, "" when missing. loadContentPage reads "v" as video
     * and "p" as PDF, ignoring case, and anything else as HTML.
     */
    public String contentType2;
    public String guidWithType;
    public String catId;
    public String catName;
    public int bundleId;
    public boolean isInfinity;
    public boolean isInfinity2;
    public boolean isPurchased;
    /**
     * Item that loadContentPage renders. While it is null, a refresh does nothing but stop the
     * spinner.
     */
    public ContentItem3 contentItem;
    /**
     * Set to contentItem on each loadContentPage run; loadWebVideo reads its player link from
     * here.
     */
    public ContentItem3 contentData;
    public String selectedWebText;
    public String deselectedWebText;
    public String pendingVideoKey;
    /**
     * Set by loadNextContent. It is null when the current id is not in docsVideosList or is its
     * last entry.
     */
    public String nextContentId;
    public String currentVideo;
    public int scrollPosition;
    public long totalDurationMillis;
    public long currentPositionMillis;
    public long lastTime;
    public long startTime;
    public long touchDownTime;
    public int ratingValue;
    public int selectedRating;
    /**
     * When set, buildHtml gives the page a black background with white text.
     */
    public boolean darkMode;
    public boolean adVisible;
    public boolean isPaused;
    public boolean isFullScreen;
    /**
     * Starts true, so toggleControls can show and hide the bottom bar until this is cleared.
     */
    public boolean isBottomBarEnabled = true;
    public boolean hideScheduled;
    public boolean contentExpanded;
    public boolean optionsViewLogged;
    public boolean finishOnViewAll;
    /**
     * Course items around this one, in order. It is seeded from the docsVideosList extra and
     * replaced by any non-empty server answer.
     */
    public final ArrayList<ContentPageList> docsVideosList = new ArrayList<>();
    public final List<CourseItem> recentlyViewedList = new ArrayList<>();
    /**
     * Video parts of the bound item, refilled from scratch by bindContent.
     */
    public final ArrayList<ContentItem3.VideoTopic> contentItems2 = new ArrayList<>();
    public final ArrayList<com.valmerix.datamodels.Content> contentItems = new ArrayList<>();
    public final ArrayList<com.valmerix.datamodels.ForumPost> contentPages = new ArrayList<>();
    public RecyclerView.Adapter<?> nextContentAdapter;
    /**
     * Cancelled in onDestroy so that it cannot tick after the screen is gone.
     */
    public CountDownTimer countDownTimer;
    public Object youTubePlayer;
    public Dialog betaDialog;
    public BottomSheetDialog bottomSheetDialog;
    public Typeface defaultTypeface = Typeface.DEFAULT;
    public final int greenColor = Color.parseColor("#2E7D32");
    public final int redColor = Color.parseColor("#C62828");

    public NestedScrollView scrollView;
    public WebView contentWebView;
    public WebView htmlWebView;
    public VideoView videoView;
    public SwipeRefreshLayout swipeRefresh;
    public View contentView;
    public View bottomBar;
    public View bottomLayout;
    public View youTubePlayerView;
    public View countDownLayout;
    public TextView countDownTimerText;
    public TextView pageNumberText;
    public ImageView scrollDownIcon;
    public TextView switchPlayerText;
    public View adLayout;
    public TextView adTextView;
    public View bannerContainer;
    public TextView adMainText;
    public View cardView;
    public TextView infoLabel;
    public TextView timerText;
    public View borderLayout;
    public View optionsRadioGroup;
    public View commentLayout;
    public EditText commentEditText;
    public View dividerView2;
    public View excellentRatingView;
    public TextView shareWithFriendText;
    public TextView pageText;
    public TextView timeText;
    public TextView ratingLabel;

    /** Retries loading the page from the error view. */
    public static final class BackClickListener {
        public final ContentPageActivity_Depricated outer;

        public BackClickListener(ContentPageActivity_Depricated outer) {
            this.outer = outer;
        }
    }

    /** Retries loading the page after a failed content response. */
    public static final class ContentResponseResolver {
        public final ContentPageActivity_Depricated outer;

        public ContentResponseResolver(ContentPageActivity_Depricated outer) {
            this.outer = outer;
        }
    }

    /** Receives content updates; holds the flag its long-click handler reads. */
    public static final class ContentReceiver {
        public static final int CLASS_INIT = 0;
    }

    /** Downloads a PDF to the cache folder and opens it, or falls back to the online copy. */
    public static final class PdfDownloadTask implements Runnable {
        public final ContentPageActivity_Depricated activity;
        public final String url;

        public PdfDownloadTask(ContentPageActivity_Depricated activity, String url) {
            this.activity = activity;
            this.url = url;
        }

        @Override
        public void run() {
            // Each id gets one cache file, e.g. content 42 becomes 42.pdf in the cache dir, so a
            // later download of the same id overwrites it.
            File file = new File(activity.getCacheDir(), activity.contentId + ".pdf");
            // try-with-resources closes both streams on success and on failure.
            try (java.io.InputStream in = new java.net.URL(url).openStream();
                 java.io.OutputStream out = new java.io.FileOutputStream(file)) {
                // The copy runs in 8 KB chunks until read returns -1 at end of stream, and writes
                // only the bytes read in each pass.
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                // This runs off the UI thread, so the result is posted back to it. Any exception,
                // including one partway through the copy, posts the error runnable instead.
                activity.runOnUiThread(new FileOpenRunnable(this, file));
            } catch (Exception e) {
                activity.runOnUiThread(new DownloadErrorRunnable(this));
            }
        }
    }

    /** Plays a video file in the page's VideoView. */
    public static final class VideoLoadTask {
        public final ContentPageActivity_Depricated activity;
        public final ContentPageActivity_Depricated outer;
        public final View loadingView;
        public final ProgressBar progressBar;
        public final MediaController mediaController;

        /**
         * The same activity fills both activity and outer, and the progress bar also serves as
         * loadingView.
         */
        public VideoLoadTask(ContentPageActivity_Depricated activity, ProgressBar progressBar) {
            this.activity = activity;
            this.outer = activity;
            this.loadingView = progressBar;
            this.progressBar = progressBar;
            this.mediaController = new MediaController(activity);
        }

        /**
         * The media controller and the prepared and error listeners are attached before
         * setVideoURI, so they are in place when loading starts. The URL is kept in currentVideo.
         */
        public void load(String url) {
            progressBar.setVisibility(View.VISIBLE);
            activity.currentVideo = url;
            activity.videoView.setMediaController(mediaController);
            activity.videoView.setOnPreparedListener(new VideoPreparedListener(this));
            activity.videoView.setOnErrorListener(new MediaErrorListener(this));
            activity.videoView.setVideoURI(Uri.parse(url));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they would return null.
        setContentView(R.layout.activity_content_page);
        activityContext = this;
        mContext = this;
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        userCache = new UserCacheManager(this);
        scrollView = findViewById(R.id.scrollView);
        contentWebView = findViewById(R.id.contentWebView);
        htmlWebView = findViewById(R.id.htmlWebView);
        videoView = findViewById(R.id.videoView);
        swipeRefresh = findViewById(R.id.swipeRefresh);
        contentView = findViewById(R.id.contentView);
        bottomBar = findViewById(R.id.bottomBar);
        bottomLayout = findViewById(R.id.bottomLayout);
        youTubePlayerView = findViewById(R.id.youTubePlayerView);
        countDownLayout = findViewById(R.id.countDownLayout);
        countDownTimerText = findViewById(R.id.countDownTimerText);
        pageNumberText = findViewById(R.id.pageNumberText);
        scrollDownIcon = findViewById(R.id.scrollDownIcon);
        switchPlayerText = findViewById(R.id.switchPlayerText);
        adLayout = findViewById(R.id.adLayout);
        adTextView = findViewById(R.id.adTextView);
        bannerContainer = findViewById(R.id.bannerContainer);
        adMainText = findViewById(R.id.adMainText);
        cardView = findViewById(R.id.cardView);
        infoLabel = findViewById(R.id.infoLabel);
        timerText = findViewById(R.id.timerText);
        borderLayout = findViewById(R.id.borderLayout);
        optionsRadioGroup = findViewById(R.id.optionsRadioGroup);
        commentLayout = findViewById(R.id.commentLayout);
        commentEditText = findViewById(R.id.commentEditText);
        dividerView2 = findViewById(R.id.dividerView2);
        excellentRatingView = findViewById(R.id.excellentRatingView);
        shareWithFriendText = findViewById(R.id.shareWithFriendText);
        pageText = findViewById(R.id.pageText);
        timeText = findViewById(R.id.timeText);
        ratingLabel = findViewById(R.id.ratingLabel);

        // getExtras is null when the intent has no extras. An empty Bundle makes every read below
        // fall back to its default.
        Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        contentId = extras.getLong("conId", 0);
        contentType2 = extras.getString("contentType", "");
        contentName = extras.getString("hierarchy", "");
        // Category falls back to the stored "catId" preference, then to "0". The name falls back
        // to the stored name, then to "".
        catId = extras.getString("catId", prefs.getString("catId", "0"));
        catName = extras.getString("catName", prefs.getString("catName", ""));
        bundleId = extras.getInt("bundleId", 0);
        isInfinity = extras.getBoolean("isInfinity", false);
        isInfinity2 = isInfinity;
        // Gson needs a TypeToken to build a typed list. The list is left empty when the extra is
        // absent or empty.
        if (!TextUtils.isEmpty(extras.getString("docsVideosList"))) {
            docsVideosList.addAll(new com.google.gson.Gson().<ArrayList<ContentPageList>>fromJson(extras.getString("docsVideosList"),
                    new com.google.gson.reflect.TypeToken<ArrayList<ContentPageList>>() {
                    }.getType()));
        }
        contentView.setOnTouchListener(new TouchEventListener(this, 0));
        // Pull-to-refresh renders the current content item again and refetches the next/previous
        // list.
        swipeRefresh.setOnRefreshListener(() -> loadContentPage(""));

        // The observer is tied to this activity's lifecycle, so LiveData stops sending it updates
        // once the activity is destroyed.
        new ContentPageViewModel(this, String.valueOf(contentId)).pageLiveData.observe(this, new ContentDetailsObserver(this));
    }

    /** Loads the content's page into the web view, or its video, from the current content item. */
    public final void loadContentPage(String source) {
        if (contentItem == null) {
            swipeRefresh.setRefreshing(false);
            return;
        }
        contentData = contentItem;
        // Example: a contentType of "V" takes this branch. Video stops the spinner here and hands
        // off to the web player.
        if ("v".equalsIgnoreCase(contentType2)) {
            swipeRefresh.setRefreshing(false);
            loadWebVideo();
        } else if ("p".equalsIgnoreCase(contentType2) && !TextUtils.isEmpty(contentItem.getContent())) {
            new Thread(new PdfDownloadTask(this, contentItem.getContent())).start();
        } else {
            // With an empty base URL, the page is built by buildHtml from the item's content.
            contentWebView.loadDataWithBaseURL("", buildHtml(contentItem.getContent()), "text/html; charset=utf-8", "UTF-8", "");
            swipeRefresh.setRefreshing(false);
        }
        // Runs after every branch, so each load also refreshes the next/previous list.
        loadNextContentList();
    }

    /**
     * Sets the title and contentName, and replaces the video parts. Integer division shows whole
     * minutes, e.g. a total of 150 becomes "2 min". Locale.ENGLISH keeps the digits ASCII.
     */
    public final void bindContent(ContentItem3 item) {
        setTitle(item.getTitle());
        contentName = item.getTitle();
        contentItems2.clear();
        if (item.getVideopartsTopicsList() != null) {
            contentItems2.addAll(item.getVideopartsTopicsList());
        }
        timeText.setText(String.format(java.util.Locale.ENGLISH, "%d min", item.getTotalVideoTime() / 60));
    }

    private void loadNextContentList() {
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.addIfNotNull(userCache.getToken(), "token");
        // The token is added only when present, and the content id goes in as contentId.
        CommonParams params = builder.build(String.valueOf(contentId), "contentId");
        RestClient.getNewApiInterface().getCourseNextPreviousContent(params.getMap())
                .enqueue(new retrofit2.Callback<ArrayList<ContentPageList>>() {
                    @Override
                    public void onResponse(retrofit2.Call<ArrayList<ContentPageList>> call, retrofit2.Response<ArrayList<ContentPageList>> response) {
                        // A null or empty body keeps the current list, and a failed call changes
                        // nothing.
                        if (response.body() != null && response.body().size() > 0) {
                            docsVideosList.clear();
                            docsVideosList.addAll(response.body());
                            loadNextContent();
                        }
                    }

                    @Override
                    public void onFailure(retrofit2.Call<ArrayList<ContentPageList>> call, Throwable t) {
                    }
                });
    }

    /** Picks the content after this one in docsVideosList as the next one. */
    public final void loadNextContent() {
        // Cleared first, so an id that is no longer found leaves null rather than an old value.
        nextContentId = null;
        // The loop stops one short of the end, so i + 1 is always valid. A list of fewer than two
        // entries, or an id in last place, finds nothing. Example: ids [10, 11, 12] with contentId
        // 11 pick entry 12.
        for (int i = 0; i < docsVideosList.size() - 1; i++) {
            if (String.valueOf(contentId).equals(String.valueOf(docsVideosList.get(i).getConId()))) {
                nextContentId = docsVideosList.get(i + 1).getContentType();
                return;
            }
        }
    }

    /** Opens the next content of docsVideosList in this screen. */
    public final void openNextContent() {
        // Same search as loadNextContent. On a match it starts a fresh instance with only conId
        // and contentType, so the category falls back to preferences there. It finishes this one
        // so that Back skips it. Without a match nothing happens.
        for (int i = 0; i < docsVideosList.size() - 1; i++) {
            if (String.valueOf(contentId).equals(String.valueOf(docsVideosList.get(i).getConId()))) {
                ContentPageList next = docsVideosList.get(i + 1);
                Intent intent = new Intent(this, ContentPageActivity_Depricated.class);
                intent.putExtra("conId", next.getConId());
                intent.putExtra("contentType", next.getContentType());
                startActivity(intent);
                finish();
                return;
            }
        }
    }

    public final void loadWebVideo() {
        // The web player always replaces the YouTube view. JavaScript is enabled and a URL loaded
        // only when contentData has a player link; otherwise the web view stays visible but empty.
        youTubePlayerView.setVisibility(View.GONE);
        htmlWebView.setVisibility(View.VISIBLE);
        if (contentData != null && !TextUtils.isEmpty(contentData.getYoutubePlayerLink())) {
            htmlWebView.getSettings().setJavaScriptEnabled(true);
            htmlWebView.loadUrl(contentData.getYoutubePlayerLink());
        }
    }

    /** Sets the video player up again: the page falls back to its web player. */
    public final void initYouTubePlayer() {
        // Drops the player object and shows the web player instead.
        youTubePlayer = null;
        loadWebVideo();
    }

    public final void loadOfflinePdf(File file) {
        swipeRefresh.setRefreshing(false);
        // Opens DocViewerActivity with this screen's conId and contentType after stopping the
        // spinner.
        Intent intent = new Intent(this, DocViewerActivity.class);
        intent.putExtra("conId", contentId);
        intent.putExtra("contentType", contentType2);
        startActivity(intent);
    }

    public final void loadOnlinePdf(ContentItem3 item) {
        swipeRefresh.setRefreshing(false);
        if (item != null && !TextUtils.isEmpty(item.getContent())) {
            contentWebView.loadUrl(item.getContent());
        }
    }

    public final void onVideoStarted(String video) {
        // Wall-clock start of playback in milliseconds.
        startTime = System.currentTimeMillis();
        firebaseAnalytics.logEvent("VidScr_video_start", null);
    }

    public final void handlePlayerError() {
        // The switch-player label changes before falling back to the web player.
        switchPlayerText.setText(com.valmerix.StringResources.switch_to_new_player);
        loadWebVideo();
    }

    /** Shows the rating block once a content has been viewed and not yet rated. */
    public final void handleRating(ContentItem3 item) {
        // A stored rating above 0 counts as rated. submitRating writes that value, so a rating of
        // 0 leaves the block showing next time.
        if (item == null || prefs.getInt("rated_" + contentId, 0) > 0) {
            return;
        }
        borderLayout.setVisibility(View.VISIBLE);
        optionsRadioGroup.setVisibility(View.VISIBLE);
    }

    public final void hideFeedbackDialog() {
        // Skipped while the activity is finishing or when no sheet exists.
        if (bottomSheetDialog != null && !isFinishing()) {
            bottomSheetDialog.dismiss();
        }
    }

    public static void submitRating(ContentPageActivity_Depricated activity, int rating, String comment) {
        // The preference is written before the request goes out, so the block stays hidden even if
        // the server call fails.
        activity.prefs.edit().putInt("rated_" + activity.contentId, rating).apply();
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.addIfNotNull(activity.userCache.getToken(), "token");
        builder.addIfNotNull(String.valueOf(activity.contentId), "contentId");
        builder.addIfNotNull(String.valueOf(rating), "rating");
        CommonParams params = builder.build(comment, "comment");
        RestClient.getNewApiInterface().updateContentRating(params.getMap())
                .enqueue(new RatingUpdateResolver(activity, activity, params.toString()));
    }

    public final void onShareUrlReady(int position, String url) {
        // Both URL callbacks share through the same path.
        shareScreenshot(position, url);
    }

    public final void onWebUrlReady(int position, String url) {
        shareScreenshot(position, url);
    }

    /** Shares the content's link, through WhatsApp for mode 1. */
    public final void shareScreenshot(int mode, String url) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The shared text is the content name, a newline and the URL, or just the URL when there
        // is no name.
        intent.putExtra(Intent.EXTRA_TEXT, (contentName != null ? contentName + "\n" : "") + url);
        if (mode == 1) {
            intent.setPackage("com.whatsapp");
        }
        // If the target app cannot handle the intent, for example WhatsApp is not installed, the
        // package is cleared and a system chooser is shown instead.
        try {
            startActivity(intent);
        } catch (Exception e) {
            intent.setPackage(null);
            startActivity(Intent.createChooser(intent, null));
        }
    }

    public final void showScrollUpIcon() {
        if (!isFinishing()) {
            scrollDownIcon.setVisibility(View.VISIBLE);
        }
    }

    public final void toggleControls() {
        // Does nothing in full screen or while the bottom bar is disabled. Otherwise it flips the
        // bar between VISIBLE and GONE.
        if (isFullScreen || !isBottomBarEnabled) {
            return;
        }
        bottomBar.setVisibility(bottomBar.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /** Wraps an answer's text in a page that the web view can show. */
    public final String buildHtml(String body) {
        // The body goes in as markup, unescaped. The viewport meta sizes the page to the device
        // width.
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"></head><body"
                + (darkMode ? " style=\"background:#000;color:#fff\"" : "") + ">" + body + "</body></html>";
    }

    public final Typeface getTypefaceFor(String text) {
        // Returns the same typeface for any text.
        return defaultTypeface;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared again in onResume, so the flag reads true only while the screen is in the
        // background.
        isPaused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        isPaused = false;
    }

    @Override
    public void onDestroy() {
        // The timer is cancelled before the base class tears the activity down.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
