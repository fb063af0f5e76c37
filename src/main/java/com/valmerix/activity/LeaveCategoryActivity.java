/*
 * Lists the user's enrolled categories with check boxes and sends the checked ones to a removal
 * endpoint. onCreate inflates the layout, confirms each required child view exists, and wraps them
 * in an ExamSearchBinding. setUpScreen then picks the title and button wording from an intent
 * extra or the saved "catName" preference. It also wires the back and action buttons, attaches
 * CategoryAdapter to the enrolled list, and requests enrolled courses through
 * CourseEnrolledResolver. The adapter reads the activity's categoryNames list, check clicks go to
 * LeaveCategoryCheckClickListener, and the action button sends selectedCategoryIds with
 * LeaveCategoryCallback taking the reply.
 */
package com.valmerix.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.LayoutRes;
import com.valmerix.StringResources;
import com.valmerix.ViewIds;
import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.databinding.ExamSearchBinding;
import com.valmerix.databinding.HeaderCourseBinding;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;

import java.util.ArrayList;
import java.util.HashMap;
import androidx.viewbinding.ViewBindings;

public class LeaveCategoryActivity extends BaseActivity {

    public UserCacheManager userCacheManager;
    public CategoryAdapter categoryAdapter;
    /**
     * Value of the "catName" preference, or "0" when the key is absent. Text containing "Class" or
     * "class" switches the title and label wording to class phrasing.
     */
    public String savedCategoryName;
    public SharedPreferences preferences;
    /**
     * Ids joined with commas into the catId request parameter. Its size is compared with
     * categoryNames to decide the removeall flag.
     */
    public ArrayList<String> selectedCategoryIds;
    public ArrayList<String> categoryNames;
    /**
     * While this panel is visible, both the system back press and the toolbar back button hide it
     * instead of leaving the screen.
     */
    public RelativeLayout statementLayout;
    /**
     * Set only in setUpScreen, and true only when the intent title contains "Remove"
     * (case-sensitive).
     */
    public boolean removeMode;
    public HashMap<String, String> selectedCategoryMap;
    public ExamSearchBinding binding;

    @Override
    public final void onBackPressed() {
        // A back press first closes the visible statement panel and hides the binding's searchIcon
        // view. Only a second press, with the panel gone, reaches the default handling that leaves
        // the activity.
        if(statementLayout.getVisibility() == View.VISIBLE){
            this.statementLayout.setVisibility(View.GONE);
            ((TextView) binding.searchIcon).setVisibility(View.GONE);
        }
        else super.onBackPressed();
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtil.Companion.prepareActivity(this);
        // The layout is inflated with no parent and is not attached, so the root itself becomes
        // the content view below.
        View rootView = getLayoutInflater().inflate(LayoutRes.activity_leave_category, null, false);
        // Every required child view must exist, otherwise the missing id is reported below
        int viewId = ViewIds.mScroll;
        NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, viewId);
        if (scrollView != null) {
            viewId = ViewIds.rlStatement;
            RelativeLayout statementView = (RelativeLayout) ViewBindings.findChildViewById(rootView, viewId);
            if (statementView != null) {
                viewId = ViewIds.rvEnrolledCategories;
                RecyclerView enrolledCategoriesView = (RecyclerView) ViewBindings.findChildViewById(rootView, viewId);
                if (enrolledCategoriesView != null) {
                    viewId = ViewIds.rvLeaveCategories;
                    RecyclerView leaveCategoriesView = (RecyclerView) ViewBindings.findChildViewById(rootView, viewId);
                    if (leaveCategoriesView != null) {
                        viewId = ViewIds.toolbar;
                        View toolbarView = ViewBindings.findChildViewById(rootView, viewId);
                        if (toolbarView != null) {
                            // The returned header binding is not kept; the toolbar's views are
                            // looked up later with findViewById.
                            HeaderCourseBinding.bind(toolbarView);
                            viewId = ViewIds.tvEnroll;
                            TextView enrollView = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                            if (enrollView != null) {
                                viewId = ViewIds.tvLeave;
                                TextView leaveView = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                if (leaveView != null) {
                                    viewId = ViewIds.tvProceed;
                                    TextView proceedView = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                    if (proceedView != null) {
                                        viewId = ViewIds.tvStatement;
                                        // tvStatement is only checked for presence; it is not
                                        // passed into the binding.
                                        if (ViewBindings.findChildViewById(rootView, viewId) != null) {
                                            // The cast requires the layout's root to be a
                                            // RelativeLayout; any other root type throws
                                            // ClassCastException here.
                                            RelativeLayout root = (RelativeLayout) rootView;
                                            binding = new ExamSearchBinding(root, scrollView, statementView,
                                                    enrolledCategoriesView, leaveCategoriesView, enrollView, leaveView,
                                                    proceedView);
                                            setContentView(root);
                                            // setUpScreen must run after setContentView, because
                                            // it finds views in the content and reads the binding.
                                            setUpScreen();
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup above returns null. getResourceName gives the full
        // "package:type/entry" name of the missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }

    /**
     * Creates the selection containers and reads preferences, then sets the screen wording, button
     * handlers and the enrolled list. It finishes by queuing the enrolled-course request.
     */
    private void setUpScreen() {
        this.selectedCategoryIds = new ArrayList();
        this.selectedCategoryMap = new HashMap();
        this.userCacheManager = new UserCacheManager(this);
        this.categoryNames = new ArrayList<>();
        TextView titleTextView = (TextView) findViewById(ViewIds.tvTitle);
        this.preferences = androidx.preference.PreferenceManager.getDefaultSharedPreferences(this);
        this.savedCategoryName = this.preferences.getString("catName", "0");
        // With no extras, or an empty title extra, the title comes from the saved name. For
        // example, "Class 10" gives change_your_class, "Engineering" gives change_exam, and an
        // empty stored value gives change_class_exam. The default "0" is not empty, so a missing
        // preference gives change_exam.
        if (getIntent().getExtras() == null || TextUtils.isEmpty(getIntent().getExtras().getString("leaveCategoryActivityTitle", ""))) {
            String categoryName = this.savedCategoryName;
            if (TextUtils.isEmpty(categoryName)) {
                titleTextView.setText(StringResources.change_class_exam);
            } else if (!categoryName.contains("Class") && !categoryName.contains("class")) {
                titleTextView.setText(StringResources.change_exam);
            } else {
                titleTextView.setText(StringResources.change_your_class);
            }
        } else {
            String string = getIntent().getExtras().getString("leaveCategoryActivityTitle", "");
            if (!string.isEmpty()) {
                titleTextView.setText(string);
            }
            // For example, "Remove Exams" sets remove mode, shows the proceed text and clears all
            // four compound drawables. Any other title keeps the drawables and shows next_step.
            if (string.contains("Remove")) {
                this.removeMode = true;
                ((TextView) this.binding.searchIcon).setText(StringResources.proceed);
                ((TextView) this.binding.searchIcon).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            } else {
                this.removeMode = false;
                ((TextView) this.binding.searchIcon).setText(StringResources.next_step);
            }
        }
        TextView leaveTextView = (TextView) findViewById(ViewIds.tvLeave);
        TextView enrolTextView = (TextView) findViewById(ViewIds.tvEnroll);
        this.statementLayout = (RelativeLayout) findViewById(ViewIds.rlStatement);
        ImageView backButton = (ImageView) findViewById(ViewIds.ivBackButton);
        backButton.setVisibility(View.VISIBLE);
        // Mirrors onBackPressed but calls finish directly when the statement panel is not showing.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(statementLayout.getVisibility() == View.VISIBLE){
                    statementLayout.setVisibility(View.GONE);
                    ((TextView) binding.searchIcon).setVisibility(View.GONE);
                }
                else finish();
            }
        });
        RecyclerView enrolledCategoriesRcv = (RecyclerView) findViewById(ViewIds.rvEnrolledCategories);
        // Disabling nested scrolling lets the list scroll together with the outer NestedScrollView
        // instead of on its own.
        enrolledCategoriesRcv.setNestedScrollingEnabled(false);
        // The default orientation is vertical, giving a single vertical column.
        enrolledCategoriesRcv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter keeps the same list object as categoryNames, so later changes to that list
        // show once the adapter is notified.
        this.categoryAdapter = new CategoryAdapter(this.categoryNames);
        enrolledCategoriesRcv.setAdapter(this.categoryAdapter);
        ((TextView) binding.searchIcon).setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        // For example, ids ["12","40"] join to "12,40"; an
                                                        // empty selection joins to "".
                                                        String join = TextUtils.join((CharSequence)",", LeaveCategoryActivity.this.selectedCategoryIds);
                                                        // 1 when every enrolled category is selected
                                                        int removeAll = LeaveCategoryActivity.this.categoryNames.size() == LeaveCategoryActivity.this.selectedCategoryIds.size() ? 1 : 0;
                            // The builder gets the token and apiKey first; build then adds catId
                            // and removeall. Only the sizes are compared: with 3 names and 3
                            // selected ids removeall is 1, and with 2 selected it is 0.
                            final CommonParams.Builder builder = new CommonParams.Builder();
                            androidx.activity.i0.addTokenAndParam(LeaveCategoryActivity.this.userCacheManager, builder, "token", "YOUR_API_KEY", "apiKey");
                            CommonParams build = builder.build(join, "catId", removeAll, "removeall");
                            Log.e("llllll req removeEnr", "" + join);
                                                        // The progress dialog is shown before the request is
                                                        // queued; LeaveCategoryCallback receives the result
                                                        // for this activity.
                                                        ProgressDialogHelper.showProgressDialog(LeaveCategoryActivity.this, "Updating your account...");
                                                        RestClient.getNewApiInterface().removeEnrolledCategoryCourse(build.getMap()).enqueue(new LeaveCategoryCallback(LeaveCategoryActivity.this));

                                                    }
                                                });
        // Same rule as the title: a saved name containing "Class" or "class" gives select_class,
        // other non-empty names give select_exams, and an empty one gives select_category.
        if (!TextUtils.isEmpty(this.savedCategoryName)) {
            if (!this.savedCategoryName.contains("Class") && !this.savedCategoryName.contains("class")) {
                this.binding.goBackText.setText(StringResources.select_exams);
            } else {
                this.binding.goBackText.setText(StringResources.select_class);
            }
        } else {
            this.binding.goBackText.setText(StringResources.select_category);
        }
            // Asks for enrolled courses with ShowCourseProgress 0. CourseEnrolledResolver gets
            // this activity twice and the request parameters as text.
            final CommonParams.Builder builder2 = androidx.activity.n.newParamsBuilder("YOUR_API_KEY", "apiKey");
            builder2.addIfNotNull(this.userCacheManager.getUserId(), "UserId");
            builder2.addIfNotNull(0, "ShowCourseProgress");
            CommonParams buildCommonParams = androidx.activity.m.buildWithToken(this.userCacheManager, builder2, "token", builder2);
            RestClient.getNewApiInterface().getEnrolledCourses(buildCommonParams.getMap()).enqueue(new CourseEnrolledResolver(this, this, buildCommonParams.toString()));
        }
    
        /**
         * One check-box row per entry of the shared name list. getItemCount treats a null list as
         * empty.
         */
        public final class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {
            public final ArrayList<String> categoryNames;
            public final LeaveCategoryActivity activity = LeaveCategoryActivity.this;

            public CategoryAdapter(ArrayList<String> arrayList) {
                this.categoryNames = arrayList;
            }

            @Override
            public CategoryAdapter.CategoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
                // Inflating with the parent supplies layout params, while attachToRoot stays false
                // because RecyclerView adds the row itself.
                return new CategoryAdapter.CategoryViewHolder(LayoutInflater.from(LeaveCategoryActivity.this).inflate(LayoutRes.item_view_leave_category, viewGroup, false));
            }
        
            @Override
            public int getItemCount() {
                ArrayList<String> arrayList = this.categoryNames;
                if (arrayList == null) {
                    return 0;
                }
                return arrayList.size();
            }
        
            @Override
            public void onBindViewHolder(CategoryAdapter.CategoryViewHolder categoryViewHolder, final int i) {
                final String category = this.categoryNames.get(i);
                categoryViewHolder.categoryCheckBox.setText(category);
                // Every bind resets the name container to full width and wrapped height and gives
                // the check box at least two lines.
                categoryViewHolder.nameLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                categoryViewHolder.categoryCheckBox.setMinLines(2);
                // A new listener is set on every bind because holders are reused for other
                // positions. It receives this adapter, the row's category name and the holder.
                categoryViewHolder.categoryCheckBox.setOnClickListener(new LeaveCategoryCheckClickListener(this, category, categoryViewHolder));
            }
        
            /**
             * Caches the three row view lookups so binding does not repeat findViewById.
             */
            public final class CategoryViewHolder extends RecyclerView.ViewHolder {
                public final RelativeLayout parentLayout;
                public final CheckBox categoryCheckBox;
                public final LinearLayout nameLayout;

                public CategoryViewHolder(View view) {
                    super(view);
                    this.nameLayout = (LinearLayout) view.findViewById(ViewIds.llSubCategoryName);
                    this.parentLayout = (RelativeLayout) view.findViewById(ViewIds.rlParent);
                    this.categoryCheckBox = (CheckBox) view.findViewById(ViewIds.cbCategory);
                }
            }
        }
}
