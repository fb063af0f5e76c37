/*
 * Inflates the report-problem dialog layout and returns a binding that keeps the image and two
 * text views after confirming that five child ids exist. The lookups run in a nested chain whose
 * failing branch throws a NullPointerException naming the missing id. getRoot hands back the
 * RelativeLayout root.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import androidx.viewbinding.ViewBindings;
public final class DialogReportProblemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvApp;

  @NonNull
  public final TextView tvVideoDocument;

  public DialogReportProblemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivImage,
      @NonNull TextView tvApp, @NonNull TextView tvVideoDocument) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvApp = tvApp;
    this.tvVideoDocument = tvVideoDocument;
  }

  @NonNull
  public static DialogReportProblemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated detached from any parent, so the caller supplies the window or container.
    View view = inflater.inflate(LayoutRes.dialog_report_problem, null, false);
    int id = ViewIds.ivImage;
    ImageView ivImage = (ImageView) ViewBindings.findChildViewById(view, id);
    if (ivImage != null) {
      // llType and tvType must exist for inflate to succeed; a layout missing either is rejected
      // just like one missing a stored view.
      id = ViewIds.llType;
      LinearLayout llType = (LinearLayout) ViewBindings.findChildViewById(view, id);
      if (llType != null) {
        id = ViewIds.tvApp;
        TextView tvApp = (TextView) ViewBindings.findChildViewById(view, id);
        if (tvApp != null) {
          id = ViewIds.tvType;
          TextView tvType = (TextView) ViewBindings.findChildViewById(view, id);
          if (tvType != null) {
            id = ViewIds.tvVideoDocument;
            TextView tvVideoDocument = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvVideoDocument != null) {
              // The root cast happens only here, after all five lookups pass.
              return new DialogReportProblemBinding((RelativeLayout) view, ivImage, tvApp,
                  tvVideoDocument);
            }
          }
        }
      }
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
