/*
 * Screen that puts one of two list fragments into a single frame container, chosen from the
 * launching intent's extras. An extra "type" equal to "rated" shows a DocumentTabFragment with
 * api_type 1 and the caller's userId. Any other value passes the whole extras bundle unchanged to
 * a FollowFragment. The int extra api_type, defaulting to 0, picks the title (1 or 2) and the
 * screen name that the search icon logs before it opens SearchActivity. The back icon finishes the
 * activity.
 */
package com.valmerix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.valmerix.LayoutRes;
import com.valmerix.StringResources;
import com.valmerix.ViewIds;
import com.valmerix.fragment.DocumentTabFragment;
import com.valmerix.fragment.FollowFragment;
import com.valmerix.util.CommonUtil;
import com.google.firebase.analytics.FirebaseAnalytics;

public class FollowActivity extends BaseActivity {

    public ImageView ivBack,ivSearch;
    public TextView tvTitle;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtil.Companion.initActivity(this);

        setContentView(LayoutRes.activity_follow);

        // The search listener below captures this value. It is 0 when the extra is absent, which
        // falls to the rated-content screen name.
        int apiType = getIntent().getIntExtra("api_type",0);

        ivSearch = findViewById(ViewIds.ivSearch);
        ivSearch.setVisibility(View.VISIBLE);
        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Bundle bundle = new Bundle();
                // Example: api_type 2 logs Screen_Name "Following", and any value other than 1 or
                // 2 logs "My Rated Content".
                if (apiType == 1){
                    bundle.putString("Screen_Name", "Followers");
                }else  if (apiType == 2){
                    bundle.putString("Screen_Name", "Following");
                }else{
                    bundle.putString("Screen_Name", "My Rated Content");
                }

                FirebaseAnalytics.getInstance(FollowActivity.this).logEvent("Search_Icon_Click", bundle);
                Intent intent = new Intent(FollowActivity.this, SearchActivity.class);
                startActivity(intent);
            }
        });

        tvTitle = findViewById(ViewIds.tvTitle);
        ivBack = findViewById(ViewIds.ivBackButton);
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Assumes the intent carries extras. "type" defaults to empty, so a missing key goes to
        // the follow branch.
        Bundle bundle = getIntent().getExtras();

        if(bundle.getString("type","").equals("rated")){
            tvTitle.setText(getString(StringResources.my_rated_content));
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            supportFragmentManager.getClass();
            androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            Fragment documentTabFragment = new DocumentTabFragment();
            Bundle args = new Bundle();
            // This fragment always gets api_type 1 here, whatever the activity's own api_type
            // extra is.
            args.putInt("api_type", 1);
            args.putString("user_id", bundle.getString("userId"));
            documentTabFragment.setArguments(args);
            transaction.replace(ViewIds.frame_container, documentTabFragment, null);
            transaction.commit();
        }else {
            // With api_type 0 or any other value, the title keeps whatever text the layout gives
            // it.
            if(apiType == 1){
                tvTitle.setText(StringResources.followers);
            }else if (apiType == 2){
                tvTitle.setText(StringResources.following);
            }

            FragmentManager supportFragmentManager = getSupportFragmentManager();
            supportFragmentManager.getClass();
            androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();

            Fragment followFragment = new FollowFragment();
            // The fragment receives the same extras, including api_type, not a fresh bundle.
            followFragment.setArguments(bundle);
            transaction.replace(ViewIds.frame_container, followFragment, null);
            transaction.commit();
        }


    }
}
