/*
 * Builds a menu screen for changing, adding or removing a class or exam. Four cards open
 * LeaveCategoryActivity or JoinNewCourseActivity, and a fifth card or a help button plays a
 * tutorial video. onCreate does everything in order. It picks the card labels from the saved
 * "catName" preference, wires each card (each click also logs an analytics event) and requests the
 * enrolled courses. Last, it reads and bumps a visit counter that decides whether the tutorial
 * card or the help button appears. onDestroy clears the static retained fields in CommonUtil.
 */
package com.valmerix.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import com.valmerix.R;
import com.valmerix.databinding.CourseItemBinding;
import com.valmerix.datamodels.CourseDictionary;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;

public class ChangeAddRemoveClassActivity extends AppCompatActivity {
    public ArrayList<String> courseNames;
    public HashMap<String, String> extras;
    public int count;
    public String categoryName;
    public SharedPreferences prefs;
    public UserCacheManager cacheManager;
    public FirebaseAnalytics analytics;
    public CourseItemBinding binding;

    @SuppressLint("CommitPrefEdits")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtil.Companion.applyActivitySettings(this);
        binding = CourseItemBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        analytics = FirebaseAnalytics.getInstance(this);

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        extras = new HashMap<>();
        courseNames = new ArrayList<>();

        cacheManager = new UserCacheManager(ChangeAddRemoveClassActivity.this);
        // A missing key yields "0", which is not empty and contains no "Class", so a fresh install
        // gets the exam labels.
        categoryName = prefs.getString("catName", "0");
        // Three label sets: "Class 10" or "my class" takes the class branch, "0" or "Banking"
        // takes the exam branch, and an empty or null value takes the combined class/exam labels
        // below.
        if (!TextUtils.isEmpty(categoryName)) {

            // The match is case-sensitive on only these two spellings, so "CLASS" falls through to
            // the exam labels.
            if (categoryName.contains("Class") || categoryName.contains("class")) {
                binding.loaderBinding.titleView.setText(getString(R.string.change_add_class));
                binding.secondTextView.setText(getString(R.string.change_class));
                binding.thirdTextView.setText(getString(R.string.remove_class));
                binding.firstTextView.setText(getString(R.string.add_class));

            } else {
                binding.loaderBinding.titleView.setText(getString(R.string.change_add_exam));
                binding.secondTextView.setText(getString(R.string.change_exam));
                binding.thirdTextView.setText(getString(R.string.remove_exam));
                binding.firstTextView.setText(getString(R.string.add_exam));
            }
        } else {
            // Reached only when catName was saved as empty or null; the title still uses the exam
            // wording.
            binding.loaderBinding.titleView.setText(getString(R.string.change_add_exam));
            binding.secondTextView.setText(getString(R.string.change_class_exam));
            binding.thirdTextView.setText(getString(R.string.remove_class_exam));
            binding.firstTextView.setText(getString(R.string.add_class_exam));
        }
        // The back button is made visible here, but its finish() listener is attached further
        // down, after the enrolled-courses request is queued.
        binding.loaderBinding.backButton.setVisibility(View.VISIBLE);
        binding.secondCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                analytics.logEvent("ChooseCat_ChangeExam_click", null);
                Intent intent = new Intent(ChangeAddRemoveClassActivity.this, LeaveCategoryActivity.class);
                // LeaveCategoryActivity receives the on-screen label as its title, so the same
                // screen serves both the change and the remove flows and is told apart only by
                // this text.
                intent.putExtra("leaveCategoryActivityTitle", binding.secondTextView.getText().toString());
                startActivity(intent);
            }
        });
        binding.firstCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                analytics.logEvent("ChooseCat_AddExam_click", null);
                Intent it = new Intent(ChangeAddRemoveClassActivity.this, JoinNewCourseActivity.class)
                        .putExtra("isFromLeaveActivity", true)
                        .putExtra("show_all_courses", false)
                        .putExtra("default_selection", false)
                        .putExtra("category_notification", false);
                startActivity(it);
            }
        });
        // The fourth card, not the third, carries the remove action and passes thirdTextView's
        // label as the title.
        binding.fourthCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                analytics.logEvent("ChooseCat_RemoveExam_click",null);
                Intent intent = new Intent(ChangeAddRemoveClassActivity.this, LeaveCategoryActivity.class);
                intent.putExtra("leaveCategoryActivityTitle", binding.thirdTextView.getText().toString());
                startActivity(intent);
            }
        });

        // Unlike the first card, this opens JoinNewCourseActivity with show_all_courses and
        // show_category_courses set to true.
        binding.thirdCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                analytics.logEvent("ExploreCourses_view", null);
                Bundle b = new Bundle();
                b.putBoolean("default_selection", false);
                b.putBoolean("show_all_courses", true);
                b.putBoolean("show_category_courses", true);
                startActivity(new Intent(ChangeAddRemoveClassActivity.this, JoinNewCourseActivity.class)
                        .putExtras(b));

            }
        });

        // Queues the enrolled-courses request when the screen opens. The response goes to
        // CourseEnrolledResolver2, which is given this activity twice and the params string.
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.addIfNotNull("YOUR_API_KEY", "apiKey");
        builder.addIfNotNull(cacheManager.getUserId(), "UserId");
        // Sends ShowCourseProgress as 0 with the user id read from the cache.
        builder.addIfNotNull(0, "ShowCourseProgress");
        CommonParams params = androidx.activity.m.buildWithToken(cacheManager, builder, "token", builder);
        Call<CourseDictionary> call = RestClient.getNewApiInterface().getEnrolledCourses(params.getMap());
        call.enqueue(new CourseEnrolledResolver2(this, this, params.toString()));
        binding.loaderBinding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        cacheManager = new UserCacheManager(this);
        String key = com.valmerix.constant.AppConstants.CHANGE_EXAM_VISITS_KEY;
        // Read before the increment below, so the first-ever open sees 0.
        int visits = prefs.getInt(key, 0);
        //video dialog
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        com.valmerix.databinding.ImageTextBinding videoBinding;
        // Inflated with no parent because the bottom sheet, not the activity layout, hosts this
        // view.
        videoBinding = com.valmerix.databinding.ImageTextBinding.inflate(LayoutInflater.from(this), null, false);
        dialog.setContentView(R.layout.activity_video_watch_dialog);
        // The dialog's watch button logs two events, plays the video and then closes the sheet.
        videoBinding.watchVideo.setOnClickListener(v -> {
            analytics.logEvent("ChangeExam_dialogvid_tutorial_click", null);
            analytics.logEvent("ChangeExam_vid_tutorial_view", null);
            CommonUtil.Companion.playVideo(ChangeAddRemoveClassActivity.this, "-0Z9rSrIJlA");
            dialog.dismiss();


        });
        // This second setContentView replaces the layout set just above, so the views shown are
        // the ones whose watchVideo listener was wired here.
        dialog.setContentView(videoBinding.getRoot());
        // The tutorial card plays the same video directly, without going through the dialog.
        binding.fifthCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                analytics.logEvent("ChangeExam_vid_tutorial_click", null);
                CommonUtil.Companion.playVideo(ChangeAddRemoveClassActivity.this, "-0Z9rSrIJlA");

            }
        });
        // First open (visits 0) shows the tutorial card. Any later open hides it and shows a
        // question-mark button in the toolbar that opens the dialog instead.
        if (visits == 0){
            binding.fifthCardView.setVisibility(View.VISIBLE);
        }
        else {
            binding.loaderBinding.searchButton.setVisibility(View.VISIBLE);
            binding.loaderBinding.searchButton.setPadding(1, 0, 0, 1);
            ((ImageView) binding.loaderBinding.searchButton).setImageResource(R.drawable.ic_ques_mark);
            binding.fifthCardView.setVisibility(View.GONE);
        }
        // Example: the first open reads 0, shows the card and stores 1; the second reads 1, shows
        // the help button and stores 2.
        visits = visits+1;
        prefs.edit().putInt(key, visits).apply();
        Log.d("visits", "onCreate: the number of visists" + visits);
        // Attached whatever the visit count; on the first open the button stays at its layout
        // visibility.
        binding.loaderBinding.searchButton.setOnClickListener(new VideoDialogClickListener(dialog,videoBinding));
    }

    /**
     * Nulls the static CommonUtil fields so nothing stored there outlives this screen.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        CommonUtil.retainedDialog = null;
        CommonUtil.retainedView = null;
        CommonUtil.retainedContext = null;
    }
}
