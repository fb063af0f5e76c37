/*
 * Builds up to three dynamic difficulty levels for the test screen from per-difficulty question
 * counts. Each difficulty with at least five questions gets a ContentItem4, stored in
 * fragment.contentMap under key 1, 2 or 3, and its row is made visible. Click listeners on all
 * three rows then open the stored item through TestFragment.openDynamicTest. When no difficulty
 * qualifies, the whole levels card is hidden, and errors are ignored.
 */
package com.valmerix.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;

import com.valmerix.datamodels.ContentItem4;
import com.valmerix.datamodels.QuestionTypeCount;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

import java.util.HashMap;

public final class QuestionsCountResolver extends ResponseResolver<QuestionTypeCount> {
    public final TestFragment fragment;

    @Override
    public final void onApiError(APIError aPIError) {
    }

    @Override
    public void success(QuestionTypeCount questionTypeCount) {
        int levelCount;
        // A level needs at least 5 questions, so counts from 0 to 4 leave it out.
        if (questionTypeCount.getEasyCount() != 0 && questionTypeCount.getEasyCount() >= 5) {
            // For example, 7 stays 7 because it is below 10, 27 becomes 20, and 58 becomes 50 and
            // is then capped to 30.
            int easyCount = questionTypeCount.getEasyCount();
            // Rounded down to a multiple of ten, capped at 30 questions
            int min = Math.min(easyCount >= 10 ? easyCount / 10 * 10 : easyCount, 30);
            ContentItem4 contentItem4 = new ContentItem4();
            contentItem4.setTitle(this.fragment.hierarchy + " Test - Level 1 (Easy)");
            contentItem4.setQuestionCount(String.valueOf(min));
            contentItem4.markAsDynamic();
            contentItem4.setLevel("Easy");
            contentItem4.resetProgress();
            HashMap<Integer, ContentItem4> contentMap = this.fragment.contentMap;
            // levelCount counts the qualifying levels and is only used to hide the card when it is
            // 0.
            levelCount = 1;
            contentMap.put(1, contentItem4);
            this.fragment.binding.levelsLayout.easyLevel.setVisibility(View.VISIBLE);
        } else {
            levelCount = 0;
        }
        if (questionTypeCount.getMediumCount() != 0 && questionTypeCount.getMediumCount() >= 5) {
            int mediumCount = questionTypeCount.getMediumCount();
            int min = Math.min(mediumCount >= 10 ? mediumCount / 10 * 10 : mediumCount, 30);
            ContentItem4 contentItem42 = new ContentItem4();
            contentItem42.setTitle(this.fragment.hierarchy + " Test - Level 2 (Medium)");
            contentItem42.setQuestionCount(String.valueOf(min));
            contentItem42.markAsDynamic();
            contentItem42.setLevel("Medium");
            contentItem42.resetProgress();
            // The keys are fixed per difficulty, so Medium stays at key 2 even when Easy did not
            // qualify.
            this.fragment.contentMap.put(2, contentItem42);
            this.fragment.binding.levelsLayout.mediumLevel.setVisibility(View.VISIBLE);
            levelCount++;
        }
        if (questionTypeCount.getHardCount() != 0 && questionTypeCount.getHardCount() >= 5) {
            int hardCount = questionTypeCount.getHardCount();
            int min = Math.min(hardCount >= 10 ? hardCount / 10 * 10 : hardCount, 30);
            ContentItem4 contentItem43 = new ContentItem4();
            contentItem43.setTitle(this.fragment.hierarchy + " Test - Level 3 (Hard)");
            contentItem43.setQuestionCount(String.valueOf(min));
            contentItem43.markAsDynamic();
            contentItem43.resetProgress();
            contentItem43.setLevel("Hard");
            this.fragment.contentMap.put(3, contentItem43);
            this.fragment.binding.levelsLayout.hardLevel.setVisibility(View.VISIBLE);
            levelCount++;
        }
        // The listeners are attached to all three rows. contentMap is not cleared here, so a key
        // this reply did not set keeps its earlier entry, or returns null.
        this.fragment.binding.levelsLayout.easyLevel.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                TestFragment.openDynamicTest(QuestionsCountResolver.this.fragment, QuestionsCountResolver.this.fragment.contentMap.get(Integer.valueOf(1)));
            }
        });
        this.fragment.binding.levelsLayout.mediumLevel.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                TestFragment.openDynamicTest(QuestionsCountResolver.this.fragment, QuestionsCountResolver.this.fragment.contentMap.get(Integer.valueOf(2)));
            }
        });
        this.fragment.binding.levelsLayout.hardLevel.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                TestFragment.openDynamicTest(QuestionsCountResolver.this.fragment, QuestionsCountResolver.this.fragment.contentMap.get(Integer.valueOf(3)));
            }
        });
        // With no qualifying level the card is hidden. Rows are only ever made visible here, never
        // hidden.
        if (levelCount == 0) {
            this.fragment.binding.levelsLayout.levelsCard.setVisibility(View.GONE);
        }
    }

    /**
     * The fragment's contentMap, hierarchy and levelsLayout rows are written in success.
     */
    public QuestionsCountResolver(TestFragment testFragment, FragmentActivity fragmentActivity, String params) {
        super(fragmentActivity, "GetSubCourseQuestionsCount", params);
        this.fragment = testFragment;
    }
}
