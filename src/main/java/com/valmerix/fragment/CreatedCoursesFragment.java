/*
 * Shows the courses created by a teacher, whose user id comes from the fragment arguments.
 * onCreateView checks that every required child view exists, builds the binding and wires four
 * lists: created courses, a horizontal all-courses row, a vertical popular list and a horizontal
 * bundle row, each adapter given a list field of this fragment. It then calls loadCreatedCourses,
 * which swipe-to-refresh and the try-again button also run. That method sends an asynchronous
 * request; success clears the shared lists in place and refills the bundle list, while an error
 * shows the placeholder or the no-internet layout.
 */
package com.valmerix.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valmerix.R;
import com.valmerix.datamodels.Course;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.ProgressWheel;
import com.valmerix.util.UserCacheManager;

import java.util.ArrayList;
import androidx.viewbinding.ViewBindings;

public class CreatedCoursesFragment extends Fragment {

    public static final int DEFAULT_INDEX = 0;
    /**
     * Built in onCreateView only after every required view is found; null before that.
     */
    public com.valmerix.databinding.FragmentCreatedCoursesBinding binding;
    /**
     * Given popularCourses; notified after each successful load.
     */
    public com.valmerix.adapter.CourseAdapter6 popularAdapter;
    /**
     * Given bundlePackages; notified after each successful load, when the bundle section may also
     * change visibility.
     */
    public com.valmerix.adapter.ImageListAdapter bundleAdapter;
    /**
     * Starts empty in onCreateView and is given to the created-courses adapter; loadCreatedCourses
     * shows the full loading placeholder only while it is empty.
     */
    public ArrayList<Course> createdCourses;
    public SwipeRefreshLayout swipeRefreshLayout;
    public RelativeLayout placeholderLayout;
    public ProgressWheel progressWheel;
    public TextView placeholderText;
    /**
     * Null when the fragment has no arguments, empty when the arguments lack the userId key.
     */
    public String userId;
    public LinearLayout noInternetLayout;
    /**
     * Given to the horizontal footerView adapter; onCreateView replaces this initial list first,
     * so the adapter receives the replacement.
     */
    public ArrayList allCourses = new ArrayList<>();
    /**
     * Given to popularAdapter on the vertical filterView list.
     */
    public ArrayList popularCourses = new ArrayList<>();
    /**
     * Given to bundleAdapter on the horizontal loadingView list and refilled from the response's
     * bundle packages.
     */
    public ArrayList bundlePackages = new ArrayList<>();

    /**
     * Looks up each required view in nesting order and stops at the first one missing. Only when
     * all exist does it build the binding, set up the lists and start the first load; otherwise it
     * throws.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_created_courses, null, false);
        // i always holds the ID of the latest lookup, so after a failed check it names the missing
        // view.
        int i = R.id.llAllCourses;
        LinearLayout llAllCourses = (LinearLayout) ViewBindings.findChildViewById(root, i);
        if (llAllCourses != null) {
            i = R.id.llBundle;
            LinearLayout llBundle = (LinearLayout) ViewBindings.findChildViewById(root, i);
            if (llBundle != null) {
                i = R.id.llContainer;
                RelativeLayout llContainer = (RelativeLayout) ViewBindings.findChildViewById(root, i);
                if (llContainer != null) {
                    i = R.id.llPopular;
                    LinearLayout llPopular = (LinearLayout) ViewBindings.findChildViewById(root, i);
                    if (llPopular != null) {
                        i = R.id.lvCreatedCourses;
                        RecyclerView lvCreatedCourses = (RecyclerView) ViewBindings.findChildViewById(root, i);
                        if (lvCreatedCourses != null) {
                            i = R.id.mSwipeRefreshLayout;
                            SwipeRefreshLayout mSwipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(root, i);
                            if (mSwipeRefreshLayout != null) {
                                i = R.id.rvAllCourses;
                                RecyclerView rvAllCourses = (RecyclerView) ViewBindings.findChildViewById(root, i);
                                if (rvAllCourses != null) {
                                    i = R.id.rvBundlePackage;
                                    RecyclerView rvBundlePackage = (RecyclerView) ViewBindings.findChildViewById(root, i);
                                    if (rvBundlePackage != null) {
                                        i = R.id.rvPopularCourses;
                                        RecyclerView rvPopularCourses = (RecyclerView) ViewBindings.findChildViewById(root, i);
                                        if (rvPopularCourses != null) {
                                            i = R.id.tvAllCourse;
                                            TextView tvAllCourse = (TextView) ViewBindings.findChildViewById(root, i);
                                            if (tvAllCourse != null) {
                                                i = R.id.tvBundleName;
                                                TextView tvBundleName = (TextView) ViewBindings.findChildViewById(root, i);
                                                if (tvBundleName != null) {
                                                    i = R.id.tvCreatedCourse;
                                                    TextView tvCreatedCourse = (TextView) ViewBindings.findChildViewById(root, i);
                                                    if (tvCreatedCourse != null) {
                                                        i = R.id.tvPopularCourses;
                                                        TextView tvPopularCourses = (TextView) ViewBindings.findChildViewById(root, i);
                                                        if (tvPopularCourses != null) {
                                                            binding = new com.valmerix.databinding.FragmentCreatedCoursesBinding((RelativeLayout) root, llAllCourses, llBundle, llContainer, llPopular, lvCreatedCourses, mSwipeRefreshLayout, rvAllCourses, rvBundlePackage, rvPopularCourses, tvAllCourse, tvBundleName, tvCreatedCourse);
                                                            // getString with a default gives an empty string
                                                            // when the key is absent; without arguments userId
                                                            // stays null.
                                                            if (getArguments() != null) {
                                                                userId = getArguments().getString("userId", "");
                                                            }
                                                            createdCourses = new ArrayList<>();
                                                            final com.valmerix.adapter.CourseAdapter5 courseAdapter = new com.valmerix.adapter.CourseAdapter5(getActivity(), createdCourses);
                                                            RecyclerView lvCourses = root.findViewById(R.id.lvCreatedCourses);
                                                            lvCourses.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
                                                            lvCourses.setNestedScrollingEnabled(false);
                                                            lvCourses.setAdapter(courseAdapter);
                                                            swipeRefreshLayout = root.findViewById(R.id.mSwipeRefreshLayout);
                                                            // Pulling to refresh repeats the load; success and
                                                            // error both stop the refresh indicator.
                                                            swipeRefreshLayout.setOnRefreshListener(() -> loadCreatedCourses());
                                                            swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.red);

                                                            placeholderLayout = root.findViewById(R.id.rlPlaceholder);
                                                            progressWheel = root.findViewById(R.id.progress_wheel);
                                                            placeholderText = root.findViewById(R.id.tvPlaceholder);
                                                            noInternetLayout = root.findViewById(R.id.llNoInternet);

                                                            TextView btnTryAgain = root.findViewById(R.id.tvTryAgain);
                                                            // The try-again button runs the same request as the
                                                            // first load.
                                                            btnTryAgain.setOnClickListener(v -> loadCreatedCourses());

                                                            // These replace the initial lists before any adapter
                                                            // is given them; from here on the lists must only be
                                                            // changed in place.
                                                            allCourses = new ArrayList<>();
                                                            popularCourses = new ArrayList<>();
                                                            bundlePackages = new ArrayList<>();

                                                            // all courses
                                                            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL,false);
                                                            // The constructor's vertical orientation is
                                                            // overridden, so the all-courses row scrolls
                                                            // horizontally; the bundle row below is set up the
                                                            // same way.
                                                            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                                                            binding.footerView.setNestedScrollingEnabled(false);
                                                            binding.footerView.setLayoutManager(layoutManager);
                                                            com.valmerix.adapter.PopularCourseAdapter adapter = new com.valmerix.adapter.PopularCourseAdapter(new com.valmerix.activity.ListItemClickListener2(this, 1), allCourses);
                                                            binding.footerView.setAdapter(adapter);

                                                            //Popular Course
                                                            LinearLayoutManager layoutManager2 = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL,false);
                                                            layoutManager2.setOrientation(RecyclerView.VERTICAL);
                                                            binding.filterView.setNestedScrollingEnabled(false);
                                                            binding.filterView.setLayoutManager(layoutManager2);
                                                            popularAdapter = new com.valmerix.adapter.CourseAdapter6(getActivity(), new com.valmerix.activity.ItemClickListener2(this, 2), popularCourses);
                                                            binding.filterView.setAdapter(popularAdapter);

                                                            //Bundle
                                                            LinearLayoutManager layoutManager3 = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL,false);
                                                            layoutManager3.setOrientation(LinearLayoutManager.HORIZONTAL);
                                                            binding.loadingView.setNestedScrollingEnabled(false);
                                                            binding.loadingView.setLayoutManager(layoutManager3);
                                                            bundleAdapter = new com.valmerix.adapter.ImageListAdapter(getActivity(), bundlePackages);
                                                            binding.loadingView.setAdapter(bundleAdapter);
                                                            // The first load starts before the view is returned,
                                                            // so its callbacks can reach the views set up above.
                                                            loadCreatedCourses();
                                                            return root;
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
        // Reached only when a lookup returned null; if, say, llBundle is missing, i equals
        // R.id.llBundle and the message ends with its resource name.
        String missingId = root.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Requests the teacher's created content for userId with the cached token; the call is
     * asynchronous and its two callbacks update the views later.
     */
    public final void loadCreatedCourses() {
        // The placeholder with loading text and spinner appears only while createdCourses is
        // empty; any no-internet layout from an earlier failure is hidden.
        if (createdCourses.size() == 0) {
            placeholderLayout.setVisibility(View.VISIBLE);
            placeholderText.setText(CommonUtil.Companion.getLoadingText(getActivity()));
            progressWheel.spin();
            progressWheel.setVisibility(View.VISIBLE);
            noInternetLayout.setVisibility(View.GONE);
        }

        CommonParams.Builder builder = new CommonParams.Builder();
        // The builder takes the value first and the key second; userId may be null or empty, as
        // set in onCreateView.
        builder.addIfNotNull(userId, "UserId");
        builder.addIfNotNull(new UserCacheManager(getActivity()).getToken(), "token");
        builder.addIfNotNull("YOUR_API_KEY", "apiKey");
        CommonParams commonParams = new CommonParams(builder);

        RestClient.getNewApiInterface().getTeacherCreatedCourse(commonParams.getMap())
                .enqueue(new ResponseResolver<com.valmerix.datamodels.TeacherContentResponse>(getActivity(), "Course_Created_Teacher", commonParams.toString()) {
            @Override
            public void success(com.valmerix.datamodels.TeacherContentResponse result) {
                // All progress indicators and the placeholder are cleared before the data is
                // touched.
                swipeRefreshLayout.setRefreshing(false);
                progressWheel.stopSpinning();
                progressWheel.setVisibility(View.GONE);
                placeholderLayout.setVisibility(View.GONE);

                // The lists are cleared and refilled in place, not replaced, so the objects given
                // to the adapters in onCreateView stay the ones updated; only bundlePackages is
                // refilled from the result.
                allCourses.clear();
                popularCourses.clear();
                bundlePackages.clear();

                // A null or empty bundle list hides the bundle section, which also stays empty
                // after the clear above.
                if (result.getBundlePackages() != null && !result.getBundlePackages().isEmpty()) {
                    bundlePackages.addAll(result.getBundlePackages());
                    ((LinearLayout) binding.bundleLayout).setVisibility(View.VISIBLE);
                } else {
                    ((LinearLayout) binding.bundleLayout).setVisibility(View.GONE);
                }

                bundleAdapter.notifyDataSetChanged();
                popularAdapter.notifyDataSetChanged();
            }

            @Override
            public void onApiError(APIError error) {
                // The placeholder stays visible on failure. With no internet the no-internet
                // layout is shown and the earlier placeholder text is kept; otherwise the error
                // message replaces that text.
                swipeRefreshLayout.setRefreshing(false);
                progressWheel.stopSpinning();
                progressWheel.setVisibility(View.GONE);
                placeholderLayout.setVisibility(View.VISIBLE);
                if (error.isNoInternet()) {
                    noInternetLayout.setVisibility(View.VISIBLE);
                } else {
                    placeholderText.setText(error.getMessage());
                    noInternetLayout.setVisibility(View.GONE);
                }
            }
        });
    }
}
