/*
 * Lists the tests from the user's enrolled courses in a pull-to-refresh list, with one placeholder
 * area that shows loading, no-internet, error and empty states. onCreate reads classId from the
 * arguments, and onCreateView then binds the views by hand, gives the adapter the tests list and
 * starts the first load. loadEnrolledTests sends the request with the cached token and an API key.
 * Its callback refills that same list in place and sets the placeholder and spinners to match the
 * outcome.
 */
package com.valmerix.leaderboardgroupchat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valmerix.LayoutRes;
import com.valmerix.StringResources;
import com.valmerix.ViewIds;
import com.valmerix.adapter.TestListAdapter;
import com.valmerix.databinding.ItemViewHorizontalBinding;
import com.valmerix.databinding.MultiViewBinding;
import com.valmerix.datamodels.Test;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.ProgressWheel;
import com.valmerix.util.UserCacheManager;
import java.util.ArrayList;
import androidx.viewbinding.ViewBindings;

public class ClassEnrolledTestFragment extends Fragment {
    /**
     * The constructor call below fills the slots: view holds the SwipeRefreshLayout, secondaryView
     * the RecyclerView, container the root RelativeLayout and data the placeholder's
     * ItemViewHorizontalBinding, which is why every use casts.
     */
    public MultiViewBinding binding;
    /**
     * This is the list handed to the adapter when the view is built. Later loads clear and refill
     * this same instance and then call notifyDataSetChanged, rather than assigning a new list.
     */
    public ArrayList<Test> tests;
    public TestListAdapter testAdapter;
    public int classId;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // getInt yields 0 when the key is missing, so classId stays 0 without a "classId"
            // argument. onCreate runs before onCreateView, so the adapter built there gets this
            // value.
            classId = getArguments().getInt("classId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutRes.fragment_class_enrolled_test, null, false);
        // i always holds the id of the view being looked up, so the exception at the end can name
        // whichever one was missing.
        int i = ViewIds.mSwipeRefreshLayout;
        SwipeRefreshLayout mSwipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, i);
        if (mSwipeRefreshLayout != null) {
            i = ViewIds.placeholder;
            View placeholder = ViewBindings.findChildViewById(view, i);
            if (placeholder != null) {
                ItemViewHorizontalBinding itemViewHorizontalBinding = ItemViewHorizontalBinding.bind(placeholder);
                i = ViewIds.rvEnrolledTest;
                RecyclerView rvEnrolledTest = (RecyclerView) ViewBindings.findChildViewById(view, i);
                if (rvEnrolledTest != null) {
                    // The inflated root must be a RelativeLayout, or this cast fails.
                    RelativeLayout relativeLayout = (RelativeLayout) view;
                    binding = new MultiViewBinding(0, mSwipeRefreshLayout, rvEnrolledTest, relativeLayout, itemViewHorizontalBinding);
                    tests = new ArrayList<>();
                    testAdapter = new TestListAdapter(getActivity(), tests, classId, false);
                    ((RecyclerView) binding.secondaryView).setLayoutManager(new LinearLayoutManager(getActivity()));
                    ((RecyclerView) binding.secondaryView).setAdapter(testAdapter);

                    ((SwipeRefreshLayout) binding.view).setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                        @Override
                        public void onRefresh() {
                            loadEnrolledTests();
                        }
                    });

                    // The list is still empty here, so this first load shows the placeholder with
                    // loading text and a spinning wheel.
                    loadEnrolledTests();
                    return (RelativeLayout) binding.container;
                }
            }
        }
        // This is reached only when one of the lookups above returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    private void loadEnrolledTests() {
        // The loading placeholder appears only while no rows are shown. A pull-to-refresh over
        // existing rows shows just the swipe spinner and keeps the old rows until the response
        // arrives.
        if (tests.size() == 0) {
            ((RelativeLayout) ((ItemViewHorizontalBinding) binding.data).rlLayout).setVisibility(View.VISIBLE);
            ((ItemViewHorizontalBinding) binding.data).tvPlaceholder.setText(CommonUtil.Companion.getLoadingText(getActivity()));
            ((ProgressWheel) ((ItemViewHorizontalBinding) binding.data).progressWheel).startSpinning();
            ((ProgressWheel) ((ItemViewHorizontalBinding) binding.data).progressWheel).setVisibility(View.VISIBLE);
            ((ItemViewHorizontalBinding) binding.data).llNoInternet.setVisibility(View.GONE);
        }

        CommonParams.Builder builder = new CommonParams.Builder();
        builder.addIfNotNull(new UserCacheManager(getActivity()).getToken(), "token");
        builder.addIfNotNull("YOUR_API_KEY", "apiKey");
        final CommonParams commonParams = new CommonParams(builder);
        RestClient.getNewApiInterface().getTestFromEnrolledCourses(commonParams.getMap())
                .enqueue(new ResponseResolver<ArrayList<Test>>(getActivity(), "Class_EnrolledTest", commonParams.toString()) {
            @Override
            public final void onApiError(APIError error) {
                ((SwipeRefreshLayout) binding.view).setRefreshing(false);

                // A network error reveals the no-internet panel and leaves the placeholder text as
                // it was. Any other error puts the server message in the placeholder text and
                // hides that panel. Both paths stop the swipe and wheel spinners.
                if (error.isNetworkError()) {
                    ((ItemViewHorizontalBinding) binding.data).llNoInternet.setVisibility(View.VISIBLE);
                } else {
                    ((ItemViewHorizontalBinding) binding.data).tvPlaceholder.setText(error.getMessage());
                    ((ItemViewHorizontalBinding) binding.data).llNoInternet.setVisibility(View.GONE);
                }

                ((ProgressWheel) ((ItemViewHorizontalBinding) binding.data).progressWheel).stopSpinning();
                ((ProgressWheel) ((ItemViewHorizontalBinding) binding.data).progressWheel).setVisibility(View.GONE);
            }

            @Override
            public void success(ArrayList<Test> tests) {
                ((ItemViewHorizontalBinding) binding.data).llNoInternet.setVisibility(View.GONE);
                ((SwipeRefreshLayout) binding.view).setRefreshing(false);
                ((ProgressWheel) ((ItemViewHorizontalBinding) binding.data).progressWheel).stopSpinning();
                ((ProgressWheel) ((ItemViewHorizontalBinding) binding.data).progressWheel).setVisibility(View.GONE);
                // An empty response clears the earlier rows and shows the "no test found"
                // placeholder.
                if (tests.size() != 0) {
                    // The parameter shadows the field of the same name, so the field must be
                    // reached through ClassEnrolledTestFragment.this; a bare tests here would
                    // change the response list instead.
                    ClassEnrolledTestFragment.this.tests.clear();
                    ClassEnrolledTestFragment.this.tests.addAll(tests);
                    testAdapter.notifyDataSetChanged();
                    ((RelativeLayout) ((ItemViewHorizontalBinding) binding.data).rlLayout).setVisibility(View.GONE);
                } else {
                    ClassEnrolledTestFragment.this.tests.clear();
                    testAdapter.notifyDataSetChanged();
                    ((ItemViewHorizontalBinding) binding.data).tvPlaceholder.setText(StringResources.no_test_found);
                    ((RelativeLayout) ((ItemViewHorizontalBinding) binding.data).rlLayout).setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
