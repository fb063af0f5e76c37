/*
 * Holds the ask-AI screen's views. inflate builds the layout with no parent, and the constructor
 * fills each field with findViewById. Unlike the bind-based bindings, a view missing from the
 * layout leaves its field null instead of failing here.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.valmerix.R;

public final class ActivityAskValmerixAiBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView ivBack;
    public final TextView tvQuestion;
    public final LinearLayout loadingLayout;
    public final ProgressBar loadingView;
    public final TextView thirdText;
    public final ScrollView answerContainer;
    public final TextView tvAnswer;
    public final WebView webViewAnswer;
    public final LinearLayout answerActions;
    public final TextView tvShare;
    public final TextView tvAskAnother;

    private ActivityAskValmerixAiBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // findViewById searches the root and all its descendants and returns null when the id is
        // not found.
        this.ivBack = rootView.findViewById(R.id.ivBack);
        this.tvQuestion = rootView.findViewById(R.id.tvQuestion);
        this.loadingLayout = rootView.findViewById(R.id.loadingLayout);
        this.loadingView = rootView.findViewById(R.id.loadingView);
        this.thirdText = rootView.findViewById(R.id.thirdText);
        this.answerContainer = rootView.findViewById(R.id.answerContainer);
        this.tvAnswer = rootView.findViewById(R.id.tvAnswer);
        this.webViewAnswer = rootView.findViewById(R.id.webViewAnswer);
        this.answerActions = rootView.findViewById(R.id.answerActions);
        this.tvShare = rootView.findViewById(R.id.tvShare);
        this.tvAskAnother = rootView.findViewById(R.id.tvAskAnother);
    }

    public static ActivityAskValmerixAiBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are not applied, and the cast fails
        // unless the layout's root is a LinearLayout.
        return new ActivityAskValmerixAiBinding((LinearLayout) inflater.inflate(R.layout.activity_ask_valmerix_ai, null, false));
    }

    @Override
    public View getRoot() {
        // Returns the same LinearLayout as the public rootView field.
        return rootView;
    }
}
