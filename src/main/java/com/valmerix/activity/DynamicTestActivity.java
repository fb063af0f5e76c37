/*
 * Lets the user build a practice test by picking a question count from a grid and a difficulty
 * level from a list, then launches TestActivity with those choices and closes itself. The grid
 * adapter's and difficulty list's click listeners write the two choices into activity fields, and
 * the start button reads them; the button does nothing until both are set. On creation the
 * activity reads category values from default preferences and may show an explanation dialog. For
 * users with cached data who are not subscribed, it also requests their dynamic test count. A
 * separate card opens the payment screen.
 */
package com.valmerix.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valmerix.ColorResources;
import com.valmerix.DrawableResources;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import com.valmerix.Course.ViewActionClickListener;
import com.valmerix.adapter.DifficultyLevelAdapter;
import com.valmerix.callback.ItemClickListener;
import com.valmerix.databinding.ActivityDynamicTestBinding;
import com.valmerix.databinding.DialogTestDemoBinding;
import com.valmerix.datamodels.UserDynamicTestCountResponse;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Arrays;

import retrofit2.Call;

public class DynamicTestActivity extends BaseActivity {
    public ActivityDynamicTestBinding binding;
    public String categoryId, categoryName, testName;
    public Typeface typeface;
    /**
     * questionCount 0 and difficultyLevel -1 mean "not chosen yet"; the start button checks for
     * exactly these values.
     */
    public int questionCount = 0, difficultyLevel = -1, dynamicTestCount;
    /**
     * Holds only the most recent info-button dialog; each tap replaces it, and onDestroy dismisses
     * whichever one is current.
     */
    public AlertDialog dialog;
    private Dialog autoHelpDialog;
    public FirebaseAnalytics analytics;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        CommonUtil.Companion companion = CommonUtil.Companion;
        companion.initActivity(this);
        binding = ActivityDynamicTestBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        typeface = Typeface.createFromAsset(getAssets(), "fonts/lato_bold.ttf");
        analytics = FirebaseAnalytics.getInstance(this);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Both category values default to "0" when missing and are only forwarded to the payment
        // screen.
        categoryId = preferences.getString("catId", "0");
        categoryName = preferences.getString("catName", "0");

        UserCacheManager cache = new UserCacheManager(DynamicTestActivity.this);
        TextView toolbarTitle = (TextView) findViewById(ViewIds.tvListHeader);
        TextView testTitle = (TextView) findViewById(ViewIds.tvTitle);
        binding.toolbar.backButton.setVisibility(View.VISIBLE);
        binding.toolbar.infoButton.setVisibility(View.VISIBLE);
        ((ImageView) binding.toolbar.infoButton).setImageResource(DrawableResources.ic_question_mark_black);

        // The explanation dialog is shown automatically on the first two visits only
        int i = preferences.getInt("dynamic_test_alert", 0);
        // The counter is written before the dialog is built, so a visit counts even if showing
        // fails.
        if (i < 2) {
            preferences.edit().putInt("dynamic_test_alert", i + 1).apply();
            DialogTestDemoBinding dialogBinding = DialogTestDemoBinding.inflate(getLayoutInflater());
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
            builder.setView(dialogBinding.getRoot());
            Dialog dialog = builder.create();
            autoHelpDialog = dialog;
            dialogBinding.tvVPALabel.setOnClickListener(new ViewActionClickListener(dialog, 10));
            dialog.show();
        }
        // The launching intent must carry extras, because getExtras() is dereferenced directly
        // here and below.
        String courseId = getIntent().getExtras().getString("courseId", "");
        String subCourseId = getIntent().getExtras().getString("subCourseId", "");
        binding.toolbar.userImage.setVisibility(View.GONE);
        binding.toolbar.infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogTestDemoBinding dialogBinding = DialogTestDemoBinding.inflate(getLayoutInflater());
                // A fresh layout and dialog are inflated on every tap rather than reusing the
                // first-visit dialog.
                dialog = new AlertDialog.Builder(DynamicTestActivity.this).setView(dialogBinding.getRoot()).create();
                dialogBinding.tvVPALabel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Dialog dialog1 = dialog;
                        if (dialog1 != null)
                            dialog1.dismiss();
                    }
                });
                // Showing a window on a finishing or destroyed activity can throw, so the show is
                // guarded, and any remaining exception is swallowed.
                try {
                    if (!DynamicTestActivity.this.isFinishing() && !DynamicTestActivity.this.isDestroyed())
                        dialog.show();
                } catch (Exception ignored) {

                }
            }
        });
        binding.toolbar.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        testName = getIntent().getExtras().getString("name", "");
        TextView textView = (TextView) findViewById(ViewIds.tvTestName);
        testTitle.setText(testName);
        testTitle.setTextColor(getResources().getColor(ColorResources.pure_black));

        // Each label is parsed with Integer.parseInt when tapped, so every entry must be a plain
        // integer; tapping "15" sets questionCount to 15.
        String[] itemArray = {"5", "10", "15", "20", "25", "30", "35", "40", "45", "50"};
        QuestionCountAdapter questionCountAdapter = new QuestionCountAdapter(itemArray);
        binding.gridView.setAdapter(questionCountAdapter);
        // The order of these labels fixes the position-to-level mapping in the click listener
        // below.
        String[] levelArray = new String[]{"Easy", "Medium", "Hard", "Mixed"};
        binding.rvDifficultyLevel.setLayoutManager(new LinearLayoutManager(this));

        ArrayList<String> list = new ArrayList<>(Arrays.asList(levelArray));

        DifficultyLevelAdapter difficultyLevelAdapter = new DifficultyLevelAdapter(this, new ItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                analytics.logEvent("DynamicTest_select_ques", null);
                // Positions outside 0..3 leave difficultyLevel unchanged; for example, tapping
                // "Medium" (position 1) sets it to 2.
                if (position > -1 && position < levelArray.length) {
                    // "Mixed" is sent as level 0, the others as 1 to 3
                    switch (position) {
                        case 0: {
                            difficultyLevel = 1;
                            break;
                        }
                        case 1: {
                            difficultyLevel = 2;
                            break;
                        }
                        case 2: {
                            difficultyLevel = 3;
                            break;
                        }
                        case 3: {
                            difficultyLevel = 0;
                            break;
                        }
                    }
                    String quesLevelStr = String.valueOf(difficultyLevel);
                }
            }
        }, list);

        binding.llStartQuiz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both choices are required: with count 20 and level 0 the test starts, while with
                // no level chosen (-1) the tap is ignored.
                if (questionCount != 0 && difficultyLevel != -1) {
                    Intent intent = new Intent(DynamicTestActivity.this, TestActivity.class);
                    intent.putExtra("courseId", courseId);
                    intent.putExtra("subCourseId", subCourseId);
                    intent.putExtra("count", questionCount);
                    intent.putExtra("name", testName);
                    intent.putExtra("quesLevel", difficultyLevel);
                    startActivity(intent);
                    // Finishing here removes this screen from the back stack, so leaving the test
                    // does not return to the selection screen.
                    DynamicTestActivity.this.finish();
                    analytics.logEvent("DynamicTest_start_test_btn_click", null);
                    // Other components in the app can listen for this local broadcast action to
                    // react to a test being started.
                    LocalBroadcastManager.getInstance(DynamicTestActivity.this).sendBroadcast(new Intent("dynamic_test_started"));
                }
            }
        });
        binding.rvDifficultyLevel.setAdapter(difficultyLevelAdapter);
        // The count request is made only for a user with cached data who is not subscribed; the
        // response is handled by PracticeStatsResolver2.
        if (cache.getUserData() != null && !cache.isSubscribed()) {
            UserCacheManager cacheManager = new UserCacheManager(DynamicTestActivity.this);
            CommonParams.Builder paramsBuilder = new CommonParams.Builder();
            paramsBuilder.addIfNotNull(cacheManager.getToken(), "token");
            paramsBuilder.addIfNotNull("YOUR_API_KEY", "apiKey");
            CommonParams commonParams = new CommonParams(paramsBuilder);
            Call<UserDynamicTestCountResponse> call = RestClient.getNewApiInterface().getUserDynamicTestCount(commonParams.getMap());
            // The string form of the request parameters is handed to the resolver as its key.
            String key = commonParams.toString();
            call.enqueue(new PracticeStatsResolver2(this, this, key));
        }
        binding.cvValmeRixInfinity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The payment source is recorded before the payment screen starts, and courseId is
                // fixed to "0" for this entry point.
                companion.setPaymentSource(DynamicTestActivity.this, "Practice Test");
                Bundle fBundle = new Bundle();
                fBundle.putString("catId", categoryId);
                fBundle.putString("catName", categoryName);
                fBundle.putString("courseId", "0");
                fBundle.putString("source", "Practice Test Screen");
                Intent intent = new Intent(DynamicTestActivity.this, PaymentBaseActivity.class);
                intent.putExtras(fBundle);
                startActivity(intent);
                analytics.logEvent("DynamicTest_unlimited_dyna_test_ad_click", null);
            }
        });
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Dismisses the info-button dialog and the auto-shown first-visit dialog if they were
        // created.
        if (dialog != null) {
            dialog.dismiss();
        }
        if (autoHelpDialog != null) {
            autoHelpDialog.dismiss();
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Grid adapter for the question-count cells that tracks a single selected cell and writes the
     * chosen number into the activity's questionCount.
     */
    public final class QuestionCountAdapter extends BaseAdapter {
        public final String[] itemArray;
        /**
         * -1 means no cell is selected, so no cell is highlighted on first display.
         */
        public int selectedPosition = -1;

        public QuestionCountAdapter(String[] itemArray) {
            this.itemArray = itemArray;
        }

        final DynamicTestActivity getActivity() {
            return DynamicTestActivity.this;
        }

        @Override
        public int getCount() {
            // A null array yields an empty grid instead of a NullPointerException.
            if (itemArray == null)
                return 0;
            return itemArray.length;
        }

        @Override
        public Object getItem(int position) {
            return itemArray[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            // A recycled cell view is reused when offered; only a missing one is inflated.
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(LayoutRes.item_view_ques_count, viewGroup, false);
            }

            TextView itemText = (TextView) convertView.findViewById(ViewIds.tvNumber);
            CardView cvItem = (CardView) convertView.findViewById(ViewIds.cvNumber);
            String value = itemArray[position];
            itemText.setText(value);
            itemText.setTypeface(typeface);
            // The listener is replaced on every bind so a recycled cell captures its current
            // position and value rather than a stale one.
            cvItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle fBundle = new Bundle();
                    fBundle.putString("value", value);
                    getActivity().analytics.logEvent("DynamicTest_select_ques", fBundle);
                    DynamicTestActivity.this.questionCount = Integer.parseInt(value);
                    selectedPosition = position;
                    // Redrawing every cell clears the highlight from the previously selected cell.
                    notifyDataSetChanged();
                    String quesCountStr = String.valueOf(DynamicTestActivity.this.questionCount);
                }
            });
            // Both branches set colors because a recycled view may still carry the highlight from
            // another position.
            if (selectedPosition == position) {
                cvItem.setCardBackgroundColor(getResources().getColor(ColorResources.text_Blue));
                itemText.setTextColor(getResources().getColor(ColorResources.white_white));
            } else {
                cvItem.setCardBackgroundColor(getResources().getColor(ColorResources.dialog_white));
                itemText.setTextColor(getResources().getColor(ColorResources.pure_black));
            }
            return convertView;
        }
    }
}
