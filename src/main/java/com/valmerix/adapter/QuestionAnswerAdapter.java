/*
 * Binds forum posts into RecyclerView cards and decides how each post is shown from
 * ForumPost.getType(). Type 1 is shown as a question, with an optional asker header. Type 3 is
 * shown as a main question plus an answer and the answerer. Other types get only the steps shared
 * by all posts. The question goes into a TextView unless it has img, sub or sup tags, and the
 * answer unless it has img tags. Those cases go into a WebView, wrapped with solution.css and the
 * theme colours computed once in the constructor. Every bind then sets the answer count,
 * listeners, see-more links and card margins.
 */
package com.valmerix.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.ColorResources;
import com.valmerix.DrawableIds;
import com.valmerix.LayoutRes;
import com.valmerix.StringResources;
import com.valmerix.ViewIds;
import com.valmerix.datamodels.ForumPost;
import com.valmerix.databinding.ItemQuestionAnswerBinding;
import com.valmerix.util.CircleCropTransformation;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.DateTimeUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import androidx.viewbinding.ViewBindings;
import com.valmerix.util.DisplayUtils;

public final class QuestionAnswerAdapter extends RecyclerView.Adapter {

    /**
     * Holds the item binding and four per-bind state flags. onBindViewHolder resets all four flags
     * and passes the holder to the touch, click and layout listeners, so they work on this
     * holder's flags and views.
     */
    public static final class QuestionAnswerViewHolder extends RecyclerView.ViewHolder {
        public boolean isBound;
        public boolean isAnswerExpanded;
        public boolean isDetailsHidden;
        public boolean isSolutionLoaded;
        public final ItemQuestionAnswerBinding binding;

        public QuestionAnswerViewHolder(ItemQuestionAnswerBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }

    public long stableId;
    public final int viewType;
    public final Activity activity;
    /**
     * When true, type 1 posts show the plain "question" label instead of the asker's name, date
     * and picture.
     */
    public final boolean questionOnly;
    public final ArrayList<ForumPost> items;
    public final String textColorHex;
    public final String backgroundColorHex;

    public QuestionAnswerAdapter(FragmentActivity activity, ArrayList<ForumPost> arrayList, int viewType, boolean questionOnly) {
        this.viewType = viewType;
        this.activity = activity;
        this.questionOnly = questionOnly;
        this.items = arrayList;
        // Masks off the alpha byte so only the RGB part is turned into hex, because the result
        // goes into a CSS colour inside the WebView HTML.
        textColorHex = new StringBuilder("#")
                .append(Integer.toHexString(ContextCompat.getColor(activity, ColorResources.pure_black) & 0xffffff))
                .toString();
        backgroundColorHex = new StringBuilder("#")
                .append(Integer.toHexString(ContextCompat.getColor(activity, ColorResources.screen_bg_white) & 0xffffff))
                .toString();
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        QuestionAnswerViewHolder qna = (QuestionAnswerViewHolder) holder;
        // All four flags are reset here because holders are reused across positions.
        // isAnswerExpanded starts true and the other three start false.
        qna.isBound = true;
        qna.isDetailsHidden = false;
        qna.isAnswerExpanded = true;
        qna.isSolutionLoaded = false;
        // The post is read through the holder's adapter position rather than the position
        // argument.
        ForumPost forumPost = this.items.get(qna.getAdapterPosition());
        ItemQuestionAnswerBinding binding = qna.binding;
        // The share row and the button row are hidden for every post type.
        binding.llAllShare.setVisibility(View.GONE);
        binding.llButtonLayout.setVisibility(View.GONE);
        // Type 1 takes the else branch below and type 3 the nested branch. Any other type leaves
        // the question, answer and user views untouched and goes straight to the shared steps
        // after them.
        int type = forumPost.getType();
        RoundedImageView mainUserImage = binding.ivMainUserImage;
        TextView mainUserName = binding.tvMainUserName;
        View answerUserLayout = binding.llAnswerUserLayout;
        TextView answerCount = binding.tvAnswerCount;
        WebView answerWebView = binding.wvAnswer;
        TextView answerText = binding.tvAnswer;
        WebView questionWebView = binding.wvQuestion;
        TextView questionText = binding.tvQuestion;
        if (type != 1) {
            if (type == 3) {
                ImageView userImage = binding.ivUserImage;
                if (!TextUtils.isEmpty(forumPost.getImage())) {
                    // Spaces in the image URL are replaced with '+' before loading. The image is
                    // cropped to a circle, with the user placeholder shown while it loads.
                    com.squareup.picasso.RequestCreator request = com.squareup.picasso.Picasso.get().load(forumPost.getImage().replace(" ", "+"));
                    request.placeholder(DrawableIds.user_icon_placeholder);
                    request.transform(new CircleCropTransformation());
                    request.into(userImage, null);
                } else {
                    userImage.setImageResource(DrawableIds.user_icon_placeholder);
                }
                binding.tvUserName.setText(CommonUtil.Companion.formatName(activity, forumPost.getName()));
                // In answer cards the top label reads as the question heading and the main user
                // picture is hidden. The answerer's picture and name appear in ivUserImage and
                // tvUserName instead.
                mainUserName.setText(StringResources.question);
                mainUserImage.setVisibility(View.GONE);
                TextView postDate = binding.tvPostDate;
                // timeAgo is tried first. When it returns null, the short formatted date is used
                // after "answered on ".
                if (DateTimeUtils.timeAgo(forumPost.getDate()) != null) {
                    postDate.setText("answered " + DateTimeUtils.timeAgo(forumPost.getDate()));
                } else {
                    postDate.setText("answered on ".concat(DateTimeUtils.formatDateShort(forumPost.getDate())));
                }
                if (!TextUtils.isEmpty(forumPost.getMainQuestion())) {
                    // The TextView is used only when the main question has no "<img", "<sub" or
                    // "<sup". fromHtml drops the markup, and toString keeps only the plain text,
                    // which is then trimmed.
                    if (!forumPost.getMainQuestion().contains("<img") &&
                            !forumPost.getMainQuestion().contains("<sub") && !forumPost.getMainQuestion().contains("<sup")) {
                        questionText.setVisibility(View.VISIBLE);
                        questionWebView.setVisibility(View.GONE);
                        questionText.setText((CommonUtil.Companion.fromHtml(forumPost.getMainQuestion()).toString()).trim());
                        questionText.setMovementMethod(LinkMovementMethod.getInstance());
                    } else {
                        // Uploaded images get max-width 100% by replacing their class attribute
                        // and by adding a style before "src", so pictures scale down to the
                        // WebView's width.
                        String questionHtml = forumPost.getMainQuestion().replace("class=\"uploadedImage\"", "style=\"max-width: 100%\"")
                                .replace("<img src", "<img style=\"max-width: 100%\" src")
                                .replaceAll("\"", "\"");
                        // The client is set before the loads below so that it applies to them.
                        questionWebView.setWebViewClient(new ValmeRixWebViewClient2(this));
                        questionText.setVisibility(View.GONE);
                        questionWebView.setVisibility(View.VISIBLE);
                        // about:blank is loaded first so that whatever a reused WebView showed
                        // before is replaced before the new HTML goes in.
                        questionWebView.loadUrl("about:blank");
                        // The post HTML is wrapped with the app stylesheet and the theme colours;
                        // toHexString drops leading zeros, so black comes out as "#0"
                        questionWebView.loadDataWithBaseURL(
                                "file:///android_asset/",
                                ("<link rel='stylesheet' type='text/css' href='solution.css' /><style> body {color: "
                                        + textColorHex
                                        + "; background-color: "
                                        + backgroundColorHex
                                        + ";}</style> <body style='margin: 0; padding: 0'>"
                                        + questionHtml
                                        + "</body>").replace("#0;", "#000;"),
                                "text/html; charset=utf-8",
                                "UTF-8",
                                ""
                        );
                    }
                } else {
                    // An empty main question hides both question views.
                    questionText.setVisibility(View.GONE);
                    questionWebView.setVisibility(View.GONE);
                }
                // The separator between question and answer is shown only in answer cards.
                binding.answerSeparator.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(forumPost.getPost())) {
                    // Answers switch to the WebView only for "<img". Answers with sub or sup tags
                    // still go to the TextView.
                    if (forumPost.getPost().contains("<img")) {
                        String answerHtml = forumPost.getPost().replace("class=\"uploadedImage\"", "style=\"max-width: 100%\"")
                                .replace("<img src", "<img style=\"max-width: 100%\" src")
                                .replaceAll("\"", "\"");
                        // Removes that exact width declaration, character for character, so the
                        // answer body is not narrowed by 55px. Any other spelling of it stays in
                        // the HTML.
                        if (answerHtml.contains("calc")) {
                            answerHtml = answerHtml.replace("width: calc(100% - 55px);", "");
                        }
                        answerWebView.setWebViewClient(new QuestionWebViewClient(this));
                        answerWebView.loadUrl("about:blank");
                        answerWebView.loadDataWithBaseURL(
                                "file:///android_asset/",
                                ("<link rel='stylesheet' type='text/css' href='solution.css' /><style> body {color: "
                                        + textColorHex + "; background-color: " + backgroundColorHex + ";}</style> <body style='margin: 0; padding: 0'>" + answerHtml + "</body>").replace("#0;", "#000;"),
                                "text/html; charset=utf-8",
                                "UTF-8",
                                ""
                        );
                        answerWebView.setVisibility(View.VISIBLE);
                        answerText.setVisibility(View.GONE);
                    } else {
                        // Opening and closing div tags, with any attributes, are removed by a lazy
                        // regex before fromHtml. For example, "<div>a</div><div>b</div>" becomes
                        // "ab". Afterwards each pair of newlines becomes one in a single pass, so
                        // four newlines in a row end up as two.
                        answerText.setText(CommonUtil.Companion.fromHtml(forumPost.getPost().replaceAll("</*div.*?>", "")).toString().replaceAll("\n\n", "\n"));
                        answerText.setMovementMethod(LinkMovementMethod.getInstance());
                        answerText.setVisibility(View.VISIBLE);
                        answerWebView.setVisibility(View.GONE);
                    }
                } else {
                    answerText.setVisibility(View.GONE);
                    answerWebView.setVisibility(View.GONE);
                }
                // Shows the answerer row that was filled in above.
                answerUserLayout.setVisibility(View.VISIBLE);
            }
        } else {
            // Unless questionOnly is set, the header is built as HTML: the formatted name in the
            // text colour, a small bullet and "asked", then the relative time, or " on " and the
            // short date when timeAgo returns null.
            if (!this.questionOnly) {
                // With an empty name the header starts empty, so only the date part, with its
                // leading space, is shown. With no date either, the label is empty.
                String header = !TextUtils.isEmpty(forumPost.getName())
                        ? "<font color='" + textColorHex + "'>" +
                        CommonUtil.Companion.formatName(activity, forumPost.getName()) +
                        "</font> <small><small><small>" +
                        activity.getString(StringResources.bullet) + "</small></small></small> asked"
                        : "";
                if (!TextUtils.isEmpty(forumPost.getDate())) {
                    if (DateTimeUtils.timeAgo(forumPost.getDate()) != null) {
                        header = header + " " + DateTimeUtils.timeAgo(forumPost.getDate());
                    } else {
                        header = header + " on " + DateTimeUtils.formatDateShort(forumPost.getDate());
                    }
                }
                mainUserName.setText(CommonUtil.Companion.fromHtml(header));
                if (!TextUtils.isEmpty(forumPost.getImage())) {
                    com.squareup.picasso.RequestCreator request = com.squareup.picasso.Picasso.get().load(forumPost.getImage().replace(" ", "+"));
                    request.placeholder(DrawableIds.user_icon_placeholder);
                    request.transform(new CircleCropTransformation());
                    request.into(mainUserImage, null);
                } else {
                    // Cancels any load still pending from an earlier bind of this reused view so
                    // it cannot replace the placeholder set next.
                    com.squareup.picasso.Picasso.get().cancelRequest(mainUserImage);
                    mainUserImage.setImageResource(DrawableIds.user_icon_placeholder);
                }
                mainUserImage.setVisibility(View.VISIBLE);
            } else {
                // questionOnly cards show the plain "question" label and no asker picture.
                mainUserName.setText(StringResources.question);
                mainUserImage.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(forumPost.getPost())) {
                // Same TextView or WebView rule as the main question in answer cards, applied here
                // to the post itself.
                if (!forumPost.getPost().contains("<img") &&
                        !forumPost.getPost().contains("<sub") && !forumPost.getPost().contains("<sup")) {
                    questionText.setVisibility(View.VISIBLE);
                    questionWebView.setVisibility(View.GONE);
                    questionText.setText((CommonUtil.Companion.fromHtml(forumPost.getPost()).toString()).trim());
                    questionText.setMovementMethod(LinkMovementMethod.getInstance());
                } else {
                    // Unlike the answer-card branches, this inserts the style after "<img " so it
                    // applies to any img tag, whatever its first attribute is.
                    String postHtml = forumPost.getPost().replace("class=\"uploadedImage\"", "style=\"max-width: 100%\"")
                            .replace("<img ", "<img style=\"max-width: 100%\" ")
                            .replaceAll("\"", "\"");
                    // Type 1 question WebViews use QuestionWebViewClient, while the type 3
                    // question WebView uses ValmeRixWebViewClient2.
                    questionWebView.setWebViewClient(new QuestionWebViewClient(this));
                    questionText.setVisibility(View.GONE);
                    questionWebView.setVisibility(View.VISIBLE);
                    questionWebView.loadUrl("about:blank");
                    questionWebView.loadDataWithBaseURL(
                            "file:///android_asset/",
                            ("<link rel='stylesheet' type='text/css' href='solution.css' /><style> body {color: "
                                    + textColorHex
                                    + "; background-color: "
                                    + backgroundColorHex
                                    + ";}</style> <body style='margin: 0; padding: 0'>"
                                    + postHtml + "</body>").replace("#0;", "#000;"),
                            "text/html; charset=utf-8",
                            "UTF-8",
                            ""
                    );
                }
            } else {
                questionText.setVisibility(View.GONE);
                questionWebView.setVisibility(View.GONE);
            }
            // Question cards hide every answer view, the separator, the answerer row and the
            // answer see-more link.
            answerText.setVisibility(View.GONE);
            answerWebView.setVisibility(View.GONE);
            binding.answerSeparator.setVisibility(View.GONE);
            answerUserLayout.setVisibility(View.GONE);
            binding.tvSeeMore2.setVisibility(View.GONE);
        }
        // An empty count, "0" and 1 all hide the label. Above 1 it reads "N answers", so "5"
        // becomes "5 answers". A non-numeric string throws NumberFormatException from parseInt.
        if (TextUtils.isEmpty(forumPost.getNumberOfAnswers()) || forumPost.getNumberOfAnswers().equalsIgnoreCase("0")) {
            answerCount.setVisibility(View.GONE);
        } else {
            int parseInt = Integer.parseInt(forumPost.getNumberOfAnswers());
            if (parseInt == 1) {
                answerCount.setVisibility(View.GONE);
            } else if (parseInt > 1) {
                answerCount.setVisibility(View.VISIBLE);
                answerCount.setText(parseInt + " answers");
            }
        }
        // Touch and click listeners are made on every bind with the current holder, so they act on
        // that holder's flags and views.
        questionWebView.setOnTouchListener(new TapClickListener(this, qna));
        questionText.setOnClickListener(new ClickForwardListener(qna));
        answerWebView.setOnTouchListener(new TapTouchListener2(this, qna));
        answerText.setOnClickListener(new TopicClickDelegate(qna));
        // The group chat row's listener gets the post being bound.
        binding.llGroupChat.setOnClickListener(new SendMessageClickListener(this, forumPost));
        View seeMoreView = binding.tvSeeMore;
        // The question see-more link is set up only when the question is in the TextView. Its
        // layout listener is added to the TextView's view tree, so it runs after layout passes.
        if (questionText.getVisibility() == View.VISIBLE) {
            questionText.getViewTreeObserver().addOnGlobalLayoutListener(new ExpandTextListener(qna));
            seeMoreView.setOnClickListener(new ViewMoreClickListener2(qna));
        } else {
            seeMoreView.setVisibility(View.GONE);
        }
        // The answer see-more link is set up only for type 3 posts with a non-empty post shown as
        // text; otherwise tvSeeMore2 is hidden.
        if (forumPost.getType() == 3 && !TextUtils.isEmpty(forumPost.getPost()) && answerText.getVisibility() == View.VISIBLE) {
            answerText.getViewTreeObserver().addOnGlobalLayoutListener(new MaxLinesLayoutListener(qna));
            binding.tvSeeMore2.setOnClickListener(new ViewMoreClickListener(qna));
        } else {
            binding.tvSeeMore2.setVisibility(View.GONE);
        }
        // The card's layout params are replaced on every bind: full width, wrapped height, 8dp
        // left and right margins and 5dp top and bottom margins, each converted to pixels.
        ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(DisplayUtils.dpToPx(8), DisplayUtils.dpToPx(5),
                DisplayUtils.dpToPx(8), DisplayUtils.dpToPx(5));
        binding.mCardView.setLayoutParams(params);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the item view itself.
        View itemView = LayoutInflater.from(this.activity).inflate(LayoutRes.item_view_group_chat2, parent, false);
        // Before each lookup viewId is set to the id being looked up, so the throw at the end
        // names the first view that is missing.
        int viewId = ViewIds.answerSeparator;
        View answerSeparator = ViewBindings.findChildViewById(itemView, viewId);
        if (answerSeparator != null) {
            viewId = ViewIds.ivMainUserImage;
            RoundedImageView mainUserImage = (RoundedImageView) ViewBindings.findChildViewById(itemView, viewId);
            if (mainUserImage != null) {
                viewId = ViewIds.ivUserImage;
                ImageView userImage = (ImageView) ViewBindings.findChildViewById(itemView, viewId);
                if (userImage != null) {
                    viewId = ViewIds.llAllShare;
                    LinearLayout allShareLayout = (LinearLayout) ViewBindings.findChildViewById(itemView, viewId);
                    if (allShareLayout != null) {
                        viewId = ViewIds.llAnswerButton;
                        // llAnswerButton, llAskedBy, llShare, llUpvote, tvShare and tvUpvote are
                        // only checked for presence. They are not passed to the binding
                        // constructor.
                        if (((LinearLayout) ViewBindings.findChildViewById(itemView, viewId)) != null) {
                            viewId = ViewIds.llAnswerUserLayout;
                            LinearLayout answerUserLayout = (LinearLayout) ViewBindings.findChildViewById(itemView, viewId);
                            if (answerUserLayout != null) {
                                viewId = ViewIds.llAskedBy;
                                if (((LinearLayout) ViewBindings.findChildViewById(itemView, viewId)) != null) {
                                    viewId = ViewIds.llButtonLayout;
                                    LinearLayout buttonLayout = (LinearLayout) ViewBindings.findChildViewById(itemView, viewId);
                                    if (buttonLayout != null) {
                                        viewId = ViewIds.llGroupChat;
                                        LinearLayout groupChatLayout = (LinearLayout) ViewBindings.findChildViewById(itemView, viewId);
                                        if (groupChatLayout != null) {
                                            viewId = ViewIds.llShare;
                                            if (((LinearLayout) ViewBindings.findChildViewById(itemView, viewId)) != null) {
                                                viewId = ViewIds.llUpvote;
                                                if (((LinearLayout) ViewBindings.findChildViewById(itemView, viewId)) != null) {
                                                    viewId = ViewIds.mCardView;
                                                    CardView cardView = (CardView) ViewBindings.findChildViewById(itemView, viewId);
                                                    if (cardView != null) {
                                                        viewId = ViewIds.tvAnswer;
                                                        TextView answerText = (TextView) ViewBindings.findChildViewById(itemView, viewId);
                                                        if (answerText != null) {
                                                            viewId = ViewIds.tvAnswerCount;
                                                            TextView answerCount = (TextView) ViewBindings.findChildViewById(itemView, viewId);
                                                            if (answerCount != null) {
                                                                viewId = ViewIds.tvMainUserName;
                                                                TextView mainUserName = (TextView) ViewBindings.findChildViewById(itemView, viewId);
                                                                if (mainUserName != null) {
                                                                    viewId = ViewIds.tvPostDate;
                                                                    TextView postDate = (TextView) ViewBindings.findChildViewById(itemView, viewId);
                                                                    if (postDate != null) {
                                                                        viewId = ViewIds.tvQuestion;
                                                                        TextView questionText = (TextView) ViewBindings.findChildViewById(itemView, viewId);
                                                                        if (questionText != null) {
                                                                            viewId = ViewIds.tvSeeMore;
                                                                            TextView seeMore = (TextView) ViewBindings.findChildViewById(itemView, viewId);
                                                                            if (seeMore != null) {
                                                                                viewId = ViewIds.tvSeeMore2;
                                                                                TextView seeMore2 = (TextView) ViewBindings.findChildViewById(itemView, viewId);
                                                                                if (seeMore2 != null) {
                                                                                    viewId = ViewIds.tvShare;
                                                                                    if (((TextView) ViewBindings.findChildViewById(itemView, viewId)) != null) {
                                                                                        viewId = ViewIds.tvUpvote;
                                                                                        if (((TextView) ViewBindings.findChildViewById(itemView, viewId)) != null) {
                                                                                            viewId = ViewIds.tvUserName;
                                                                                            TextView userName = (TextView) ViewBindings.findChildViewById(itemView, viewId);
                                                                                            if (userName != null) {
                                                                                                viewId = ViewIds.upvoteSeparator;
                                                                                                View upvoteSeparator = ViewBindings.findChildViewById(itemView, viewId);
                                                                                                if (upvoteSeparator != null) {
                                                                                                    viewId = ViewIds.wvAnswer;
                                                                                                    WebView answerWebView = (WebView) ViewBindings.findChildViewById(itemView, viewId);
                                                                                                    if (answerWebView != null) {
                                                                                                        viewId = ViewIds.wvQuestion;
                                                                                                        WebView questionWebView = (WebView) ViewBindings.findChildViewById(itemView, viewId);
                                                                                                        if (questionWebView != null) {
                                                                                                            // The root is cast to LinearLayout, and 19 child
                                                                                                            // views are passed in the order they were looked up.
                                                                                                            ItemQuestionAnswerBinding itemQuestionAnswerBinding = new ItemQuestionAnswerBinding((LinearLayout) itemView, answerSeparator, mainUserImage, userImage, allShareLayout, answerUserLayout, buttonLayout, groupChatLayout, cardView, answerText, answerCount, mainUserName, postDate, questionText, seeMore, seeMore2, userName, upvoteSeparator, answerWebView, questionWebView);
                                                                                                            return new QuestionAnswerViewHolder(itemQuestionAnswerBinding);
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. viewId still holds the id that failed, and its
        // resource name goes into the message.
        String resourceName = itemView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final int getItemCount() {
        ArrayList<ForumPost> list = this.items;
        // A null list counts as empty, so no rows are shown.
        if (list == null) {
            return 0;
        }
        return list.size();
    }
}
