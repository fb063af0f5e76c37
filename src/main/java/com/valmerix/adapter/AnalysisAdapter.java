/*
 * Binds a list of UserAnalysisItem statistics into rows, each showing the item's name and value
 * plus an icon and subtitle chosen by matching the name case-insensitively against a fixed set of
 * labels. The constructor reads a category name from default shared preferences and loads a bold
 * font from assets once, and every bind reuses both. The public counters totalCount and
 * answeredCount start at 0 and are only read when an accuracy row binds, so they must hold their
 * values before that row is bound. The showMargin and showFooter flags each replace the row's
 * layout params, with the footer applied last.
 */
package com.valmerix.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.DrawableResources;
import com.valmerix.LayoutRes;
import com.valmerix.StringResources;
import com.valmerix.ViewIds;
import com.valmerix.datamodels.userInfo.UserAnalysisItem;

import java.text.DecimalFormat;
import java.util.ArrayList;

public final class AnalysisAdapter extends RecyclerView.Adapter {
    /**
     * Serves string lookups, dimension lookups and inflation; the FragmentActivity passed to the
     * constructor is stored here.
     */
    public final Context context;
    public final ArrayList<UserAnalysisItem> items;
    /**
     * Read once from the "catName" preference, falling back to "0" when unset, so a later change
     * to the preference does not reach an existing adapter; it is appended to the average-rank
     * subtitle.
     */
    public final String categoryName;
    public final boolean showMargin;
    /**
     * Created once per adapter, so every bind shares one Typeface instead of reading the font
     * asset for each row.
     */
    public final Typeface typeface;
    public final boolean showFooter;
    /**
     * Not assigned in this class; the accuracy subtitle adds it to answeredCount to form its
     * second number.
     */
    public int totalCount;
    public int answeredCount;

    public static final class AnalysisViewHolder extends RecyclerView.ViewHolder {
        public final RelativeLayout rootLayout;
        public final TextView titleView;
        public final TextView valueView;
        public final ImageView iconView;
        public final TextView subNameView;

        /**
         * Looks up the row's five views once, so binds do not repeat findViewById.
         */
        public AnalysisViewHolder(View view) {
            super(view);
            this.titleView = (TextView) view.findViewById(ViewIds.tvName);
            this.valueView = (TextView) view.findViewById(ViewIds.tvValue);
            this.iconView = (ImageView) view.findViewById(ViewIds.ivImage);
            this.subNameView = (TextView) view.findViewById(ViewIds.tvSubName);
            this.rootLayout = (RelativeLayout) view.findViewById(ViewIds.rlParent);
        }
    }

    public AnalysisAdapter(FragmentActivity fragmentActivity, ArrayList<UserAnalysisItem> arrayList, boolean showMargin, boolean showFooter) {
        this.context = fragmentActivity;
        this.items = arrayList;
        this.showMargin = showMargin;
        this.showFooter = showFooter;
        this.categoryName = androidx.preference.PreferenceManager.getDefaultSharedPreferences(fragmentActivity).getString("catName", "0");
        this.typeface = Typeface.createFromAsset(fragmentActivity.getAssets(), "fonts/lato_bold.ttf");
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        ArrayList<UserAnalysisItem> arrayList = this.items;
        // A null list reports zero rows, so the RecyclerView never asks to bind against it.
        return arrayList == null ? 0 : arrayList.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        AnalysisViewHolder analysisViewHolder = (AnalysisViewHolder) viewHolder;
        UserAnalysisItem userAnalysisItem = this.items.get(i);
        // A new params object with a 15sdp bottom margin replaces whatever params the layout file
        // supplied for the root.
        if (this.showMargin) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, 0, this.context.getResources().getDimensionPixelSize(com.intuit.sdp.R.dimen._15sdp));
            analysisViewHolder.rootLayout.setLayoutParams(layoutParams);
        }
        analysisViewHolder.titleView.setText(userAnalysisItem.getName());
        analysisViewHolder.valueView.setText(userAnalysisItem.getValue());
        analysisViewHolder.subNameView.setVisibility(View.VISIBLE);
        // Matching uses equalsIgnoreCase on the raw name, so "Average Accuracy" takes this branch,
        // but a name with extra spaces falls through every branch and keeps the plain title, value
        // and visible subtitle.
        if (userAnalysisItem.getName().equalsIgnoreCase("average accuracy")) {
            analysisViewHolder.titleView.setTypeface(this.typeface);
            analysisViewHolder.iconView.setImageResource(DrawableResources.ic_target);
            String answeredLabel = this.context.getString(StringResources.u_answered);
            int answered = this.answeredCount;
            // The second number is answered plus totalCount: with answeredCount 30 and totalCount
            // 20 the subtitle reads "<answered label> 30 <correct label> 50".
            int denominator = this.totalCount + answered;
            analysisViewHolder.subNameView.setText(String.format(answeredLabel + " %s " + this.context.getString(StringResources.ques_correct) + " %s", Integer.valueOf(answered), Integer.valueOf(denominator)));
        } else if (userAnalysisItem.getName().equalsIgnoreCase("average percentile")) {
            analysisViewHolder.iconView.setImageResource(DrawableResources.ic_perc_rank);
            analysisViewHolder.titleView.setTypeface(this.typeface);
            // The value must parse as a double or parseDouble throws NumberFormatException; the
            // subtitle shows 100 minus it through "##.##", which keeps at most two decimals and
            // drops trailing zeros, so "87.5" gives "12.5" and "90" gives "10".
            analysisViewHolder.subNameView.setText(String.format(" %s " + this.context.getString(StringResources.students_are_scoring_more), new DecimalFormat("##.##").format(100.0d - Double.parseDouble(userAnalysisItem.getValue()))));
        } else if (userAnalysisItem.getName().equalsIgnoreCase("average rank")) {
            analysisViewHolder.iconView.setImageResource(DrawableResources.ic_top_three_five);
            analysisViewHolder.titleView.setTypeface(this.typeface);
            analysisViewHolder.subNameView.setText(String.format(this.context.getString(StringResources.among_all_other_students) + " %s", this.categoryName));
        } else if (userAnalysisItem.getName().equalsIgnoreCase("average time per question")) {
            analysisViewHolder.iconView.setImageResource(DrawableResources.ic_average_time_new);
            analysisViewHolder.titleView.setTypeface(this.typeface);
            analysisViewHolder.subNameView.setText(StringResources.average_time_taken);
        } else if (userAnalysisItem.getName().equalsIgnoreCase("tests attempted")) {
            analysisViewHolder.iconView.setImageResource(DrawableResources.test_attempted_new);
            analysisViewHolder.titleView.setTypeface(this.typeface);
            analysisViewHolder.subNameView.setText(StringResources.total_tests_attempted_by_u);
        } else if (userAnalysisItem.getName().equalsIgnoreCase("total attempted questions")) {
            analysisViewHolder.iconView.setImageResource(DrawableResources.ic_attempt_perc);
            analysisViewHolder.titleView.setTypeface(this.typeface);
            analysisViewHolder.subNameView.setText(StringResources.total_ques_attempted_by_u);
        } else if (userAnalysisItem.getName().equalsIgnoreCase("correct : incorrect questions")) {
            analysisViewHolder.iconView.setImageResource(DrawableResources.ic_correct_incorrec);
            analysisViewHolder.titleView.setTypeface(this.typeface);
            // Replaces the item's own name with a string resource, as the content-rated branch
            // also does.
            analysisViewHolder.titleView.setText(StringResources.correct_incorrect);
            analysisViewHolder.subNameView.setText(StringResources.total_correct_incorrect);
        } else if (userAnalysisItem.getName().equalsIgnoreCase("total tests time")) {
            analysisViewHolder.iconView.setImageResource(DrawableResources.ic_deadline_2);
            analysisViewHolder.titleView.setTypeface(this.typeface);
            analysisViewHolder.subNameView.setText(StringResources.total_test_time_taken);
        } else if (userAnalysisItem.getName().equalsIgnoreCase("content rated")) {
            analysisViewHolder.iconView.setImageResource(DrawableResources.ic_documents_videos_rated);
            analysisViewHolder.titleView.setText(StringResources.docs_vids_rated);
            // Subtitle visibility is reset before the name match, so only these branches hide it
            // for the current row.
            analysisViewHolder.subNameView.setVisibility(View.GONE);
        } else if (userAnalysisItem.getName().equalsIgnoreCase("docs and videos viewed")) {
            analysisViewHolder.iconView.setImageResource(DrawableResources.docs_vids_viewed_new);
            analysisViewHolder.subNameView.setVisibility(View.GONE);
        } else if (userAnalysisItem.getName().equalsIgnoreCase("courses enrolled")) {
            analysisViewHolder.iconView.setImageResource(DrawableResources.ic_course_enrolled);
            analysisViewHolder.subNameView.setVisibility(View.GONE);
        } else if (userAnalysisItem.getName().equalsIgnoreCase("courses created")) {
            analysisViewHolder.iconView.setImageResource(DrawableResources.ic_course_created);
            analysisViewHolder.subNameView.setVisibility(View.GONE);
        } else if (userAnalysisItem.getName().equalsIgnoreCase("total enrollments on courses created")) {
            analysisViewHolder.iconView.setImageResource(DrawableResources.ic_my_course_enroll);
            analysisViewHolder.subNameView.setVisibility(View.GONE);
        } else if (userAnalysisItem.getName().equalsIgnoreCase("tests created")) {
            analysisViewHolder.iconView.setImageResource(DrawableResources.ic_test_created);
            analysisViewHolder.titleView.setTypeface(this.typeface);
            analysisViewHolder.subNameView.setText(StringResources.total_tests_created_by_u);
        }
        // Runs after the name match, so in footer mode every row gets a bold title and a hidden
        // subtitle whatever branch ran, and the 30sdp params replace any 15sdp params set above.
        if (this.showFooter) {
            analysisViewHolder.titleView.setTypeface(this.typeface);
            analysisViewHolder.subNameView.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams2.setMargins(0, 0, 0, this.context.getResources().getDimensionPixelSize(com.intuit.sdp.R.dimen._30sdp));
            analysisViewHolder.rootLayout.setLayoutParams(layoutParams2);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup recyclerView, int i) {
        // Inflated with the stored context and attachToRoot false, because RecyclerView attaches
        // the row itself.
        return new AnalysisViewHolder(LayoutInflater.from(this.context).inflate(LayoutRes.item_view_analysis, recyclerView, false));
    }
}
