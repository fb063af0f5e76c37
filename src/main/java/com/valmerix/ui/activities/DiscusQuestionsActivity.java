/*
 * Hosts a NavHostFragment flow under a custom toolbar. onCreate inflates the layout, verifies five
 * required child views before building the binding, reads launch options from the intent extras
 * and routes the back control to onBackPressed. A destination listener then retitles the toolbar
 * for two known destinations. updateHeader sets the title directly and stores the Course that the
 * listener needs for its course screen.
 */
package com.valmerix.ui.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.navigation.fragment.NavHostFragment;

import com.valmerix.LayoutRes;
import com.valmerix.StringResources;
import com.valmerix.ViewIds;
import com.valmerix.databinding.PersonalizedPracticeBinding;
import com.valmerix.datamodels.Course;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;
import androidx.viewbinding.ViewBindings;

public class DiscusQuestionsActivity extends AppCompatActivity {

    public androidx.navigation.NavController navController;
    public UserCacheManager userCacheManager;
    /**
     * Self-reference used as the image-loading context inside the anonymous destination listener.
     */
    public DiscusQuestionsActivity activity;
    public PersonalizedPracticeBinding binding;
    /**
     * Null until updateHeader receives a non-null Course.
     */
    public Course course;
    /**
     * Stays empty when the IS_ANSER_FILTER extra is absent.
     */
    public String answerFilter = "";
    public boolean openTestQ;
    public String chatCatName;
    public int groupBundleId;
    public boolean isOpenQuestion;

    @Override
    public final void onBackPressed() {
        // navigateUp returns false when the nav stack has nothing to pop, so the activity finishes
        // instead.
        if(!navController.navigateUp())
            this.finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtil.Companion.setupActivity(this);
        activity = this;

        // Inflated without a parent, so the root is attached only by setContentView below.
        View root = getLayoutInflater().inflate(LayoutRes.activity_discuss_question, null, false);
        // Holds the id currently looked up so a missing view can be reported by name
        int missingId;
        FragmentContainerView fcvContainer;
        ImageView ivBackButton;
        ImageView ivCourseImage;
        ConstraintLayout toolbar;
        TextView tvTitle;
        // Each test assigns missingId before its lookup, and the chain stops at the first null, so
        // the exception names the view that is missing. For example, if ivCourseImage is absent,
        // the first two lookups succeed and its resource name is reported.
        if ((fcvContainer = (FragmentContainerView) ViewBindings.findChildViewById(root, missingId = ViewIds.fcvContainer)) == null
                || (ivBackButton = (ImageView) ViewBindings.findChildViewById(root, missingId = ViewIds.ivBackButton)) == null
                || (ivCourseImage = (ImageView) ViewBindings.findChildViewById(root, missingId = ViewIds.ivCourseImage)) == null
                || (toolbar = (ConstraintLayout) ViewBindings.findChildViewById(root, missingId = ViewIds.toolbar)) == null
                || (tvTitle = (TextView) ViewBindings.findChildViewById(root, missingId = ViewIds.tvTitle)) == null)
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));

        binding = new PersonalizedPracticeBinding((CoordinatorLayout) root, fcvContainer, ivBackButton, ivCourseImage, toolbar, tvTitle, 0);
        setContentView(root);

        userCacheManager = new UserCacheManager(this);
        // The back control is shown only for a cached user that allows navigating back; with no
        // cached user it is hidden.
        if(userCacheManager.getUser() != null && userCacheManager.getUser().canNavigateBack())
            ((ImageView) binding.sectionOne).setVisibility(View.VISIBLE);
        else
            ((ImageView) binding.sectionOne).setVisibility(View.GONE);
        ((TextView) binding.sectionFour).setText(StringResources.discuss_question);
        // Without extras every field keeps its default: empty answerFilter, false flags, null
        // chatCatName and zero groupBundleId.
        if (getIntent() != null && getIntent().getExtras() != null) {
            answerFilter = getIntent().getExtras().getString("IS_ANSER_FILTER", "");
            openTestQ = getIntent().getExtras().getBoolean("OpenTestQ", false);
            getIntent().getExtras().getBoolean("isNonInfinityAccount", false);
            chatCatName = getIntent().getExtras().getString("chat_cat_name", "");
            groupBundleId = getIntent().getExtras().getInt("group_bundle_id", 0);
            isOpenQuestion = getIntent().getExtras().getBoolean("IsOpenQuestion");
            Log.d("TAG", "onCreate: -------"+answerFilter);
        }
        ((ImageView) binding.sectionOne).setOnClickListener(v -> onBackPressed());

        // Looked up by the same container id that was verified during binding.
        NavHostFragment navHostFragment =
                (NavHostFragment) getSupportFragmentManager().findFragmentById(ViewIds.fcvContainer);
        if (navHostFragment != null)
            navController = navHostFragment.getNavController();

        // Only the two destinations matched below change the header; any other destination keeps
        // whatever title was last set.
        navController.addOnDestinationChangedListener(new androidx.navigation.NavController.OnDestinationChangedListener() {
            @Override
            public final void onDestinationChanged(androidx.navigation.NavController controller, androidx.navigation.NavDestination destination, Bundle arguments) {
                androidx.navigation.NavDestination discussQuestionHomeFragment = controller.getGraph().findNode(ViewIds.discussQuestionHomeFragment);
                androidx.navigation.NavDestination chapterWiseTestsFragment = controller.getGraph().findNode(ViewIds.chapterWiseTestsFragment);
                controller.getGraph().findNode(ViewIds.courseQuestionFragment);
                if(discussQuestionHomeFragment != null && destination.getId() == discussQuestionHomeFragment.getId())
                    ((TextView) binding.sectionFour).setText("Discuss Questions");
                else if(chapterWiseTestsFragment != null && destination.getId() == chapterWiseTestsFragment.getId() && course != null) {
                    ((TextView) binding.sectionFour).setText(course.getCourseName());
                    CommonUtil.Companion.loadImage(activity, (ImageView) binding.sectionTwo, course.getImage(), course.getImage(), "c", true);
                }
            }
        });
    }

    /**
     * A null course keeps the previously stored one for the destination listener. Appending an
     * empty string turns a null name into the text "null" rather than passing null to setText.
     */
    public final void updateHeader(String name, Course course) {
        if (course != null) {
            this.course = course;
        }
        ((ImageView) binding.sectionTwo).setVisibility(View.GONE);
        ((TextView) binding.sectionFour).setText(name + "");
    }
}
