/*
 * Fills RecyclerView rows for content page items, showing at most the first three entries of a
 * list held by reference. Each bind first resets the optional views. It then picks a thumbnail, a
 * type label and a count text from the item's type letter, which is matched without regard to
 * case. Row taps go to an ExpandClickListener built from this adapter and the row's holder. When
 * autoClick is set, every bind also fires that listener at once.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.ColorResources;
import com.valmerix.DrawableResources;
import com.valmerix.StringResources;
import com.valmerix.callback.ItemClickListener;
import com.valmerix.databinding.ContentItemBinding;
import com.valmerix.datamodels.contentPage.ContentPageList;
import com.valmerix.util.CommonUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

public final class ContentPageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;
    /**
     * When true, each bind clicks the row right after its listener is attached, so the tap action
     * runs without user input. It is read on every bind, so changing it affects only rows bound
     * afterwards.
     */
    public boolean autoClick;
    /**
     * Assigned straight from the constructor argument, so it is the caller's own list; only its
     * first three entries are ever shown.
     */
    public final ArrayList<ContentPageList> items;
    public final ItemClickListener listener;

    /**
     * The raw list is stored as the typed items field without a check, so it must hold
     * ContentPageList objects or the get in onBindViewHolder throws ClassCastException.
     */
    public ContentPageAdapter(Activity activity, ItemClickListener listener, ArrayList arrayList) {
        this.activity = activity;
        this.items = arrayList;
        this.listener = listener;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ContentPageViewHolder holder = (ContentPageViewHolder) viewHolder;
        ArrayList<ContentPageList> arrayList = this.items;
        ContentPageList item = arrayList.get(i);
        ContentItemBinding binding = holder.binding;
        binding.tvContentTitle.setText(item.getTitle());
        // Holders are recycled and may still show views turned on for an earlier item, so these
        // three are hidden first. Of them, only rlVidIcon is turned back on below, for types "c"
        // and "v".
        binding.rlVidIcon.setVisibility(View.GONE);
        binding.ivArror.setVisibility(View.GONE);
        binding.tvTotalTime.setVisibility(View.GONE);
        // A null or empty type skips the switch and gets the default icon; otherwise the type is
        // lowercased first, so "F" is handled like "f".
        boolean isEmpty = TextUtils.isEmpty(item.getType());
        View view = binding.ivIconImage;
        if (!isEmpty) {
            switch (item.getType().toLowerCase()) {
                case "c":
                    binding.rlVidIcon.setVisibility(View.VISIBLE);
                    ((RoundedImageView) view).setImageResource(ColorResources.colorPrimaryLight);
                    binding.tvContentType.setText(StringResources.video);
                    if (!TextUtils.isEmpty(item.getCountText())) {
                        binding.tvPageCount.setVisibility(View.VISIBLE);
                        binding.tvPageCount.setText(item.getCountText());
                    } else {
                        binding.tvPageCount.setVisibility(View.GONE);
                    }
                    break;
                case "f": {
                    String tag = CommonUtil.TAG;
                    // Both the link and the icon link are handed over and the helper chooses the
                    // image. This branch passes false as the last argument, where the "p"/"t" and
                    // "v" branches pass true.
                    CommonUtil.Companion.loadContentThumbnail(this.activity, (RoundedImageView) view, item.getLink(), item.getIconLink(), "f", false);
                    binding.tvContentType.setText(StringResources.flash_Card);
                    if (!TextUtils.isEmpty(item.getCountText())) {
                        binding.tvPageCount.setVisibility(View.VISIBLE);
                        // A count text of "12" shows as "12 cards"; an empty count text hides the
                        // view.
                        binding.tvPageCount.setText(item.getCountText() + " cards");
                    } else {
                        binding.tvPageCount.setVisibility(View.GONE);
                    }
                    break;
                }
                // items of type "t" are shown like documents
                case "p":
                case "t": {
                    String tag = CommonUtil.TAG;
                    // Both "p" and "t" pass "p" as the kind, so the helper handles them the same
                    // way.
                    CommonUtil.Companion.loadContentThumbnail(this.activity, (RoundedImageView) view, item.getLink(), item.getIconLink(), "p", true);
                    binding.tvContentType.setText(StringResources.doc);
                    if (!TextUtils.isEmpty(item.getCountText())) {
                        binding.tvPageCount.setVisibility(View.VISIBLE);
                        binding.tvPageCount.setText(item.getCountText());
                    } else {
                        binding.tvPageCount.setVisibility(View.GONE);
                    }
                    break;
                }
                case "q":
                    ((RoundedImageView) view).setImageResource(DrawableResources.ic_recom_tests);
                    // With no question count the label falls back to "Test". A question count of
                    // "15" gives "15 Ques", and a count text of "20" below gives "20 min".
                    if (TextUtils.isEmpty(item.getQuestionCount()))
                    {
                        binding.tvContentType.setText("Test");
                    } else
                    {
                        binding.tvContentType.setText(item.getQuestionCount() + " Ques");
                    }
                    if(!TextUtils.isEmpty(item.getCountText()))
                    {
                        binding.tvPageCount.setVisibility(View.VISIBLE);
                        binding.tvPageCount.setText(item.getCountText() + " min");
                    } else {
                        binding.tvPageCount.setVisibility(View.GONE);
                    }
                    break;
                case "v": {
                    // The play overlay shows when either link is non-null, even if the other one
                    // is null.
                    if (item.getIconLink() != null || item.getLink() != null) {
                        binding.rlVidIcon.setVisibility(View.VISIBLE);
                    }
                    String tag = CommonUtil.TAG;
                    CommonUtil.Companion.loadContentThumbnail(this.activity, (RoundedImageView) view, item.getLink(), item.getIconLink(), "v", true);
                    binding.tvContentType.setText(StringResources.video);
                    if (!TextUtils.isEmpty(item.getCountText())) {
                        binding.tvPageCount.setVisibility(View.VISIBLE);
                        binding.tvPageCount.setText(item.getCountText());
                    } else {
                        binding.tvPageCount.setVisibility(View.GONE);
                    }
                    break;
                }
                default:
                    ((RoundedImageView) view).setImageResource(DrawableResources.ic_doc_get_started);
                    break;
            }
        } else {
            ((RoundedImageView) view).setImageResource(DrawableResources.ic_doc_get_started);
        }
        // A new listener is made on every bind, so it holds this holder and this adapter rather
        // than those of an earlier bind.
        binding.rlCourseItem.setOnClickListener(new ExpandClickListener(this, holder));
        // The listener is set first, so an auto click goes through this bind's listener.
        if (this.autoClick) {
            binding.rlCourseItem.performClick();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder keeps the whole binding, so bind reaches each view through a field instead of
        // a lookup.
        return new ContentPageViewHolder(ContentItemBinding.inflate(LayoutInflater.from(parent.getContext()), null));
    }

    @Override
    public final int getItemCount() {
        // Caps the rows at three: a list of 5 items shows 3, a list of 2 shows 2, and an empty
        // list shows none.
        return Math.min(3, this.items.size());
    }

    @Override
    public final int getItemViewType(int i) {
        // A single view type for all rows is what lets onBindViewHolder cast every holder to
        // ContentPageViewHolder.
        return 0;
    }

    public static final class ContentPageViewHolder extends RecyclerView.ViewHolder {
        public final ContentItemBinding binding;

        public ContentPageViewHolder(ContentItemBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }
}
