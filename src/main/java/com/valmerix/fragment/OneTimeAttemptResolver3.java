/*
 * Handles the reply of the one-time-attempt check for a quiz. When the server allows the attempt,
 * it opens the test screen; otherwise it opens the test mode chooser. Both paths pass the quiz
 * guid, course id and sub-course id. Nothing opens if the fragment has no activity, and API errors
 * are ignored.
 */
package com.valmerix.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.valmerix.activity.TestActivity;
import com.valmerix.activity.TestModeChooseActivity;
import com.valmerix.datamodels.OneTimeAttemptResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

public final class OneTimeAttemptResolver3 extends ResponseResolver<OneTimeAttemptResponse> {
    public final Fragment fragment;
    public final String courseId;
    public final String quizGuid;
    public final String subCourseId;
    
    public OneTimeAttemptResolver3(Fragment attemptedTestFragment, FragmentActivity fragmentActivity, String request, String extra, String courseId, String quizGuid, String subCourseId) {
        // The two true flags, the "CheckOneTimeAttempt" tag and the request go to
        // ResponseResolver; the extra argument is not kept.
        super(fragmentActivity, true, true, "CheckOneTimeAttempt", request);
        fragment = attemptedTestFragment;
        this.courseId = courseId;
        this.quizGuid = quizGuid;
        this.subCourseId = subCourseId;
    }
    
    @Override
    public final void onApiError(APIError error) {
    }
    
    @Override
    public void success(OneTimeAttemptResponse oneTimeAttemptResponse) {
        oneTimeAttemptResponse.isAttemptAllowed();
        Fragment fragment = this.fragment;
        // The activity is checked because the reply can arrive after the fragment has been
        // detached.
        if (fragment.getActivity() != null) {
            if (oneTimeAttemptResponse.isAttemptAllowed()) {
                Bundle bundle = new Bundle();
                bundle.putString("quizGuid", quizGuid);
                bundle.putString("courseId", courseId);
                bundle.putString("subCourseId", subCourseId);
                // secondAttempt is the negation of the allowed flag, so it is false on this path
                // and true on the chooser path below.
                bundle.putBoolean("secondAttempt", !oneTimeAttemptResponse.isAttemptAllowed());
                Intent intent = new Intent(fragment.getActivity(), TestActivity.class);
                intent.putExtras(bundle);
                fragment.getActivity().startActivity(intent);
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("quizGuid", quizGuid);
            bundle.putString("courseId", courseId);
            bundle.putString("subCourseId", subCourseId);
            bundle.putBoolean("secondAttempt", !oneTimeAttemptResponse.isAttemptAllowed());
            Intent intent = new Intent(fragment.getActivity(), TestModeChooseActivity.class);
            intent.putExtras(bundle);
            fragment.getActivity().startActivity(intent);
        }
    }
}
