/*
 * Shows one ranked leaderboard from an AnalysisBean in a RecyclerView. The type string and the
 * isTop flag pick which of the bean's four lists to use. getItemCount and onBindViewHolder repeat
 * that selection, so the size one reports and the list the other indexes must stay in step. The
 * bean and both flags are set once at construction. Each row shows a user image, name, rank and a
 * score, where the score is either the list's score or a test count.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.databinding.RankListItemBinding;
import com.valmerix.datamodels.ClassDetails.AnalysisBean;
import com.valmerix.util.CommonUtil;

public final class AnalysisAdapter2 extends RecyclerView.Adapter<AnalysisAdapter2.AnalysisViewHolder> {
    /**
     * Must be non-null whenever type is non-null, because getItemCount calls its getters without a
     * check; onBindViewHolder does check it first.
     */
    public final AnalysisBean analysisBeans;

    public final Activity activity;

    /**
     * For type Tests it picks the most-active list when true and the least-active list when false;
     * Percentage and Accuracy rows are bound only when it is true.
     */
    public final boolean isTop;

    /**
     * Compared case-insensitively with Accuracy, Percentage and Tests; null or any other value
     * gives zero rows.
     */
    public final String type;

    public AnalysisAdapter2(FragmentActivity activity, AnalysisBean analysisBeans, String type, boolean isTop) {

        this.activity = activity;
        this.analysisBeans = analysisBeans;
        this.isTop = isTop;
        this.type = type;
    }

    @Override
    public final long getItemId(int position) {
        // The id is the position itself, so a row's id changes whenever it moves.
        return (long) position;
    }

    @Override
    public final int getItemCount() {
        // Returned when type is null, when no case matches, or when the chosen list is null or
        // empty.
        int leastActiveBeans = 0;
        if (type != null) {
            // The checks run in this order and the first match wins. For example, type tests with
            // isTop false skips the first three and returns the least-active size. An empty chosen
            // list falls through to zero rather than to another list.
            if (type.equalsIgnoreCase("Accuracy") && analysisBeans.getMostAcurate() != null && analysisBeans.getMostAcurate().size() != 0) {
                return analysisBeans.getMostAcurate().size();
            } else if (type.equalsIgnoreCase("Percentage") && analysisBeans.getMostScored() != null && analysisBeans.getMostScored().size() != 0) {
                return analysisBeans.getMostScored().size();
            } else if (isTop && type.equalsIgnoreCase("Tests") && analysisBeans.getMostActive() != null && analysisBeans.getMostActive().size() != 0) {
                return analysisBeans.getMostActive().size();
            } else if (!isTop && type.equalsIgnoreCase("Tests") && analysisBeans.getLeastActive() != null && analysisBeans.getLeastActive().size() != 0) {
                return analysisBeans.getLeastActive().size();
            }
            return leastActiveBeans;
        }
        return leastActiveBeans;
    }


    @Override
    public final void onBindViewHolder(AnalysisViewHolder viewHolder, int position) {
        // Without a bean or a type nothing is bound, and the row keeps whatever the inflated or
        // recycled view already showed.
        if (this.analysisBeans != null && this.type != null) {

            AnalysisViewHolder analysisViewHolder = viewHolder;
            AnalysisBean analysisBean = this.analysisBeans;

            // This is just position; it indexes whichever list the branches below choose, and
            // their size checks match the ones in getItemCount.
            int intValue = Integer.valueOf(position).intValue();
            if (isTop && this.type.equalsIgnoreCase("Percentage") && analysisBeans.getMostScored() != null && analysisBeans.getMostScored().size() != 0) {
                AnalysisBean.MostScoredBean mostScoredBean = analysisBean.getMostScored().get(intValue);
                // The image is requested only with a live activity and a non-empty URL; otherwise
                // no image is set, so the view keeps its earlier content.
                if (activity != null && !TextUtils.isEmpty(mostScoredBean.getImage())) {
                    CommonUtil.Companion companion = CommonUtil.Companion;
                    Activity activity = this.activity;
                    ImageView imageView = (ImageView) analysisViewHolder.binding.userImageView;
                    String imageUrl = mostScoredBean.getImage();
                    companion.loadImage(activity, imageView, imageUrl, imageUrl, "u", true);
                }
                analysisViewHolder.binding.userNameText.setText(mostScoredBean.getName());
                analysisViewHolder.binding.rankText.setText(mostScoredBean.getRank());
                analysisViewHolder.binding.scoreText.setText(mostScoredBean.getScore());

            } else if (isTop && this.type.equalsIgnoreCase("Accuracy") && analysisBeans.getMostAcurate() != null && analysisBeans.getMostAcurate().size() != 0) {

                AnalysisBean.MostAcurateBean mostAcurateBean = analysisBean.getMostAcurate().get(intValue);
                if (activity != null && !TextUtils.isEmpty(mostAcurateBean.getImage())) {
                    CommonUtil.Companion companion = CommonUtil.Companion;
                    Activity activity = this.activity;
                    ImageView imageView = (ImageView) analysisViewHolder.binding.userImageView;
                    String imageUrl = mostAcurateBean.getImage();
                    companion.loadImage(activity, imageView, imageUrl, imageUrl, "u", true);
                }
                analysisViewHolder.binding.userNameText.setText(mostAcurateBean.getName());
                analysisViewHolder.binding.rankText.setText(mostAcurateBean.getRank());
                analysisViewHolder.binding.scoreText.setText(mostAcurateBean.getScore());
            } else if (isTop && this.type.equalsIgnoreCase("Tests") && this.analysisBeans.getMostActive() != null && this.analysisBeans.getMostActive().size() != 0) {
                AnalysisBean.MostActiveBean mostActiveBean = analysisBean.getMostActive().get(intValue);
                if (activity != null && !TextUtils.isEmpty(mostActiveBean.getImage())) {
                    CommonUtil.Companion companion = CommonUtil.Companion;
                    Activity activity = this.activity;
                    ImageView imageView = (ImageView) analysisViewHolder.binding.userImageView;
                    String imageUrl = mostActiveBean.getImage();
                    companion.loadImage(activity, imageView, imageUrl, imageUrl, "u", true);
                }
                analysisViewHolder.binding.userNameText.setText(mostActiveBean.getName());
                analysisViewHolder.binding.rankText.setText(mostActiveBean.getRank());
                // The test count goes through String.valueOf because TextView.setText with an int
                // treats the value as a string resource id.
                analysisViewHolder.binding.scoreText.setText(String.valueOf(mostActiveBean.getTestCount()));
            } else if (!isTop && this.type.equalsIgnoreCase("Tests") && this.analysisBeans.getLeastActive() != null && this.analysisBeans.getLeastActive().size() != 0) {
                AnalysisBean.LeastActiveBean leastActiveBean = analysisBean.getLeastActive().get(intValue);
                if (activity != null && !TextUtils.isEmpty(leastActiveBean.getImage())) {
                    CommonUtil.Companion companion = CommonUtil.Companion;
                    Activity activity = this.activity;
                    ImageView imageView = (ImageView) analysisViewHolder.binding.userImageView;
                    String imageUrl = leastActiveBean.getImage();
                    companion.loadImage(activity, imageView, imageUrl, imageUrl, "u", true);
                }
                analysisViewHolder.binding.userNameText.setText(leastActiveBean.getName());
                analysisViewHolder.binding.rankText.setText(leastActiveBean.getRank());
                analysisViewHolder.binding.scoreText.setText(String.valueOf(leastActiveBean.getTestCount()));
            }
        }
    }

    @Override
    public final AnalysisViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The parent is cast to RecyclerView, so any other parent fails with ClassCastException.
        return new AnalysisViewHolder(RankListItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), (RecyclerView) viewGroup));
    }


    public static final class AnalysisViewHolder extends RecyclerView.ViewHolder {

        public final RankListItemBinding binding;

        public AnalysisViewHolder(RankListItemBinding binding) {

            // The binding's root must be a LinearLayout for this cast to succeed.
            super((LinearLayout) binding.rootView);
            this.binding = binding;
        }
    }
}
