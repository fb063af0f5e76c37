/*
 * Renders a list of question-and-answer feed items as rows, choosing for each item whether the
 * question and the answer are shown in a plain TextView or a WebView. The constructor reads the
 * category id and name from default preferences, loads two Lato fonts from assets, and turns two
 * theme colours into CSS hex strings. Every HTML page built in onBindViewHolder uses those
 * strings. Binding also sets the upvote label, colours and click handler from the item's upvote
 * state and author. It attaches card, share and text listeners that are built from this adapter,
 * the item or the holder. Upvotes change the shared FeedItem2 in place and then ask RecyclerView
 * to rebind that row.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.InflateException;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.ColorResources;
import com.valmerix.DrawableResources;
import com.valmerix.StringResources;
import com.valmerix.datamodels.FeedItem2;
import com.valmerix.databinding.ItemDiscussTestBinding;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public final class AnswerAdapter extends RecyclerView.Adapter {
    /**
     * Backing list, read by position on every bind; a null list reports zero items.
     */
    public final ArrayList<FeedItem2> items;
    public final Activity activity;

    public final FirebaseAnalytics analytics;
    public final UserCacheManager cacheManager;
    public final SharedPreferences prefs;

    public long lastUpdated;

    /**
     * Read once at construction from default preferences; each falls back to "0" when its key is
     * absent.
     */
    public final String catId, catName;
    public final Typeface regularFont, boldFont;

    public final String textColor, backgroundColor;

    public AnswerAdapter(FragmentActivity activity, ArrayList<FeedItem2> items, RecyclerView rcvFeeds) {
        Locale locale;
        new DecimalFormat("#.#");
        this.items = items;
        this.activity = activity;
        analytics= FirebaseAnalytics.getInstance(activity);
        cacheManager = new UserCacheManager(activity);

        prefs = androidx.preference.PreferenceManager.getDefaultSharedPreferences(activity);

        catId = prefs.getString("catId", "0");
        catName = prefs.getString("catName", "0");

        regularFont= Typeface.createFromAsset(activity.getAssets(),"fonts/lato_regular.ttf");
        boldFont= Typeface.createFromAsset(activity.getAssets(),"fonts/lato_bold.ttf");

        // Masking with 0x00ffffff drops the alpha byte so the value can serve as a CSS colour.
        // Integer.toHexString omits leading zeros, so an opaque black 0xFF000000 becomes "#0",
        // which the bind step later rewrites to "#000".
        int defColor = androidx.core.content.ContextCompat.getColor(activity, ColorResources.pure_black) & 0x00ffffff;
        textColor = "#"+Integer.toHexString(defColor);

        defColor = androidx.core.content.ContextCompat.getColor(activity, ColorResources.screen_bg_white) & 0x00ffffff;
        backgroundColor = "#"+Integer.toHexString(defColor);

        // The scroll listener is attached only for a LinearLayoutManager or a subclass of it such
        // as GridLayoutManager; any other layout manager gets none.
        if (rcvFeeds.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager mLayoutManager = (LinearLayoutManager) rcvFeeds.getLayoutManager();
            rcvFeeds.addOnScrollListener(new ScrollListener(this, mLayoutManager));
        }
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", locale = Locale.US);
        SimpleDateFormat sdfDate = new SimpleDateFormat("MMM dd", locale);

        Calendar c = Calendar.getInstance();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemDiscussTestBinding binding = null;
        try {
            binding = ItemDiscussTestBinding.inflate(activity.getLayoutInflater(), (RecyclerView) parent);
        }catch(InflateException ignored){}
        // Wraps the binding so onBindViewHolder can reach every row view without lookups.
        return new AnswerViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AnswerViewHolder answerHolder = (AnswerViewHolder) holder;
        FeedItem2 feed = items.get(position);
        //Binding View with Data
        ItemDiscussTestBinding b = answerHolder.binding;
        // The first row hides its separator so the list does not start with a divider line.
        if(position==0)
            b.separatorView.setVisibility(View.GONE);
        else
            b.separatorView.setVisibility(View.VISIBLE);

        if (!TextUtils.isEmpty(feed.getQuestion())) {
            // Markup with an image, subscript or superscript goes to the WebView, and only when
            // this row's layout provides one. All other questions are rendered as plain text
            // parsed from the HTML.
            if((feed.getQuestion().contains("<img") || feed.getQuestion().contains("<sub") || feed.getQuestion().contains("<sup")) && b.questionWebView != null) {

                String mHtmlString = feed.getQuestion();
                // Both replacements cap image width at the view width, whether the tag carried the
                // uploadedImage class or a bare src attribute.
                mHtmlString = mHtmlString.replace("class=\"uploadedImage\"", "style=\"max-width: 100%\"");
                mHtmlString = mHtmlString.replace("<img src", "<img style=\"max-width: 100%\" src");
                mHtmlString = mHtmlString.replaceAll("\"", "\"");
                b.questionWebView.setWebViewClient(new LinkWebViewClient(AnswerAdapter.this));
                b.questionText.setVisibility(View.GONE);
                b.questionWebView.setVisibility(View.VISIBLE);
                b.questionWebView.setVerticalScrollBarEnabled(false);
                // Blanking the WebView first clears whatever a recycled row showed before the new
                // page loads.
                b.questionWebView.loadUrl("about:blank");
                // The header links solution.css and sets body text and background to the colours
                // computed in the constructor, with no page margin. The whole question is then
                // wrapped in bold.
                String header = "<link rel='stylesheet' type='text/css' href='solution.css' /><style> body {" + "color: " + textColor + "; background-color: " + backgroundColor + ";}</style> " + "<body style='margin: 0; padding: 0'>";
                StringBuilder sb = new StringBuilder();
                sb.append(header);
                sb.append("<b>");
                sb.append(mHtmlString);
                sb.append("</b>");
                sb.append("</body>");
                // The asset base URL lets the relative solution.css link resolve to the app's
                // assets. Replacing "#0;" turns a colour that printed as "#0" into the valid short
                // form "#000".
                b.questionWebView.loadDataWithBaseURL("file:///android_asset/", sb.toString().replace("#0;", "#000;"), "text/html; charset=utf-8", "UTF-8", "");
                b.questionWebView.setOnTouchListener(new QuickTapListener(AnswerAdapter.this, answerHolder));
            }else{
                b.questionText.setVisibility(View.VISIBLE);
                if(b.questionWebView != null)
                    b.questionWebView.setVisibility(View.GONE);
                // Parses the HTML, keeps only its text and trims surrounding whitespace, while
                // LinkMovementMethod keeps any links tappable.
                b.questionText.setText((CommonUtil.Companion.fromHtml(feed.getQuestion()).toString()).trim());
                b.questionText.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }

        if (!TextUtils.isEmpty(feed.getAnswer())) {
            // Answered rows show the upvote bar and answer area; rows without an answer hide both
            // in the final else.
            b.upvoteLayout.setVisibility(View.VISIBLE);
            b.answerLayout.setVisibility(View.VISIBLE);

            // Unlike the question, the answer switches to the WebView only for images, not for
            // subscript or superscript tags.
            if(feed.getAnswer().contains("<img") && b.answerWebView != null) {

                String mHtmlString = feed.getAnswer();

                mHtmlString = mHtmlString.replace("class=\"uploadedImage\"", "style=\"max-width: 100%\"");
                mHtmlString = mHtmlString.replace("<img src", "<img style=\"max-width: 100%\" src");
                mHtmlString = mHtmlString.replaceAll("\"", "\"");
                b.answerWebView.setWebViewClient(new LinkWebViewClient2(AnswerAdapter.this));
                b.answerWebView.setVerticalScrollBarEnabled(false);
                b.answerWebView.loadUrl("about:blank");
                String header = "<link rel='stylesheet' type='text/css' href='solution.css' /><style> body {" + "color: " + textColor + "; background-color: " + backgroundColor + ";}</style> " + "<body style='margin: 0; padding: 0'>";
                StringBuilder sb = new StringBuilder();
                sb.append(header);
                sb.append("<b>");
                sb.append(mHtmlString);
                sb.append("</b>");
                sb.append("</body>");
                b.answerWebView.loadDataWithBaseURL("file:///android_asset/", sb.toString().replace("#0;", "#000;"), "text/html; charset=utf-8", "UTF-8", "");

                b.answerWebView.setVisibility(View.VISIBLE);
                b.answerText.setVisibility(View.GONE);
                b.answerWebView.setOnTouchListener(new TapClickListener2(AnswerAdapter.this, answerHolder));
            }else{
                // The regex strips every opening and closing div tag before parsing. The second
                // replaceAll collapses pairs of newlines, so "a\n\n\nb" becomes "a\n\nb" because
                // the third newline is left unpaired.
                b.answerText.setText(CommonUtil.Companion.fromHtml(feed.getAnswer().replaceAll("</*div.*?>","")).toString().replaceAll("\n\n", "\n"));
                b.answerText.setMovementMethod(LinkMovementMethod.getInstance());
                b.answerText.setVisibility(View.VISIBLE);
                if(b.answerWebView != null)
                    b.answerWebView.setVisibility(View.GONE);
            }

            // A missing or "0" count shows the plain string resource. Otherwise the count appears
            // in brackets, for example "Upvoted (3)" when the item is upvoted and "Upvote (3)"
            // when it is not.
            if (!TextUtils.isEmpty(feed.getUpvoteCount()) && !feed.getUpvoteCount().equals("0"))
                if (feed.isUpvoted())
                    b.upvoteText.setText(String.format("Upvoted (%s)", feed.getUpvoteCount()));
                else
                    b.upvoteText.setText(String.format("Upvote (%s)", feed.getUpvoteCount()));
            else b.upvoteText.setText(StringResources.upvote);

            // When the answer's author id matches the cached user id, ignoring case, the bar is
            // greyed and made unclickable, so users cannot upvote their own answers.
            if (!TextUtils.isEmpty(feed.getAnswerUserId()) && feed.getAnswerUserId().equalsIgnoreCase(String.valueOf(cacheManager.getUserId()))) {
                b.upvoteLayout.setClickable(false);
                b.upvoteLayout.setFocusable(false);
                b.upvoteText.setTypeface(regularFont);
                b.upvoteText.setTextColor(androidx.core.content.ContextCompat.getColor(activity, ColorResources.grey));
                b.upvoteText.setCompoundDrawablesWithIntrinsicBounds(DrawableResources.ic_upvote_grey, 0, 0, 0);
            } else if(feed.isUpvoted() ){
                b.upvoteLayout.setClickable(true);
                b.upvoteLayout.setFocusable(true);
                b.upvoteText.setTypeface(boldFont);
                b.upvoteText.setTextColor(androidx.core.content.ContextCompat.getColor(activity, ColorResources.text_Blue));
                b.upvoteText.setCompoundDrawablesWithIntrinsicBounds(DrawableResources.ic_upvote_blue,0,0,0);
                b.upvoteLayout.setOnClickListener(new UpvoteClickListener(AnswerAdapter.this, feed, answerHolder));
            }else{
                b.upvoteLayout.setClickable(true);
                b.upvoteLayout.setFocusable(true);
                b.upvoteText.setTypeface(regularFont);
                b.upvoteText.setCompoundDrawablesWithIntrinsicBounds(DrawableResources.ic_upvote_black,0,0,0);
                b.upvoteText.setTextColor(androidx.core.content.ContextCompat.getColor(activity, ColorResources.almost_black));
                // UpvoteClickListener takes an upvote back; this one adds it, and the rebind then
                // shows the upvoted state.
                b.upvoteLayout.setOnClickListener(v -> {
                    // An empty count is treated as 0, so "" becomes "1" and "2" becomes "3". The
                    // item is updated before notifyItemChanged so the rebind shows the new count
                    // and upvoted style at once, and the network call follows.
                    int count = TextUtils.isEmpty(feed.getUpvoteCount()) ? 0 : Integer.parseInt(feed.getUpvoteCount());
                    feed.setUpvoteCount(String.valueOf(count + 1));
                    feed.setUpvoted(true);
                    notifyItemChanged(answerHolder.getAdapterPosition(), feed);
                    CommonUtil.Companion.upvoteAnswer(activity, feed.getId());
                });
            }

            // These card, share and text click handlers are set for every answered row,
            // whatever its upvote state.
            b.feedCard.setOnClickListener(new TimelineItemClickListener(AnswerAdapter.this, feed));
            b.forumCard.setOnClickListener(new DiscussClickListener(AnswerAdapter.this, feed));
            b.questionText.setOnClickListener(new ForwardClickListener(answerHolder));
            b.answerText.setOnClickListener(new ProxyClickListener(answerHolder));
            b.allShareLayout.setOnClickListener(new ShareAnswerClickListener(AnswerAdapter.this, feed));

            if (!TextUtils.isEmpty(feed.getAnswerUserName())) {
                b.answerUserName.setText(CommonUtil.Companion.formatName(activity, feed.getAnswerUserName()));
            }
            // The author's avatar is loaded on every answered bind, whether or not a name was
            // given.
            CommonUtil.Companion.loadProfileImage(activity, b.answerUserImage, feed.getAnswerUserImage(), feed.getAnswerUserImage(), "u", true);
        } else {
            b.upvoteLayout.setVisibility(View.GONE);
            b.answerLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView binds no rows.
        return (items == null) ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public final class AnswerViewHolder extends RecyclerView.ViewHolder {
        public final ItemDiscussTestBinding binding;

        public AnswerViewHolder(ItemDiscussTestBinding b) {
            // The ViewHolder's item view is the binding's rootLayout, so that view is what
            // RecyclerView lays out and recycles.
            super(b.rootLayout);
            binding = b;
        }
    }
}
