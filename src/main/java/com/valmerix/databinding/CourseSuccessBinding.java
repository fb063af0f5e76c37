/*
 * Gives typed, ready-made access to the views of a course-success screen rooted in a
 * NestedScrollView. The static bind method runs one lookup per required ID in a fixed order, each
 * nested inside the success of the one before, and keeps only the views later code uses as final
 * fields. The first ID that cannot be found ends the chain and is reported by name in a
 * NullPointerException, so a partial binding is never returned. After construction nothing
 * changes, and getRoot hands back the same root that bind received.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;
import androidx.viewbinding.ViewBindings;
/**
 * Implementing ViewBinding lets code that only knows the interface fetch the root through getRoot
 * without knowing which layout produced it.
 */
public final class CourseSuccessBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootView;
    @NonNull
    public final CardView cvViewLesssCourses;
    @NonNull
    public final LinearLayout llIncludeCourse;
    @NonNull
    public final LinearLayout llViewAll;
    @NonNull
    public final RecyclerView rvCategoryCourses1;
    @NonNull
    public final TextView tvCategoryTitle;
    @NonNull
    public final TextView tvContinueLearning;
    @NonNull
    public final TextView tvSuccessMessage;
    @NonNull
    public final TextView tvSuccessStatement;
    @NonNull
    public final TextView tvViewAll;
    @NonNull
    public final Button btnContinue;

    /**
     * Only copies references and checks nothing, so the non-null rule rests on callers such as
     * bind. The parameter order differs from the field order (btnContinue is second here but
     * declared last), so arguments must follow this signature.
     */
    public CourseSuccessBinding(@NonNull NestedScrollView rootView, @NonNull Button btnContinue,
                                 @NonNull CardView cvViewLesssCourses, @NonNull LinearLayout llIncludeCourse,
                                 @NonNull LinearLayout llViewAll, @NonNull RecyclerView rvCategoryCourses1,
                                 @NonNull TextView tvCategoryTitle, @NonNull TextView tvContinueLearning,
                                 @NonNull TextView tvSuccessMessage, @NonNull TextView tvSuccessStatement,
                                 @NonNull TextView tvViewAll) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.cvViewLesssCourses = cvViewLesssCourses;
        this.llIncludeCourse = llIncludeCourse;
        this.llViewAll = llViewAll;
        this.rvCategoryCourses1 = rvCategoryCourses1;
        this.tvCategoryTitle = tvCategoryTitle;
        this.tvContinueLearning = tvContinueLearning;
        this.tvSuccessMessage = tvSuccessMessage;
        this.tvSuccessStatement = tvSuccessStatement;
        this.tvViewAll = tvViewAll;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    // Views that are only checked and not stored still have to be present in the layout.
    @NonNull
    public static CourseSuccessBinding bind(@NonNull View rootView) {
        // The same id variable is overwritten before each lookup, so when a branch fails it still
        // holds the ID that was not found and the throw below can name it.
        int id = R.id.btnContinue;
        Button btnContinue = (Button) ViewBindings.findChildViewById(rootView, id);
        if (btnContinue != null) {
            id = R.id.cvViewLesssCourses;
            CardView cvViewLesssCourses = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cvViewLesssCourses != null) {
                id = R.id.llCategoryCourses1;
                // Casting a null result is harmless, but a view of another type under this ID
                // makes the LinearLayout cast throw ClassCastException instead of the missing-view
                // error.
                if (((LinearLayout) ViewBindings.findChildViewById(rootView, id)) != null) {
                    id = R.id.llGetWithPackage;
                    if (((LinearLayout) ViewBindings.findChildViewById(rootView, id)) != null) {
                        id = R.id.llIncludeCourse;
                        LinearLayout llIncludeCourse = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (llIncludeCourse != null) {
                            // The root is cast here, only after the first five IDs resolve; if an
                            // earlier ID is missing, the caller sees the NullPointerException and
                            // not a ClassCastException for a wrong root type.
                            NestedScrollView rootViewLocal = (NestedScrollView) rootView;
                            id = R.id.llPackageView;
                            if (((LinearLayout) ViewBindings.findChildViewById(rootView, id)) != null) {
                                id = R.id.llViewAll;
                                LinearLayout llViewAll = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                if (llViewAll != null) {
                                    id = R.id.llWhatYouGet;
                                    if (((LinearLayout) ViewBindings.findChildViewById(rootView, id)) != null) {
                                        id = R.id.rvCategoryCourses1;
                                        // Only the RecyclerView reference is kept; bind sets no
                                        // adapter or layout manager on it, so the caller has to
                                        // supply them before it shows items.
                                        RecyclerView rvCategoryCourses1 = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                        if (rvCategoryCourses1 != null) {
                                            id = R.id.tvCategoryTitle;
                                            TextView tvCategoryTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (tvCategoryTitle != null) {
                                                id = R.id.tvContinueLearning;
                                                TextView tvContinueLearning = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (tvContinueLearning != null) {
                                                    id = R.id.tvGetWithPackage;
                                                    if (((TextView) ViewBindings.findChildViewById(rootView, id)) != null) {
                                                        id = R.id.tvSuccessMessage;
                                                        TextView tvSuccessMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (tvSuccessMessage != null) {
                                                            id = R.id.tvSuccessStatement;
                                                            TextView tvSuccessStatement = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (tvSuccessStatement != null) {
                                                                id = R.id.tvViewAll;
                                                                TextView tvViewAll = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (tvViewAll != null) {
                                                                    id = R.id.tvViewAllCourses;
                                                                    if (((TextView) ViewBindings.findChildViewById(rootView, id)) != null) {
                                                                        // Reached only when all sixteen IDs resolve; the
                                                                        // arguments follow the constructor's parameter
                                                                        // order, not the order in which the lookups ran.
                                                                        return new CourseSuccessBinding(rootViewLocal, btnContinue, cvViewLesssCourses,
                                                                                llIncludeCourse, llViewAll, rvCategoryCourses1, tvCategoryTitle,
                                                                                tvContinueLearning, tvSuccessMessage, tvSuccessStatement, tvViewAll);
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
        // Every failed check falls through to here. For example, if tvCategoryTitle is absent, the
        // nine IDs before it passed, id was last set to R.id.tvCategoryTitle, and the message
        // names that resource while the six later IDs are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
