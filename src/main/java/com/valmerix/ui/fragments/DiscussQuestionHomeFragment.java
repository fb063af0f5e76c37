/*
 * Hosts the discussion section as a tabbed ViewPager with four child pages, chooses the starting
 * page from the fragment arguments and the host activity's flags, and gates the section behind an
 * upgrade prompt for users without a subscription. The binding is built once and the fragment is
 * retained, so later onCreateView calls return the same root. The host activity must be a
 * DiscusQuestionsActivity, whose answerFilter, openTestQ, isOpenQuestion and chatCatName fields
 * drive the start page and the prompt. Page changes, dialog keys and the unlock button are handled
 * by listener classes that receive this fragment.
 */
package com.valmerix.ui.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.valmerix.R;
import com.valmerix.adapter.FragmentTabAdapter;
import com.valmerix.databinding.MultiLayoutBinding;
import com.valmerix.databinding.TabLayoutBinding;
import com.valmerix.fragment.AnswerFragment;
import com.valmerix.fragment.AttemptedTestFragment;
import com.valmerix.fragment.CoursesForTestFragment;
import com.valmerix.fragment.RecentQuestionFragment;
import com.valmerix.ui.activities.DiscusQuestionsActivity;
import com.valmerix.util.CustomTabLayout;
import com.valmerix.util.UserCacheManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import androidx.viewbinding.ViewBindings;

public class DiscussQuestionHomeFragment extends Fragment{
    public TabLayoutBinding binding;
    public UserCacheManager cacheManager;


    public static final int INITIAL_INDEX = 0;


    public FirebaseAnalytics firebaseAnalytics;
    public boolean isSubscribed, isOpenQuestion;

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With the instance retained, binding survives configuration changes and the inflation
        // below runs only the first time.
        this.setRetainInstance(true);
        super.onViewStateRestored(savedInstanceState);
        if (binding == null) {
            View v = inflater.inflate(R.layout.discuss_question_home_fragment, null, false);
            // Each lookup first sets i to the id it needs, so a missing view makes the exception
            // below name that resource.
            int i = R.id.tabSeparator;
            View tabSeparatorView = ViewBindings.findChildViewById(v, i);
            if (tabSeparatorView != null) {

                i = R.id.tabs;
                CustomTabLayout myScrollView = (CustomTabLayout) ViewBindings.findChildViewById(v, i);
                if (myScrollView != null) {
                    i = R.id.vScrollDisable;
                    View scrollDisableView = ViewBindings.findChildViewById(v, i);
                    if (scrollDisableView != null) {
                        i = R.id.viewBlured;
                        View blurView = ViewBindings.findChildViewById(v, i);
                        if (blurView != null) {
                            i = R.id.viewPager;
                            ViewPager nestedScrollView = (ViewPager) ViewBindings.findChildViewById(v, i);
                            if (nestedScrollView != null) {
                                binding = new TabLayoutBinding((CoordinatorLayout) v, tabSeparatorView, myScrollView, scrollDisableView, blurView, nestedScrollView);
                                firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext());
                                cacheManager = new UserCacheManager(requireContext());
                                Log.d("DiscussQuestionHome", "onCreateView: ");
                                // False when there are no arguments or no showrecent key.
                                boolean showRecent = getArguments() != null && this.getArguments().getBoolean("showrecent", false);

                                // Page indices follow the order of addFragment: 0 course
                                // questions, 1 test questions, 2 answer, 3 recent; the index-based
                                // selections below depend on this order.
                                FragmentTabAdapter pagerAdapter = new FragmentTabAdapter(getChildFragmentManager());
                                pagerAdapter.addFragment(new CoursesForTestFragment(), "Course questions");
                                pagerAdapter.addFragment(AttemptedTestFragment.newInstance(3), "Test questions");
                                pagerAdapter.addFragment(new AnswerFragment(), "Answer");
                                pagerAdapter.addFragment(new RecentQuestionFragment(), "Recent");
                                ((ViewPager) binding.webView).setAdapter(pagerAdapter);
                                ((CustomTabLayout) binding.bottomLayout).setupWithViewPager((ViewPager) binding.webView);
                                // The start page is set in three steps and the last one applied
                                // wins: showrecent selects tab 3, answerFilter equal to answer
                                // moves to page 2, and openTestQ moves to page 1, so with all
                                // three set the pager opens on page 1.
                                if (showRecent)
                                    ((CustomTabLayout) binding.bottomLayout).getTabAt(3).select();

                                ((ViewPager) binding.webView).setPageTransformer(false, new com.valmerix.activity.ZoomPageTransformer());
                                ((ViewPager) binding.webView).addOnPageChangeListener(new DiscussPageChangeListener(this));
                                if(getActivity()!=null) {

                                    Log.d("DiscussQuestionHome", "onCreateView: ......" + ((DiscusQuestionsActivity) getActivity()).answerFilter.equals("answer"));


                                    // answerFilter must be non-null here, since equals is called
                                    // on it.
                                    if (((DiscusQuestionsActivity) getActivity()).answerFilter.equals("answer")) {
                                        ((ViewPager) binding.webView).setCurrentItem(2);
                                    }

                                    if (((DiscusQuestionsActivity) getActivity()).openTestQ) {
                                        ((ViewPager) binding.webView).setCurrentItem(1);
                                    }
                                    // Missing user data counts as not subscribed.
                                    isSubscribed = (cacheManager.getUserData()==null)?false:cacheManager.getUserData().isSubscribed();

                                    isOpenQuestion = ((DiscusQuestionsActivity)getActivity()).isOpenQuestion;
                                    Log.e("isOpenQuestion", ""+((DiscusQuestionsActivity)getActivity()).isOpenQuestion);
                                    // Subscribers and open-question visits skip the prompt;
                                    // everyone else gets a dialog that the default back handling
                                    // cannot dismiss, with key events going to
                                    // UpgradeDialogKeyListener and the button to
                                    // UnlockNowClickListener.
                                    if(!isSubscribed && !isOpenQuestion){
                                        MultiLayoutBinding dBinding = MultiLayoutBinding.inflateDialog(getLayoutInflater());
                                        Dialog dialog = (new AlertDialog.Builder(getActivity()).setView((RelativeLayout) dBinding.container)).create();

                                        dialog.setCancelable(false);

                                        dBinding.label.setText(getString(R.string.upgrade_to_unlock));
                                        ((TextView) dBinding.accessory).setText("This feature can be accessed after\nunlocking " + ((DiscusQuestionsActivity) getActivity()).chatCatName + " Infinity Package.");
                                        ((TextView) dBinding.secondary).setText("Unlock Now");

                                        dialog.setOnKeyListener(new UpgradeDialogKeyListener(this));

                                        ((TextView) dBinding.secondary).setOnClickListener(new UnlockNowClickListener(this));
                                        // The dialog is shown only while the activity is neither
                                        // finishing nor destroyed, on a transparent background
                                        // inset by 5 pixels.
                                        if (!getActivity().isFinishing() && !getActivity().isDestroyed()) {

                                            ColorDrawable backgroundDrawable = new ColorDrawable(Color.TRANSPARENT);
                                            InsetDrawable transparentDrawableWithMargin = new InsetDrawable(backgroundDrawable, 5);
                                            dialog.getWindow().setBackgroundDrawable(transparentDrawableWithMargin);

                                            dialog.show();
                                        }
                                        // These two views are made visible whether or not the
                                        // dialog was shown.
                                        binding.contentLayout.setVisibility(View.VISIBLE);
                                        binding.cardView.setVisibility(View.VISIBLE);

                                    }
                                }
                                return (CoordinatorLayout) binding.root;
                            }
                        }
                    }
                }
            }
            String resourceName = v.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        return (CoordinatorLayout) binding.root;
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public final void onStart() {
        super.onStart();

    }

    @Override
    public final void onResume() {
        super.onResume();


    }
}
