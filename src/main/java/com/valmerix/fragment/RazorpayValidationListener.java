/*
 * Receives the outcome of the Razorpay field validation started by CardPaymentClickListener. On
 * success it shows the fragment's progress view and a loading dialog and hides the card error
 * view. On failure it hides both views and dismisses the loading dialog if it is showing and the
 * activity is alive. It then shows the failing field and its description in a toast.
 */
package com.valmerix.fragment;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.valmerix.customViews.ProgressDialogHelper;
import com.razorpay.ValidationListener;

import java.util.Map;

public final class RazorpayValidationListener implements ValidationListener {
    public final CourseSubFragment fragment;

    public RazorpayValidationListener(CourseSubFragment courseSubFragment) {
        this.fragment = courseSubFragment;
    }

    @Override
    public final void onValidationSuccess() {
        CourseSubFragment courseSubFragment = this.fragment;
        try {
            courseSubFragment.binding.progressView.setVisibility(View.VISIBLE);
            ProgressDialogHelper.showLoadingDialog(courseSubFragment.getActivity());
            courseSubFragment.binding.cardForm.errorView.setVisibility(View.GONE);
        } catch (Exception e) {
            courseSubFragment.binding.cardForm.errorView.setVisibility(View.GONE);
            courseSubFragment.binding.progressView.setVisibility(View.GONE);
            Log.e("com.example", "Exception: ", e);
        }
    }

    @Override
    public final void onValidationError(Map<String, String> map) {
        CourseSubFragment courseSubFragment = this.fragment;
        courseSubFragment.binding.cardForm.errorView.setVisibility(View.GONE);
        courseSubFragment.binding.progressView.setVisibility(View.GONE);
        if (!courseSubFragment.getActivity().isFinishing() && !courseSubFragment.getActivity().isDestroyed() && ProgressDialogHelper.isDialogShowing()) {
            ProgressDialogHelper.dismissProgressDialog();
        }
        // The map is read for "field" and "description"; a missing key appears as "null" in both
        // the log and the toast.
        Log.d("com.example", "Validation failed: " + map.get("field") + " " + map.get("description"));
        Toast.makeText(courseSubFragment.getActivity(), "Validation: " + map.get("field") + " " + map.get("description"), Toast.LENGTH_SHORT).show();
    }
}
