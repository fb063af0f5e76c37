/*
 * Builds the Recommended tab once and fills it from three independent requests. On the first
 * onCreateView it inflates the binding and sets CourseListAdapter over courseList, then sends
 * token and apiKey to getOldRecommendations and getDataTopClasses, handled by
 * RecommendedDocResolver and TopClassesCallback. A second parameter set adds the stored catId for
 * getDataBuyTogethrContent, an RxJava call observed by RecommendedDocObserver. Each handler is
 * given this fragment.
 */
package com.valmerix.fragment;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.adapter.BuyTogetherAdapter;
import com.valmerix.adapter.CourseListAdapter;
import com.valmerix.databinding.FragmentRecommendedDocBinding;
import com.valmerix.datamodels.BundleCourse;
import com.valmerix.datamodels.Course;
import com.valmerix.datamodels.SearchResult;
import com.valmerix.datamodels.Test;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.UserCacheManager;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * The Recommended tab of RecommendedDocActivity: recommended tests, top classes and the bundles
 * bought together, each filled by its own response handler.
 */
public class RecommendedDocFragment extends Fragment {
    public FragmentRecommendedDocBinding binding;
    public FirebaseAnalytics analytics;
    public SharedPreferences preferences;
    public final ArrayList<Test> tests = new ArrayList<>();
    public final ArrayList<Course> courseList = new ArrayList<>();
    public CourseListAdapter courseAdapter;
    public final ArrayList<BundleCourse> bundleCourses = new ArrayList<>();
    public BuyTogetherAdapter buyTogetherAdapter;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them from
     * saved state.
     */
    public RecommendedDocFragment() {
    }

    /** The click listeners read the analytics instance under this name. */
    public FirebaseAnalytics getFirebaseAnalytics() {
        return analytics;
    }

    /** The top classes shown by courseAdapter, as the course click listener reads them. */
    public ArrayList<Course> getCourses() {
        return courseList;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept across view recreation, so the lists load once.
        if (binding == null) {
            binding = FragmentRecommendedDocBinding.inflate(getLayoutInflater());
            analytics = FirebaseAnalytics.getInstance(requireActivity());
            preferences = PreferenceManager.getDefaultSharedPreferences(requireActivity());
            courseAdapter = new CourseListAdapter(requireActivity(), new TabClickListener(this, 1), courseList, true);
            // Vertical and not reversed, so the top classes list from the top down.
            binding.rvTopClasses.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            binding.rvTopClasses.setAdapter(courseAdapter);

            // One token read serves both parameter sets.
            String token = new UserCacheManager(requireActivity()).getToken();
            CommonParams.Builder builder = new CommonParams.Builder();
            builder.addIfNotNull(token, "token");
            builder.addIfNotNull("YOUR_API_KEY", "apiKey");
            // Shared by the first two requests; its toString is passed as the params text each
            // resolver is given.
            CommonParams params = new CommonParams(builder);
            // enqueue returns at once, so the replies can arrive in either order.
            RestClient.getNewApiInterface().getOldRecommendations(params.getMap())
                    .enqueue(new RecommendedDocResolver(this, getActivity(), params.toString()));
            RestClient.getApiInterface().getDataTopClasses(params.getMap())
                    .enqueue(new TopClassesCallback(this, getActivity(), params.toString()));

            // A separate builder, because only the bundles request carries catId.
            CommonParams.Builder bundleBuilder = new CommonParams.Builder();
            bundleBuilder.addIfNotNull(token, "token");
            bundleBuilder.addIfNotNull("YOUR_API_KEY", "apiKey");
            // The category id from default preferences; "0" when none has been stored.
            bundleBuilder.addIfNotNull(preferences.getString("catId", "0"), "catId");
            CommonParams bundleParams = new CommonParams(bundleBuilder);
            // The request runs on the IO scheduler and its result is delivered on the main thread,
            // where the observer can touch views.
            RestClient.getApiInterface().getDataBuyTogethrContent(bundleParams.getMap())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RecommendedDocObserver(this));
        }
        // Later calls return the root kept from the first inflation and send no new requests.
        return binding.getRoot();
    }

    /** Handles a tests response; its rows open through the fragment. */
    public abstract class TestsResponseResolver extends ResponseResolver<SearchResult> {
        /**
         * The enclosing fragment as a named field, so subclasses reach it as outer.
         */
        public final RecommendedDocFragment outer = RecommendedDocFragment.this;

        /**
         * api and params go straight to ResponseResolver.
         */
        public TestsResponseResolver(Activity activity, String api, String params) {
            super(activity, api, params);
        }
    }
}
