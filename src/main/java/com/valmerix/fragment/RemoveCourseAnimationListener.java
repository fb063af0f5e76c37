/*
 * Carries out course removal at the two ends of the fade that RemoveCourseCallback starts. When
 * the fade starts, it sends the removal request for the fragment's courseId and opens a bottom
 * sheet asking the user to rate the course, wiring its rating group, submit button and comment
 * field to listeners that share the same sheet. When the fade ends, it hides the removal layout
 * and restores its opacity. The fragment is reached through callback.fragment, and cancel or
 * repeat events do nothing.
 */
package com.valmerix.fragment;

import android.animation.Animator;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.valmerix.StringResources;
import com.valmerix.databinding.DialogFeedbackBinding;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import retrofit2.Call;

public final class RemoveCourseAnimationListener implements android.animation.Animator.AnimatorListener
{

    public final RemoveCourseCallback callback;

    @Override
    public final void onAnimationCancel(Animator animator)
    {
    }

    @Override
    public final void onAnimationEnd(Animator animator)
    {
        // Hiding and then restoring alpha to 1 means the layout appears fully opaque the next time
        // it is made visible, instead of staying at the faded value of 0.
        callback.fragment.binding.courseRemoveLayout.setVisibility(View.GONE);
        callback.fragment.binding.courseRemoveLayout.setAlpha(1.0F);
    }

    @Override
    public final void onAnimationRepeat(Animator animator)
    {
    }

    @Override
    public final void onAnimationStart(Animator animator)
    {
        // The request is enqueued before the sheet is built, so it is sent even if the sheet is
        // never shown.
        CourseSubFragment coursesubfragment = callback.fragment;
        CommonParams.Builder builder = new CommonParams.Builder();
        androidx.activity.i0.addTokenAndParam(coursesubfragment.userCacheManager, builder, "token", "YOUR_API_KEY", "apiKey");
        // The token, the key and the fragment's courseId as "CourseId" make up the request
        // parameters.
        CommonParams commonparams = builder.build(coursesubfragment.courseId, "CourseId");
        Call call = RestClient.getNewApiInterface().removeEnrolledCourse(commonparams.getMap());
        FragmentActivity fragmentactivity = coursesubfragment.requireActivity();
        String tag = commonparams.toString();
        call.enqueue(new RemovePurchaseCourseResolver(fragmentactivity, coursesubfragment, tag));
        // Ask for a rating of the removed course
        BottomSheetDialog dialog = new BottomSheetDialog(coursesubfragment.requireActivity());
        DialogFeedbackBinding dialogfeedbackbinding = DialogFeedbackBinding.inflate(coursesubfragment.getLayoutInflater());
        // The rating prompt on the fragment is hidden because the sheet now asks for the rating.
        coursesubfragment.binding.rateCourseLayout.setVisibility(View.GONE);
        String title = coursesubfragment.getString(StringResources.how_much_would_you_rate_this_course);
        dialogfeedbackbinding.titleText.setText(title);
        // The rating, submit and text listeners all share the same sheet binding and dialog, so
        // each can read the inputs and close the sheet.
        RatingCheckedChangeListener ratingCheckedChangeListener = new RatingCheckedChangeListener(coursesubfragment, dialogfeedbackbinding, dialog);
        dialogfeedbackbinding.ratingGroup.setOnCheckedChangeListener(ratingCheckedChangeListener);
        SaveTextClickListener saveTextClickListener = new SaveTextClickListener(coursesubfragment, dialogfeedbackbinding, dialog);
        dialogfeedbackbinding.submitButton.setOnClickListener(saveTextClickListener);
        ButtonStateWatcher buttonStateWatcher = new ButtonStateWatcher(coursesubfragment, dialogfeedbackbinding);
        dialogfeedbackbinding.commentInput.addTextChangedListener(buttonStateWatcher);
        android.view.View view = dialogfeedbackbinding.rootLayout;
        dialog.setContentView(view);
        try
        {
            // The sheet is shown only while the host activity is neither finishing nor destroyed;
            // any exception here is swallowed, which leaves the enqueued request unaffected.
            if(coursesubfragment.getActivity().isFinishing() || coursesubfragment.getActivity().isDestroyed())
                return;
            dialog.show();
            return;
        }
        catch(Exception exception)
        {
            return;
        }
    }

    public RemoveCourseAnimationListener(RemoveCourseCallback removecoursecallback)
    {
        callback = removecoursecallback;
    }
}
