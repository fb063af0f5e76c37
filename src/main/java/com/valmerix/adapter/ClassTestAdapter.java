/*
 * Fills a RecyclerView of ranked students from one ClassTestDetails, picking one of three lists
 * from isTopScorer and sortType: top scorers for a top-scorer view sorted by "Marks",
 * most-accurate students for a top-scorer view sorted by "Accuracy", and low-performing students
 * for a non-top-scorer view sorted by "Marks". getItemCount and onBindViewHolder test these cases
 * in the same order, so the row count matches the list that binding indexes into. Each row shows
 * an image, a name, a rank and one number.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.datamodels.ClassTestDetails;
import com.valmerix.databinding.RankListItemBinding;
import com.valmerix.util.CommonUtil;
import android.view.ViewGroup;

public final class ClassTestAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    public final ClassTestDetails testDetails;
    /**
     * Compared with equals in both getItemCount and onBindViewHolder, so it must be non-null; only
     * the exact strings "Marks" and "Accuracy" select a list.
     */
    public final String sortType;
    public final boolean isTopScorer;

    public ClassTestAdapter(FragmentActivity fragmentActivity, ClassTestDetails classTestDetails, String sortType, boolean isTopScorer) {
        this.activity = fragmentActivity;
        this.testDetails = classTestDetails;
        this.sortType = sortType;
        this.isTopScorer = isTopScorer;
    }

    @Override
    public final int getItemCount() {
        // Example: isTopScorer true and sortType "Marks" with three top scorers gives 3; a null or
        // empty top-scorer list falls through to the later checks, which then return 0.
        if (this.isTopScorer && this.sortType.equals("Marks") && this.testDetails.getTopScorer() != null && this.testDetails.getTopScorer().size() != 0) {
            return this.testDetails.getTopScorer().size();
        }
        if (this.isTopScorer && this.sortType.equals("Accuracy") && this.testDetails.getMostAcurate() != null && this.testDetails.getMostAcurate().size() != 0) {
            return this.testDetails.getMostAcurate().size();
        }
        // Any other combination, such as a non-top-scorer view sorted by "Accuracy", shows no
        // rows.
        if (this.isTopScorer || !this.sortType.equals("Marks") || this.testDetails.getLowPerformingStudents() == null || this.testDetails.getLowPerformingStudents().size() == 0) {
            return 0;
        }
        return this.testDetails.getLowPerformingStudents().size();
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The nested negated conditions reach the low-performing branch innermost, the accuracy
        // branch next, and the top-scorer branch at the bottom of the method; a null testDetails
        // binds nothing.
        ClassTestViewHolder holder = (ClassTestViewHolder) viewHolder;
        if (this.testDetails != null) {
            if (!this.isTopScorer || !this.sortType.equals("Marks") || this.testDetails.getTopScorer() == null || this.testDetails.getTopScorer().size() == 0) {
                if (!this.isTopScorer || !this.sortType.equals("Accuracy") || this.testDetails.getMostAcurate() == null || this.testDetails.getMostAcurate().size() == 0) {
                    if (!this.isTopScorer && this.sortType.equals("Marks") && this.testDetails.getLowPerformingStudents() != null && this.testDetails.getLowPerformingStudents().size() != 0) {
                        ClassTestDetails.LowPerformingStudentsBean lowPerformingStudentsBean = this.testDetails.getLowPerformingStudents().get(i);
                        if (this.activity != null && !TextUtils.isEmpty(lowPerformingStudentsBean.getUserImg())) {
                            // The image loads only when the activity exists and the URL is
                            // non-empty; otherwise the image view keeps whatever it showed before.
                            CommonUtil.Companion.loadImage(this.activity, (ImageView) holder.binding.userImageView, lowPerformingStudentsBean.getUserImg(), lowPerformingStudentsBean.getUserImg(), "u", true);
                        }
                        holder.binding.userNameText.setText(lowPerformingStudentsBean.getUserName());
                        holder.binding.rankText.setText(String.valueOf(lowPerformingStudentsBean.getRank()));
                        holder.binding.scoreText.setText(String.valueOf(lowPerformingStudentsBean.getScore()));
                        return;
                    }
                    // Reached only when no list applies, which getItemCount reports as zero rows,
                    // so the holder is left untouched.
                    return;
                }
                ClassTestDetails.MostAcurateBean mostAcurateBean = this.testDetails.getMostAcurate().get(i);
                if (this.activity != null && !TextUtils.isEmpty(mostAcurateBean.getUserImg())) {
                    CommonUtil.Companion.loadImage(this.activity, (ImageView) holder.binding.userImageView, mostAcurateBean.getUserImg(), mostAcurateBean.getUserImg(), "u", true);
                }
                holder.binding.userNameText.setText(mostAcurateBean.getUserName());
                holder.binding.rankText.setText(String.valueOf(mostAcurateBean.getRank()));
                // For the accuracy list the score column shows the accuracy value, not a score.
                holder.binding.scoreText.setText(String.valueOf(mostAcurateBean.getAccuracy()));
                return;
            }
            ClassTestDetails.TopScorerBean topScorerBean = this.testDetails.getTopScorer().get(i);
            if (this.activity != null && !TextUtils.isEmpty(topScorerBean.getUserImg())) {
                CommonUtil.Companion.loadImage(this.activity, (ImageView) holder.binding.userImageView, topScorerBean.getUserImg(), topScorerBean.getUserImg(), "u", true);
            }
            holder.binding.userNameText.setText(topScorerBean.getUserName());
            holder.binding.rankText.setText(String.valueOf(topScorerBean.getRank()));
            holder.binding.scoreText.setText(String.valueOf(topScorerBean.getScore()));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        // The parent is cast to RecyclerView, so this adapter must be attached to one.
        return new ClassTestViewHolder(RankListItemBinding.inflate(LayoutInflater.from(recyclerView.getContext()), (RecyclerView) recyclerView));
    }

    /**
     * Holds the rank-row binding so binding code reaches the image, name, rank and score views
     * without lookups.
     */
    public static final class ClassTestViewHolder extends RecyclerView.ViewHolder {
        public final RankListItemBinding binding;

        public ClassTestViewHolder(RankListItemBinding rankListItemBinding) {
            super((LinearLayout) rankListItemBinding.rootView);
            this.binding = rankListItemBinding;
        }
    }
}
