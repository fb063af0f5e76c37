/*
 * Start button of the dynamic test sheet. It dismisses the sheet if the host is still alive. Then,
 * when a question count and difficulty are set, it launches TestActivity with the course,
 * sub-course, chapter, count, name and level. Finally it closes the host activity, logs an
 * analytics event and broadcasts "dynamic_test_started" locally.
 */
package com.valmerix.fragment;

import android.content.Intent;
import android.view.View;

import com.valmerix.activity.TestActivity;

public final class StartTestClickListener implements View.OnClickListener {

    public final DynamicTestBottomSheet fragment;

    @Override
    public final void onClick(View view) {
        DynamicTestBottomSheet dynamicTestBottomSheet = this.fragment;
        // Dismissal happens only while the sheet is attached and its activity is neither finishing
        // nor destroyed.
        if (dynamicTestBottomSheet.isAdded() && !dynamicTestBottomSheet.requireActivity().isFinishing() && !dynamicTestBottomSheet.requireActivity().isDestroyed()) {
            dynamicTestBottomSheet.dismiss();
        }
        // A count of 0 or a difficulty of -1 closes the sheet without starting a test.
        if (dynamicTestBottomSheet.questionCount == 0 || dynamicTestBottomSheet.difficulty == -1) {
            return;
        }
        Intent intent = new Intent(dynamicTestBottomSheet.requireActivity(), (Class<?>) TestActivity.class);
        intent.putExtra("courseId", dynamicTestBottomSheet.extraParam);
        intent.putExtra("subCourseId", dynamicTestBottomSheet.fallbackIds);
        intent.putExtra("chapterId", dynamicTestBottomSheet.chapterIds);
        intent.putExtra("count", dynamicTestBottomSheet.questionCount);
        intent.putExtra("name", dynamicTestBottomSheet.ids);
        if (dynamicTestBottomSheet.binding.rbTest.isSelected()) {
            // isTestMode is added only when the test tab is selected; in practice mode the extra
            // is absent.
            intent.putExtra("isTestMode", true);
        }
        intent.putExtra("quesLevel", dynamicTestBottomSheet.difficulty);
        dynamicTestBottomSheet.requireActivity().startActivity(intent);
        dynamicTestBottomSheet.requireActivity().finish();
        dynamicTestBottomSheet.analytics.logEvent("DynamicTest_start_test_btn_click", null);
        // LocalBroadcastManager delivers this intent only to receivers registered in the same app
        // process.
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(dynamicTestBottomSheet.requireActivity()).sendBroadcast(new Intent("dynamic_test_started"));
    }

    public StartTestClickListener(DynamicTestBottomSheet dynamicTestBottomSheet) {
        this.fragment = dynamicTestBottomSheet;
    }
}
