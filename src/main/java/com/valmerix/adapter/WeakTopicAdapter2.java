/*
 * Shows weak topics as cards with the topic name, the number of questions to re-attempt, and two
 * tappable views. Rows are bound by hand into a TruecallerErrorDialogBinding, and creation fails
 * with the missing view's resource name when the layout lacks a child. Both click listeners
 * receive the topic bound to that row and the adapter itself, which exposes its context, source
 * type and analytics instance as public fields.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import com.valmerix.databinding.TruecallerErrorDialogBinding;
import com.valmerix.datamodels.WeakTopics;
import com.valmerix.util.CommonUtil;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import androidx.viewbinding.ViewBindings;

public final class WeakTopicAdapter2 extends RecyclerView.Adapter<WeakTopicAdapter2.WeakTopicViewHolder> {
    public final ArrayList<WeakTopics.WeakTopic> weakTopics;
    public final Context context;
    public final int sourceType;
    public final FirebaseAnalytics analytics;

    public static final class WeakTopicViewHolder extends RecyclerView.ViewHolder {
        public final TruecallerErrorDialogBinding binding;

        public WeakTopicViewHolder(TruecallerErrorDialogBinding truecallerErrorDialogBinding) {
            super((CardView) truecallerErrorDialogBinding.rootLayout);
            binding = truecallerErrorDialogBinding;
        }
    }

    public WeakTopicAdapter2(Activity activity, ArrayList<WeakTopics.WeakTopic> arrayList, int i) {
        context = activity;
        sourceType = i;
        weakTopics = arrayList;
        analytics = FirebaseAnalytics.getInstance(context);
    }

    @Override
    public WeakTopicViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(LayoutRes.item_view_weak_topic_new, viewGroup, false);
        CardView cardView = (CardView) view;
        // The layout root must be a CardView or the cast above throws. id tracks the latest
        // lookup, so a missing tvLearn, tvPractice, tvSubTitle or tvTitle stops the chain, and the
        // exception below reports that view's resource name.
        int id = ViewIds.tvLearn;
        TextView learnView = (TextView) ViewBindings.findChildViewById(view, id);
        if (learnView != null) {
            id = ViewIds.tvPractice;
            TextView practiceView = (TextView) ViewBindings.findChildViewById(view, id);
            if (practiceView != null) {
                id = ViewIds.tvSubTitle;
                TextView subTitleView = (TextView) ViewBindings.findChildViewById(view, id);
                if (subTitleView != null) {
                    id = ViewIds.tvTitle;
                    TextView titleView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (titleView != null) {
                        TruecallerErrorDialogBinding binding = new TruecallerErrorDialogBinding(cardView, cardView,
                                learnView, practiceView, subTitleView, titleView, 2);
                        return new WeakTopicViewHolder(binding);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(WeakTopicViewHolder viewHolder, int i) {
        WeakTopics.WeakTopic weakTopic = weakTopics.get(i);
        weakTopic.getTotalQuestions().intValue();
        weakTopic.getIncorrectCount().intValue();
        weakTopic.getUnattemptedCount().intValue();
        String topicName = weakTopic.getName();
        StringBuilder sb = new StringBuilder();
        // The re-attempt count is incorrect plus unattempted, so 3 incorrect and 4 unattempted
        // give "Re-attempt 7 questions". Both getters return boxed values, so calling intValue on
        // a null one throws.
        sb.append("Re-attempt " + (weakTopic.getIncorrectCount().intValue() + weakTopic.getUnattemptedCount().intValue()) + " questions");
        // Prefixing "" turns the Spanned from fromHtml back into a plain String, so any markup
        // styling is dropped before setText.
        String formatMarks = "" + CommonUtil.Companion.fromHtml(sb.toString());
        TruecallerErrorDialogBinding binding = viewHolder.binding;
        ((TextView) binding.loginWithOtpText).setText(topicName);
        ((TextView) binding.switchModeText).setText(formatMarks);
        ((TextView) binding.retryText).setOnClickListener(new ImproveWeaknessPracticeClickListener(this, weakTopic));

        int intValue = weakTopic.getDocumentCount();
        int intValue2 = weakTopic.getVideoCount();
        // errorIcon is visible when either the document count or the video count is nonzero, for
        // example 0 documents and 2 videos. Only when both are zero does it become INVISIBLE,
        // which keeps its space in the card. An invisible view takes no touches, so its listener
        // then never fires.
        if (intValue2 != 0 && intValue != 0)
            binding.errorIcon.setVisibility(View.VISIBLE);
        else if (intValue != 0)
            binding.errorIcon.setVisibility(View.VISIBLE);
        else if (intValue2 != 0)
            binding.errorIcon.setVisibility(View.VISIBLE);
        else
            binding.errorIcon.setVisibility(View.INVISIBLE);
        ((TextView) binding.errorIcon).setOnClickListener(new LearnAgainClickListener(this, weakTopic));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return weakTopics == null ? 0 : weakTopics.size();
    }
}
