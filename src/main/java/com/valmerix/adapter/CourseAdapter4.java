/*
 * Binds course entries to cards showing an image, name, first description, author, weekly learner
 * count and, when present, a nested list of specialities. onCreateViewHolder looks up each
 * required child view and fails fast if one is absent. It wraps the views in a RecyclerCardBinding
 * and attaches one click listener per created card. onBindViewHolder then fills the card for its
 * position and rebuilds the nested list on each bind.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.Course.ClickActionListener;
import com.valmerix.DrawableIds;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import com.valmerix.datamodels.PackageDetails;
import com.valmerix.databinding.RecyclerCardBinding;
import com.valmerix.util.CommonUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import androidx.viewbinding.ViewBindings;

public final class CourseAdapter4 extends RecyclerView.Adapter<CourseAdapter4.CourseViewHolder> {
    public final Activity activity;
    /**
     * May be null; getItemCount then reports zero rows.
     */
    public final ArrayList<PackageDetails.CourseItem> courses;

    public CourseAdapter4(Activity activity, ArrayList<PackageDetails.CourseItem> courses) {
        this.activity = activity;
        this.courses = courses;
    }

    @Override
    public void onBindViewHolder(CourseViewHolder holder, int position) {
        // Returns without touching the card when the list is null or empty.
        if (courses == null || courses.size() == 0) {
            return;
        }
        PackageDetails.CourseItem course = courses.get(position);

        holder.binding.textView.setText(course.getName());
        // Only the first description is shown; with none, the text view is cleared.
        if(course.getDescriptions() != null && course.getDescriptions().size() != 0)
            holder.binding.textView2.setText((CharSequence) course.getDescriptions().get(0));
        else
            holder.binding.textView2.setText("");
        // Runs after the description text is set, so it works on this card's final text.
        CommonUtil.Companion.makeTextViewResizable(holder.binding.textView2, 4, "...more", true, false);
        ((TextView) holder.binding.frame).setText(String.format("by %s", course.getUserName()));
        // %s formats the learner count whatever its numeric type; for example, 42 gives "42
        // students learning this week".
        holder.binding.textView3.setText(String.format("%s students learning this week", course.getLearnerCount())); //numberOfStudents

        // The image request is skipped while the activity is finishing or destroyed; a recycled
        // card then keeps whatever image it showed before.
        if(!activity.isFinishing() && !activity.isDestroyed()) {
            RequestCreator requestCreator = Picasso.get().load(course.getImageUrl());
            requestCreator.fit();
            // centerCrop fills the image view and crops any overflow; the placeholder shows until
            // the load finishes.
            requestCreator.centerCrop();
            requestCreator.placeholder(DrawableIds.no_image_icon);
            requestCreator.into((RoundedImageView) holder.binding.rivIcon, null);
        }

        // With no specialities the container is hidden and binding stops early, so any adapter set
        // on the nested list by an earlier bind stays in place but is not shown.
        if(course.getSpecialities() == null || course.getSpecialities().isEmpty()){
            holder.binding.container.setVisibility(View.GONE);
            return;
        }
        holder.binding.container.setVisibility(View.VISIBLE);
        // singletonList wraps the whole specialities value as one element, so the nested adapter
        // receives a list of size one; a new adapter and a vertical layout manager are made on
        // every bind.
        BulletListAdapter2 adapter = new BulletListAdapter2(activity, java.util.Collections.singletonList(course.getSpecialities()));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        ((RecyclerView) holder.binding.body).setLayoutManager(linearLayoutManager);
        ((RecyclerView) holder.binding.body).setAdapter(adapter);

    }

    @Override
    public CourseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(activity).inflate(LayoutRes.item_view_included_course, parent, false);
        // id is reassigned before each lookup, so when a lookup fails it still holds that view's
        // ID and the exception below names it; for example, a missing rvDescription leaves id at
        // ViewIds.rvDescription.
        int id = ViewIds.ivCourseImage;
        RoundedImageView courseImage = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
        if (courseImage != null) {
            id = ViewIds.llSpeciality;
            LinearLayout specialityLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (specialityLayout != null) {
                id = ViewIds.rvDescription;
                RecyclerView descriptionList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                if (descriptionList != null) {
                    id = ViewIds.tvCourseName;
                    TextView courseName = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (courseName != null) {
                        id = ViewIds.tvDescription;
                        TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (description != null) {
                            id = ViewIds.tvUserLearning;
                            TextView userLearning = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (userLearning != null) {
                                id = ViewIds.tvUserName;
                                TextView userName = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (userName != null) {
                                    LinearLayout root = (LinearLayout) rootView;
                                    RecyclerCardBinding binding = new RecyclerCardBinding(root, courseImage,
                                            specialityLayout, descriptionList, courseName, description, userLearning,
                                            userName);
                                    CourseViewHolder holder = new CourseViewHolder(binding);
                                    // Attached once per created card, not on each bind, with this
                                    // adapter and the holder passed in.
                                    root.setOnClickListener(new ClickActionListener(7, this, holder));
                                    return holder;
                                }
                            }
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public int getItemCount() {
        return courses == null ? 0 : courses.size();
    }

    public static final class CourseViewHolder extends RecyclerView.ViewHolder {
        public final RecyclerCardBinding binding;

        public CourseViewHolder(RecyclerCardBinding binding) {
            super((LinearLayout) binding.header);
            this.binding = binding;
        }
    }
}
