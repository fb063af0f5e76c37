/*
 * Builds a two-tab picker for choosing a document or video to share into a class, and reports a
 * successful search pick back to whoever opened it. onCreate inflates the layout, confirms that
 * every required child view exists, and wraps them in a binding. It then reads classId from the
 * launching intent and passes it to both tab fragments. The search icon and the keyboard search
 * action both go through launchSearch, which opens ClassAttachSearchActivity for a result. When
 * that screen returns OK, onActivityResult finishes this screen with RESULT_OK, so the outcome
 * moves one level up.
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
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import com.valmerix.activity.MultiActionClickListener;
import com.valmerix.adapter.FragmentTabAdapter;
import com.valmerix.databinding.HeaderCourseBinding;
import com.valmerix.databinding.ViewPagerTabBinding;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.CustomTabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import androidx.viewbinding.ViewBindings;

public class AttachContentActivity extends AppCompatActivity {
    
    /**
     * Read from the launching intent in onCreate and forwarded to both fragments and to the search
     * screen; it is 0 when the extra is absent.
     */
    public int classId;
    public FirebaseAnalytics firebaseAnalytics;

    /**
     * Assigned only after every required view is found; launchSearch reads the search field
     * through it, and its listeners are attached only after this is set.
     */
    public ViewPagerTabBinding binding;
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    
    // Runs before the layout is inflated, so any theme it sets is already in effect when the views
    // are created.
    CommonUtil.Companion.applyTheme(this);
        // Inflated with no parent so the root can be checked here and then handed to
        // setContentView directly.
        View view = getLayoutInflater().inflate(LayoutRes.activity_attach_content, null, false);
        // Each required child view is looked up in turn; the first missing one is reported below
        int id = ViewIds.etSearch;
        // findChildViewById returns null when no view with this id sits under the root, and any
        // null falls through every nested if to the throw at the end.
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
                        // The toolbar view gets its own HeaderCourseBinding so that its title and
                        // back button can be reached below.
                        HeaderCourseBinding toolbar = HeaderCourseBinding.bind(toolbarView);
                        id = ViewIds.viewPager;
                        ViewPager pager = (ViewPager) ViewBindings.findChildViewById(view, id);
                        if (pager != null) {
                            // The cast expects the layout's root to be a LinearLayout; any other
                            // root type throws ClassCastException here.
                            LinearLayout root = (LinearLayout) view;
                            // Later code reaches each view only through this binding's fields,
                            // cast back to a view type, so each field must hold the view its cast
                            // expects.
                            binding = new ViewPagerTabBinding(root, searchInput, searchIcon, tabs, toolbar, pager);
                            setContentView(root);
        
                            Bundle bundle = getIntent().getExtras();
                            // Falls back to 0 when the key is missing; the extras bundle itself
                            // has to be present for this call.
                            classId = bundle.getInt("classId",0);
                            firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        
                            ((HeaderCourseBinding) binding.tabAdapter).titleView.setText("Select a Doc/Video to share");
                            ((HeaderCourseBinding) binding.tabAdapter).backButton.setVisibility(View.VISIBLE);
        
                            FragmentManager fm1 = getSupportFragmentManager();
                            FragmentTabAdapter adapter = new FragmentTabAdapter(fm1);
    
                            ViewedContentFragment viewedContentFragment = new ViewedContentFragment();
                            // Each fragment gets a fresh Bundle carrying the same classId, so the
                            // two fragments never share one arguments object.
                            Bundle b1 = new Bundle();
                            b1.putInt("classId",classId);
                            viewedContentFragment.setArguments(b1);
                            adapter.addFragment(viewedContentFragment, "Recently Viewed");
        
                            SavedListFragment fragment = new SavedListFragment();
                            Bundle b = new Bundle();
                            b.putInt("classId",classId);
                            fragment.setArguments(b);
                            adapter.addFragment(fragment, "Saved List");
                            ((ViewPager) binding.viewPager).setAdapter(adapter);
                            ((ViewPager) binding.viewPager).setPageTransformer(false, new com.valmerix.activity.ZoomPageTransformer());
                            ((ViewPager) binding.viewPager).addOnPageChangeListener(new ContentPageChangeListener(this));
                            ((CustomTabLayout) binding.tabLayout).setupWithViewPager((ViewPager) binding.viewPager);
        
                            ((HeaderCourseBinding) binding.tabAdapter).backButton.setOnClickListener(new MultiActionClickListener(this, 11));
                            ((ImageView) binding.headerView).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Tapping the icon searches with the field's current text,
                                    // just as the keyboard action does.
                                    launchSearch(AttachContentActivity.this);
                                }
                            });
                            ((EditText) binding.inputView).setOnEditorActionListener(new TextView.OnEditorActionListener() {
                                @Override
                                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                                    // Only the keyboard search action is consumed; returning false
                                    // for any other action leaves it to default handling.
                                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                                        launchSearch(AttachContentActivity.this);
                                        return true;
                                    }
                                    return false;
                                }
                            });
                            // Returning here skips the throw, so the throw runs only when some
                            // required view was not found.
                            return;
                        }
                    }
                }
            }
        }
        // The message names the last id that was tried, which is the first missing view; for
        // example, it is the viewPager id when only the pager is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    
    /**
     * Starts the search screen with the typed text. If the trimmed text is empty, nothing
     * is started. Sends type 1 and request code 683, which onActivityResult matches.
     */
    public static void launchSearch(AttachContentActivity activity) {
        // Because of the trim, input made only of spaces counts as empty and starts no search.
        final String query = ((EditText) activity.binding.inputView).getText().toString().trim();
        if(!TextUtils.isEmpty(query)){
            Bundle b = new Bundle();
            b.putString("query", query);
            b.putInt("type", 1);
            b.putInt("classId",activity.classId);
            Intent intent = new Intent(activity, ClassAttachSearchActivity.class);
            intent.putExtras(b);
            // Started for a result so that onActivityResult can close this picker once the search
            // screen reports RESULT_OK.
            activity.startActivityForResult(intent, 683);
        }
    }
    
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A different request code, or any result other than OK (such as the user backing out of
        // search), leaves this screen open.
        if (requestCode == 683) {
            if (resultCode == Activity.RESULT_OK) {
                // No Intent is attached, so the caller sees only RESULT_OK and the search screen's
                // data is not passed on.
                setResult(Activity.RESULT_OK);
                finish();
            }
        }
    }
    
}
