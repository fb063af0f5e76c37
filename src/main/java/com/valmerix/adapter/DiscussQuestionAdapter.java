/*
 * Shows each Question as an HTML card in a WebView: the question text in bold, followed by its
 * non-empty options a to e, styled with colours read from the app theme at construction. The
 * markup is loaded against the asset folder base URL so the linked solution.css resolves to a
 * bundled file, with img tags capped at full width. The item binding is built by hand in
 * onCreateViewHolder; binding then sets the WebView's client and touch listener and the bottom
 * layout's click listener for each row. Only the last row shows the extra card, whose click goes
 * to a ClickRouter with code 3.
 */
package com.valmerix.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.ColorResources;
import com.valmerix.Course.DispatchClickListener;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import com.valmerix.activity.ClickRouter;
import com.valmerix.callback.ItemClickListener;
import com.valmerix.datamodels.Question;
import com.valmerix.databinding.TabLayoutBinding;

import java.util.ArrayList;
import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;

public final class DiscussQuestionAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    public final ArrayList<Question> questions;
    public final ItemClickListener callback;
    /**
     * The constructor does not set it, so it stays null until assigned from outside.
     */
    public DiscussActionListener listener;
    public long mLastClickTime = 0;
    public final String backgroundColor, textColor;

    public interface DiscussActionListener {
        void onActionClick();
    }

    /**
     * Wraps the hand-built TabLayoutBinding; its root layout becomes the item view.
     */
    public static final class DiscussQuestionViewHolder extends RecyclerView.ViewHolder {
        public final TabLayoutBinding binding;

        public DiscussQuestionViewHolder(TabLayoutBinding tabLayoutBinding) {
            super(tabLayoutBinding.getRootLayout());
            this.binding = tabLayoutBinding;
        }
    }

    public DiscussQuestionAdapter(Activity activity2, ItemClickListener questionCallback, ArrayList<Question> arrayList) {
        this.activity = activity2;
        this.questions = arrayList;
        this.callback = questionCallback;
        StringBuilder sb = new StringBuilder("#");
        // Colours become CSS hex strings: masking with 0xFFFFFF drops the alpha byte and %06X pads
        // to six digits, e.g. 0xFF1A2B3C becomes "#1A2B3C".
        this.textColor = sb.append(String.format("%06X", androidx.core.content.ContextCompat.getColor(activity2, ColorResources.pure_black) & 0xFFFFFF)).toString();
        StringBuilder sb2 = new StringBuilder("#");
        this.backgroundColor = sb2.append(String.format("%06X", androidx.core.content.ContextCompat.getColor(activity2, ColorResources.screen_bg_white) & 0xFFFFFF)).toString();
    }

    @Override
    public final int getItemCount() {
        // A null question list counts as empty.
        ArrayList<Question> arrayList = this.questions;
        if (arrayList == null) {
            return 0;
        }
        return arrayList.size();
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        DiscussQuestionViewHolder discussQuestionViewHolder = (DiscussQuestionViewHolder) viewHolder;
        Question question = this.questions.get(i);
        // The inline style sets body text and background to the theme colours and lets long words
        // break, so wide content wraps inside the card.
        String html = "<style> body  {color: " + this.textColor + "; background-color: " + this.backgroundColor + ";word-break: break-word;} *{word-break: break-word;}</style> <b style='line-height: 1.5'>" + question.getQuestionText() + "</b>";
        if (!TextUtils.isEmpty(question.getOptionA())) {
            html = (String.valueOf((html + "<p style='margin-left: 5px; color:" + this.textColor + "'>a. &nbsp;")) + (question.getOptionA().replaceAll("</*p.*?>", "").replaceAll("\n", "")) + "</p>");
        }
        if (!TextUtils.isEmpty(question.getOptionB())) {
            html = (String.valueOf((html + "<p style='margin-left: 5px; color:" + this.textColor + "'>b. &nbsp;")) + (question.getOptionB().replaceAll("</*p.*?>", "").replaceAll("\n", "")) + "</p>");
        }
        if (!TextUtils.isEmpty(question.getOptionC())) {
            html = (String.valueOf((html + "<p style='margin-left: 5px; color:" + this.textColor + "'>c. &nbsp;")) + (question.getOptionC().replaceAll("</*p.*?>", "").replaceAll("\n", "")) + "</p>");
        }
        if (!TextUtils.isEmpty(question.getOptionD())) {
            html = (String.valueOf((html + "<p style='margin-left: 5px; color:" + this.textColor + "'>d. &nbsp;")) + (question.getOptionD().replaceAll("</*p.*?>", "").replaceAll("\n", "")) + "</p>");
        }
        if (!TextUtils.isEmpty(question.getOptionE())) {
            html = (String.valueOf((html + "<p style='margin-left: 5px; color:" + this.textColor + "'>e. &nbsp;")) + (question.getOptionE().replaceAll("</*p.*?>", "").replaceAll("\n", "")) + "</p>");
        }
        ((WebView) discussQuestionViewHolder.binding.webView).loadDataWithBaseURL("file:///android_asset/", ("<link rel='stylesheet' type='text/css' href='solution.css' />" + (html.replaceAll("<img ", "<img style='max-width: 100%; background-color:#FFFFFF' ").replaceAll("\"", "\"").replaceAll("#0;", "#000;"))), "text/html; charset=utf-8", "UTF-8", null);
        ((WebView) discussQuestionViewHolder.binding.webView).setWebViewClient(new ProgressWebViewClient(discussQuestionViewHolder));
        ((LinearLayout) discussQuestionViewHolder.binding.bottomLayout).setOnClickListener(new DispatchClickListener(3, this, discussQuestionViewHolder));
        ((WebView) discussQuestionViewHolder.binding.webView).setOnTouchListener(new TapTouchListener(this, discussQuestionViewHolder));
        // The cardView is shown only at the final position; every other row sets it GONE so a
        // recycled holder does not keep it.
        if (i == this.questions.size() - 1) {
            ((CardView) discussQuestionViewHolder.binding.cardView).setVisibility(View.VISIBLE);
            ((CardView) discussQuestionViewHolder.binding.cardView).setOnClickListener(new ClickRouter(this, 3));
            return;
        }
        ((CardView) discussQuestionViewHolder.binding.cardView).setVisibility(View.GONE);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        // Inflated without attaching to the parent; the RecyclerView adds it itself.
        View view = LayoutInflater.from(this.activity).inflate(LayoutRes.item_view_discuss_question, recyclerView, false);
        // Each required child view is looked up in turn; the first missing one is reported by name
        int id = ViewIds.cvFilter;
        CardView cardView = (CardView) ViewBindings.findChildViewById(view, id);
        if (cardView != null) {
            // The inflated root must be a LinearLayout; it is passed to TabLayoutBinding as both
            // the first and the third argument.
            LinearLayout rootLayout = (LinearLayout) view;
            id = ViewIds.llDiscussQuestion;
            LinearLayout questionLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (questionLayout != null) {
                id = ViewIds.vv;
                View divider = ViewBindings.findChildViewById(view, id);
                if (divider != null) {
                    id = ViewIds.wvQuestion;
                    WebView webView = (WebView) ViewBindings.findChildViewById(view, id);
                    if (webView != null) {
                        return new DiscussQuestionViewHolder(new TabLayoutBinding(rootLayout, cardView, rootLayout, questionLayout, divider, webView));
                    }
                }
            }
        }
        // This works because id is updated before each lookup and is left at the one that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
