/*
 * Confirms the user's chosen category and enrolls them in its courses through a remote call,
 * showing timed status messages while waiting. onCreate binds the layout, then init reads the
 * category from the intent and schedules an AutoEnrollReceiver broadcast three minutes ahead.
 * enrollCourses sends the request and posts chained runnables that change the placeholder text;
 * both the success and error paths clear them. On success the category is stored as the user's
 * class, the pending broadcast and a reminder broadcast are cancelled, and a token login plus a
 * delayed runnable follow; on failure the request is retried once before an error dialog appears.
 */
package com.valmerix.activity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.valmerix.DrawableResources;
import com.valmerix.LayoutRes;
import com.valmerix.StringResources;
import com.valmerix.ViewIds;
import com.valmerix.asynctask.TokenLoginTask;
import com.valmerix.commondialog.TwoButtonDialog;
import com.valmerix.databinding.LearnMoreBinding;
import com.valmerix.databinding.ItemViewHorizontalBinding;
import com.valmerix.databinding.HeaderCourseBinding;
import com.valmerix.datamodels.ApiResponse;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.service.AutoEnrollReceiver;
import com.valmerix.service.MyNotificationPublisher;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.ProgressWheel;
import com.valmerix.util.UserCacheManager;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import androidx.viewbinding.ViewBindings;

public class JoinNewCourseActivity2 extends BaseActivity {

    public LearnMoreBinding binding;
    public String catId;
    public String catName;
    public boolean showSevenDayChallengePopup;
    public String mainCatName = "";
    public UserCacheManager userCacheManager;
    public String clickedLink, imageUrl;
    /**
     * timerHandler runs the chained status messages and, after success, the delayed follow-up;
     * longWaitHandler runs only the long-wait message, so each group can be cleared separately.
     */
    public Handler timerHandler, longWaitHandler;
    /**
     * Starts at 1; an error while it is below 2 raises it and retries, and an error at 2 shows the
     * error dialog, so at most two requests run before the dialog.
     */
    public int retryCount = 1;

    public FirebaseAnalytics mFirebaseAnalytics;
    public SharedPreferences preferences;

    public boolean fromLeaveActivity;
    public static final int DEFAULT_VALUE = 0;


    /**
     * First step of the status chain: it updates the placeholder text and schedules the next step
     * 2 s later.
     */
    class SettingUpRunnable implements Runnable {
        SettingUpRunnable() {
        }

        @Override
        public void run() {
            ((ItemViewHorizontalBinding) binding.containerLayout).tvPlaceholder.setText(StringResources.setting_up_acc);
            // Each step is posted only after the previous one has run, so after enrollCourses the
            // texts change at 2 s, 4 s and 6 s.
            timerHandler.postDelayed(creatingProfileRunnable, 2000);
        }
    }

    class CreatingProfileRunnable implements Runnable {
        CreatingProfileRunnable() {
        }

        @Override
        public void run() {
            ((ItemViewHorizontalBinding) binding.containerLayout).tvPlaceholder.setText(StringResources.creating_profile);
            timerHandler.postDelayed(addingCoursesRunnable, 2000);
        }
    }

    /**
     * Last step of the chain; it posts nothing further, so its text stays until the request
     * finishes or the long-wait message replaces it.
     */
    class AddingCoursesRunnable implements Runnable {
        AddingCoursesRunnable() {
        }

        @Override
        public void run() {
            ((ItemViewHorizontalBinding) binding.containerLayout).tvPlaceholder.setText(StringResources.adding_ur_corses);
        }
    }

    /**
     * Posted on its own handler 12 s after the request starts, well after the chain ends at 6 s,
     * so its message overwrites the adding-courses text.
     */
    class LongWaitRunnable implements Runnable {
        LongWaitRunnable() {
        }

        @Override
        public void run() {
            ((ItemViewHorizontalBinding) binding.containerLayout).tvPlaceholder.setText(StringResources.sorry_its_taking_longer);
        }
    }

    /**
     * The enroll request's observer; its success step reads this screen through activity.
     */
    abstract class CourseEnrollObserver implements Observer<ApiResponse> {
        public final JoinNewCourseActivity2 activity = JoinNewCourseActivity2.this;
    }

    /**
     * Each runnable is created once in init, so removeCallbacks in the observer removes exactly
     * the objects that were posted.
     */
    public SettingUpRunnable settingUpRunnable;
    public CreatingProfileRunnable creatingProfileRunnable;
    public AddingCoursesRunnable addingCoursesRunnable;
    public LongWaitRunnable longWaitRunnable;

    /**
     * Must run after userCacheManager is set, since it reads the token for the broadcast intent;
     * it also needs the launching intent to carry extras, because getExtras() is dereferenced
     * directly.
     */
    public void init() {
        preferences = androidx.preference.PreferenceManager.getDefaultSharedPreferences(this);
        clickedLink = preferences.getString("clicked_link", "");
        catId = getIntent().getExtras().getString("catId", "");
        catName = getIntent().getExtras().getString("catName", "");
        imageUrl = getIntent().getExtras().getString("imageUrl", "");
        // Stores the image under a key built from the category id, e.g. catId "42" gives the key
        // "42imageUrl", so each category keeps its own image.
        preferences.edit().putString(catId + "imageUrl", imageUrl).apply();
        Log.d("imageUrl", "init: " + imageUrl);
        fromLeaveActivity = getIntent().getExtras().getBoolean("isFromLeaveActivity", false);
        showSevenDayChallengePopup = getIntent().getExtras().getBoolean("IS_SHOW_SEVEN_DAY_CHALLENGE_POP_UP", false);
        mainCatName = getIntent().getExtras().getString("mainCatName", "");

        // Both handlers are created on the thread running onCreate, the main thread, so the
        // runnables they post can update views.
        timerHandler = new Handler();
        longWaitHandler = new Handler();

        settingUpRunnable = new SettingUpRunnable();
        creatingProfileRunnable = new CreatingProfileRunnable();
        addingCoursesRunnable = new AddingCoursesRunnable();
        longWaitRunnable = new LongWaitRunnable();

        Intent intent = new Intent(JoinNewCourseActivity2.this, AutoEnrollReceiver.class);
        intent.putExtra("catName", catName);
        intent.putExtra("catId", catId);
        intent.putExtra("token", userCacheManager.getToken());
        try {
            AlarmManager alarmManager;
            PendingIntent pendingIntent;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                // Request code 786 with the AutoEnrollReceiver class is what onNext uses to
                // rebuild and cancel this broadcast; PendingIntent matching ignores extras, so the
                // later intent matches without them. FLAG_UPDATE_CURRENT swaps in the current
                // category and token, and FLAG_IMMUTABLE exists only from API 23, which is why the
                // versions are split.
                pendingIntent = PendingIntent.getBroadcast(this, 786, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            } else
                pendingIntent = PendingIntent.getBroadcast(this, 786, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            // From API 31 exact alarms depend on the exact-alarm permission; when it is missing,
            // set() schedules an inexact alarm instead, so the delivery time may drift.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (alarmManager != null) {
                    if (alarmManager.canScheduleExactAlarms()) {
                        // Cancelling first clears any earlier alarm registered for this pending
                        // intent before the new one is scheduled.
                        alarmManager.cancel(pendingIntent);
                        // 180 * 1000L = 180000 ms, three minutes from now, waking the device if it
                        // is asleep.
                        alarmManager.setExact(AlarmManager.RTC_WAKEUP,
                                System.currentTimeMillis() + 180 * 1000L, pendingIntent);
                    } else {
                        alarmManager.cancel(pendingIntent);
                        alarmManager.set(AlarmManager.RTC_WAKEUP,
                                System.currentTimeMillis() + 180 * 1000L, pendingIntent);
                    }
                }
            } else {
                if (alarmManager != null) {
                    alarmManager.cancel(pendingIntent);
                    // Below API 31 no permission check is needed, so the exact alarm is always
                    // requested when the service exists.
                    alarmManager.setExact(AlarmManager.RTC_WAKEUP,
                            System.currentTimeMillis() + 180 * 1000L, pendingIntent);
                }
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onBackPressed() {
        // Records the exit event, then hands off to the default back handling.
        mFirebaseAnalytics.logEvent("ChooseCatLast_exit", null);
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(LayoutRes.activity_join_new_course2, null, false);
        // id is set before each lookup so the exception at the end names the first view that was
        // not found.
        int id = ViewIds.cvProceed;
        CardView cvProceed = (CardView) ViewBindings.findChildViewById(view, id);
        if (cvProceed != null) {
            id = ViewIds.ivCategoryImage;
            ImageView ivCategoryImage = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ivCategoryImage != null) {
                id = ViewIds.placeholder;
                View placeholderView = ViewBindings.findChildViewById(view, id);
                if (placeholderView != null) {
                    // The placeholder and toolbar are included layouts, so each is wrapped in its
                    // own binding class before the outer binding is built.
                    ItemViewHorizontalBinding placeholder = ItemViewHorizontalBinding.bind(placeholderView);
                    id = ViewIds.toolbar;
                    View toolbarView = ViewBindings.findChildViewById(view, id);
                    if (toolbarView != null) {
                        HeaderCourseBinding toolbar = HeaderCourseBinding.bind(toolbarView);
                        id = ViewIds.tvCategory;
                        TextView tvCategory = (TextView) ViewBindings.findChildViewById(view, id);
                        if (tvCategory != null) {
                            id = ViewIds.tvEnrollStatement;
                            TextView tvEnrollStatement = (TextView) ViewBindings.findChildViewById(view, id);
                            if (tvEnrollStatement != null) {
                                binding = new LearnMoreBinding((RelativeLayout) view, cvProceed, ivCategoryImage,
                                        placeholder, toolbar, tvCategory, tvEnrollStatement);
                                // userCacheManager must exist before init(), which reads its
                                // token.
                                userCacheManager = new UserCacheManager(this);
                                mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
                                CommonUtil.Companion.setupActivity(this);
                                setContentView((RelativeLayout) binding.rootLayout);
                                // init() fills catName and mainCatName, which the lines below
                                // read, so it must come first.
                                init();

                                binding.learnMoreText.setText(catName);

                                // Picks the header icon from the parent category name, compared
                                // ignoring case: "graduation" shows the graduation icon, an
                                // unrecognised non-empty name hides the icon, and an empty name
                                // falls back to the class 1 to 12 icon.
                                if (!TextUtils.isEmpty(mainCatName)) {
                                    if (mainCatName.equalsIgnoreCase("Entrance Exams")) {
                                        binding.goToLearnTabIcon.setImageResource(DrawableResources.ic_all_exams);
                                    } else if (mainCatName.equalsIgnoreCase("Class 5 - Class 12") || mainCatName.equalsIgnoreCase("Class 1 - Class 12")) {
                                        binding.goToLearnTabIcon.setImageResource(DrawableResources.ic_1to12_without_text);
                                    } else if (mainCatName.equalsIgnoreCase("Graduation")) {
                                        binding.goToLearnTabIcon.setImageResource(DrawableResources.ic_graduation_48dp);
                                    } else if (mainCatName.equalsIgnoreCase("Finance and Business")) {
                                        binding.goToLearnTabIcon.setImageResource(DrawableResources.ic_finance_48dp);
                                    } else if (mainCatName.equalsIgnoreCase("Foreign Languages")) {
                                        binding.goToLearnTabIcon.setImageResource(DrawableResources.ic_foreign_languages_48dp);
                                    } else if (mainCatName.equalsIgnoreCase("Programming")) {
                                        binding.goToLearnTabIcon.setImageResource(DrawableResources.ic_programming_48dp);
                                    } else if (mainCatName.equalsIgnoreCase("Skill Development")) {
                                        binding.goToLearnTabIcon.setImageResource(DrawableResources.ic_skill_development_48dp);
                                    } else if (mainCatName.equalsIgnoreCase("Learn Other Topics")) {
                                        binding.goToLearnTabIcon.setImageResource(DrawableResources.ic_miscellaneous_70dp);
                                    } else {
                                        binding.goToLearnTabIcon.setVisibility(View.GONE);

                                    }

                                } else {
                                    binding.goToLearnTabIcon.setVisibility(View.VISIBLE);
                                    binding.goToLearnTabIcon.setImageResource(DrawableResources.ic_1to12_without_text);

                                }

                                // The three pieces are joined before formatting, so catName fills
                                // the single %s between the two strings; e.g. "Physics" appears
                                // right after the you_have_selected text.
                                binding.limitText.setText(String.format(getString(StringResources.you_have_selected) + " %s" + getString(StringResources.click_on_proceed), catName));

                                ((HeaderCourseBinding) binding.limitMessageText).backButton.setVisibility(View.VISIBLE);
                                ((HeaderCourseBinding) binding.limitMessageText).backButton.setOnClickListener(new BackClickListener(this));


                                ((ItemViewHorizontalBinding) binding.containerLayout).tvTryAgain.setOnClickListener(new MultiActionClickListener(this, 1));
                                ((HeaderCourseBinding) binding.limitMessageText).titleView.setVisibility(View.GONE);

                                binding.learnMoreCard.setOnClickListener(new ChooseCategoryClickListener(this));
                                // Returning skips the missing-view exception below.
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id still holds that view's id.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Shows the loading overlay with the given message, sends the enroll request for catId, and
     * starts the status timers: settingUp at 2 s, then creatingProfile at 4 s and addingCourses at
     * 6 s through chaining, plus the long-wait message at 12 s. The error path calls it again with
     * another message for the retry.
     */
    public void enrollCourses(final String message) {

        ((RelativeLayout) ((ItemViewHorizontalBinding) binding.containerLayout).rlLayout).setVisibility(View.VISIBLE);

        ((ItemViewHorizontalBinding) binding.containerLayout).tvPlaceholder.setText(message);

        ((ProgressWheel) ((ItemViewHorizontalBinding) binding.containerLayout).progressWheel).startSpinning();
        ((ProgressWheel) ((ItemViewHorizontalBinding) binding.containerLayout).progressWheel).setVisibility(View.VISIBLE);
        ((ItemViewHorizontalBinding) binding.containerLayout).llNoInternet.setVisibility(View.GONE);

        // Each add call takes the value first and its key second; the built map becomes the
        // request's fields.
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.add(userCacheManager.getToken(), "token");
        builder.add("YOUR_API_KEY", "apiKey");

        builder.add(catId, "catId");
        CommonParams commonParams = builder.build();
        userCacheManager.getToken();

        // The timers start before the request goes out, so the messages advance while the response
        // is pending; both onNext and onError remove them.
        timerHandler.postDelayed(settingUpRunnable, 2000);
        longWaitHandler.postDelayed(longWaitRunnable, 12000);

        // The request runs on a new background thread and its callbacks arrive on the main thread,
        // so the observer can touch views and handlers directly.
        RestClient.getApiInterfaceWithRxJava()

                .enrollCategoryCourses(commonParams.getMap())

                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(new CourseEnrollObserver() {

                    public void onComplete() {

                    }

                    public void onError(Throwable th) {
                        // Clears every pending status message first so none overwrites the retry
                        // text or changes behind the dialog.
                        timerHandler.removeCallbacks(settingUpRunnable);
                        timerHandler.removeCallbacks(creatingProfileRunnable);
                        timerHandler.removeCallbacks(addingCoursesRunnable);
                        longWaitHandler.removeCallbacks(longWaitRunnable);

                        if (retryCount < 2) {
                            JoinNewCourseActivity2.this.runOnUiThread(new Runnable() {
                                public void run() {
                                    // Raised before calling enrollCourses, so a failure of this
                                    // retry sees 2 and takes the dialog branch.
                                    retryCount = retryCount + 1;
                                    enrollCourses("This is taking a bit longer, please wait...");
                                }
                            });
                        } else if (retryCount == 2) {
                            ((ProgressWheel) ((ItemViewHorizontalBinding) binding.containerLayout).progressWheel).stopSpinning();
                            ((RelativeLayout) ((ItemViewHorizontalBinding) binding.containerLayout).rlLayout).setVisibility(View.GONE);
                            // Shown after the second failure, once the spinner is stopped and the
                            // overlay hidden.
                            new TwoButtonDialog(JoinNewCourseActivity2.this).showTwoButtonDialog("Error",
                                    "Something went wrong!\n Try again.",
                                    getString(StringResources.retry),
                                    getString(StringResources.cancel),
                                    true, new TwoButtonDialog.TwoButtonCallback() {
                                        public void onPositive() {
                                        }

                                        public void onNegative() {
                                            JoinNewCourseActivity2.this.runOnUiThread(new Runnable() {
                                                public void run() {
                                                    retryCount = 1;
                                                    enrollCourses("Setting up your courses...");
                                                }
                                            });
                                        }
                                    });
                        }
                    }


                    // Runs when the enroll request succeeds; everything after it assumes the user
                    // is now enrolled in catId.
                    public void onNext(ApiResponse response) {

                        CommonUtil.Companion.syncPreferences(preferences, getContentResolver());
                        // The joined class is the user's class, which the Docs/Videos tabs and Home read as "catId".
                        preferences.edit().putString("catId", catId).putString("catName", catName).apply();

                        // Cancel the pending auto-enroll alarm
                        Context context = JoinNewCourseActivity2.this;
                        // Rebuilt with the same receiver class and request code 786 as in init, so
                        // it matches the alarm scheduled there and cancel removes it.
                        Intent intent = new Intent(context, AutoEnrollReceiver.class);
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 786, intent,
                                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

                        if (alarmManager != null)
                            alarmManager.cancel(pendingIntent);

                        Context contextReminder = JoinNewCourseActivity2.this;
                        Intent intentReminder = new Intent(contextReminder, MyNotificationPublisher.class);
                        // cancel only affects a pending broadcast that matches the
                        // MyNotificationPublisher class and request code 687.
                        PendingIntent pendingIntentReminder = PendingIntent.getBroadcast(contextReminder, 687, intentReminder,
                                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                        if (alarmManager != null)
                            alarmManager.cancel(pendingIntentReminder);

                        // Clears the status messages so none changes the text after success.
                        timerHandler.removeCallbacks(settingUpRunnable);
                        timerHandler.removeCallbacks(creatingProfileRunnable);
                        timerHandler.removeCallbacks(addingCoursesRunnable);
                        longWaitHandler.removeCallbacks(longWaitRunnable);

                        new TokenLoginTask(JoinNewCourseActivity2.this).execute();
                        // The follow-up runnable is a new object posted 1000 ms later, so the
                        // removeCallbacks calls above do not affect it.
                        timerHandler.postDelayed(new ExploreCourseRunnable(this), 1000);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // use this if you want to dispose the disposable object
                    }
                });
    }

}
