/*
 * Shows a list of courses that have tests and opens the chapter-wise tests screen for the course
 * that is tapped. onCreateView binds the views, builds a CourseRadioAdapter over the courses list
 * and either fetches courses through callAllCourses or shows the list already held. The host
 * activity is stored in onAttach and used for the cache manager, adapter and request. The host
 * must be a DiscusQuestionsActivity, since item taps and onResume cast the context to it to update
 * the header.
 */
package com.valmerix.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.Navigation;

import com.valmerix.LayoutRes;
import com.valmerix.StringResources;
import com.valmerix.ViewIds;
import com.valmerix.activity.MultiActionClickListener;
import com.valmerix.adapter.CourseRadioAdapter;
import com.valmerix.databinding.ContainerLayoutBinding;
import com.valmerix.databinding.NoDataOptionsBinding;
import com.valmerix.datamodels.Course;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.ui.activities.DiscusQuestionsActivity;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import androidx.viewbinding.ViewBindings;

/**
 * Lists courses that have tests. The instance is retained, so the course list survives
 * configuration changes.
 */
public class CoursesForTestFragment extends Fragment {

    /**
     * Created once in the constructor and never reassigned, so it outlives each view; the adapter
     * is built on this same list every time the view is bound.
     */
    public final ArrayList<Course> courses;

    public CourseRadioAdapter courseAdapter;

    public UserCacheManager userCacheManager;
    public ContainerLayoutBinding binding;
    /**
     * Stored in onAttach, which runs before onCreateView, so the adapter, cache manager and
     * request always get the attached activity.
     */
    public FragmentActivity activity;
    public static final int DEFAULT_INDEX = 0;
    public FirebaseAnalytics analytics;

    public CoursesForTestFragment() {
        courses = new ArrayList<>();
    }

    // Keep the host activity once the fragment is attached
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        // The binding is released with the view, so the views below are rebuilt on the current
        // activity.
        setRetainInstance(true);
        super.onSaveInstanceState(bundle);
        // When binding is already set, this labelled block is skipped and the existing root is
        // returned; break bind leaves it once every view is found, which jumps past the throw.
        bind:
        if (binding == null) {
            // Each required child is then looked up in turn, and id always holds the last id
            // tried, so the exception below names the first missing view.
            View view = layoutinflater.inflate(LayoutRes.fragment_coursequestion, null, false);
            int id = ViewIds.llNoDataView;
            View noDataView = ViewBindings.findChildViewById(view, id);
            if (noDataView != null) {
                NoDataOptionsBinding noData = NoDataOptionsBinding.bind(noDataView);
                id = ViewIds.lrMainContent;
                LinearLayout lrMainContent = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (lrMainContent != null) {
                    id = ViewIds.lrShimmerLayout;
                    LinearLayout lrShimmerLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (lrShimmerLayout != null) {
                        id = ViewIds.rvCourses;
                        ListView rvCourses = (ListView) ViewBindings.findChildViewById(view, id);
                        if (rvCourses != null) {
                            id = ViewIds.tvCourseQuestionH;
                            TextView tvCourseQuestionH = (TextView) ViewBindings.findChildViewById(view, id);
                            if (tvCourseQuestionH != null) {
                                id = ViewIds.tvQuotes;
                                TextView tvQuotes = (TextView) ViewBindings.findChildViewById(view, id);
                                if (tvQuotes != null) {
                                    id = ViewIds.tvsubheading;
                                    TextView tvsubheading = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (tvsubheading != null) {
                                        binding = new ContainerLayoutBinding((RelativeLayout) view, noData, lrMainContent,
                                                lrShimmerLayout, rvCourses, tvCourseQuestionH, tvQuotes, tvsubheading, 1);
                                        userCacheManager = new UserCacheManager(activity);
                                        courseAdapter = new CourseRadioAdapter(activity, courses, false);
                                        ((TextView) binding.tvNoData).setText(CommonUtil.Companion.getQuote(activity));
                                        analytics = FirebaseAnalytics.getInstance(requireContext());
                                        analytics.logEvent("Discuss_hdrQues_Course_view", null);
                                        // A tap passes the chosen course's id as the "courseId"
                                        // argument, sets the host header to that course's name and
                                        // navigates to the chapter-wise tests destination.
                                        courseAdapter.listener = position -> {
                                            Bundle args = new Bundle();
                                            args.putString("courseId", courses.get(position).getIdString());
                                            ((DiscusQuestionsActivity) requireContext()).updateHeader(courses.get(position).getCourseName(), courses.get(position));
                                            Navigation.findNavController(requireView()).navigate(ViewIds.chapterWiseTestsFragment, args);
                                        };
                                        ((ListView) binding.listLayout).setAdapter(courseAdapter);
                                        // The fetch is skipped when courses already exist, which
                                        // avoids reloading a list that was kept in memory; that
                                        // list is shown at once.
                                        if (courses.size() == 0) {
                                            // An empty list means nothing has been loaded yet, so
                                            // only then are courses requested;
                                            // CoursesForTestResponseResolver receives this
                                            // fragment to handle the reply.
                                            callAllCourses();
                                        } else {
                                            // With courses already held, the progress bar is
                                            // hidden and the content shown without a request.
                                            binding.progressBar.setVisibility(View.GONE);
                                            binding.containerLayout.setVisibility(View.VISIBLE);
                                        }
                                        break bind;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // For example, if tvQuotes is absent, id equals ViewIds.tvQuotes and its resource name
            // ends the message.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        ((NoDataOptionsBinding) binding.includedSection).buttonText.setOnClickListener(new MultiActionClickListener(this, 6));
        return binding.getRoot();
    }

    /**
     * Asks for the courses that have tests; the no-data button retries through here.
     */
    public final void callAllCourses() {
        // The request carries the API key and the cached user's token.
        CommonParams.Builder builder = androidx.activity.n.newParamsBuilder("YOUR_API_KEY", "apiKey");
        CommonParams params = androidx.activity.m.buildWithToken(userCacheManager, builder, "token", builder);
        RestClient.getNewApiInterface().getCoursesWithTests(params.getMap())
                .enqueue(new CoursesForTestResponseResolver(this, activity, params.toString()));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding makes the next onCreateView inflate fresh views, while courses is
        // kept.
        binding = null;
    }

    @Override
    public final void onResume()
    {
        // Resets the header to the discuss-question title with no course, replacing the course
        // header set when an item was tapped.
        super.onResume();
        ((DiscusQuestionsActivity)requireContext()).updateHeader(requireContext().getResources().getString(StringResources.discuss_question), null);
    }
}
