/*
 * Binds package items into horizontal rows, each showing a title and a rounded image loaded with
 * Picasso. An image is requested only when the activity is still alive and the item has a URL;
 * otherwise any pending load for that view is cancelled and a fixed icon is shown. A click
 * listener is attached once per holder when it is created, not on every bind.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.DrawableIds;
import com.valmerix.datamodels.TeacherContentResponse;
import com.valmerix.databinding.ItemViewHorizontalBinding;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

public final class ImageListAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    public final List<TeacherContentResponse.PackageItem> items;

    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final ItemViewHorizontalBinding binding;

        public ItemViewHolder(ItemViewHorizontalBinding itemViewHorizontalBinding) {
            // The binding's ivPlaceholder field is cast to the ConstraintLayout that serves as the
            // row's root view.
            super((ConstraintLayout) itemViewHorizontalBinding.ivPlaceholder);
            this.binding = itemViewHorizontalBinding;
        }
    }

    public ImageListAdapter(FragmentActivity fragmentActivity, List list) {
        this.activity = fragmentActivity;
        this.items = list;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
        TeacherContentResponse.PackageItem item = this.items.get(i);
        ItemViewHorizontalBinding binding = itemViewHolder.binding;
        binding.tvRetry.setText(item.getTitle());
        Activity activity = this.activity;
        // Images only load into a live activity and when a URL is present; otherwise the row shows
        // the icon.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed() && !TextUtils.isEmpty(item.getImageUrl())) {
            RequestCreator requestCreator = Picasso.get().load(item.getImageUrl().replace("http:", "https:"));
            // fit() waits until the image view has been measured, and centerCrop() then fills that
            // size and crops the overflow.
            requestCreator.fit();
            requestCreator.centerCrop();
            requestCreator.placeholder(DrawableIds.no_image_icon);
            requestCreator.into((RoundedImageView) binding.cvRetry, null);
        } else {
            // A recycled view may still have a request pending from an earlier row. Cancelling it
            // stops that image from later replacing the icon.
            Picasso.get().cancelRequest((RoundedImageView) binding.cvRetry);
            ((RoundedImageView) binding.cvRetry).setImageResource(DrawableIds.no_image_icon);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int i) {
        ItemViewHorizontalBinding binding = ItemViewHorizontalBinding.inflate(LayoutInflater.from(this.activity), (RecyclerView) parent);
        ItemViewHolder itemViewHolder = new ItemViewHolder(binding);
        ((ConstraintLayout) binding.ivPlaceholder).setOnClickListener(new PackageClickListener2(this, itemViewHolder));
        return itemViewHolder;
    }

    @Override
    public final int getItemCount() {
        List<TeacherContentResponse.PackageItem> list = this.items;
        // A null list is shown as zero rows.
        if (list == null) {
            return 0;
        }
        return list.size();
    }
}
