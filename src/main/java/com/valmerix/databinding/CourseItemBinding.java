/*
 * Wraps a screen with a RelativeLayout root: five CardViews, three TextViews and a header binding
 * nested inside it. inflate inflates the layout without a parent, then finds each required child
 * in turn. It either returns a filled binding or throws with the name of the first view it could
 * not find. The constructor only stores what it is given, so it does no null checks of its own.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.valmerix.LayoutRes;
import com.valmerix.R;
import com.valmerix.ViewIds;

public final class CourseItemBinding implements androidx.viewbinding.ViewBinding {
    public final RelativeLayout rootLayout;

    /**
     * When built by inflate, the four option cards are stored in the order add, change, explore,
     * remove.
     */
    public final CardView firstCardView;
    public final CardView secondCardView;
    public final CardView thirdCardView;
    public final CardView fourthCardView;

    /**
     * Built by HeaderCourseBinding.bind from the view at ViewIds.toolbar.
     */
    public final HeaderCourseBinding loaderBinding;

    /**
     * From inflate these are the add, change and remove labels; the explore card has no label
     * here.
     */
    public final TextView firstTextView;
    public final TextView secondTextView;
    public final TextView thirdTextView;
    /**
     * The watch-video card when built by inflate.
     */
    public final CardView fifthCardView;

    public CourseItemBinding(RelativeLayout rootView, CardView cardView, CardView cardView2, CardView cardView3, CardView cardView4, HeaderCourseBinding loader1, TextView tvLabel, TextView tvViewAll, TextView tvViewMore, CardView cv_ath) {
        this.rootLayout = rootView;
        this.firstCardView = cardView;
        this.secondCardView = cardView2;
        this.thirdCardView = cardView3;
        this.fourthCardView = cardView4;
        this.loaderBinding = loader1;
        this.firstTextView = tvLabel;
        this.secondTextView = tvViewAll;
        this.thirdTextView = tvViewMore;
        this.fifthCardView = cv_ath;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * Inflates the change, add or remove class screen: four option cards with their labels, the
     * header and the tutorial video card.
     */
    public static CourseItemBinding inflate(LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes are not resolved against any
        // container; the caller attaches the returned root itself.
        View rootView = inflater.inflate(LayoutRes.activity_change_add_remove_class, null, false);
        int id = R.id.cvAddClass;
        CardView cvAddClass = ViewBindings.findChildViewById(rootView, id);
        if (cvAddClass != null) {
            id = R.id.cvChangeClass;
            CardView cvChangeClass = ViewBindings.findChildViewById(rootView, id);
            if (cvChangeClass != null) {
                id = R.id.cvExploreCourses;
                CardView cvExploreCourses = ViewBindings.findChildViewById(rootView, id);
                if (cvExploreCourses != null) {
                    id = R.id.cvRemoveClass;
                    CardView cvRemoveClass = ViewBindings.findChildViewById(rootView, id);
                    if (cvRemoveClass != null) {
                        // The toolbar id comes from ViewIds while the other ids here come from
                        // R.id; both feed the same id variable used in the error message.
                        id = ViewIds.toolbar;
                        View toolbar = ViewBindings.findChildViewById(rootView, id);
                        if (toolbar != null) {
                            // HeaderCourseBinding.bind runs before the label and video lookups, so
                            // it runs even when one of those is later found missing.
                            HeaderCourseBinding header = HeaderCourseBinding.bind(toolbar);
                            id = R.id.tvAddClass;
                            TextView tvAddClass = ViewBindings.findChildViewById(rootView, id);
                            if (tvAddClass != null) {
                                id = R.id.tvChangeClass;
                                TextView tvChangeClass = ViewBindings.findChildViewById(rootView, id);
                                if (tvChangeClass != null) {
                                    id = R.id.tvRemoveClass;
                                    TextView tvRemoveClass = ViewBindings.findChildViewById(rootView, id);
                                    if (tvRemoveClass != null) {
                                        id = R.id.cvWatchVideo;
                                        CardView cvWatchVideo = ViewBindings.findChildViewById(rootView, id);
                                        if (cvWatchVideo != null) {
                                            return new CourseItemBinding((RelativeLayout) rootView, cvAddClass, cvChangeClass,
                                                    cvExploreCourses, cvRemoveClass, header, tvAddClass, tvChangeClass, tvRemoveClass,
                                                    cvWatchVideo);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. id still holds that lookup's id, for example
        // R.id.tvRemoveClass if that label is absent, and getResourceName turns it into the
        // readable name in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
