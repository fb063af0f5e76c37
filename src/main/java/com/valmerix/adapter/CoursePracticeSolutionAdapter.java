/*
 * Lists a practice test's solutions as rows: an optional attempt header at position 0, then one
 * row per question. A question row shows the number, the question text stripped of HTML and cut
 * short, the level, the time taken, a correct, incorrect or not-attempted state, and a review
 * mark. Both the attempt button and the question rows report clicks to the listener with the bound
 * position. The header appears only when the adapter is not read-only and a stored full-marks
 * preference for this course is false. Question holders are built by looking up each child view
 * and failing fast if one is absent.
 */
package com.valmerix.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.callback.ItemClickListener;
import com.valmerix.databinding.ItemSolutionGroupBinding;
import com.valmerix.datamodels.Question;
import com.valmerix.fragment.TestSolutionFragment.TestResultClickHandler;
import com.valmerix.util.CommonUtil;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.jsoup.Jsoup;
import androidx.viewbinding.ViewBindings;

public final class CoursePracticeSolutionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final ArrayList<Question> questions;
    public final boolean isReadOnly;
    public final ItemClickListener listener;
    /**
     * courseId is used only as the suffix of the full-marks preference key.
     */
    public String courseId = "";

    public CoursePracticeSolutionAdapter(Context context, TestResultClickHandler testResultClickHandler, String courseId, ArrayList questions, boolean isReadOnly) {
        this.context = context;
        this.questions = questions;
        this.listener = testResultClickHandler;
        this.isReadOnly = isReadOnly;
        this.courseId = courseId;
    }

    @Override
    public final int getItemViewType(int position) {
        // Default SharedPreferences are read on every call. For courseId "42" the key is
        // "isFullMarks42", and an absent key counts as false.
        boolean fullMarks = androidx.preference.PreferenceManager.getDefaultSharedPreferences(this.context).getBoolean("isFullMarks"+ this.courseId, false);
        // Type 0 is the attempt header and is only possible at position 0. When the header is
        // shown, the question at index 0 is not bound, because the item count stays equal to the
        // question count.
        return (position == 0 && !this.isReadOnly && !fullMarks) ? 0 : 1;
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int i) {
        final Question question;
        // Header holders take the attempt click and return before any question data is read.
        if (!(holder instanceof QuestionViewHolder)) {
            final AttemptViewHolder attemptViewHolder = (AttemptViewHolder) holder;
            attemptViewHolder.attemptText.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // i is captured when the row is bound, so the listener reports the bind-time
                    // position, not a position read at click time.
                    CoursePracticeSolutionAdapter.this.listener.onItemClick(i, view);
                }
            });
            return;
        }
        ArrayList<Question> arrayList = this.questions;
        // Out-of-range positions return early, leaving the recycled row's previous content in
        // place.
        if (i >= arrayList.size() || i < 0) {
            return;
        }
        question = arrayList.get(i);
        QuestionViewHolder questionViewHolder = (QuestionViewHolder) holder;
        ItemSolutionGroupBinding itemSolutionGroupBinding = questionViewHolder.binding;
        // Visibility is reset first because holders are recycled. Only then is the last row's
        // separator hidden.
        itemSolutionGroupBinding.separator.setVisibility(View.VISIBLE);
        itemSolutionGroupBinding.questionText.setVisibility(View.VISIBLE);
        if (i == arrayList.size() - 1) {
            itemSolutionGroupBinding.separator.setVisibility(View.GONE);
        }
        itemSolutionGroupBinding.rowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CoursePracticeSolutionAdapter.this.listener.onItemClick(i, view);
            }
        });
        // For question number 7 this shows "Q7".
        itemSolutionGroupBinding.questionNumberText.setText("Q" + question.getQuestionNumber());
        // The text comes from the question text if present, then from the fallback text, then from
        // the literal "Image".
        if (TextUtils.isEmpty(question.getQuestionText())) {
            if (TextUtils.isEmpty(question.getFallbackText())) {
                itemSolutionGroupBinding.questionText.setText("Image");
            } else {
                // Jsoup.parse(...).text() drops the HTML tags and keeps the visible text. A result
                // longer than 130 characters is cut to its first 129.
                String trim = Jsoup.parse(question.getFallbackText()).text().trim();
                if (trim.length() > 130) {
                    trim = trim.substring(0, 129);
                }
                itemSolutionGroupBinding.questionText.setText("" + trim);
            }
        } else {
            String trim2 = Jsoup.parse(question.getQuestionText()).text().trim();
            if (trim2.length() > 130) {
                trim2 = trim2.substring(0, 129);
            }
            itemSolutionGroupBinding.questionText.setText(trim2);
        }
        // Both branches format time the same way; only a positive level also fills levelText,
        // which is cleared first so rows with level 0 show no level text.
        itemSolutionGroupBinding.levelText.setText("");
        if (question.getLevel() > 0) {
            TextView textView = itemSolutionGroupBinding.levelText;
            textView.setText(CommonUtil.Companion.getLevelText(question.getLevel()));
            // The time taken is a string of milliseconds. An empty value or "0" shows the zero_s
            // string. Any other value goes to Long.parseLong, which throws NumberFormatException
            // on non-digits.
            if (TextUtils.isEmpty(question.getTimeTaken()) || question.getTimeTaken().equalsIgnoreCase("0")) {
                itemSolutionGroupBinding.timeTakenText.setText(this.context.getString(R.string.zero_s));
            } else {
                long parseLong = Long.parseLong(question.getTimeTaken());
                // Traced examples: 45000 gives "45s"; 125000 gives 2 minutes and 125 - 120 = 5
                // seconds, "2m 5s"; 3725000 gives 1 hour, 62 - 60 = 2 minutes and 3725 - 3720 = 5
                // seconds, "1h 2m 5s".
                if (parseLong < 60000) {
                    itemSolutionGroupBinding.timeTakenText.setText(String.format("%ds", Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(parseLong))));
                } else if (parseLong < 3600000) {
                    itemSolutionGroupBinding.timeTakenText.setText(String.format("%dm %ds", Long.valueOf(TimeUnit.MILLISECONDS.toMinutes(parseLong)), Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(parseLong) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(parseLong)))));
                } else if (parseLong >= 3600000) {
                    itemSolutionGroupBinding.timeTakenText.setText(String.format("%dh %dm %ds", Long.valueOf(TimeUnit.MILLISECONDS.toHours(parseLong)), Long.valueOf(TimeUnit.MILLISECONDS.toMinutes(parseLong) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(parseLong))), Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(parseLong) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(parseLong)))));
                }
            }
        } else if (TextUtils.isEmpty(question.getTimeTaken()) || question.getTimeTaken().equalsIgnoreCase("0")) {
            // setText with a resource id resolves the same zero_s string as the getString call
            // used above.
            itemSolutionGroupBinding.timeTakenText.setText(R.string.zero_s);
        } else {
            long parseLong2 = Long.parseLong(question.getTimeTaken());
            if (parseLong2 < 60000) {
                itemSolutionGroupBinding.timeTakenText.setText(String.format("%ds", Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(parseLong2))));
            } else if (parseLong2 < 3600000) {
                itemSolutionGroupBinding.timeTakenText.setText(String.format("%dm %ds", Long.valueOf(TimeUnit.MILLISECONDS.toMinutes(parseLong2)), Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(parseLong2) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(parseLong2)))));
            } else if (parseLong2 >= 3600000) {
                itemSolutionGroupBinding.timeTakenText.setText(String.format("%dh %dm %ds", Long.valueOf(TimeUnit.MILLISECONDS.toHours(parseLong2)), Long.valueOf(TimeUnit.MILLISECONDS.toMinutes(parseLong2) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(parseLong2))), Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(parseLong2) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(parseLong2)))));
            }
        }
        Context context = this.context;
        // Status 5 shows as correct in green and 55 as incorrect in red. Every other value,
        // including 0, shows as not attempted in grey.
        if (question.getStatus() == 5) {
            itemSolutionGroupBinding.stateText.setText(R.string.correct);
            itemSolutionGroupBinding.stateText.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.correct_green));
        } else if (question.getStatus() == 55) {
            itemSolutionGroupBinding.stateText.setText(R.string.incorrect);
            itemSolutionGroupBinding.stateText.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.incorrect_red));
        } else {
            itemSolutionGroupBinding.stateText.setText(R.string.not_attempted);
            itemSolutionGroupBinding.stateText.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.grey_daker));
        }
        // The icon is never set back to visible in this method. The read-only flag is fixed for
        // the adapter's life, though, so every row agrees.
        if (this.isReadOnly) {
            itemSolutionGroupBinding.markForReviewIcon.setVisibility(View.GONE);
        }
        // Setting any click listener makes the icon clickable. Taps on it are then consumed by the
        // icon instead of reaching the row's click listener.
        itemSolutionGroupBinding.markForReviewIcon.setOnClickListener(new NoOpClickListener());
        // Only the string "1", in any letter case, shows the review drawable. Null, empty or other
        // values clear the image so recycled rows don't keep it.
        if (!TextUtils.isEmpty(question.getMarkedForReview()) && question.getMarkedForReview().equalsIgnoreCase("1")) {
            itemSolutionGroupBinding.markForReviewIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_mark_question_15dp));
        } else {
            itemSolutionGroupBinding.markForReviewIcon.setImageDrawable(null);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Type 0 builds the attempt header and skips the strict child-view checks that question
        // rows go through.
        if (i == 0) {
            return new AttemptViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_practice_incorrect_ques_solution, viewGroup, false));
        }
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.item_solution_group, viewGroup, false);
        // Binds each required child view by hand; the first missing one is reported by its resource name.
        int id = R.id.ivArrowDown;
        ImageView arrowDownIcon = (ImageView) ViewBindings.findChildViewById(itemView, id);
        if (arrowDownIcon != null) {
            id = R.id.ivMarkForReview;
            ImageView markForReviewIcon = (ImageView) ViewBindings.findChildViewById(itemView, id);
            if (markForReviewIcon != null) {
                // The root view itself is the row layout. It is passed twice below, once as the
                // binding's root and once as rowLayout.
                LinearLayout rowLayout = (LinearLayout) itemView;
                id = R.id.tvQlevel;
                TextView levelText = (TextView) ViewBindings.findChildViewById(itemView, id);
                if (levelText != null) {
                    id = R.id.tvQuestion;
                    TextView questionText = (TextView) ViewBindings.findChildViewById(itemView, id);
                    if (questionText != null) {
                        id = R.id.tvQuestionNumber;
                        TextView questionNumberText = (TextView) ViewBindings.findChildViewById(itemView, id);
                        if (questionNumberText != null) {
                            id = R.id.tvQuestionState;
                            TextView stateText = (TextView) ViewBindings.findChildViewById(itemView, id);
                            if (stateText != null) {
                                id = R.id.tvTimeTaken;
                                TextView timeTakenText = (TextView) ViewBindings.findChildViewById(itemView, id);
                                if (timeTakenText != null) {
                                    id = R.id.vSeparator;
                                    View separator = ViewBindings.findChildViewById(itemView, id);
                                    if (separator != null) {
                                        // The argument order must match ItemSolutionGroupBinding's
                                        // constructor, since several arguments share the TextView
                                        // type.
                                        ItemSolutionGroupBinding binding = new ItemSolutionGroupBinding(rowLayout, arrowDownIcon,
                                                markForReviewIcon, rowLayout, levelText, questionText, questionNumberText, stateText, timeTakenText, separator);
                                        return new QuestionViewHolder(binding);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Each failed check leaves id holding the first missing view's id, so the message names
        // that view.
        String resourceName = itemView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final int getItemCount() {
        // The count matches the question list even when position 0 shows the header instead of a
        // question.
        return this.questions.size();
    }

    public static final class AttemptViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds only the attempt button, whose click is wired to the listener in onBindViewHolder.
         */
        public final TextView attemptText;

        public AttemptViewHolder(View view) {
            super(view);
            this.attemptText = (TextView) view.findViewById(R.id.tvAttempt);
        }
    }

    public static final class QuestionViewHolder extends RecyclerView.ViewHolder {
        public final ItemSolutionGroupBinding binding;

        public QuestionViewHolder(ItemSolutionGroupBinding itemSolutionGroupBinding) {
            // The binding's root becomes the item view, so RecyclerView recycles the whole bound
            // row.
            super(itemSolutionGroupBinding.rootLayout);
            this.binding = itemSolutionGroupBinding;
        }
    }
}
