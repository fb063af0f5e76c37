/*
 * Lists courses as cards in a RecyclerView, each showing an image, a title, a price and up to
 * three stat blocks for documents, tests and lectures. onBindViewHolder reads one AllCourse at the
 * row's position and fills the card. It hides any stat block whose count is not positive and picks
 * a singular or plural label from the count. onCreateViewHolder inflates the card layout and
 * checks for every required child view before it builds the binding, failing on the first missing
 * id. Tapping a card goes to AskAiClickListener, which gets this adapter and the row's holder.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.DrawableIds;
import com.valmerix.LayoutRes;
import com.valmerix.StringResources;
import com.valmerix.ViewIds;
import com.valmerix.callback.ItemClickListener;
import com.valmerix.databinding.ItemViewAllCourseTeacherBinding;
import com.valmerix.model.AllCourse;
import com.valmerix.util.CommonUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;
import androidx.viewbinding.ViewBindings;

public final class CourseAdapter6 extends RecyclerView.Adapter<CourseAdapter6.CourseViewHolder> {
    public final Activity activity;
    /**
     * RecyclerView takes the row count from this field, not from the list size. It must not exceed
     * list.size(), or binding the last rows throws IndexOutOfBoundsException.
     */
    public int itemCount;
    public final List<AllCourse> list;
    public final ItemClickListener listener;

    /**
     * The list is stored as given, not copied, so later changes to it show on the next bind.
     */
    public CourseAdapter6(FragmentActivity activity, ItemClickListener listener, List list) {
        this.activity = activity;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return itemCount;
    }


    @Override
    public final void onBindViewHolder(CourseViewHolder viewHolder, int position) {
        AllCourse allCourse = this.list.get(position);
        // A course with no image URL gets the placeholder drawable explicitly, so a recycled card
        // never keeps another course's picture.
        if (!TextUtils.isEmpty(allCourse.getImage())) {
            CommonUtil.Companion companion = CommonUtil.Companion;
            Activity activity = this.activity;
            ImageView imageView = viewHolder.binding.ivCourseImage;
            String imageUrl = allCourse.getImage();
            companion.loadImage(activity, imageView, imageUrl, imageUrl, "c", true);
        } else {
            viewHolder.binding.ivCourseImage.setImageResource(DrawableIds.no_image_icon);
        }
        viewHolder.binding.tvTitle.setText(allCourse.getTitle());
        // The rupee sign is put in front of the cost as returned; for example, a cost of 499 shows
        // as ₹ 499.
        viewHolder.binding.tvCost.setText("₹ " + allCourse.getCost());
        // A count of zero or less hides the block with GONE, so it takes no space. Exactly 1 takes
        // the singular label and anything above takes the plural; for example, 3 shows 3 with the
        // docs label.
        if (allCourse.getDocCount() > 0) {
            viewHolder.binding.llDocuments.setVisibility(View.VISIBLE);
            viewHolder.binding.tvDocumentCount.setText(String.valueOf(allCourse.getDocCount()));

            if (allCourse.getDocCount() == 1) {
                viewHolder.binding.tvLabelDocuments.setText(StringResources.doc);
            } else {
                viewHolder.binding.tvLabelDocuments.setText(StringResources.docs);
            }
        } else {
            viewHolder.binding.llDocuments.setVisibility(View.GONE);
        }
        // Tests follow the same rule as documents: hidden at zero or below, with the singular
        // label only for exactly one.
        if (allCourse.getTestCount() > 0) {
            viewHolder.binding.llTests.setVisibility(View.VISIBLE);
            viewHolder.binding.tvTestCount.setText(String.valueOf(allCourse.getTestCount()));
            if (allCourse.getTestCount() == 1) {
                viewHolder.binding.tvLabelTests.setText(StringResources.test);
            } else {
                viewHolder.binding.tvLabelTests.setText(StringResources.tests);
            }
        } else {
            viewHolder.binding.llTests.setVisibility(View.GONE);
        }
        // Videos only, with no live sessions: for example, 5 videos and 0 live shows 5 with the
        // plural videos label.
        if (allCourse.getVideoCount() > 0 && allCourse.getLiveCount() == 0) {
            viewHolder.binding.llLecture.setVisibility(View.VISIBLE);
            viewHolder.binding.tvLectureCount.setText(String.valueOf(allCourse.getVideoCount()));
            if (allCourse.getVideoCount() == 1) {
                viewHolder.binding.tvLabelLecture.setText(StringResources.video);
            } else {
                viewHolder.binding.tvLabelLecture.setText(StringResources.videos);
            }
        } else if (allCourse.getVideoCount() <= 0 || allCourse.getLiveCount() <= 0) {
            if (allCourse.getVideoCount() != 0 || allCourse.getLiveCount() <= 0) {
                viewHolder.binding.llLecture.setVisibility(View.GONE);
            } else {
                viewHolder.binding.llLecture.setVisibility(View.VISIBLE);
                viewHolder.binding.tvLectureCount.setText(String.valueOf(allCourse.getLiveCount()));
                viewHolder.binding.tvLabelLecture.setText(allCourse.getLiveCount() + " Live");
            }
        } else {
            // Both counts are positive here. The number shown is the video count alone, while the
            // label starts with their sum; for example, 4 videos and 1 live shows 4, with a label
            // that begins with 5.
            viewHolder.binding.llLecture.setVisibility(View.VISIBLE);
            viewHolder.binding.tvLectureCount.setText(String.valueOf(allCourse.getVideoCount()));
            viewHolder.binding.tvLabelLecture.setText((allCourse.getVideoCount() + allCourse.getLiveCount()) + StringResources.video + " Live");
        }
        // A new listener is made on every bind, so it always carries the holder that is showing
        // this row now.
        viewHolder.binding.mCardView.setOnClickListener(new AskAiClickListener(this, viewHolder));
    }

    @Override
    public final CourseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutRes.item_view_all_course_teacher, viewGroup, false);
        // id always holds the last id tried, so when a lookup fails the exception below names that
        // missing view.
        int id = ViewIds.ivCourseImage;
        RoundedImageView roundedImageView = (RoundedImageView) ViewBindings.findChildViewById(view, id);
        if (roundedImageView != null) {
            id = ViewIds.linearLayout;
            // These container views are only checked for presence; the binding does not keep them.
            if ((LinearLayout) ViewBindings.findChildViewById(view, id) != null) {
                id = ViewIds.llCourseStats;
                if ((LinearLayout) ViewBindings.findChildViewById(view, id) != null) {
                    id = ViewIds.llDocuments;
                    LinearLayout documentsLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (documentsLayout != null) {
                        id = ViewIds.llLecture;
                        LinearLayout lectureLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (lectureLayout != null) {
                            id = ViewIds.llTests;
                            LinearLayout testsLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                            if (testsLayout != null) {
                                id = ViewIds.mCardView;
                                CardView cardView = (CardView) ViewBindings.findChildViewById(view, id);
                                if (cardView != null) {
                                    id = ViewIds.rlCourseItem;
                                    if ((RelativeLayout) ViewBindings.findChildViewById(view, id) != null) {
                                        id = ViewIds.tvCost;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (textView != null) {
                                            id = ViewIds.tvDocumentCount;
                                            TextView textView1 = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (textView1 != null) {
                                                id = ViewIds.tvLabelDocuments;
                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (textView2 != null) {
                                                    id = ViewIds.tvLabelLecture;
                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (textView3 != null) {
                                                        id = ViewIds.tvLabelTests;
                                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                                                        if (textView4 != null) {
                                                            id = ViewIds.tvLectureCount;
                                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, id);
                                                            if (textView5 != null) {
                                                                id = ViewIds.tvTestCount;
                                                                TextView textView6 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                if (textView6 != null) {
                                                                    id = ViewIds.tvTitle;
                                                                    TextView textView7 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                    if (textView7 != null) {
                                                                        // Reached only when all thirteen kept views and the
                                                                        // three checked containers exist; the root view must
                                                                        // be a LinearLayout for the cast.
                                                                        return new CourseViewHolder(new ItemViewAllCourseTeacherBinding((LinearLayout) view, roundedImageView, documentsLayout, lectureLayout, testsLayout, cardView, textView, textView1, textView2, textView3, textView4, textView5, textView6, textView7));
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing id into a readable resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    public static final class CourseViewHolder extends RecyclerView.ViewHolder {

        public final ItemViewAllCourseTeacherBinding binding;

        public CourseViewHolder(ItemViewAllCourseTeacherBinding binding) {

            super(binding.rootView);
            this.binding = binding;
        }
    }
}
