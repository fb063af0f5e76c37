/*
 * Shows a list of SubCourseItem chapters in a RecyclerView, with each row built from the
 * item_view_chappter layout. onCreateViewHolder inflates the row, looks up five child views by id
 * and packs them into a NotificationPermissionNewBinding held by a ChapterViewHolder;
 * onBindViewHolder then fills that binding from the chapter at the given position. The last row is
 * handled differently: its status icon goes in cancelButton and it shows descriptionText instead
 * of titleText, while other rows use iconView and titleText. Each row's root gets an
 * ActionClickListener2 built with this adapter and the holder.
 */
package com.valmerix.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.Course.ActionClickListener2;
import com.valmerix.DrawableResources;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import com.valmerix.activity.TestCourseActivity;
import com.valmerix.databinding.NotificationPermissionNewBinding;
import com.valmerix.datamodels.SubCourseItem;

import java.util.ArrayList;
import androidx.viewbinding.ViewBindings;

public final class ChapterAdapter extends RecyclerView.Adapter {
    public final ArrayList<SubCourseItem> chapters;
    /**
     * Set from the TestCourseActivity passed to the constructor; ChapterListener declares no
     * methods, so this field only keeps the reference.
     */
    public final ChapterListener listener;

    public ChapterAdapter(ArrayList chapters, TestCourseActivity listener) {
        this.chapters = chapters;
        this.listener = listener;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChapterViewHolder viewHolder = (ChapterViewHolder) holder;
        ArrayList<SubCourseItem> arrayList = this.chapters;
        // Leaves the row as inflated when there are no chapters; getItemCount returns 0 for a null
        // list, so normally no bind happens in that case.
        if (arrayList == null || arrayList.size() == 0) {
            return;
        }
        SubCourseItem model = arrayList.get(position);
        NotificationPermissionNewBinding binding = viewHolder.binding;
        binding.allowButton.setText(model.getTitle());
        // The icon depends on two flags: whether the chapter is added and whether the row is last.
        // For a list of 3, position 2 is last, so an added chapter there shows ic_checkmark_red in
        // cancelButton, while an added chapter at position 0 shows it in iconView; rows that are
        // not added get circle_grey_border if last, or ic_add_grey otherwise.
        if (model.isAdded()) {
            if (position == arrayList.size() - 1) {
                ((ImageView) binding.cancelButton).setImageResource(DrawableResources.ic_checkmark_red);
            } else {
                ((ImageView) binding.iconView).setImageResource(DrawableResources.ic_checkmark_red);
            }
        } else if (position == arrayList.size() - 1) {
            ((ImageView) binding.cancelButton).setImageResource(DrawableResources.circle_grey_border);
        } else {
            ((ImageView) binding.iconView).setImageResource(DrawableResources.ic_add_grey);
        }
        // Both branches set both layouts, so exactly one of the two is visible and a recycled
        // holder never keeps the other row kind's visibility.
        if (position == arrayList.size() - 1) {
            ((LinearLayout) binding.titleText).setVisibility(View.GONE);
            ((LinearLayout) binding.descriptionText).setVisibility(View.VISIBLE);
        } else {
            ((LinearLayout) binding.titleText).setVisibility(View.VISIBLE);
            ((LinearLayout) binding.descriptionText).setVisibility(View.GONE);
        }
        ((RelativeLayout) binding.rootView).setOnClickListener(new ActionClickListener2(4, this, viewHolder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        View view =
                LayoutInflater.from(recyclerView.getContext()).inflate(
                        LayoutRes.item_view_chappter,
                        recyclerView,
                        false);

        /* ---------- ivArrow ---------- */
        int id = ViewIds.ivArrow;
        // Each required child is looked up in turn; the first one missing stops creation with a
        // NullPointerException, built by missing, that names its resource.
        ImageView arrowView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (arrowView == null)
            throw missing(view, id);

        /* ---------- ivallCourse ---------- */
        id = ViewIds.ivallCourse;
        ImageView allCourseView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (allCourseView == null)
            throw missing(view, id);

        /* ---------- rootView ---------- */
        RelativeLayout rootView = (RelativeLayout) view;

        /* ---------- lrAllcourse ---------- */
        id = ViewIds.lrAllcourse;
        LinearLayout allCourseLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (allCourseLayout == null)
            throw missing(view, id);

        /* ---------- lrMainItem ---------- */
        id = ViewIds.lrMainItem;
        LinearLayout mainItemLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (mainItemLayout == null)
            throw missing(view, id);

        /* ---------- tvCourseName ---------- */
        id = ViewIds.tvCourseName;
        TextView courseNameView = (TextView) ViewBindings.findChildViewById(view, id);
        if (courseNameView == null)
            throw missing(view, id);

        // rootView is passed twice, once as the binding root and once as one of the binding's
        // layout fields.
        NotificationPermissionNewBinding binding =
                new NotificationPermissionNewBinding(rootView,
                        arrowView,
                        allCourseView,
                        rootView,
                        allCourseLayout,
                        mainItemLayout,
                        courseNameView
                );

        return new ChapterViewHolder(binding);
    }

    /**
     * Returns the exception for the caller to throw, with the numeric id turned into its full
     * resource name for the message.
     */
    private RuntimeException missing(View parent, int id) {
        return new NullPointerException(
                "Missing required view with ID: "
                        + parent.getResources().getResourceName(id));
    }

    @Override
    public final int getItemCount() {
        ArrayList<SubCourseItem> arrayList = this.chapters;
        if(arrayList==null) {
            return 0;
        }
        return arrayList.size();
    }

    public interface ChapterListener {}

    public static final class ChapterViewHolder extends RecyclerView.ViewHolder {
        public final NotificationPermissionNewBinding binding;

        public ChapterViewHolder(NotificationPermissionNewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
