/*
 * Shows a course's content items in a RecyclerView, built from JSON and other values passed in the
 * fragment arguments. The list and adapter are created only when the decoded list has items; a
 * content_purchased local broadcast then refreshes the adapter. A scroll listener on mScroll is
 * created in onCreateView, added in onStart and removed in onStop. The host must be a
 * SubCourseActivity__ when there are items, since the code casts to it.
 */
package com.valmerix.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valmerix.activity.SubCourseActivity__;
import com.valmerix.adapter.CourseContentAdapter;
import com.valmerix.databinding.FragmentVideoBinding;
import com.valmerix.datamodels.ContentItem4;
import com.valmerix.datamodels.CourseDetailsObject;
import com.valmerix.util.UserCacheManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class LiveClassFragment extends Fragment {
    public static final int DEFAULT_INDEX = 0;
    public String baseCourseId;
    public CourseContentAdapter adapter;
    public String catId;
    public String catName;
    public FragmentVideoBinding binding;
    public String courseId;
    public String hierarchy;
    public CourseDetailsObject courseDetails;
    public UserCacheManager userCacheManager;
    /**
     * Created at the end of onCreateView, so it exists by the time onStart adds it.
     */
    private LiveClassScrollListener scrollListener;
    /**
     * Refreshes the list after a purchase; the null check covers views built without an adapter
     * because the content list was empty.
     */
    public final BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public final void onReceive(Context context, Intent intent)
        {
            if (adapter != null)
                adapter.notifyDataSetChanged();
        }
    };

    public LiveClassFragment()
    {
    }

    @Override
    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        super.onCreateView(layoutinflater, viewgroup, bundle);
        // Nested scrolling is turned off because the list scrolls inside mScroll, which this
        // fragment watches for scroll changes.
        FragmentVideoBinding videoBinding = FragmentVideoBinding.inflate(getLayoutInflater());
        binding = videoBinding;
        videoBinding.rvCourseContents.setNestedScrollingEnabled(false);
        userCacheManager = new UserCacheManager(getActivity());
        final ArrayList list;
        boolean isInfinity;
        if(getActivity() != null)
            FirebaseAnalytics.getInstance(getActivity()).logEvent("SubCourseScr_LiveClass", null);

        if(getArguments() != null)
        {
            // Each string argument falls back to an empty string when absent.
            courseId = getArguments().getString("courseId", "");
            baseCourseId = getArguments().getString("baseCourseId", "");
            catId = getArguments().getString("catId", "");
            catName = getArguments().getString("catName", "");
            hierarchy = getArguments().getString("hierarchy", "");
            courseDetails = (CourseDetailsObject)getArguments().getParcelable("courseDetailsObject");
        }
        // bundleId is 0 and isInfinity is false when the arguments lack them.
        int bundleId = getArguments().getInt("bundleId");
        isInfinity = getArguments().getBoolean("isInfinity", false);
        Gson gson = new Gson();
        ArrayList emptyList = new ArrayList();
        // An empty list serialized by Gson is the default, so missing "course_content" decodes to
        // an empty list and hides the RecyclerView.
        String emptyJson = gson.toJson(emptyList);
        String courseContent = getArguments().getString("course_content", emptyJson);
        // The TypeToken makes Gson build ContentItem4 objects rather than generic maps.
        list = (ArrayList)gson.fromJson(courseContent, new TypeToken<ArrayList<ContentItem4>>() {
        }.getType());
        if(list == null || list.size() == 0)
        {
            binding.rvCourseContents.setVisibility(View.GONE);
        } else
        {
            binding.rvCourseContents.setVisibility(View.VISIBLE);
            CourseDetailsObject coursedetailsobject = courseDetails;
            FragmentActivity fragmentactivity = getActivity();
            WebView webview = ((SubCourseActivity__)getActivity()).webView;
            // The adapter receives the course details, ids, names, hierarchy, bundleId and
            // isInfinity taken from the arguments above.
            adapter = new CourseContentAdapter(coursedetailsobject, fragmentactivity, list, courseId, baseCourseId, catId, catName, hierarchy, bundleId, isInfinity);
            binding.rvCourseContents.setLayoutManager(new LinearLayoutManager(getActivity()));
            binding.rvCourseContents.setAdapter(adapter);
        }
        if(getActivity() != null)
        {
            LocalBroadcastManager manager = LocalBroadcastManager.getInstance(getActivity());
            IntentFilter intentfilter = new IntentFilter("content_purchased");
            manager.registerReceiver(receiver, intentfilter);
        }
        if(getActivity() != null)
        {
            SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
            sharedpreferences.getString("per_month_cost", "99");
            sharedpreferences.getString("total_emoney_currency", "\u20B9");
        }
        scrollListener = new LiveClassScrollListener(this);
        return binding.getRoot();
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Added in onStart and removed in onStop so the listener only gets scroll events while the
        // fragment is visible.
        binding.mScroll.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
    }

    @Override
    public void onStop()
    {
        binding.mScroll.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        super.onStop();
    }

    @Override
    public final void onDestroyView()
    {
        // Pairs with the registration in onCreateView so the receiver does not outlive the view.
        if(getActivity() != null)
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
        super.onDestroyView();
    }


}
