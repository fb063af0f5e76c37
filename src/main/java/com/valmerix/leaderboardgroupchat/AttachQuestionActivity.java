/*
 * Builds a two-tab picker for choosing a class question to share, split into questions the user
 * asked and questions they answered. onCreate checks each required child view, builds the binding,
 * reads classId from the launching intent and gives a copy of it to each tab fragment. Tapping the
 * search icon or pressing the keyboard search key calls launchSearch, which starts
 * ClassAttachSearchActivity for a result with the trimmed query. If that screen returns OK,
 * onActivityResult finishes this screen with RESULT_OK as well.
 */
package com.valmerix.leaderboardgroupchat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.valmerix.LayoutRes;
import com.valmerix.StringResources;
import com.valmerix.ViewIds;
import com.valmerix.activity.MultiClickListener;
import com.valmerix.adapter.FragmentTabAdapter;
import com.valmerix.databinding.HeaderCourseBinding;
import com.valmerix.databinding.LevelToastBinding;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.CustomTabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import androidx.viewbinding.ViewBindings;

public class AttachQuestionActivity extends AppCompatActivity {
    
    /**
     * Set once in onCreate from the launching intent and copied into every fragment and search
     * request; it is 0 if the extra is missing.
     */
    public int classId;
    public FirebaseAnalytics firebaseAnalytics;

    /**
     * Holds the checked views under field names that differ from their roles, so each use casts
     * back: headingView is the header, subHeadingView the pager, cardView the tabs, iconView the
     * search icon and contentView the field.
     */
    public LevelToastBinding binding;
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    
        // Applied ahead of inflation so that any theme it sets shapes the views created next.
        CommonUtil.Companion.applyTheme(this);
        View view = getLayoutInflater().inflate(LayoutRes.activity_attach_question, null, false);
        // Each required child view is looked up in turn; the first missing one is reported below
        int id = ViewIds.etSearch;
        // A null at any step drops through the remaining nested checks to the exception below,
        // with id still naming the view that was missing.
        EditText searchInput = (EditText) ViewBindings.findChildViewById(view, id);
        if (searchInput != null) {
            id = ViewIds.ivSearch2;
            ImageView searchIcon = (ImageView) ViewBindings.findChildViewById(view, id);
            if (searchIcon != null) {
                id = ViewIds.tabs;
                CustomTabLayout tabs = (CustomTabLayout) ViewBindings.findChildViewById(view, id);
                if (tabs != null) {
                    id = ViewIds.toolbar;
                    View toolbarView = ViewBindings.findChildViewById(view, id);
                    if (toolbarView != null) {
                        // Binding the toolbar separately gives access to its title text and back
                        // button for the setup below.
                        HeaderCourseBinding toolbar = HeaderCourseBinding.bind(toolbarView);
                        id = ViewIds.viewPager;
                        ViewPager pager = (ViewPager) ViewBindings.findChildViewById(view, id);
                        if (pager != null) {
                            // The root cast requires the layout's top view to be a LinearLayout,
                            // or a ClassCastException is thrown.
                            binding = new LevelToastBinding((LinearLayout) view, searchInput, searchIcon, tabs, toolbar, pager, 0);
                            setContentView(binding.getRoot());
        
                            Bundle bundle = getIntent().getExtras();
                            // A missing key yields 0, but getExtras must return a bundle for this
                            // line to succeed.
                            classId = bundle.getInt("classId", 0);
                            firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        
                            ((HeaderCourseBinding) binding.headingView).titleView.setText(StringResources.select_a_question_to_share);
                            ((HeaderCourseBinding) binding.headingView).backButton.setVisibility(View.VISIBLE);
    
                            FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager());
                            ClassQuestionsFragment fragment = new ClassQuestionsFragment();
                            // Separate argument Bundles keep the two fragments from sharing one
                            // object, though both carry the same classId.
                            Bundle b = new Bundle();
                            b.putInt("classId", classId);
                            fragment.setArguments(b);
                            adapter.addFragment(fragment, "Asked by Me");
    
                            ClassQuestionsAnsweredFragment fragment1 = new ClassQuestionsAnsweredFragment();
                            Bundle b1 = new Bundle();
                            b1.putInt("classId", classId);
                            fragment1.setArguments(b1);
                            adapter.addFragment(fragment1, "Answered by Me");
                            ((ViewPager) binding.subHeadingView).setAdapter(adapter);
                            ((ViewPager) binding.subHeadingView).setPageTransformer(false, new com.valmerix.activity.ZoomPageTransformer());
                            ((ViewPager) binding.subHeadingView).addOnPageChangeListener(new QuestionPageChangeListener(this));
                            ((CustomTabLayout) binding.cardView).setupWithViewPager((ViewPager) binding.subHeadingView);
        
                            ((HeaderCourseBinding) binding.headingView).backButton.setOnClickListener(new MultiClickListener(this, 5));
                            ((ImageView) binding.iconView).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The icon tap and the keyboard search share one path, so the
                                    // empty-text check lives in one place.
                                    launchSearch(AttachQuestionActivity.this);
                                }
                            });
                            ((EditText) binding.contentView).setOnEditorActionListener(new TextView.OnEditorActionListener() {
                                @Override
                                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                                    // Any other editor action returns false and gets the default
                                    // behaviour.
                                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                                        launchSearch(AttachQuestionActivity.this);
                                        return true;
                                    }
                                    return false;
                                }
                            });
                            // Reached only when every lookup succeeded; otherwise control falls to
                            // the throw.
                            return;
                        }
                    }
                }
            }
        }
        // Resolves the id of the first missing view into its resource name for the message, for
        // example the tabs id when only the tab layout is absent.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    /**
     * Empty trimmed text starts nothing. Type 3 and request code 6434 are what this
     * screen sends. onActivityResult checks for 6434, so the two numbers must stay in step.
     */
    public static void launchSearch(AttachQuestionActivity activity) {
        // Read at the moment search is triggered, and trimmed so that whitespace-only input is
        // treated as empty.
        final String query = ((EditText) activity.binding.contentView).getText().toString().trim();
        if (!TextUtils.isEmpty(query)) {
            Bundle b = new Bundle();
            b.putString("query", query);
            b.putInt("type", 3);
            b.putInt("classId", activity.classId);
            Intent intent = new Intent(activity, ClassAttachSearchActivity.class);
            intent.putExtras(b);
            // The result of this request comes back through onActivityResult on this same
            // activity.
            activity.startActivityForResult(intent, 6434);
        }
    }
    
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes are ignored, and a canceled search leaves the picker
        // showing.
        if (requestCode == 6434) {
            if (resultCode == Activity.RESULT_OK) {
                // Only the result code is forwarded; whatever data the search screen returned is
                // dropped.
                setResult(Activity.RESULT_OK);
                finish();
            }
        }
    }
}
