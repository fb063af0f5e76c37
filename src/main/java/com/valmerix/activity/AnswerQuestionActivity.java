/*
 * Hosts a four-tab discussion screen: course question, test question, answer and recent question
 * fragments are added to a FragmentTabAdapter, placed in a ViewPager and linked to a custom tab
 * layout. The "showrecent" intent extra opens the screen on the Recent tab, and page changes go to
 * AnswerPageChangeListener.
 */
package com.valmerix.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.valmerix.LayoutRes;
import com.valmerix.StringResources;
import com.valmerix.ViewIds;
import com.valmerix.adapter.FragmentTabAdapter;
import com.valmerix.fragment.AnswerFragment;
import com.valmerix.fragment.AttemptedTestFragment;
import com.valmerix.fragment.CoursesForTestFragment;
import com.valmerix.fragment.RecentQuestionFragment;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.CustomTabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

public class AnswerQuestionActivity extends AppCompatActivity {

  public CustomTabLayout tabLayout;
  public ViewPager viewPager;
  public FirebaseAnalytics analytics;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // applyTheme runs before setContentView, so the layout is inflated after the theme call.
    CommonUtil.Companion.applyTheme(this);
    setContentView(LayoutRes.activity_answer_question);
    analytics = FirebaseAnalytics.getInstance(this);

    ((TextView) findViewById(ViewIds.tvTitle)).setText(StringResources.discuss_question);
    ImageView ivBackButton = findViewById(ViewIds.ivBackButton);
    ivBackButton.setVisibility(View.VISIBLE);
    ivBackButton.setOnClickListener(new DispatchClickListener2(this, 0));

    viewPager = findViewById(ViewIds.viewPager);
    tabLayout = findViewById(ViewIds.tabs);

    // Stays false when the intent carries no extras.
    boolean showRecent = false;
    if (getIntent().getExtras() != null) {
      showRecent = getIntent().getExtras().getBoolean("showrecent", false);
    }

    // The order of the addFragment calls fixes each tab's index: course questions 0, test
    // questions 1, answer 2, recent 3.
    FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager());
    CoursesForTestFragment testFragment = new CoursesForTestFragment();
    adapter.addFragment(testFragment, "Course questions");
    // AttemptedTestFragment is built with the argument 2.
    adapter.addFragment(AttemptedTestFragment.newInstance(2), "Test questions");
    adapter.addFragment(new AnswerFragment(), "Answer");
    adapter.addFragment(new RecentQuestionFragment(), "Recent");

    viewPager.setAdapter(adapter);
    // Linking the tabs must follow setAdapter, and the tab selection below relies on the tabs this
    // creates.
    tabLayout.setupWithViewPager(viewPager);

    // The "showrecent" extra selects the "Recent" tab at index 3.
    if (showRecent) tabLayout.getTabAt(3).select();

    viewPager.setPageTransformer(false, new ScalePageTransformer3());
    // The listener is given this activity to react to page changes.
    viewPager.addOnPageChangeListener(new AnswerPageChangeListener(this));
  }
}
