/*
 * Receives question counts per difficulty for the dynamic test sheet and stores them on the
 * fragment. Once the sheet is attached and at least five questions exist in total, it picks a
 * default difficulty, hides options with too few questions, fills the top bar and chapter name,
 * and wires every button of the sheet. Subscribe and complete do nothing, and an error leaves the
 * sheet unchanged.
 */
package com.valmerix.fragment;

import android.view.View;

import com.valmerix.StringResources;
import com.valmerix.constant.AppConstants;
import com.valmerix.retrofit2.CommonResponse;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class DifficultyCountObserver implements Observer<CommonResponse> {
    public final DynamicTestBottomSheet fragment;

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
    }

    public DifficultyCountObserver(DynamicTestBottomSheet dynamicTestBottomSheet) {
        this.fragment = dynamicTestBottomSheet;
    }

    @Override
    public final void onError(Throwable th) {
        th.getLocalizedMessage();
    }

    @Override
    public final void onNext(CommonResponse commonResponse) {
        DynamicTestBottomSheet dynamicTestBottomSheet = this.fragment;
        dynamicTestBottomSheet.easyCount = commonResponse.easy;
        dynamicTestBottomSheet.hardCount = commonResponse.hard;
        dynamicTestBottomSheet.mediumCount = commonResponse.medium;
        // The mixed count is the sum. For example, easy 3, medium 4 and hard 2 give 9, which is
        // enough to proceed even though no single level reaches five.
        dynamicTestBottomSheet.mixedCount = dynamicTestBottomSheet.easyCount + dynamicTestBottomSheet.hardCount + dynamicTestBottomSheet.mediumCount;
        // With fewer than five questions in total, or with the sheet detached, no view is touched
        // and no listener is set.
        if (dynamicTestBottomSheet.isAdded() && dynamicTestBottomSheet.mixedCount >= 5) {
            // Default difficulty is 1 when easy has five or more questions, otherwise 2 for
            // medium, then 3 for hard, else 0. With the 3/4/2 example the result is 0.
            if (dynamicTestBottomSheet.easyCount >= 5) {
                dynamicTestBottomSheet.difficulty = 1;
            } else {
                if (dynamicTestBottomSheet.mediumCount >= 5) {
                    dynamicTestBottomSheet.difficulty = 2;
                } else if (dynamicTestBottomSheet.hardCount >= 5) {
                    dynamicTestBottomSheet.difficulty = 3;
                } else {
                    dynamicTestBottomSheet.difficulty = 0;
                }
                // Easy is hidden whenever it has fewer than five questions; medium and hard get
                // the same check just below.
                dynamicTestBottomSheet.binding.tvEasy.setVisibility(View.GONE);
            }
            if (dynamicTestBottomSheet.hardCount < 5) {
                dynamicTestBottomSheet.binding.tvHard.setVisibility(View.GONE);
            }
            if (dynamicTestBottomSheet.mediumCount < 5) {
                dynamicTestBottomSheet.binding.tvMedium.setVisibility(View.GONE);
            }
            // These two calls run only after difficulty has been assigned above.
            dynamicTestBottomSheet.selectDifficulty();
            dynamicTestBottomSheet.updateCountOptions();
            // The top bar shows only when NO_POSITION is not -1 and the fragment's flag is false.
            if (AppConstants.NO_POSITION != -1 && !dynamicTestBottomSheet.flag) {
                dynamicTestBottomSheet.binding.clTopbar.setVisibility(View.VISIBLE);
            } else {
                dynamicTestBottomSheet.binding.clTopbar.setVisibility(View.GONE);
            }
            String chapterTitle = dynamicTestBottomSheet.ids;
            // An empty ids value leaves the chapter-name view untouched.
            if (!"".equals(chapterTitle)) {
                dynamicTestBottomSheet.binding.tvChapterName.setText(chapterTitle);
                dynamicTestBottomSheet.binding.tvChapterName.setVisibility(View.VISIBLE);
            }
            // Fresh listeners bound to this sheet are created each time a qualifying count
            // response arrives.
            dynamicTestBottomSheet.binding.rbPractice.setOnClickListener(new TabSelectClickListener(dynamicTestBottomSheet));
            dynamicTestBottomSheet.binding.rbTest.setOnClickListener(new TabSwitchClickListener(dynamicTestBottomSheet));
            // Practice is preselected as the default tab.
            dynamicTestBottomSheet.binding.rbPractice.setSelected(true);
            dynamicTestBottomSheet.binding.tvEasy.setSelected(true);
            // Counts of 0 or less use the zero-tests string rather than a number.
            if (AppConstants.NO_POSITION > 0) {
                dynamicTestBottomSheet.binding.tvFreeTests.setText(AppConstants.NO_POSITION + dynamicTestBottomSheet.getString(StringResources.free_practice_tests));
            } else {
                dynamicTestBottomSheet.binding.tvFreeTests.setText(dynamicTestBottomSheet.getString(StringResources.free_0_practice_tests));
            }
            dynamicTestBottomSheet.binding.clTopbar.setOnClickListener(new DynamicTestClickListener(dynamicTestBottomSheet));
            // Easy is marked selected even when its option is hidden.
            dynamicTestBottomSheet.binding.tvEasy.setOnClickListener(new SelectClickListener(dynamicTestBottomSheet));
            dynamicTestBottomSheet.binding.tvMedium.setOnClickListener(new RetryClickListener(dynamicTestBottomSheet));
            dynamicTestBottomSheet.binding.tvHard.setOnClickListener(new ModeThreeClickListener(dynamicTestBottomSheet));
            dynamicTestBottomSheet.binding.tvMixed.setOnClickListener(new ModeZeroClickListener(dynamicTestBottomSheet));
            dynamicTestBottomSheet.binding.ivDeduct.setOnClickListener(new QuestionCountDecreaseListener(dynamicTestBottomSheet));
            dynamicTestBottomSheet.binding.ivAdd.setOnClickListener(new QuestionCountIncreaseListener(dynamicTestBottomSheet));
            dynamicTestBottomSheet.binding.ivInfoTestmode.setOnClickListener(new TestModeNoteListener(dynamicTestBottomSheet));
            dynamicTestBottomSheet.binding.tvStartTest.setOnClickListener(new StartTestClickListener(dynamicTestBottomSheet));
        }
    }
}
