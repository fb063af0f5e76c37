/*
 * Shows a user's badge screen: document and test milestone badges at the 10, 50 and 100 tiers,
 * plus how many times 3x, 5x and 7x achievements were earned, all read as ints from a bundle in
 * the launching intent. onCreate reads the counts, then sets visibility and labels in a fixed
 * order in which later tier blocks overwrite earlier settings for the same views. Click listeners
 * pass the tier text to showBadgeDialog, which builds a new bottom sheet each time. The sheet's
 * wording is chosen by matching the type string against the localized docs string, the literal
 * "Tests Attempted", or any text containing "Docs".
 */
package com.valmerix.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.valmerix.StringResources;
import com.valmerix.StyleIds;
import com.valmerix.databinding.BadgesBinding;
import com.valmerix.databinding.LatestAchievementsBinding;
import com.valmerix.util.CommonUtil;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class BadgesActivity extends BaseActivity {
    public BadgesBinding binding;
    /**
     * The five counts stay 0 when the intent has no extras, and Bundle.getInt also gives 0 for any
     * key missing from the nested bundle.
     */
    public int totalDocs;
    public int totalTests;
    public int threeXCount;
    public int fiveXCount;
    public int sevenXCount;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtil.Companion.prepareActivity(this);
        binding= BadgesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (getIntent().getExtras() != null) {
            // All counts live in a nested bundle under the key "dd", not directly in the extras.
            Bundle bundle=getIntent().getExtras().getBundle("dd");
            totalDocs=bundle.getInt("totalDocs");
            totalTests=bundle.getInt("totalTests");
            threeXCount=bundle.getInt("3x");
            fiveXCount=bundle.getInt("5x");
            sevenXCount=bundle.getInt("7x");
        }
        // With no docs and no tests, the achievements title and both badge rows are hidden. Later
        // blocks can only re-show them when a count reaches 10.
        if(totalDocs==0 && totalTests==0){
            binding.tvltsachvmntTitle.setVisibility(View.GONE);
            binding.lrTestsbadge.setVisibility(View.GONE);
            binding.lrDocadge.setVisibility(View.GONE);
        }
        // A doc count from 1 to 9 hides the doc badge row. A zero count leaves the row as the step
        // above or the layout set it, so with 0 docs and 10 or more tests the row keeps its layout
        // visibility.
        if(totalDocs!=0) {
            if (totalDocs >= 10) {
                binding.tvltsachvmntTitle.setVisibility(View.VISIBLE);
                binding.lrDocadge.setVisibility(View.VISIBLE);
            } else
                binding.lrDocadge.setVisibility(View.GONE);
        }
        if(totalTests>=10){
            binding.tvltsachvmntTitle.setVisibility(View.VISIBLE);
            binding.lrTestsbadge.setVisibility(View.VISIBLE);
        }
        else
            binding.lrTestsbadge.setVisibility(View.GONE);

        // These overlay settings are only provisional. For 50 or more tests the tier ladder
        // further down sets both overlays again. Below 10 tests they stand, and v10prgrssTest is
        // never set, so it keeps its layout visibility.
        if(totalTests>=50){
            binding.v50prgrssTest.setVisibility(View.GONE);
        }
        else{
            binding.v50prgrssTest.setVisibility(View.VISIBLE);
        }
        if(totalTests>=100){
            binding.v100prgrssTest.setVisibility(View.GONE);
        }
        else
            binding.v100prgrssTest.setVisibility(View.VISIBLE);

        // Example: threeXCount 1 gives "1 " plus the time string, 3 gives "3 " plus the times
        // string. At 0 the zero_time text is shown and the v3x overlay is made visible, while lr3x
        // is left as the layout set it.
        if(threeXCount>0) {
            binding.v3x.setVisibility(View.GONE);
            binding.lr3x.setVisibility(View.VISIBLE);
            if (threeXCount > 1)
                binding.tx3X.setText(threeXCount+" "+getString(StringResources.times));
            else
                binding.tx3X.setText(threeXCount+" "+getString(StringResources.time));
        }
        else {
            binding.tx3X.setText(getString(StringResources.zero_time));
            binding.v3x.setVisibility(View.VISIBLE);
        }
        if(fiveXCount>0) {
            // Unlike the 3x block, the 5x and 7x blocks also force the root view visible when
            // their count is positive.
            binding.getRoot().setVisibility(View.VISIBLE);
            binding.v5x.setVisibility(View.GONE);
            binding.lr5x.setVisibility(View.VISIBLE);
            if (fiveXCount > 1)
                binding.tx5X.setText(fiveXCount+" "+getString(StringResources.times));
            else
                binding.tx5X.setText(fiveXCount+" "+getString(StringResources.time));
        }
        else {
            binding.tx5X.setText(getString(StringResources.zero_time));
            binding.v5x.setVisibility(View.VISIBLE);
        }
        if(sevenXCount>0) {
            binding.getRoot().setVisibility(View.VISIBLE);
            binding.v7x.setVisibility(View.GONE);
            binding.lr7x.setVisibility(View.VISIBLE);
            if (sevenXCount > 1)
                binding.tx7X.setText(sevenXCount+" "+getString(StringResources.times));
            else
                binding.tx7X.setText(sevenXCount+" "+getString(StringResources.time));
        }
        else{
            binding.tx7X.setText(getString(StringResources.zero_time));
            binding.v7x.setVisibility(View.VISIBLE);
        }
        // The branches are checked from highest to lowest so only one tier applies. Example:
        // totalDocs 73 takes the fifty branch, which hides the 50 and 10 overlays and keeps the
        // 100 overlay visible. Below 10 nothing here runs, so both count texts and all three
        // overlays keep their layout state.
        if(totalDocs>=100) {
            binding.tvDocCount1.setText(getString(StringResources.hundred));
            binding.tvDocCount2.setText(getString(StringResources.hundred_docs));
            binding.v100prgrssDoc.setVisibility(View.GONE);
            binding.v50prgrssDoc.setVisibility(View.GONE);
            binding.v10prgresDoc.setVisibility(View.GONE);
        } else if(totalDocs>=50) {
            binding.tvDocCount1.setText(getString(StringResources.fifty));
            binding.tvDocCount2.setText(getString(StringResources.fifty_docs));
            binding.v100prgrssDoc.setVisibility(View.VISIBLE);
            binding.v50prgrssDoc.setVisibility(View.GONE);
            binding.v10prgresDoc.setVisibility(View.GONE);
        } else if(totalDocs>=10) {
            binding.tvDocCount1.setText(getString(StringResources.ten));
            binding.tvDocCount2.setText(getString(StringResources.ten_docs));
            binding.v100prgrssDoc.setVisibility(View.VISIBLE);
            binding.v50prgrssDoc.setVisibility(View.VISIBLE);
            binding.v10prgresDoc.setVisibility(View.GONE);
        }
        // This ladder overrides the provisional test overlays set earlier. Example: totalTests 120
        // hides all three test overlays and sets the hundred texts.
        if(totalTests>=100) {
            binding.tvTestCount1.setText(getString(StringResources.hundred));
            binding.tvTestCount2.setText(getString(StringResources.hundred_tests));
            binding.v100prgrssTest.setVisibility(View.GONE);
            binding.v50prgrssTest.setVisibility(View.GONE);
            binding.v10prgrssTest.setVisibility(View.GONE);
        }else if(totalTests>=50){
            binding.tvTestCount1.setText(getString(StringResources.fifty));
            binding.tvTestCount2.setText(getString(StringResources.fifty_tests));
            binding.v100prgrssTest.setVisibility(View.VISIBLE);
            binding.v50prgrssTest.setVisibility(View.GONE);
            binding.v10prgrssTest.setVisibility(View.GONE);
        }
        else if(totalTests>=10) {
            binding.tvTestCount1.setText(getString(StringResources.ten));
            binding.tvTestCount2.setText(getString(StringResources.ten_tests));
            binding.v100prgrssTest.setVisibility(View.VISIBLE);
            binding.v50prgrssTest.setVisibility(View.VISIBLE);
            binding.v10prgrssTest.setVisibility(View.GONE);
        }
        // The dialog gets whatever the tier ladder left in tvTestCount1 and tvTestCount2. That
        // second text is matched in showBadgeDialog against the docs string, "Tests Attempted",
        // then "Docs", and otherwise falls to the last branch.
        binding.lrTestsbadge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBadgeDialog(BadgesActivity.this, binding.tvTestCount1.getText().toString(),binding.tvTestCount2.getText().toString());
            }
        });
        binding.lrDocadge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same applies to the doc row: tvDocCount2's text picks the dialog wording, so
                // the docs branch is taken only if that text contains "Docs".
                showBadgeDialog(BadgesActivity.this, binding.tvDocCount1.getText().toString(),binding.tvDocCount2.getText().toString());
            }
        });
        binding.lr10DocsPrgrsbadge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A GONE overlay marks this tier as reached, so the tap opens a dialog only for an
                // unlocked tier. Below 10 docs this overlay was never set in code, so the result
                // depends on its layout visibility.
                if(binding.v10prgresDoc.getVisibility()==View.GONE)
                    showBadgeDialog(BadgesActivity.this, "10",getString(StringResources.docs_amp_videos_viewed));
            }
        });
        binding.lr50DocsPrgrsbadge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(binding.v50prgrssDoc.getVisibility()==View.GONE)
                    showBadgeDialog(BadgesActivity.this, "50",getString(StringResources.docs_amp_videos_viewed));
            }
        });
        binding.lr100DocsPrgrsbadge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(binding.v100prgrssDoc.getVisibility()==View.GONE)
                showBadgeDialog(BadgesActivity.this, "100",getString(StringResources.docs_amp_videos_viewed));
            }
        });
        binding.lr10TestsPrgrsbadge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The literal "Tests Attempted" must match the exact literal compared in
                // showBadgeDialog, or the tests branch would not be taken.
                if(binding.v10prgrssTest.getVisibility()==View.GONE)
                showBadgeDialog(BadgesActivity.this, "10","Tests Attempted");
            }
        });
        binding.lr50TestsPrgrsbadge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(binding.v50prgrssTest.getVisibility()==View.GONE)
                showBadgeDialog(BadgesActivity.this, "50","Tests Attempted");
            }
        });
        binding.lr100TestsPrgrsbadge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(binding.v100prgrssTest.getVisibility()==View.GONE)
                showBadgeDialog(BadgesActivity.this, "100","Tests Attempted");
            }
        });
    }
    // Shows a bottom sheet describing the earned badge
    public static void showBadgeDialog(BadgesActivity context, String s,String type) {
        // A new binding and dialog are created on every call, so repeated taps open separate
        // sheets.
        LatestAchievementsBinding binding1= LatestAchievementsBinding.inflate(context.getLayoutInflater());
        BottomSheetDialog dialog = new BottomSheetDialog(context, StyleIds.AppBottomSheetDialogTheme);
        dialog.setContentView(binding1.getRoot());
        // These are the defaults for the last two branches: s is shown in likeToUseText with the
        // separator. The first two branches swap this for learnEarnText.
        binding1.likeToUseText.setText(s);
        binding1.likeToUseText.setVisibility(View.VISIBLE);
        binding1.separator.setVisibility(View.VISIBLE);
        binding1.learnEarnText.setVisibility(View.GONE);
        // The comparison is with the localized resource string, so only callers that pass
        // getString of that same resource reach this branch.
        if (type.equals(context.getString(StringResources.docs_amp_videos_viewed))) {
            // Example: s "50" gives copy text "50" plus the docs_videos_viewed_n string. The share
            // text joins congratulations_only, the user name, you_have_completed, s and
            // docs_amp_videos.
            binding1.copyCodeText.setText(s+" "+context.getString(StringResources.docs_videos_viewed_n));
            binding1.shareCodeText.setText(context.getString(StringResources.congratulations_only)+" "+
                    CommonUtil.Companion.getUserName(context)+"! "+
                    context.getString(StringResources.you_have_completed)+" "+s + " "+
                    context.getString(StringResources.docs_amp_videos));
            binding1.learnEarnText.setText(s);
            binding1.learnEarnText.setVisibility(View.VISIBLE);
            binding1.likeToUseText.setVisibility(View.GONE);
            binding1.separator.setVisibility(View.GONE);
        }
        else if(type.equals("Tests Attempted")){
            // This branch is reached only by the exact literal "Tests Attempted" sent by the three
            // test progress listeners.
            binding1.copyCodeText.setText(s+" "+context.getString(StringResources.tests_attempted_n));
            binding1.shareCodeText.setText(context.getString(StringResources.congratulations_only)+" "+
                    CommonUtil.Companion.getUserName(context)+"! "+
                    context.getString(StringResources.you_have_completed)+" "+s + " "+
                    context.getString(StringResources.tests));
            binding1.learnEarnText.setText(s);
            binding1.learnEarnText.setVisibility(View.VISIBLE);
            binding1.likeToUseText.setVisibility(View.GONE);
            binding1.separator.setVisibility(View.GONE);

        }
        else if(type.contains("Docs")){
            ((TextView) binding1.separator).setText(context.getString(StringResources.docs));
            // This branch catches any other type containing "Docs" (case-sensitive). It writes the
            // docs label into the separator through a TextView cast and uses the type text itself,
            // not s, in both copy and share lines.
            binding1.copyCodeText.setText(type+" "+context.getString(StringResources.viewed));
            binding1.shareCodeText.setText(context.getString(StringResources.congratulations_only)+" "+
                    CommonUtil.Companion.getUserName(context)+"! "+
                    context.getString(StringResources.you_have_completed)+" "+type);
        }
        else {
            // Any remaining type ends up here, such as tier text from tvTestCount2 that matched
            // neither earlier test. It is worded with tests_attempted_1.
            binding1.copyCodeText.setText(type+" "+context.getString(StringResources.tests_attempted_1));
            binding1.shareCodeText.setText(context.getString(StringResources.congratulations_only)+" "+
                    CommonUtil.Companion.getUserName(context)+"! "+
                    context.getString(StringResources.you_have_completed)+" "+type);
        }
        // The listener holds the dialog it was given, so a tap on the content layout acts on this
        // sheet only.
        binding1.contentLayout.setOnClickListener(new BottomSheetDismissClickListener(dialog));
        dialog.show();
    }
}
