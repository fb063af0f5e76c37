/*
 * Builds and shows a two-button confirmation dialog over an activity. showTwoButtonDialog inflates
 * the double-button layout, finds the title, message and both button views, then fills in the
 * texts and button listeners. It shows the dialog with a transparent inset background. The
 * activity is checked before inflating and again before showing, and the dialog and callback
 * fields hold only the latest call's values.
 */
package com.valmerix.commondialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import com.valmerix.activity.ActionClickListener;
import com.valmerix.activity.ViewClickListener;
import androidx.viewbinding.ViewBindings;

public final class TwoButtonDialog {
  public interface TwoButtonCallback {
    void onPositive();
    void onNegative();
  }

  public final Activity activity;
  public final Typeface typeface;
  /**
   * This field is replaced on every show call. An earlier dialog can remain on screen but is no
   * longer referenced here.
   */
  public AlertDialog dialog;
  public TwoButtonCallback callback;

  //Constructor
  public TwoButtonDialog(Activity activity) {
    this.activity = activity;
    // The font is loaded from assets once per instance and is applied to the message only when no
    // title is given.
    typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/lato_bold.ttf");
  }

  /**
   * @param title Dialog title; hidden when empty, in which case the message is shown in bold.
   * @param message Dialog message.
   * @param posBtnText positive button text.
   * @param negBtnText negative button text.
   */

  @SuppressLint("SetTextI18n")
  public final void showTwoButtonDialog(String title, String message, String posBtnText, String negBtnText, boolean isCancellable, TwoButtonCallback callback) {
    // A missing or finishing activity ends the call before inflating, so nothing is shown and the
    // callback is not stored.
    if (activity == null || activity.isFinishing()){
      return;
    }
    this.callback = callback;
    View resultView = activity.getLayoutInflater().inflate(LayoutRes.dialog_double_button, null, false);
    // Every required view must be present; otherwise the missing id is reported.
    int viewId = ViewIds.tvDialogTitle;
    TextView tvTitle = (TextView) ViewBindings.findChildViewById(resultView, viewId);
    if (tvTitle != null) {
      viewId = ViewIds.tvMessage;
      TextView tvMessage = (TextView) ViewBindings.findChildViewById(resultView, viewId);
      if (tvMessage != null) {
        viewId = ViewIds.tvNo;
        TextView tvNo = (TextView) ViewBindings.findChildViewById(resultView, viewId);
        if (tvNo != null) {
          viewId = ViewIds.tvYes;
          TextView tvYes = (TextView) ViewBindings.findChildViewById(resultView, viewId);
          if (tvYes != null) {
            // The layout's root must be a LinearLayout, and any other root type fails this cast
            // with ClassCastException.
            LinearLayout layout = (LinearLayout)resultView;
            if(TextUtils.isEmpty(title)){
              tvMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
              tvMessage.setTypeface(typeface);
              tvTitle.setVisibility(View.GONE);
            } else{
              tvTitle.setText(title);
            }
            tvMessage.setText(message);
            tvYes.setText(posBtnText);
            // The two buttons get different listener classes, each built with this dialog instance
            // and the value 7.
            tvYes.setOnClickListener(new ViewClickListener(this, 7));
            tvNo.setText(negBtnText);
            tvNo.setOnClickListener(new ActionClickListener(this, 7));
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setView(layout);
            builder.setCancelable(isCancellable);
            dialog = builder.create();
            try {
              // isDestroyed is checked only here. An exception from show is printed and not
              // rethrown, so the caller continues as if the dialog had been shown.
              if (!activity.isFinishing() && !activity.isDestroyed()) {
                dialog.show();
                if (dialog != null && dialog.getWindow() != null) {
                  ColorDrawable back = new ColorDrawable(Color.TRANSPARENT);
                  // The inset of 20 pixels on each side leaves transparent space around the dialog
                  // content.
                  InsetDrawable inset = new InsetDrawable(back, 20);
                  dialog.getWindow().setBackgroundDrawable(inset);
                }
              }
            } catch (final Exception e) {
              e.printStackTrace();
            }
            // Returning here skips the error path below, which is reached only when a view lookup
            // fails.
            return;
          }
        }
      }
    }
    // viewId holds the id of the first lookup that returned null. For example, if the title and
    // message exist but the no button does not, it is tvNo, so the message names that resource.
    String resourceName = resultView.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

}
