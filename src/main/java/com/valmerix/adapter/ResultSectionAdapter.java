/*
 * Shows one card per section of a test result. Each card holds the section name, accuracy,
 * percentage, time taken, a score whose leading part is enlarged and heavier, and counts of
 * correct, incorrect and unattempted answers. The constructor loads two Lato fonts from assets
 * once. onCreateViewHolder inflates the row and builds its view binding by hand, checking each
 * expected child view. onBindViewHolder formats one SectionResult into that binding, and
 * getItemCount treats a null section list as empty.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.databinding.ItemViewResultSectionBinding;
import com.valmerix.datamodels.TestResult;
import com.valmerix.util.CustomTypefaceSpan;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import androidx.viewbinding.ViewBindings;

public final class ResultSectionAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    /**
     * Bold face used for the leading number of each correct, incorrect and unattempted label.
     */
    public final Typeface boldTypeface;
    /**
     * Black face used for the score text before the slash.
     */
    public final Typeface blackTypeface;
    public final ArrayList<TestResult.SectionResult> sections;

    /**
     * Wraps the view binding so onBindViewHolder reaches each child view without searching the
     * row.
     */
    public static final class ResultSectionViewHolder extends RecyclerView.ViewHolder {
        public final ItemViewResultSectionBinding binding;

        public ResultSectionViewHolder(ItemViewResultSectionBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }

    public ResultSectionAdapter(FragmentActivity activity, ArrayList arrayList) {
        this.activity = activity;
        this.sections = arrayList;
        // The fonts are created once per adapter, not once per bind, so every row shares these two
        // Typeface objects.
        this.boldTypeface = Typeface.createFromAsset(activity.getAssets(), "fonts/lato_bold.ttf");
        this.blackTypeface = Typeface.createFromAsset(activity.getAssets(), "fonts/lato_black.ttf");
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = this.activity.getLayoutInflater().inflate(R.layout.item_view_result_section, parent, false);
        // id of the view currently being looked up, reported if it is missing
        int id = R.id.ivAccuracy;
        // Lookups run in this fixed order, so when several views are missing, only the first one
        // in this order is named in the exception.
        ImageView ivAccuracy = (ImageView) ViewBindings.findChildViewById(itemView, id);
        if (ivAccuracy != null) {
            id = R.id.ivPercentage;
            ImageView ivPercentage = (ImageView) ViewBindings.findChildViewById(itemView, id);
            if (ivPercentage != null) {
                id = R.id.ivTimeTaken;
                ImageView ivTimeTaken = (ImageView) ViewBindings.findChildViewById(itemView, id);
                if (ivTimeTaken != null) {
                    id = R.id.rlAccuracy;
                    // The three layout views and the three label views are only checked for
                    // presence. The binding below keeps just the root, three icons and eight text
                    // views.
                    if (((RelativeLayout) ViewBindings.findChildViewById(itemView, id)) != null) {
                        id = R.id.rlPercentage;
                        if (((RelativeLayout) ViewBindings.findChildViewById(itemView, id)) != null) {
                            id = R.id.rlTimeTaken;
                            if (((RelativeLayout) ViewBindings.findChildViewById(itemView, id)) != null) {
                                id = R.id.tvAccuracy;
                                TextView tvAccuracy = (TextView) ViewBindings.findChildViewById(itemView, id);
                                if (tvAccuracy != null) {
                                    id = R.id.tvCorrectPercentage;
                                    TextView tvCorrectPercentage = (TextView) ViewBindings.findChildViewById(itemView, id);
                                    if (tvCorrectPercentage != null) {
                                        id = R.id.tvIncorrectPercentage;
                                        TextView tvIncorrectPercentage = (TextView) ViewBindings.findChildViewById(itemView, id);
                                        if (tvIncorrectPercentage != null) {
                                            id = R.id.tvLabelAccuracy;
                                            if (((TextView) ViewBindings.findChildViewById(itemView, id)) != null) {
                                                id = R.id.tvLabelPercentage;
                                                if (((TextView) ViewBindings.findChildViewById(itemView, id)) != null) {
                                                    id = R.id.tvLabelTimeTaken;
                                                    if (((TextView) ViewBindings.findChildViewById(itemView, id)) != null) {
                                                        id = R.id.tvPercentage;
                                                        TextView tvPercentage = (TextView) ViewBindings.findChildViewById(itemView, id);
                                                        if (tvPercentage != null) {
                                                            id = R.id.tvSectionName;
                                                            TextView tvSectionName = (TextView) ViewBindings.findChildViewById(itemView, id);
                                                            if (tvSectionName != null) {
                                                                id = R.id.tvSectionScore;
                                                                TextView tvSectionScore = (TextView) ViewBindings.findChildViewById(itemView, id);
                                                                if (tvSectionScore != null) {
                                                                    id = R.id.tvTimeTaken;
                                                                    TextView tvTimeTaken = (TextView) ViewBindings.findChildViewById(itemView, id);
                                                                    if (tvTimeTaken != null) {
                                                                        id = R.id.tvUnattemptedPercentage;
                                                                        TextView tvUnattemptedPercentage = (TextView) ViewBindings.findChildViewById(itemView, id);
                                                                        if (tvUnattemptedPercentage != null) {
                                                                            // The root is cast to LinearLayout, so the item
                                                                            // layout's top view must be one, or this throws
                                                                            // ClassCastException.
                                                                            return new ResultSectionViewHolder(new ItemViewResultSectionBinding((LinearLayout) itemView, ivAccuracy, ivPercentage, ivTimeTaken, tvAccuracy, tvCorrectPercentage, tvIncorrectPercentage, tvPercentage, tvSectionName, tvSectionScore, tvTimeTaken, tvUnattemptedPercentage));
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name for the message, and
        // throwing here means no holder is ever returned with a view left unbound.
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(id)));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ResultSectionViewHolder holder = (ResultSectionViewHolder) viewHolder;
        TestResult.SectionResult sectionResult = this.sections.get(position);
        ItemViewResultSectionBinding binding = holder.binding;
        // Surrounding whitespace is trimmed from the section name before it is displayed.
        binding.tvSectionName.setText(sectionResult.getSectionName().trim());
        // Accuracy and percentage are shown as given, followed by a percent sign, so "82.5"
        // becomes "82.5%"; the %% in the format is a literal percent.
        binding.tvAccuracy.setText(String.format("%s%%", sectionResult.getAccuracy()));
        binding.tvPercentage.setText(String.format("%s%%", sectionResult.getPercentage()));
        if (!TextUtils.isEmpty(sectionResult.getTimeTaken())) {
            // The time is parsed as a decimal string of milliseconds and truncated, so "1500.7"
            // becomes 1500 ms. Non-numeric text throws NumberFormatException.
            long timeTakenMs = (long) Double.parseDouble(sectionResult.getTimeTaken());
            // Under a minute only seconds show: 45000 ms gives "45s", and 999 ms gives "0s"
            // because toSeconds truncates.
            if (timeTakenMs < 60000) {
                binding.tvTimeTaken.setText(String.format("%ds", Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(timeTakenMs))));
            } else if (timeTakenMs < 3600000) {
                // Shows minutes plus the seconds left after whole minutes: 125000 ms is 2 minutes
                // and 125 - 120 = 5 seconds, shown as "2m 5s".
                binding.tvTimeTaken.setText(String.format("%dm %ds", Long.valueOf(TimeUnit.MILLISECONDS.toMinutes(timeTakenMs)), Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(timeTakenMs) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(timeTakenMs)))));
            } else if (timeTakenMs >= 3600000) {
                // Shows hours, leftover minutes and leftover seconds: 3725000 ms is 1 hour, 62 -
                // 60 = 2 minutes and 3725 - 3720 = 5 seconds, shown as "1h 2m 5s".
                binding.tvTimeTaken.setText(String.format("%dh %dm %ds", Long.valueOf(TimeUnit.MILLISECONDS.toHours(timeTakenMs)), Long.valueOf(TimeUnit.MILLISECONDS.toMinutes(timeTakenMs) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(timeTakenMs))), Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(timeTakenMs) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(timeTakenMs)))));
            }
        }
        // Example: score 45 and max 60 give "45 / 60". The slash is at index 3, so slashEnd is 4.
        String score = String.format("%s / %s", sectionResult.getScore(), sectionResult.getMaxScore());
        int slashEnd = score.indexOf("/") + 1;
        SpannableString scoreText = new SpannableString(score);
        // The 1.4x size covers "45 /", slash included. The black face below stops before the slash
        // and covers "45 ". The max score keeps the default look.
        scoreText.setSpan(new RelativeSizeSpan(1.4f), 0, slashEnd, 0);
        scoreText.setSpan(new CustomTypefaceSpan(this.blackTypeface), 0, score.indexOf("/"), 0);
        binding.tvSectionScore.setText(scoreText);
        // All three counts must be present. If any is empty, the method returns and the three
        // count views are not set in this bind.
        if (TextUtils.isEmpty(sectionResult.getUnAttempted()) || TextUtils.isEmpty(sectionResult.getCorrect()) || TextUtils.isEmpty(sectionResult.getInCorrect())) {
            return;
        }
        // single-digit counts get a leading zero
        int correctCount = Integer.parseInt(sectionResult.getCorrect());
        // Example: a correct count of "7" becomes "07 Correct", and the bold span runs from 0 to
        // the first space, covering "07".
        String correct = sectionResult.getCorrect() + " Correct";
        if (correctCount < 10) {
            correct = ("0" + correct);
        }
        SpannableString correctText = new SpannableString(correct);
        correctText.setSpan(new CustomTypefaceSpan(this.boldTypeface), 0, correct.indexOf(" "), 0);
        binding.tvCorrectPercentage.setText(correctText);
        String incorrect = sectionResult.getInCorrect() + " Incorrect";
        // Gets the same padding and bold span as the correct label. A non-numeric count throws
        // NumberFormatException from parseInt.
        if (Integer.parseInt(sectionResult.getInCorrect()) < 10) {
            incorrect = ("0" + incorrect);
        }
        SpannableString incorrectText = new SpannableString(incorrect);
        incorrectText.setSpan(new CustomTypefaceSpan(this.boldTypeface), 0, incorrect.indexOf(" "), 0);
        binding.tvIncorrectPercentage.setText(incorrectText);
        // Example: 12 unattempted stays "12 Unattempted" with "12" in bold, since only values
        // under 10 get the zero.
        int unattemptedCount = Integer.parseInt(sectionResult.getUnAttempted());
        String unattempted = unattemptedCount + " Unattempted";
        if (unattemptedCount < 10) {
            unattempted = ("0" + unattempted);
        }
        SpannableString unattemptedText = new SpannableString(unattempted);
        unattemptedText.setSpan(new CustomTypefaceSpan(this.boldTypeface), 0, unattempted.indexOf(" "), 0);
        binding.tvUnattemptedPercentage.setText(unattemptedText);
    }

    @Override
    public final int getItemCount() {
        ArrayList<TestResult.SectionResult> arrayList = this.sections;
        // A null section list reports zero rows, so onBindViewHolder is never called against it.
        if (arrayList == null) {
            return 0;
        }
        return arrayList.size();
    }
}
