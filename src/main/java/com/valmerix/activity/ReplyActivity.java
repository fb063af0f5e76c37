/*
 * Shows one forum answer with its list of replies, and lets a phone-verified user post a new reply
 * to it. onCreate reads the question title, forum id and the answer post, which arrives as JSON,
 * from the intent extras. It then binds the answer's author, body, upvote state, reply count, date
 * and follow or more controls, and ends by calling loadReplies. loadReplies fetches the replies
 * for forumId into the shared replies list that repliesAdapter renders, and uses the placeholder
 * layout and progress wheel to show loading or error state. Sending a reply goes to
 * PostReplyResolver. resetReplies empties the list and posts a ReplyRefreshRunnable two seconds
 * later.
 */
package com.valmerix.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.ColorResources;
import com.valmerix.DrawableIds;
import com.valmerix.DrawableResources;
import com.valmerix.LayoutRes;
import com.valmerix.StringResources;
import com.valmerix.ViewIds;
import com.valmerix.adapter.ReplyAdapter;
import com.valmerix.datamodels.ForumPost;
import com.valmerix.datamodels.UserProfile2;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CircleCropTransformation;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.DateTimeUtils;
import com.valmerix.util.PhonePopupHelper;
import com.valmerix.util.ProgressWheel;
import com.valmerix.util.UserCacheManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.truecaller.android.sdk.TruecallerSDK;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Most fields are public, and several are filled in onCreate before loadReplies or the listeners
 * run; the static resetReplies also reaches into them directly.
 */
public class ReplyActivity extends BaseActivity {

  public static final int DEFAULT_FLAG = 0;

  /**
   * The adapter is given this same list instance, so it must be changed in place (clear or addAll,
   * then notifyDataSetChanged) rather than replaced with a new list.
   */
  public ArrayList<ForumPost> replies;
  public ReplyAdapter repliesAdapter;

  public String forumId;
  public ProgressWheel progressWheel;
  public Typeface boldTypeface, regularTypeface;
  public RelativeLayout placeholderLayout;
  public TextView placeholderText, replyCountText, answerText, answeredByText, upvoteText,
      answerDateText, followText;
  public EditText replyEditText;
  public LinearLayout userActionLayout, upvoteLayout, replyLayout, reportLayout, answerLayout;
  public ImageView moreButton, userImageView, submitButton;
  public UserCacheManager userCache;
  public WebView answerWebView;
  /**
   * Parsed from the "answer_post" extra; when that key is absent, an empty ForumPost is serialised
   * and parsed back, so all fields come out at their defaults.
   */
  public ForumPost answerPost;

  /**
   * Self reference used by the anonymous listeners below in place of ReplyActivity.this.
   */
  public ReplyActivity activity;
  public SharedPreferences preferences;
  /**
   * One-shot flag from the intent: the first successful loadReplies focuses the reply box and then
   * clears it, so later reloads leave the keyboard alone.
   */
  public boolean showKeyboard;

  /**
   * Shows the loading state at once, then posts a ReplyRefreshRunnable after 2000 ms. new
   * Handler() binds to the calling thread's Looper, so this must be called from a thread that has
   * one, such as the main thread.
   */
  public static void resetReplies(ReplyActivity activity) {
    activity.replies.clear();
    activity.repliesAdapter.notifyDataSetChanged();
    activity.placeholderLayout.setVisibility(View.VISIBLE);
    activity.placeholderText.setText(CommonUtil.Companion.getLoadingText(activity));
    activity.progressWheel.startSpinning();
    activity.progressWheel.setVisibility(View.VISIBLE);
    new Handler().postDelayed(new ReplyRefreshRunnable(activity), 2000);
  }


  /**
   * Only request code 100 is handed to the Truecaller SDK; every other result goes just to the
   * superclass.
   */
  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Forward the login result to the Truecaller SDK
    if (requestCode == 100) {
      TruecallerSDK.getInstance().onActivityResultObtained(this, requestCode, resultCode, data);
    }
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The theme is applied before setContentView so that the layout is inflated with it.
    CommonUtil.Companion.applyTheme(this);
    setContentView(LayoutRes.activity_reply);

    userCache = new UserCacheManager(this);
    replies = new ArrayList<>();
    activity = this;
    preferences = PreferenceManager.getDefaultSharedPreferences(this);

    // The first-reply tip shows only once per install: the flag is written right after the tip is
    // shown, so later launches skip it.
    if (!preferences.getBoolean("reply_a_question", false)) {
      CommonUtil.Companion.showFirstReplyTip(activity);
      preferences.edit().putBoolean("reply_a_question", true).apply();

    }

    boldTypeface = Typeface.createFromAsset(getAssets(), "fonts/lato_bold.ttf");
    regularTypeface = Typeface.createFromAsset(getAssets(), "fonts/lato_regular.ttf");

    String question = null;
    if (getIntent().getExtras() != null) {
      forumId = getIntent().getExtras().getString("forum_id", "");
      showKeyboard = getIntent().getExtras().getBoolean("show_keyboard", false);
      question = getIntent().getExtras().getString("question", "");
      // The fallback is the JSON of a blank ForumPost, so the Gson parse below gets valid input
      // even when the extra is missing.
      String defaultPost = new Gson().toJson(new ForumPost());
      answerPost = (ForumPost) new Gson()
          .fromJson(getIntent().getExtras().getString("answer_post", defaultPost),
              new TypeToken<ForumPost>() {
              }.getType());
    }

    ImageView backButton = findViewById(ViewIds.ivBackButton);
    backButton.setVisibility(View.VISIBLE);
    backButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        CommonUtil.Companion.hideKeyboard(activity, replyEditText);
        finish();
      }
    });

    TextView titleText = findViewById(ViewIds.tvTitle);
    titleText.setVisibility(View.VISIBLE);
    // The question text is HTML, so it is converted with fromHtml; when it is empty or missing,
    // the generic replies title is shown instead.
    if (!TextUtils.isEmpty(question)) {
      titleText.setText(CommonUtil.Companion.fromHtml(question));
    } else {
      titleText.setText(StringResources.replies);
    }

    moreButton = findViewById(ViewIds.ivMore2);
    followText = findViewById(ViewIds.tvFollow);
    upvoteLayout = findViewById(ViewIds.llUpvote);
    replyLayout = findViewById(ViewIds.llReply);
    reportLayout = findViewById(ViewIds.llReport2);
    answerLayout = findViewById(ViewIds.llAnswerLayout);
    userActionLayout = findViewById(ViewIds.llUserAction);
    answerWebView = findViewById(ViewIds.wvAnswer);
    userImageView = findViewById(ViewIds.ivUserImage);

    RecyclerView repliesRecyclerView = findViewById(ViewIds.rvReplies);
    repliesRecyclerView.setNestedScrollingEnabled(false);

    placeholderLayout = findViewById(ViewIds.rlPlaceholder);
    placeholderText = findViewById(ViewIds.tvPlaceholder);

    replyCountText = findViewById(ViewIds.tvReply);
    answerText = findViewById(ViewIds.tvAnswer);
    answeredByText = findViewById(ViewIds.tvAnsweredBy);
    upvoteText = findViewById(ViewIds.tvUpvote);
    answerDateText = findViewById(ViewIds.tvAnswerDate);
    submitButton = findViewById(ViewIds.ivSubmit);
    submitButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Posting requires a cached user with a verified phone; otherwise the verification popup
        // opens and nothing is sent.
        UserProfile2 user = userCache.getUserData();
        if (user == null || !user.isPhoneVerified()) {
          PhonePopupHelper.showPhoneVerification(activity, "");
          return;
        }
        // The button is turned off before the text check. If the trimmed text is empty, nothing is
        // sent and the button stays off until the watcher below sees another text change.
        submitButton.setEnabled(false);
        String reply = replyEditText.getText().toString().trim();
        if (!TextUtils.isEmpty(reply)) {
          try {
            // Double newlines become <br> before URL encoding, so "a\n\nb" becomes "a<br>b" and
            // then "a%3Cbr%3Eb". If encoding threw, the assignment would not run and reply would
            // keep the trimmed text without the <br> swap. UTF-8 is a charset every Java platform
            // must support.
            reply = URLEncoder.encode(reply.replaceAll("\n\n", "<br>"), "utf-8");
          } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
          }
          CommonParams.Builder builder = new CommonParams.Builder();
          androidx.activity.i0.addTokenAndParam(userCache, builder, "token", "YOUR_API_KEY", "apiKey");
          builder.addIfNotNull(reply, "PostMessage");
          // The reply is linked to this answer: the answer's root post id is sent as RootPostId,
          // and its own post id as ParentId.
          builder.addIfNotNull(answerPost.getRootPostId(), "RootPostId");
          builder.addIfNotNull(answerPost.getPostId(), "ParentId");
          CommonParams commonParams = new CommonParams(builder);
          RestClient.getNewApiInterface().saveForumPostReply(commonParams.getMap())
              .enqueue(new PostReplyResolver(activity, activity, commonParams.toString()));
        }
      }
    });

    // The submit listener reads replyEditText only when clicked, so assigning it here, after that
    // listener was set, still works.
    replyEditText = findViewById(ViewIds.etReply);
    replyEditText.setFilters(
        new InputFilter[]{new com.valmerix.util.EmojiInputFilter()});
    replyEditText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // Uses the untrimmed length, so whitespace-only text enables the button, while the submit
        // handler later trims it to empty and sends nothing.
        submitButton.setEnabled(s.length() != 0);
      }
    });

    progressWheel = findViewById(ViewIds.progress_wheel);

    repliesAdapter = new ReplyAdapter(this, replies);
    // The adapter gets a non-null ReplyCallback that overrides nothing.
    repliesAdapter.replyCallback = new ReplyAdapter.ReplyCallback() {
    };
    repliesRecyclerView.setLayoutManager(new LinearLayoutManager(repliesRecyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
    repliesRecyclerView.setAdapter(repliesAdapter);

    ForumPost post = answerPost;

    if (!TextUtils.isEmpty(post.getName())) {
      answeredByText.setText(CommonUtil.Companion.formatName(this, post.getName()));
    }

    if (!TextUtils.isEmpty(post.getImage())) {
      String image = post.getImage().replace("http:", "https:");
      RequestCreator creator = Picasso.get()
          .load(image.replace(" ", "+"));
      creator.transform(new CircleCropTransformation());
      creator.placeholder(DrawableIds.user_icon_placeholder);
      creator.into(userImageView, null);
    }

    if (!TextUtils.isEmpty(post.getPost())) {
      // Posts containing images or separators are rendered in the WebView
      if (post.getPost().contains("forumsepratorstart") || post.getPost().contains("<img")) {
        String htmlString = post.getPost()
            .replace("class=\"uploadedImage\"", "style=\"max-width: 100%\"")
            .replace("<img ", "<img style=\"max-width: 100%\" ")
            .replaceAll("\"", "\"");
        answerWebView.setWebViewClient(new ReplyWebViewClient(this));
        // The HTML is loaded with an empty base URL, so relative links in it have no base to
        // resolve against.
        answerWebView.loadDataWithBaseURL("", htmlString, "text/html; charset=utf-8", "UTF-8", "");
        answerWebView.setVisibility(View.VISIBLE);
        answerText.setVisibility(View.GONE);
      } else {
        if (!TextUtils.isEmpty(post.getPost())) {
          answerText.setText(CommonUtil.Companion.fromHtml(post.getPost()));
          // LinkMovementMethod lets links inside the fromHtml text be tapped.
          answerText.setMovementMethod(LinkMovementMethod.getInstance());
          answerText.setVisibility(View.VISIBLE);
        } else {
          answerText.setVisibility(View.GONE);
        }
        answerWebView.setVisibility(View.GONE);
      }
    }

    // When the count is empty or "0", the plain label is shown. Otherwise the count is appended in
    // parentheses, e.g. upvotes "12" with isUpVoted gives the upvoted string followed by " (12)".
    if (TextUtils.isEmpty(post.getUpvotes()) || post.getUpvotes().equals("0")) {
      upvoteText.setText(getString((StringResources.upvote)));
    } else {
      if (post.isUpVoted()) {
        upvoteText.setText(String
            .format(getString(StringResources.upvoted) + " (%s)",
                post.getUpvotes()));
      } else {
        upvoteText
            .setText(String
                .format(getString(StringResources.upvote) + " (%s)",
                    post.getUpvotes()));
      }
    }

    // The author cannot upvote their own answer
    if (!TextUtils.isEmpty(post.getUserId()) && post.getUserId()
        .equalsIgnoreCase(String.valueOf(userCache.getUserId()))) {
      // For the author, the row is greyed out and gets no click listener; the case-insensitive
      // match compares the post's userId with the cached user id turned into a string.
      upvoteLayout.setClickable(false);
      upvoteLayout.setFocusable(false);
      upvoteText.setTypeface(regularTypeface);
      upvoteText.setTextColor(ContextCompat.getColor(this, ColorResources.grey));
      upvoteText.setCompoundDrawablesWithIntrinsicBounds(DrawableResources.ic_upvote_grey, 0, 0, 0);
    } else {
      upvoteLayout.setClickable(true);
      upvoteLayout.setFocusable(true);
      upvoteText.setTypeface(regularTypeface);
      upvoteText.setCompoundDrawablesWithIntrinsicBounds(DrawableResources.ic_upvote_black, 0, 0, 0);
      upvoteText.setTextColor(ContextCompat.getColor(this, ColorResources.almost_black));
      // Only non-authors get an upvote click handler, and it is bound to this post.
      upvoteLayout.setOnClickListener(new UpvoteClickListener(this, post));
    }

    // The server's reply count string is preferred. When it is empty or "0", the size of any
    // embedded replies list is used, e.g. "0" with three embedded replies shows " (3)"; with
    // neither, just the label is shown.
    if (!TextUtils.isEmpty(post.getNoOfReplies()) && !post.getNoOfReplies().equalsIgnoreCase("0")) {
      replyCountText.setText(String.format(getString(StringResources.reply) + " (%s)", post.getNoOfReplies()));
    } else if (post.getReplies() != null && post.getReplies().size() != 0) {
      replyCountText
          .setText(String.format(getString(StringResources.reply) + " (%s)", post.getReplies().size()));
    } else {
      replyCountText.setText(StringResources.reply);
    }

    // A relative time is used when timeAgo gives one; a null result falls back to the short date
    // format with the answered-on label.
    if (DateTimeUtils.timeAgo(post.getDate()) != null) {
      answerDateText.setText(String
          .format(getString(StringResources.answered1) + " %s",
              DateTimeUtils.timeAgo(post.getDate())));
    } else {
      answerDateText.setText(String
          .format(getString(StringResources.answered_on) + " %s",
              DateTimeUtils.formatDateShort(post.getDate())));
    }

    userActionLayout.setOnClickListener(new ReplyClickListener(this, post));
    userImageView.setOnClickListener(new ReplyClickListener2(this));
    replyLayout.setOnClickListener(new ReplyFocusClickListener(this));
    // The same author check decides the header controls: the author sees the more button, and
    // everyone else sees a follow toggle whose text reflects isFollow.
    if (!TextUtils.isEmpty(post.getUserId()) && post.getUserId()
        .equalsIgnoreCase(String.valueOf(userCache.getUserId()))) {
      moreButton.setVisibility(View.VISIBLE);
      followText.setVisibility(View.GONE);
    } else {
      moreButton.setVisibility(View.GONE);

      followText.setVisibility(View.VISIBLE);

      if (post.isFollow()) {
        followText.setText(getString(StringResources.following));
      } else {
        followText.setText(getString(StringResources.follow));
      }

      followText.setOnClickListener(new FollowClickListener(this, post));
    }

    // Reporting is wired for every viewer, the author included.
    reportLayout.setOnClickListener(new ReplyReportClickListener(this, post));

    // Replies are loaded last, after every view field used by the response callbacks has been
    // assigned.
    loadReplies();
  }

  /**
   * The loading state appears only when the list is empty, so a reload keeps the replies already
   * on screen until the response replaces them.
   */
  public final void loadReplies() {
    if (replies.size() == 0) {
      placeholderLayout.setVisibility(View.VISIBLE);
      placeholderText.setText(CommonUtil.Companion.getLoadingText(this));
      progressWheel.startSpinning();
      progressWheel.setVisibility(View.VISIBLE);
    }

    CommonParams.Builder builder = new CommonParams.Builder();
    androidx.activity.i0.addTokenAndParam(userCache, builder, "token", "YOUR_API_KEY", "apiKey");
    // The forum id is sent under the PostId key, together with the token and apiKey parameters
    // added just above.
    CommonParams commonParams = builder.build(forumId, "PostId");
    RestClient.getNewApiInterface().getForumReplies(commonParams.getMap())
        .enqueue(new ResponseResolver<ArrayList<ForumPost>>(this, "Forum_GetReplies", commonParams.toString()) {

          @Override
          public void success(ArrayList<ForumPost> response) {
            progressWheel.stopSpinning();
            progressWheel.setVisibility(View.GONE);
            placeholderLayout.setVisibility(View.GONE);
            // The keyboard is requested with SHOW_IMPLICIT, and only on the first successful load
            // after the activity opens with show_keyboard set.
            if (showKeyboard) {
              replyEditText.requestFocus();
              InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
              if (imm != null) {
                imm.showSoftInput(replyEditText, InputMethodManager.SHOW_IMPLICIT);
              }
              showKeyboard = false;
            }
            // The list is cleared before the response is added, so each success replaces the
            // contents instead of appending. The answer block stays hidden until the first
            // successful load.
            replies.clear();
            repliesAdapter.notifyDataSetChanged();
            answerLayout.setVisibility(View.VISIBLE);

            // An empty response leaves the list empty with the placeholder hidden, so only the
            // answer block is visible.
            if (response.size() != 0) {
              replies.addAll(response);
              repliesAdapter.notifyDataSetChanged();
            }
          }

          // On failure the placeholder shows the error message and becomes a tap-to-retry area.
          @Override
          public final void onApiError(APIError error) {
            progressWheel.stopSpinning();
            progressWheel.setVisibility(View.GONE);
            placeholderLayout.setVisibility(View.VISIBLE);
            placeholderText.setText(error.getMessage());
            placeholderLayout.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                // The listener is removed before retrying so repeated taps do not start several
                // requests; if the retry fails too, onApiError attaches a fresh one.
                placeholderLayout.setOnClickListener(null);
                ReplyActivity.this.loadReplies();
              }
            });
          }

        });
  }

}
