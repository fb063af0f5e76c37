/*
 * Turns the per-difficulty question counts for a sub-course into up to three practice test
 * entries. Each level with at least five questions gets a titled ContentItem4, stored in the
 * fragment's contentById map under key 1, 2 or 3, and its icon in the difficulty block is made
 * visible. Click listeners on the three icons look up the entry by the same key and start the
 * dynamic test. When no level qualifies, the whole difficulty card is hidden. API errors are
 * ignored.
 */
package com.valmerix.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;

import com.valmerix.databinding.DifficultyItemBinding;
import com.valmerix.datamodels.ContentItem4;
import com.valmerix.datamodels.QuestionTypeCount;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

import java.util.HashMap;

public final class SubCourseQuestionCountResolver extends ResponseResolver<QuestionTypeCount> {
    public final SubCourseFragment fragment;
    
    public SubCourseQuestionCountResolver(SubCourseFragment subCourseFragment, FragmentActivity fragmentActivity, String request) {
        super(fragmentActivity, "GetSubCourseQuestionsCount", request);
        fragment = subCourseFragment;
    }
    
    @Override
    public void success(QuestionTypeCount questionTypeCount) {
        int easyCount = questionTypeCount.getEasyCount();
        // number of difficulty levels that have enough questions to be offered
        int levelCount;
        // A level needs at least five questions. Below that, no entry is made and its icon is left
        // as it was.
        if (easyCount != 0 && questionTypeCount.getEasyCount() >= 5) {
            int count = questionTypeCount.getEasyCount();
            // Counts of ten or more are rounded down to a multiple of ten, smaller ones are kept,
            // and the result is capped at 30. So 47 becomes 30, 23 becomes 20 and 7 stays 7.
            int min = Math.min(count >= 10 ? count / 10 * 10 : count, 30);
            ContentItem4 contentItem4 = new ContentItem4();
            contentItem4.setTitle(fragment.hierarchy + " Test - Level 1 (Easy)");
            contentItem4.setCount(String.valueOf(min));
            contentItem4.setTestFlag();
            contentItem4.setDifficulty("Easy");
            contentItem4.setVisible();
            // The map belongs to the fragment, so entries stored by an earlier reply stay there
            // unless overwritten.
            HashMap<Integer, ContentItem4> map = fragment.contentById;
            levelCount = 1;
            map.put(1, contentItem4);
            ((ImageView) fragment.binding.difficultyInclude.easyImage).setVisibility(View.VISIBLE);
        } else {
            levelCount = 0;
        }
        if (questionTypeCount.getMediumCount() != 0 && questionTypeCount.getMediumCount() >= 5) {
            int count = questionTypeCount.getMediumCount();
            int min = Math.min(count >= 10 ? count / 10 * 10 : count, 30);
            ContentItem4 contentItem42 = new ContentItem4();
            contentItem42.setTitle(fragment.hierarchy + " Test - Level 2 (Medium)");
            contentItem42.setCount(String.valueOf(min));
            contentItem42.setTestFlag();
            contentItem42.setDifficulty("Medium");
            contentItem42.setVisible();
            // Medium's icon is the view bound as secondaryText, and hard's below is the one bound
            // as mediumImage; the listeners further down pair each view with the same key.
            fragment.contentById.put(2, contentItem42);
            ((ImageView) fragment.binding.difficultyInclude.secondaryText).setVisibility(View.VISIBLE);
            levelCount++;
        }
        if (questionTypeCount.getHardCount() != 0 && questionTypeCount.getHardCount() >= 5) {
            int count = questionTypeCount.getHardCount();
            int min = Math.min(count >= 10 ? count / 10 * 10 : count, 30);
            ContentItem4 contentItem43 = new ContentItem4();
            contentItem43.setTitle(fragment.hierarchy + " Test - Level 3 (Hard)");
            contentItem43.setCount(String.valueOf(min));
            contentItem43.setTestFlag();
            contentItem43.setVisible();
            contentItem43.setDifficulty("Hard");
            fragment.contentById.put(3, contentItem43);
            ((ImageView) fragment.binding.difficultyInclude.mediumImage).setVisibility(View.VISIBLE);
            levelCount++;
        }
        ((ImageView) fragment.binding.difficultyInclude.easyImage).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                fragment.analytics.logEvent("SubCourse_allTab_PrctRev_easy", null);
                // Listeners are attached whether or not the level was offered. For a key never
                // stored, the map lookup returns null.
                SubCourseFragment.onDynamicTestClick(fragment, fragment.contentById.get(1));
            }
        });
        ((ImageView) fragment.binding.difficultyInclude.secondaryText).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                fragment.analytics.logEvent("SubCourse_allTab_PrctRev_med", null);
                SubCourseFragment.onDynamicTestClick(fragment, fragment.contentById.get(2));
            }
        });
        ((ImageView) fragment.binding.difficultyInclude.mediumImage).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                fragment.analytics.logEvent("SubCourse_allTab_PrctRev_hard", null);
                SubCourseFragment.onDynamicTestClick(fragment, fragment.contentById.get(3));
            }
        });
        // levelCount counts the qualifying levels, so 0 means none of the three reached five
        // questions.
        if (levelCount == 0) {
            ((CardView) fragment.binding.difficultyInclude.rootView).setVisibility(View.GONE);
        }
    }
    
    @Override
    public final void onApiError(APIError error) {
    }
}
