/*
 * Builds a two-tab picker for choosing a test to share into a class, listing tests the user
 * attempted and tests from their courses. onCreate verifies each required child view, wraps them
 * in a binding, sets up the header, and passes the intent's classId to both tab fragments. The
 * search icon and the keyboard search key both go through launchSearch, which opens
 * ClassAttachSearchActivity for a result. An OK result there makes onActivityResult finish this
 * screen with RESULT_OK, handing the outcome back to its own caller.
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

import com.valmerix.Course.ViewActionClickListener;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import com.valmerix.adapter.FragmentTabAdapter;
import com.valmerix.databinding.HeaderCourseBinding;
import com.valmerix.databinding.TruecallerErrorDialogBinding;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.CustomTabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import androidx.viewbinding.ViewBindings;

public class AttachTestActivity extends AppCompatActivity {
    
    /**
     * Taken from the launching intent in onCreate and passed unchanged to each fragment and to the
     * search screen; it is 0 when not supplied.
     */
    public int classId;
    public FirebaseAnalytics firebaseAnalytics;

    /**
     * Views are reached only through this binding's fields, cast back to their types:
     * switchModeText is the header, loginWithOtpText the pager, retryText the tabs, errorIcon the
     * search icon and titleText the search field.
     */
    public TruecallerErrorDialogBinding binding;
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    
    // Comes before inflation so that any theme it sets is in place when the layout is built.
    CommonUtil.Companion.applyTheme(this);
        View view = getLayoutInflater().inflate(LayoutRes.activity_attach_test, null, false);
        // Each required child view is looked up in turn; the first missing one is reported below
        int id = ViewIds.etSearch;
        // Every lookup that returns null skips the rest of the nested checks and ends at the
        // throw, with id still set to the view that failed.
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
                        // The toolbar is bound on its own so that its title and back button can be
                        // configured below.
                        HeaderCourseBinding toolbar = HeaderCourseBinding.bind(toolbarView);
                        id = ViewIds.viewPager;
                        ViewPager pager = (ViewPager) ViewBindings.findChildViewById(view, id);
                        if (pager != null) {
                            // This needs the inflated root to be a LinearLayout; any other root
                            // type fails the cast.
                            binding = new TruecallerErrorDialogBinding((LinearLayout) view, searchInput, searchIcon, tabs, toolbar, pager, 0);
                            setContentView(binding.getRoot());
        
                            Bundle args = getIntent().getExtras();
                            // If the key is absent this yields 0, but the intent must carry an
                            // extras bundle.
                            classId = args.getInt("classId", 0);
                            firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        
                            ((HeaderCourseBinding) binding.switchModeText).titleView.setText("Select a Test to share");
                            ((HeaderCourseBinding) binding.switchModeText).backButton.setVisibility(View.VISIBLE);
                            ((HeaderCourseBinding) binding.switchModeText).backButton.setOnClickListener(new ViewActionClickListener(this, 8));
                            FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager());
                            ClassAttemptedTestsFragment fragment = new ClassAttemptedTestsFragment();
                            // Each fragment receives its own Bundle with the same classId, so
                            // their arguments are never one shared object.
                            Bundle b = new Bundle();
                            b.putInt("classId",classId);
                            fragment.setArguments(b);
                            adapter.addFragment(fragment, "Attempted by Me");
    
                            ClassEnrolledTestFragment fragment1 = new ClassEnrolledTestFragment();
                            Bundle b1 = new Bundle();
                            b1.putInt("classId",classId);
                            fragment1.setArguments(b1);
                            adapter.addFragment(fragment1, "From My Courses");
                            ((ViewPager) binding.loginWithOtpText).setAdapter(adapter);
                            ((ViewPager) binding.loginWithOtpText).setPageTransformer(false, new com.valmerix.activity.ZoomPageTransformer());
                            ((ViewPager) binding.loginWithOtpText).addOnPageChangeListener(new TestPageChangeListener(this));
                            ((CustomTabLayout) binding.retryText).setupWithViewPager((ViewPager) binding.loginWithOtpText);
        
                            ((ImageView) binding.errorIcon).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Icon taps reuse the same search path as the keyboard action,
                                    // so both obey the empty-text rule.
                                    launchSearch(AttachTestActivity.this);
                                }
                            });
                            ((EditText) binding.titleText).setOnEditorActionListener(new TextView.OnEditorActionListener() {
                                @Override
                                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                                    // Only IME_ACTION_SEARCH is consumed; returning false passes
                                    // any other action on to default handling.
                                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                                        launchSearch(AttachTestActivity.this);
                                        return true;
                                    }
                                    return false;
                                }
                            });
                            // Exits before the throw, which runs only when some required view is
                            // missing.
                            return;
                        }
                    }
                }
            }
        }
        // Turns the last id tried into its resource name; if only the pager is missing, the
        // message names the viewPager id.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    /**
     * Nothing is started when the trimmed text is empty. Sends type 2 with request code
     * 683. AttachContentActivity also uses 683, but each activity only receives results for
     * requests it started itself.
     */
    public static void launchSearch(AttachTestActivity activity) {
        // Trimmed so that text made only of spaces never starts a search.
        final String query = ((EditText) activity.binding.titleText).getText().toString().trim();
        if (!TextUtils.isEmpty(query)) {
            Bundle b = new Bundle();
            b.putString("query", query);
            b.putInt("type", 2);
            b.putInt("classId",activity.classId);
            Intent intent = new Intent(activity, ClassAttachSearchActivity.class);
            intent.putExtras(b);
            // Because the request is started for a result, this activity's onActivityResult gets
            // the search screen's answer.
            activity.startActivityForResult(intent, 683);
        }
    }
    
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a result that is not OK, leaves this screen in place.
        if (requestCode == 683) {
            if (resultCode == Activity.RESULT_OK) {
                // Only RESULT_OK is set for the caller; the Intent returned by the search screen
                // is not forwarded.
                setResult(Activity.RESULT_OK);
                finish();
            }
        }
    }
    
}
