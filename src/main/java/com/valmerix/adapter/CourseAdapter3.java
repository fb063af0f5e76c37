/*
 * Shows child-category courses as cards with an image, a title and a join action, in either a list
 * or a grid layout. The layout is chosen for the whole adapter by the showLoading flag, and each
 * holder creation logs an analytics event naming the layout used. A row's click listener is
 * attached once when its holder is made and then reused for whatever item the holder later shows.
 * Binding loads the course image or a fallback icon, hides the hand animation and sets the action
 * label.
 */
package com.valmerix.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.valmerix.Course.PageClickListener;
import com.valmerix.DrawableIds;
import com.valmerix.LayoutRes;
import com.valmerix.StringResources;
import com.valmerix.ViewIds;
import com.valmerix.callback.ItemClickListener;
import com.valmerix.datamodels.ChildCategoryItem;
import com.valmerix.util.CommonUtil;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import android.view.ViewGroup;

public final class CourseAdapter3 extends RecyclerView.Adapter {

    /**
     * View type value used for the grid layout; 0 means the list layout.
     */
    public final int gridViewType = 1;

    public ArrayList<ChildCategoryItem> courses;
    public final ItemClickListener clickListener;
    /**
     * When true, every row reports the grid view type; it is mutable so the layout can be switched
     * after construction.
     */
    public boolean showLoading = false;
    public final Context context;
    /**
     * Fixed at false, so binding always takes the branch that sets the join label and never hides
     * the action layout.
     */
    public final boolean showJoinButton = false;

    public CourseAdapter3(Context context, ItemClickListener clickListener, ArrayList<ChildCategoryItem> courses)
    {
        this.courses = courses;
        this.clickListener = clickListener;
        this.context = context;
    }

    @Override
    public final int getItemViewType(int position)
    {
        // The view type ignores position, so all rows share one layout at a time.
        if (this.showLoading) {
            return gridViewType;
        }

        return 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType)
    {
        View view;
        if (viewType == gridViewType) {

            view = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutRes.item_view_course2_new_grid, viewGroup, false);
            // The event is logged per created holder, not per bind, so a recycled holder logs
            // nothing further.
            FirebaseAnalytics.getInstance(context).logEvent("ExploreScr_grid_view", null);
        } else {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutRes.item_view_course2_new, viewGroup, false);
            FirebaseAnalytics.getInstance(context).logEvent("ExploreScr_list_view", null);
        }
        CourseViewHolder holder = new CourseViewHolder(view);
        // Set here rather than in onBindViewHolder so each holder gets exactly one listener; it
        // receives the constant 6, this adapter and the holder.
        view.setOnClickListener(new PageClickListener(6, this, holder));
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CourseViewHolder holder = (CourseViewHolder) viewHolder;
        final ChildCategoryItem course = courses.get(position);
        // An empty or null image URL falls back to the bundled no-image icon, which also replaces
        // an image left from a recycled row.
        if (!TextUtils.isEmpty(course.getImageUrl())) {
            CommonUtil.Companion.loadImage(context, holder.imageView, course.getImageUrl(), course.getImageUrl(), "c", true);
        } else {
            holder.imageView.setImageResource(DrawableIds.no_image_icon);
        }

        holder.titleView.setText(course.getTitle());

        holder.lottieView.setVisibility(View.GONE);
        if (showJoinButton) {
            holder.layout.setVisibility(View.GONE);
        } else {
            holder.actionView.setText(StringResources.join_course);
        }
    }

    @Override
    public final int getItemCount()
    {
        // A null course list shows no rows; the list is read live, so reassigning courses changes
        // the count.
        return courses == null ? 0 : courses.size();
    }

    /**
     * Holds the title, image, hand animation, action label and its layout, looked up once per
     * inflated item.
     */
    public static final class CourseViewHolder extends RecyclerView.ViewHolder {

        public final TextView titleView;
        public final ImageView imageView;
        public final LottieAnimationView lottieView;
        public final TextView actionView;
        public final LinearLayout layout;

        public CourseViewHolder(View itemView)
        {
            super(itemView);
            itemView.findViewById(ViewIds.tvAdd);
            titleView = itemView.findViewById(ViewIds.tvTitle);
            itemView.findViewById(ViewIds.tvProgress);
            itemView.findViewById(ViewIds.tvContentCount);
            itemView.findViewById(ViewIds.tvVideoCount);
            itemView.findViewById(ViewIds.tvQuizCount);
            itemView.findViewById(ViewIds.tvEnrolledCount);
            itemView.findViewById(ViewIds.tvUploadedBy);
            itemView.findViewById(ViewIds.pbCourseProgress);
            itemView.findViewById(ViewIds.llProgressLayout);
            itemView.findViewById(ViewIds.llCountLayout);
            imageView = itemView.findViewById(ViewIds.ivCourseImage);
            actionView = itemView.findViewById(ViewIds.tvLetsStart);
            layout = itemView.findViewById(ViewIds.llLetsStart);
            lottieView = itemView.findViewById(ViewIds.handAnimationView);
        }
    }

}
