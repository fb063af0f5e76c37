/*
 * Shows educators as rows of the item_view_top_educator layout, each with a name, description and
 * rounded image, wrapped in a DialogReportUserBinding. onCreateViewHolder finds the four required
 * child views, builds the binding and holder, and sets a ClickDispatcher2 with this adapter and
 * the holder on the row. onBindViewHolder reads the binding's fields back as those views.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.Course.ClickDispatcher2;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import com.valmerix.databinding.DialogReportUserBinding;
import com.valmerix.datamodels.Educator;
import com.valmerix.util.CommonUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import androidx.viewbinding.ViewBindings;

public final class StudyPackagesAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final ArrayList<Educator> items;
    /**
     * Set once in the constructor from the list size; getItemCount returns it, so later changes to
     * the list's size are not reflected.
     */
    public int count;

    public static final class TopEducatorViewHolder extends RecyclerView.ViewHolder {

        public final DialogReportUserBinding binding;
        public TopEducatorViewHolder(DialogReportUserBinding binding) {
            super(binding.userInput);
            this.binding = binding;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TopEducatorViewHolder holder = (TopEducatorViewHolder) viewHolder;
        Educator item = items.get(position);
        DialogReportUserBinding binding = holder.binding;
        ((TextView) binding.container).setText(item.getName());
        ((TextView) binding.reportButton).setText(item.getDescription());

        // The image is loaded only while the context is an Activity that is neither finishing nor
        // destroyed; otherwise the image view keeps what it had, which for a reused holder is the
        // previous row's image.
        if (context != null && context instanceof  Activity && !((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {
            Context context = this.context;
            CommonUtil.Companion.loadImage(context, (RoundedImageView) binding.rootView, item.getImageUrl(), item.getImageUrl(), "c", true);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(LayoutRes.item_view_top_educator, parent, false);
        int viewId = ViewIds.ivUserImage;
        // viewId is updated before each lookup, so a failed lookup is reported by the id it was
        // searching for: if tvName is absent, the checks stop there and the message ends with
        // tvName's resource name.
        RoundedImageView roundedImageView = (RoundedImageView) ViewBindings.findChildViewById(view, viewId);
        if (roundedImageView != null) {
            viewId = ViewIds.tvExp;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, viewId);
            if (textView != null) {
                viewId = ViewIds.tvName;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, viewId);
                if (textView2 != null) {
                    viewId = ViewIds.tvSubject;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, viewId);
                    if (textView3 != null) {
                        // The inflated root is cast to LinearLayout, so the layout's root must be
                        // one.
                        LinearLayout linearLayout = (LinearLayout) view;
                        DialogReportUserBinding binding =
                                new DialogReportUserBinding(linearLayout, roundedImageView, textView, textView2, textView3);
                        TopEducatorViewHolder holder = new TopEducatorViewHolder(binding);

                        ClickDispatcher2 clickDispatcher =
                                new ClickDispatcher2(4, StudyPackagesAdapter.this, holder);
                        linearLayout.setOnClickListener(clickDispatcher);

                        return holder;
                    }
                }
            }
        }
        String missingId = "Missing required view with ID: ".concat(view.getResources().getResourceName(viewId));
        throw new NullPointerException(missingId);
    }

    public StudyPackagesAdapter(FragmentActivity fragmentActivity, ArrayList<Educator> items) {
        this.context = fragmentActivity;
        this.items = items;
        count = 0;
        // A null list gives a count of 0.
        if (items != null) count = items.size();
    }

    @Override
    public final int getItemCount() {
        return count;
    }
}
