/*
 * Lists ForumPost questions in a RecyclerView, rendering each post either as formatted text in a
 * TextView or as HTML in a WebView. onCreateViewHolder inflates a layout with a WebView and, if
 * that inflation throws, falls back to a layout without one, so the holder's webView may be null.
 * onBindViewHolder takes the WebView path only when the post contains the forumsepratorstart
 * marker and a WebView exists, and it attaches click, touch and layout listeners that receive the
 * holder. onViewRecycled blanks and clears any WebView before the holder is reused.
 */
package com.valmerix.adapter;

import android.webkit.WebSettings;
import android.util.TypedValue;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import com.valmerix.activity.ForumActivity1;
import com.valmerix.datamodels.ForumPost;
import com.valmerix.util.CommonUtil;

import java.util.ArrayList;

public final class SimilarQuestionAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    public final ArrayList<ForumPost> questions;
    public long lastClickTime;

    public SimilarQuestionAdapter(Activity activity, ArrayList<ForumPost> questions) {
        this.activity = activity;
        this.questions = questions;
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SimilarQuestionViewHolder holderTyped = (SimilarQuestionViewHolder) holder;
        int index = holderTyped.getAdapterPosition();
        ForumPost forumPost = this.questions.get(index);
        // Each bind resets expanded to true and loadPending to false, so state left from a
        // previously shown post does not carry over to this one.
        holderTyped.expanded = true;
        holderTyped.loadPending = false;
        TextView answerCountView = holderTyped.answerCountView;
        // An empty or "0" count hides the label. Otherwise the text is parsed as an int, so "1"
        // gives "View 1 answer" and "12" gives "View 12 answers"; a non-numeric count makes
        // Integer.parseInt throw NumberFormatException.
        if (TextUtils.isEmpty(forumPost.getNumberOfAnswers()) || forumPost.getNumberOfAnswers().equalsIgnoreCase("0")) {
            answerCountView.setVisibility(View.GONE);
        } else {
            answerCountView.setVisibility(View.VISIBLE);
            if (Integer.parseInt(forumPost.getNumberOfAnswers()) == 1) {
                answerCountView.setText("View 1 answer");
            } else {
                answerCountView.setText(String.format("View %s answers", new Object[]{forumPost.getNumberOfAnswers()}));
            }
        }
        TextView questionView = holderTyped.questionView;
        if (!TextUtils.isEmpty(forumPost.getPost())) {
            // The plain-text path is taken when the marker is absent or the layout has no WebView;
            // the WebView, if present, is hidden so a recycled row does not keep old HTML visible.
            if (!forumPost.getPost().contains("forumsepratorstart") || holderTyped.webView == null) {
                WebView wv2 = holderTyped.webView;
                if (wv2 != null) {
                    wv2.setVisibility(View.GONE);
                }
                questionView.setVisibility(View.VISIBLE);
                // The text is 13.6sp inside ForumActivity1 and 16sp in any other host activity.
                if (this.activity instanceof ForumActivity1) {
                    questionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.6f);
                } else {
                    questionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
                }
                String replace = CommonUtil.Companion.formatContent(forumPost.getPost()).toString();
                questionView.setText(replace.trim());
                questionView.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                // Replacing the uploadedImage class with an inline max-width style keeps embedded
                // images within the WebView's width.
                String questionHtml = forumPost.getPost().replace("class=\"uploadedImage\"", "style=\"max-width: 100%\"");
                holderTyped.webView.setWebViewClient(new ValmerixLinkWebViewClient(this));
                questionView.setVisibility(View.GONE);
                holderTyped.webView.setVisibility(View.VISIBLE);
                // The asset base URL lets the relative solution.css link resolve from the app's
                // assets; the whole question is wrapped in bold, with zero body margins.
                holderTyped.webView.loadDataWithBaseURL("file:///android_asset/", "<link rel='stylesheet' type='text/css' href='solution.css' /><body style='margin: 0; padding: 0'><b>" + questionHtml + "</b></body>", "text/html; charset=utf-8", "UTF-8", "");
                holderTyped.webView.setOnTouchListener(new TapTouchListener3(this, holderTyped));
            }
        }
        holderTyped.questionLayout.setOnClickListener(new SimilarQuestionClickListener(this, forumPost));
        questionView.setOnClickListener(new ViewAllClickListener2(holderTyped));
        // Only a visible text view gets the layout listener and the see-more handler; when the
        // WebView path has hidden it, the see-more label is hidden instead. For an empty post
        // neither path runs, so the question view keeps its earlier visibility.
        if (questionView.getVisibility() == View.VISIBLE) {
            questionView.getViewTreeObserver().addOnGlobalLayoutListener(new MaxLinesLayoutListener2(holderTyped));
            holderTyped.seeMoreView.setOnClickListener(new ReadMoreClickListener(holderTyped));
            return;
        }
        holderTyped.seeMoreView.setVisibility(View.GONE);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        View view;
        try {
            view = LayoutInflater.from(this.activity).inflate(
                    LayoutRes.item_view_similar_question,
                    recyclerView,
                    false
            );
            SimilarQuestionViewHolder holder =
                    new SimilarQuestionViewHolder(view);
            return holder;

        } catch (Exception ignored) {
            // Fall back to the layout without a WebView when inflating the first one fails
            view = LayoutInflater.from(this.activity).inflate(
                    LayoutRes.item_view_similar_question_no_webview,
                    recyclerView,
                    false
            );
            return new SimilarQuestionViewHolder(view);
        }
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        SimilarQuestionViewHolder viewHolder = (SimilarQuestionViewHolder) holder;
        if (viewHolder.webView != null) {
            // Loading an empty document first replaces the old post; then the cache, form data,
            // history, find-in-page matches and SSL choices are cleared before the holder is bound
            // to another post.
            viewHolder.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            viewHolder.webView.loadDataWithBaseURL("", "", "text/html; charset=utf-8", "UTF-8", "");
            viewHolder.webView.clearCache(true);
            viewHolder.webView.clearFormData();
            viewHolder.webView.clearHistory();
            viewHolder.webView.clearMatches();
            viewHolder.webView.clearSslPreferences();
        }
    }

    @Override 
    public final int getItemCount() {
        ArrayList<ForumPost> arrayList = this.questions;
        if(arrayList==null) {
            return 0;
        }
        return arrayList.size();
    }

    /**
     * Holds the row's views, found by id; webView is null when the fallback layout without a
     * WebView was used. expanded and loadPending are reset on each bind, and the listeners that
     * receive this holder can also reach them.
     */
    public static final class SimilarQuestionViewHolder extends RecyclerView.ViewHolder {
        public final TextView seeMoreView;
        public final TextView questionView;
        public final TextView answerCountView;
        public final LinearLayout questionLayout;
        public final WebView webView;
        public boolean expanded;
        public boolean loadPending;

        public SimilarQuestionViewHolder(final View itemView) {
            super(itemView);
            this.seeMoreView = (TextView) itemView.findViewById(
                    ViewIds.tvSeeMore
            );
            this.questionView = (TextView) itemView.findViewById(ViewIds.tvQuestion);
            this.answerCountView = (TextView) itemView.findViewById(
                    ViewIds.tvAnswerCount
            );
            this.questionLayout = (LinearLayout) itemView.findViewById(
                    ViewIds.llQuestionLayout
            );
            this.webView = itemView.findViewById(ViewIds.wvQuestion);
        }
    }
}
