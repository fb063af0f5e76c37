/*
 * Binds a horizontal list of study packages, where row 0 can be replaced by an infinity-package
 * promo card for the category saved in default shared preferences. Each bind reads the saved
 * category id and name, then fills in either the promo or the package title and image. It then
 * attaches six click listeners, each given this adapter plus either the holder or the category
 * values. A null item list gives no rows.
 */
package com.valmerix.adapter;

import android.view.View;
import android.app.Activity;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.DrawableIds;
import com.valmerix.datamodels.StudyPackage;
import com.valmerix.databinding.ItemViewHorizontalBinding;
import com.valmerix.util.CommonUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import android.view.ViewGroup;

public final class PackageAdapter extends RecyclerView.Adapter {
    public final Activity context;
    public final ArrayList<StudyPackage> items;
    /**
     * When true, position 0 shows the promo instead of items[0]; that item still counts toward the
     * size but its data is not shown.
     */
    public final boolean showInfinity;
    public final String sourceTag;

    public static final class PackageViewHolder extends RecyclerView.ViewHolder {
        public final ItemViewHorizontalBinding binding;

        public PackageViewHolder(ItemViewHorizontalBinding binding) {
            super((ConstraintLayout) binding.ivPlaceholder);
            this.binding = binding;
        }
    }

    public PackageAdapter(String sourceTag, Activity activity, ArrayList<StudyPackage> items, boolean showInfinity) {
        this.context = activity;
        this.items = items;
        this.showInfinity = showInfinity;
        this.sourceTag = sourceTag;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        PackageViewHolder packageViewHolder = (PackageViewHolder) viewHolder;
        SharedPreferences preferences = androidx.preference.PreferenceManager.getDefaultSharedPreferences(this.context);
        // Both values fall back to "0" when no category was saved, in which case the promo label
        // ends in "for 0".
        String catId = preferences.getString("catId", "0");
        String catName = preferences.getString("catName", "0");
        StudyPackage studyPackage = this.items.get(i);
        ItemViewHorizontalBinding binding = packageViewHolder.binding;
        // Regular rows are any row but 0, or row 0 when showInfinity is false; each branch sets
        // both layouts' visibility, so a recycled view never keeps the other card's layout.
        if (i != 0 || !this.showInfinity) {
            ((LinearLayout) binding.progressWheel).setVisibility(View.GONE);
            ((LinearLayout) binding.progressWheelSmall).setVisibility(View.VISIBLE);
            binding.tvPlaceholder.setText(studyPackage.getTitle());
            // Image loading is skipped once the activity is finishing or destroyed, which leaves
            // the image view showing whatever it already had.
            if (!this.context.isFinishing() && !this.context.isDestroyed()) {
                Activity activity = this.context;
                CommonUtil.Companion.loadImage(activity, (RoundedImageView) binding.cvRetry, studyPackage.getImageUrl(), studyPackage.getImageUrl(), "c", true);
            }
        } else {
            // The first item advertises the infinity package of the selected category
            ((LinearLayout) binding.progressWheel).setVisibility(View.VISIBLE);
            ((LinearLayout) binding.progressWheelSmall).setVisibility(View.GONE);
            // Both text views get the same label, e.g. "StudyHub Infinity Package for Physics"
            // when catName is "Physics".
            binding.tvRetry.setText(String.format("StudyHub Infinity Package for %s", catName));
            binding.tvTryAgain.setText(String.format("StudyHub Infinity Package for %s", catName));
            ((RoundedImageView) binding.cvViewDownloads).setImageResource(DrawableIds.ic_infinity_newer);
        }
        ((RoundedImageView) binding.cvRetry).setOnClickListener(new PackageClickListener(this, packageViewHolder, catId));
        // Listeners are set on every bind in both branches, so each one captures this row's holder
        // and the category values just read.
        binding.rootLayout.setOnClickListener(new InfinityPlanClickListener(this, catId));
        binding.tvDownload.setOnClickListener(new CategoryClickListener3(this, catId, catName));
        ((TextView) binding.rlLayout).setOnClickListener(new PackageBuyNowListener(this, packageViewHolder));
        binding.tvNoInternet.setOnClickListener(new CategoryClickListener4(this, catId, catName));
        ((TextView) binding.testResultAnimation).setOnClickListener(new BuyNowClickListener(this, packageViewHolder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        return new PackageViewHolder(ItemViewHorizontalBinding.inflate(LayoutInflater.from(this.context), (RecyclerView) recyclerView));
    }

    @Override
    public final int getItemCount() {
        ArrayList<StudyPackage> list = this.items;
        // A null list yields zero rows, so onBindViewHolder never reads from it.
        if (list == null) {
            return 0;
        }
        return list.size();
    }
}
