/*
 * Shows a user's level screen: it loads level details and learning stats from the REST API on
 * create and on each swipe-to-refresh, then fills the points-per-action rows and a formatted level
 * total. loadUserLevel shows a loading placeholder and requests level details for userId with the
 * cached token. On success it hides the placeholder, writes the texts and stores content, test and
 * correct-answer counts in the "user_level" preferences. Its subscription is kept in
 * levelDisposables, which onDestroy clears, and clicks go through onClick to other screens, a
 * retry or the dialog built by showLevelInfoDialog.
 */
package com.valmerix.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;

import com.valmerix.ColorResources;
import com.valmerix.StringResources;
import com.valmerix.ViewIds;
import com.valmerix.databinding.ActivityLevelBinding;
import com.valmerix.datamodels.UserLevel;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.CustomTypefaceSpan;
import com.valmerix.util.UserCacheManager;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.Locale;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The activity is the click listener for every view it wires up, so onClick tells them apart by
 * view id.
 */
public class LevelActivity extends BaseActivity implements View.OnClickListener {
    public ActivityLevelBinding binding;
    /**
     * Starting value for the bonus and count fields below.
     */
    public static final int defaultValue = 0;
    public String userId;
    /**
     * onClick packs bonus3x, bonus5x, bonus7x, totalTests and totalDocs into the bundle it sends
     * to the badges screen.
     */
    public int totalBonus = defaultValue;
    public int bonus3x = defaultValue;
    public int bonus5x = defaultValue;
    public int bonus7x = defaultValue;
    public int totalDocs = defaultValue;
    public int totalTests = defaultValue;
    /**
     * Private "user_level" store that onNext writes the content, test and correct-answer counts
     * into.
     */
    public SharedPreferences levelPrefs;
    /**
     * Stays empty unless the cache holds a user with a positive id; onNext compares it with userId
     * to choose the joining-bonus text.
     */
    public String currentUserId = "";
    public String catId, catName;
    public UserCacheManager userCacheManager;
    public boolean isSubscribed;
    public boolean isFromOtherProfile;
    /**
     * Holds the level-details subscription so that onDestroy can dispose it.
     */
    final CompositeDisposable levelDisposables = new CompositeDisposable();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        CommonUtil.Companion.setUpActivity(this);
        binding = ActivityLevelBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        userCacheManager = new UserCacheManager(this);

        levelPrefs = getSharedPreferences("user_level", Context.MODE_PRIVATE);
        final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Falls back to an empty string when the intent has no extras; the value is sent as the
        // UserId request parameter.
        userId = getIntent().getExtras() != null ? getIntent().getExtras().getString("userId", "") : "";
        if (userCacheManager.getUserData() != null && userCacheManager.getUserData().getUserId() > 0)
            currentUserId = String.valueOf(userCacheManager.getUserData().getUserId());
        userId.equalsIgnoreCase(currentUserId);
        // Both flags are false when the intent carries no extras.
        isSubscribed = getIntent().getExtras() != null && getIntent().getBooleanExtra("isSubscribed", false);
        isFromOtherProfile = getIntent().getExtras() != null && getIntent().getBooleanExtra("isFromOtherProfile", false);

        binding.toolbar.ivBackButton.setVisibility(View.VISIBLE);
        binding.toolbar.ivInfo.setVisibility(View.VISIBLE);
        // Read from the default preferences, each defaulting to "0" when absent.
        catId = sharedPreferences.getString("catId", "0");
        catName = sharedPreferences.getString("catName", "0");
        // A pull-to-refresh repeats the same two requests made at startup; loadUserLevel shows the
        // loading placeholder again first.
        binding.mSwipeRefreshLayout.setOnRefreshListener(() -> {
            loadUserLevel();
            CommonParams.Builder builder = new CommonParams.Builder();
            builder.addIfNotNull("API_KEY_PLACEHOLDER", "apiKey");
            builder.addIfNotNull(userCacheManager.getToken(), "token");
            CommonParams commonParams = new CommonParams(builder);
            commonParams.toString();

            // The stats request runs on the io scheduler and is delivered on the main thread to a
            // LevelDataObserver built with this activity.
            RestClient.getApiInterfaceWithRxJava().getLearningStatsNew(commonParams.getMap())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new LevelDataObserver(this));
        });
        loadUserLevel();
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.addIfNotNull("API_KEY_PLACEHOLDER", "apiKey");
        builder.addIfNotNull(userCacheManager.getToken(), "token");
        CommonParams commonParams = new CommonParams(builder);
        commonParams.toString();

        RestClient.getApiInterfaceWithRxJava().getLearningStatsNew(commonParams.getMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LevelDataObserver(this));

        TextView tvTryAgain = findViewById(ViewIds.tvTryAgain);
        binding.toolbar.ivInfo.setOnClickListener(this);
        tvTryAgain.setOnClickListener(this);
        binding.toolbar.ivBackButton.setOnClickListener(this);
        binding.rlCorrectAnswer.setOnClickListener(this);
        binding.rlLearning.setOnClickListener(this);
        binding.rlUpvotes.setOnClickListener(this);
        binding.rlJoiningBonus.setOnClickListener(this);
        binding.latstAchievments.tvStartLearning.setOnClickListener(this);
        // If getUserData() returns null, the call throws and the catch only prints the trace, so
        // neither view changes here.
        try {
            if (userCacheManager.getUserData().isSubscribed() && !isFromOtherProfile) {
                binding.cvInfinityBonus.setVisibility(View.GONE);
                binding.llInfinityBonus.setVisibility(View.VISIBLE);
            } else {
                binding.cvInfinityBonus.setVisibility(View.VISIBLE);
                binding.llInfinityBonus.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after the block above, so for another user's profile the subscription flag from the
        // intent decides which bonus view is shown.
        if (isFromOtherProfile) {
            if (isSubscribed) {
                binding.cvInfinityBonus.setVisibility(View.GONE);
                binding.llInfinityBonus.setVisibility(View.VISIBLE);
            } else {
                binding.cvInfinityBonus.setVisibility(View.VISIBLE);
                binding.llInfinityBonus.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the spinning placeholder, then fetches level details for userId; on success the
     * placeholder is hidden and the screen filled, and on error it stays up with the spinner
     * stopped.
     */
    public final void loadUserLevel() {
        binding.placeholder.rlPlaceholder.setVisibility(View.VISIBLE);
        binding.placeholder.progressWheel.setVisibility(View.VISIBLE);
        binding.placeholder.progressWheel.spin();
        binding.placeholder.tvPlaceholder.setText(CommonUtil.Companion.getLoadingText(this));
        binding.placeholder.ivPlaceholder.setVisibility(View.GONE);

        CommonParams.Builder builder = new CommonParams.Builder();
        builder.addIfNotNull("API_KEY_PLACEHOLDER", "apiKey");
        builder.addIfNotNull(userCacheManager.getToken(), "token");
        builder.addIfNotNull(userId, "UserId");
        CommonParams commonParams = new CommonParams(builder);

        RestClient.getApiInterfaceWithRxJava().getUserLevelDetails(commonParams.getMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserLevel>() {

                    // Adding the disposable lets onDestroy cancel the request so a late result
                    // doesn't touch the views.
                    @Override
                    public void onSubscribe(Disposable d) {
                        levelDisposables.add(d);
                    }

                    @Override
                    public void onNext(UserLevel userLevel) {
                        // With a null result nothing changes: the placeholder keeps spinning and
                        // the refresh indicator stays on.
                        if (userLevel != null) {
                            binding.placeholder.rlPlaceholder.setVisibility(View.GONE);
                            binding.placeholder.progressWheel.setVisibility(View.GONE);
                            binding.placeholder.progressWheel.stopSpinning();
                            binding.mSwipeRefreshLayout.setRefreshing(false);

                            Typeface fontRegular = Typeface.createFromAsset(getAssets(), "fonts/lato_regular.ttf");
                            Typeface fontBold = Typeface.createFromAsset(getAssets(), "fonts/lato_bold.ttf");

                            // A zero requirement shows "+0" and a fixed string instead of building
                            // the "for every N upvotes" text.
                            if (userLevel.getUpvotesRequired() != 0) {
                                binding.tvUpvoteValue.setText(String.format("+%s", userLevel.getUpvotePoints()));
                                // Localized pieces are joined around a %s that String.format then
                                // fills; with upvotesRequired 5 the text reads "<for_every> 5
                                // <upvotes>".
                                String text = LevelActivity.this.getString(StringResources.for_every) + " %s " + LevelActivity.this.getString(StringResources.upvotes);
                                binding.tvUpvoteValueText.setText(String.format(text, userLevel.getUpvotesRequired()));
                            } else {
                                binding.tvUpvoteValue.setText("+0");
                                binding.tvUpvoteValueText.setText(StringResources.upvote0);
                            }

                            binding.tvCorrectAnswerValue.setText(String.format("+%s", userLevel.getCorrectAnswerPoints()));
                            // Integer division by 10: 25 learning minutes shows "+2". Zero shows
                            // "+ 0", with a space.
                            if (userLevel.getLearningMinutes() != 0)
                                binding.tvLearningMinutesValue.setText(String.format("+%s", userLevel.getLearningMinutes() / 10));
                            else {
                                binding.tvLearningMinutesValue.setText("+ 0");
                            }
                            // The caption shows the raw minute count, not the divided value.
                            binding.tvLearningMinutesText.setText(String.format(getString(StringResources.for1) + " %s " + getString(StringResources.learn_min), userLevel.getLearningMinutes()));
                            binding.tvCorrectAnswerText.setText(String.format(getString(StringResources.for1) + " %s " + getString(StringResources.correct_ans), userLevel.getCorrectAnswers()));

                            // Each count is written in its own edit, and apply() saves it
                            // asynchronously.
                            levelPrefs.edit().putInt("content", userLevel.getContentCount()).apply();
                            levelPrefs.edit().putInt("test", userLevel.getTestCount()).apply();
                            levelPrefs.edit().putInt("correct_answers", userLevel.getCorrectAnswers()).apply();

                            //updating level value
                            String levelValue;
                            // Levels from 1000 up to 999998 are shown in thousands with a "K"
                            // suffix; 999999 and above take the "M" branch below. Example: 12345 / 1000 = 12.345,
                            // formatted to "12.3", shown as "12.3K".
                            if (userLevel.getLevel() > 999 && userLevel.getLevel() < 999999) {
                                // Formatting with Locale.US keeps the decimal point a dot, so
                                // Double.parseDouble can read it back in any device locale; a comma
                                // separator would make the parse throw.
                                double value = Double.parseDouble(String.format(Locale.US, "%.1f", userLevel.getLevel() / 1000D));
                                // With "0.##" a trailing zero is dropped, so 12000 gives 12.0 and
                                // shows "12K", while 1500 shows "1.5K".
                                DecimalFormat df = new DecimalFormat("0.##");
                                df.setRoundingMode(RoundingMode.DOWN);
                                levelValue = df.format(value) + "K";
                            } else if (userLevel.getLevel() >= 999999) {
                                // Divided by a million and rounded to two decimals: 1234567
                                // becomes 1.23 and shows "1.23M"; 999999 rounds to 1.00 and shows
                                // "1M".
                                double value = Double.parseDouble(String.format(Locale.US, "%.2f", userLevel.getLevel() / 1000000D));
                                DecimalFormat df = new DecimalFormat("0.##");
                                df.setRoundingMode(RoundingMode.DOWN);
                                levelValue = df.format(value) + "M";
                            } else {
                                // Levels of 999 or less, including zero and negatives, are shown
                                // as the plain integer.
                                levelValue = "" + userLevel.getLevel();
                            }

                            // The spans split at the newline: "Level" gets the dark gray color and
                            // regular font, and the value after it gets the bold font at 1.25
                            // times the size.
                            String levelText = "Level\n" + levelValue;
                            Spannable spnBuilder = new SpannableString(levelText);
                            spnBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(LevelActivity.this, ColorResources.gray_dark)), 0, levelText.indexOf("\n"), 0);
                            spnBuilder.setSpan(new CustomTypefaceSpan(fontRegular), 0, levelText.indexOf("\n"), 0);
                            spnBuilder.setSpan(new CustomTypefaceSpan(fontBold), levelText.indexOf("\n"), levelText.length(), 0);
                            spnBuilder.setSpan(new RelativeSizeSpan(1.25f), levelText.indexOf("\n"), levelText.length(), 0);
                            binding.tvTotalLevel.setText(spnBuilder);
                            // While the cached user hasn't claimed the joining bonus, the user's
                            // own profile shows one string and other profiles another, and tapping
                            // opens the payment flow; otherwise a bold gray "+50" is shown with a
                            // fixed caption.
                            if (userCacheManager.getUserData() != null && !userCacheManager.getUserData().isJoiningBonusClaimed()) {
                                if (userId.equalsIgnoreCase(currentUserId))
                                    binding.tvInfinityBonus.setText(StringResources.joining);
                                else
                                    binding.tvInfinityBonus.setText(StringResources.joining50);

                                binding.tvInfinityBonus.setOnClickListener(new LevelPaymentClickListener(LevelActivity.this));
                            } else {
                                binding.tvInfinityBonus.setText(CommonUtil.Companion.fromHtml("<b><font color=\"#7d7d7d\"><big>+50</big></font></b> " + getString(StringResources.for_valmerix)));
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        binding.placeholder.rlPlaceholder.setVisibility(View.VISIBLE);
                        binding.placeholder.progressWheel.setVisibility(View.GONE);
                        binding.placeholder.progressWheel.stopSpinning();
                        binding.mSwipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onDestroy() {
        // Clearing disposes the level-details subscription before the views go away.
        levelDisposables.clear();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // The checks are separate ifs, but each view has one id, so at most one branch runs per
        // click.
        if (v.getId() == ViewIds.ivBackButton) {
            finish();
        }
        if (v.getId() == ViewIds.tvTryAgain) {
            // A retry reloads only the level details, not the learning stats.
            loadUserLevel();
        }
        if (v.getId() == ViewIds.ivInfo) {
            showLevelInfoDialog();
        }
        if (v.getId() == ViewIds.rlLearning) {
            startActivity(new Intent(this, StreakDetailActivityNew.class));
        }
        if (v.getId() == ViewIds.rlCorrectAnswer) {
            startActivity(new Intent(this, RecommendedTestActivity.class));
        }
        if (v.getId() == ViewIds.rlUpvotes) {
            startActivity(new Intent(this, MyActivity.class).putExtra("isFromLevelActivity", true));
        }

        // The joining-bonus row opens the same dialog as the info icon.
        if (v.getId() == ViewIds.rlJoiningBonus) {
            showLevelInfoDialog();
        }
        if (v.getId() == ViewIds.tvStartLearning) {
            // The counts travel as a nested bundle under the "dd" extra, not as top-level extras,
            // so the badges screen must unpack that bundle.
            Intent i = new Intent(this, BadgesActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("3x", this.bonus3x);
            bundle.putInt("5x", this.bonus5x);
            bundle.putInt("7x", this.bonus7x);
            bundle.putInt("totalTests", this.totalTests);
            bundle.putInt("totalDocs", this.totalDocs);
            i.putExtra("dd", bundle);
            startActivity(i);
        }
    }


    /**
     * Builds a dialog from the level_how_to HTML string; toString() drops the HTML styling,
     * leaving plain text with trailing whitespace trimmed.
     */
    public final void showLevelInfoDialog() {
        Spanned text = CommonUtil.Companion.fromHtml(getString(StringResources.level_how_to));
        String output = CommonUtil.Companion.trimTrailingWhitespace(text.length(), text).toString();

        // Not cancelable, so the dialog closes only through its positive button.
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setTitle("How to increase your level?")
                .setMessage(output)
                .setCancelable(false)
                .setPositiveButton(StringResources.okay_got_it, (dialog, which) -> dialog.dismiss())
                .create();
        try {
            // Showing a dialog for a finishing or destroyed activity would fail, so it is skipped.
            // The styling comes after show() because the title, message and button views are
            // looked up only once the dialog is built.
            if (!isFinishing() && !isDestroyed()) {
                alertDialog.show();
                Typeface font = Typeface.createFromAsset(getAssets(), "fonts/lato_regular.ttf");
                Typeface fontBold = Typeface.createFromAsset(getAssets(), "fonts/lato_bold.ttf");

                // The title view is found by its framework id name and may be missing in some
                // themes, hence the null check.
                TextView alertTitle = alertDialog.findViewById(getResources().getIdentifier("alertTitle", "id", "android"));
                if (alertTitle != null)
                    alertTitle.setTypeface(fontBold);
                int msgId = android.R.id.message;
                TextView msgTxt = alertDialog.findViewById(msgId);
                if (msgTxt != null) {
                    msgTxt.setTypeface(font);
                    // Adds 8dp of line spacing, converted to pixels for this display, while
                    // keeping the normal spacing multiplier.
                    msgTxt.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, getResources().getDisplayMetrics()), 1.0f);
                }
                TextView butPositive = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                if (butPositive != null) {
                    butPositive.setTypeface(font);
                    butPositive.setTextColor(ContextCompat.getColor(this, ColorResources.text_Blue));
                }
                // No negative button was set on this builder, so getButton can return null here
                // and the check skips the styling.
                TextView butNegative = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                if (butNegative != null) {
                    butNegative.setTypeface(font);
                    butNegative.setTextColor(ContextCompat.getColor(this, ColorResources.text_Blue));
                }
            }
        } catch (Exception ignore) {
        }
    }
}
