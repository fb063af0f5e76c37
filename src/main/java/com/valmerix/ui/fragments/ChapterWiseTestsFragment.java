/*
 * Shows a course's chapters in an expandable list and lets the user drill into them: a chapter
 * with quizzes opens the test discussion screen, and a chapter with sub-courses starts a details
 * fetch. onCreateView builds the binding once, creates the view model and an adapter over the view
 * model's course list, wires the click and expand listeners, and starts the first fetch for the
 * course from the arguments. fetchCourseDetails sends its request from inside a LiveData observer,
 * so requests follow emissions of the view model's LiveData. The expand listener and onResume
 * share expandedGroupIndex to keep a single group open and to reopen it on return.
 */
package com.valmerix.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import com.valmerix.R;
import com.valmerix.adapter.CourseExpandableAdapter;
import com.valmerix.callback.ChapterWiseTestsCallback;
import com.valmerix.databinding.DialogReportUserBinding;
import com.valmerix.databinding.QuotesBinding;
import com.valmerix.databinding.NoDataOptionsBinding;
import com.valmerix.datamodels.Course;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.ui.activities.DiscusQuestionsActivity;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;
import com.valmerix.viewmodels.CourseDetailsViewModel;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Objects;
import androidx.viewbinding.ViewBindings;

public class ChapterWiseTestsFragment extends Fragment {
    public static final int INITIAL_INDEX = 0;
    public WeakReference<Context> activityRef;
    public String courseId = "";
    public String selectedCourseId = "";
    /**
     * Position of the group treated as open, or -1 when none; the expand listener updates it and
     * onResume tries to reopen it.
     */
    public int expandedGroupIndex = -1;
    /**
     * Set to the clicked group just before a sub-course fetch; the resolver that handles that
     * response is given this fragment.
     */
    public int pendingGroupIndex = -1;
    public int lastClickedGroupIndex = -1;
    public CourseDetailsViewModel viewModel;
    public CourseExpandableAdapter chapterAdapter;
    public DialogReportUserBinding binding;
    public UserCacheManager cacheManager;
    public FirebaseAnalytics firebaseAnalytics;

    // Keeps only the chapters that have quizzes or sub-courses.
    public static ArrayList<Course> filterAvailableCourses(ArrayList<Course> courses) {
        // Builds a new list, so the input is left unchanged and its order is kept; an empty input
        // gives an empty list, and a null input throws in the loop. For example, chapters with
        // (quizzes, sub-courses) of (0,0), (2,0) and (0,3) yield the last two.
        ArrayList<Course> filteredList = new ArrayList<>();

        for (Course course : courses) {
            if (course.getQuizCount() > 0 || course.getNumberOfSubcourses() > 0) {
                filteredList.add(course);
            }
        }

        return filteredList;
    }

    /**
     * The request built below captures courseId and courseObj from this call: courseObj is null
     * for the top-level course and is the chapter's Course for a sub-course fetch, and
     * isLoadProgress is passed to CourseDetailsResolver unchanged.
     */
    public final void fetchCourseDetails(String courseId, Course courseObj, boolean isLoadProgress) {

        // Each call replaces the observers previously registered on the same LiveData, scoped to
        // the activity. Each delivered value then enqueues one request for the latest call only.
        viewModel.courseDetailsLiveData.removeObservers(requireActivity());
        viewModel.courseDetailsLiveData.observe(requireActivity(), response -> {

            Objects.toString(response);
            String sourceUrl = "";

            // courseId here is the method parameter, not the field; the other values are the
            // cached token, an empty lastUpdateDateTime, userTriggered false and an empty
            // sourceUrl.
            CommonParams.Builder builder = new CommonParams.Builder();
            builder.addIfNotNull("YOUR_API_KEY", "apiKey");
            builder.addIfNotNull(cacheManager.getToken(), "token");
            builder.addIfNotNull(courseId, "courseId");
            builder.addIfNotNull("", "lastUpdateDateTime");
            builder.addIfNotNull(false, "userTriggered");
            builder.addIfNotNull(sourceUrl, "sourceUrl");
            // A non-empty token selects the logged-in details endpoint and an empty or missing one
            // the logged-out endpoint; both get the same map, and the resolver also gets the
            // parameters as text.
            CommonParams data = new CommonParams(builder);

            (!TextUtils.isEmpty(cacheManager.getToken()) ?
                    RestClient.getNewApiInterface().getAllCourseDetails(data.getMap()) : RestClient.getNewApiInterface().getCourseDetailsLogout(data.getMap()))
                    .enqueue(new CourseDetailsResolver(this, requireActivity(), data.toString(), courseObj, isLoadProgress));
            if (response != null)
                response.getSubCourses().size();


        });
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Retaining the instance keeps fields, including binding, across configuration changes,
        // which is why setup runs only while binding is null and later calls return the existing
        // root.
        this.setRetainInstance(true);
        super.onViewStateRestored(savedInstanceState);
        if (binding == null) {
            View v = inflater.inflate(R.layout.fragment_chapter_wise_tests, null, false);
            // Each lookup first stores the id it seeks in i, so if a required view is missing the
            // exception below names that view's resource.
            int i = R.id.lrTopHeading;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(v, i);
            if (linearLayout != null) {
                i = R.id.nodataView;
                View noDataView = ViewBindings.findChildViewById(v, i);
                if (noDataView != null) {
                    NoDataOptionsBinding noDataBinding = NoDataOptionsBinding.bind(noDataView);
                    i = R.id.rvChapterParentList;
                    ExpandableListView expandableListView = (ExpandableListView) ViewBindings.findChildViewById(v, i);
                    if (expandableListView != null) {
                        i = R.id.shimmerLayout;
                        View shimmerView = ViewBindings.findChildViewById(v, i);
                        if (shimmerView != null) {
                            QuotesBinding quotesBinding = QuotesBinding.bind(shimmerView);
                            binding = new DialogReportUserBinding((RelativeLayout) v, linearLayout, noDataBinding, quotesBinding, expandableListView, 2);
                            Objects.toString(binding);
                            setRetainInstance(true);

                            // The setup below uses requireActivity and requireContext, so it must
                            // run while the fragment is attached.
                            activityRef = new WeakReference<>(requireActivity());
                            Context context = requireContext();
                            cacheManager = new UserCacheManager(context);
                            // Without arguments courseId stays an empty string; with arguments but
                            // no courseId key, getString returns null.
                            if (getArguments() != null) {
                                courseId = getArguments().getString("courseId");
                                selectedCourseId = courseId;
                            }
                            firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext());
                            ((QuotesBinding) this.binding.reportButton).tvQuotes.setText(CommonUtil.Companion.getQuoteText(requireContext()));
                            // The view model owns the courses list; the adapter and both listeners
                            // index that same list by group position, so positions must stay in
                            // step with it.
                            viewModel = new CourseDetailsViewModel(requireContext(), courseId);
                            chapterAdapter = new CourseExpandableAdapter(requireContext(), viewModel.courses, selectedCourseId, new ChapterWiseTestsCallback() {
                            });
                            ((ExpandableListView) binding.cancelButton).setAdapter(chapterAdapter);

                            ((ExpandableListView) binding.cancelButton).setOnGroupClickListener((parent, view, groupPosition, id) -> {
                                // Chapters with quizzes navigate with the chapter id, the selected
                                // course id and the chapter title, and the header update needs the
                                // context to be a DiscusQuestionsActivity. Chapters without
                                // quizzes but with sub-courses load their details instead, and
                                // chapters with neither do nothing here.
                                if (viewModel.courses.get(groupPosition).getQuizCount() != 0) {
                                    androidx.navigation.NavController navController = androidx.navigation.Navigation.findNavController(view);
                                    Bundle args = new Bundle();
                                    args.putString("chapterid", viewModel.courses.get(groupPosition).getIdString());
                                    args.putString("courseId", selectedCourseId);
                                    args.putString("courseName", viewModel.courses.get(groupPosition).getTitle());
                                    navController.navigate(R.id.action_chapterWiseTestsFragment_to_testDiscussionFragment, args);
                                    ((DiscusQuestionsActivity) requireContext()).updateHeader("Course wise questions", null);
                                } else {
                                    if (viewModel.courses.get(groupPosition).getNumberOfSubcourses() > 0) {
                                        pendingGroupIndex = groupPosition;
                                        Course clickedCourse = viewModel.courses.get(groupPosition);
                                        fetchCourseDetails(clickedCourse.getIdString(), viewModel.courses.get(groupPosition), false);
                                    }
                                }
                                // Returning false lets the list carry out its normal expand or
                                // collapse after this handler.
                                return false;
                            });

                            // Only one group stays expanded at a time.
                            ((ExpandableListView) binding.cancelButton).setOnGroupExpandListener(parentPosition -> {

                                firebaseAnalytics.logEvent("Discuss_hdrQues_Course_subCourse_click",null);
                                // Example: group 1 is recorded and still expanded when group 4
                                // expands, so group 1 is collapsed and expandedGroupIndex becomes
                                // 4. If the recorded group itself expands again, the index is
                                // cleared, nothing is collapsed, and the final assignment sets it
                                // back to that same position.
                                int previousExpandedParent = expandedGroupIndex;
                                ((ExpandableListView) binding.cancelButton).isGroupExpanded(previousExpandedParent);
                                if (expandedGroupIndex == parentPosition) {
                                    expandedGroupIndex = -1;
                                }

                                if (expandedGroupIndex != -1 && ((ExpandableListView) binding.cancelButton).isGroupExpanded(expandedGroupIndex)) {
                                    ((ExpandableListView) binding.cancelButton).collapseGroup(expandedGroupIndex);
                                }

                                expandedGroupIndex = (expandedGroupIndex == parentPosition) ? -1 : parentPosition;

                                // Groups with quizzes are collapsed at once because tapping them
                                // navigates instead of showing children, yet expandedGroupIndex
                                // still records them.
                                if (viewModel.courses.get(parentPosition).getQuizCount() > 0) {
                                    ((ExpandableListView) binding.cancelButton).collapseGroup(parentPosition);
                                }
                            });

                            // Initial load for the course from the arguments, with no parent
                            // Course.
                            fetchCourseDetails(courseId,null,false);
                            return binding.getRelativeRoot();
                        }
                    }
                }
            }
            String resourceName = v.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return binding.getRelativeRoot();
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            // Reopens the recorded group with animation when it is closed and its course has
            // sub-courses; when expandedGroupIndex is -1 or outside the list, the lookup fails and
            // the catch leaves the list as it is.
            if (!((ExpandableListView) binding.cancelButton).isGroupExpanded(expandedGroupIndex) && viewModel.courses.get(expandedGroupIndex).getSubCourses() != null) {
                ((ExpandableListView) binding.cancelButton).expandGroup(expandedGroupIndex, true);
            }
        } catch (Exception ignore) {

        }
    }

    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
