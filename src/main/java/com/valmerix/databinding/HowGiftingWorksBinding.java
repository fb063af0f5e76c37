/*
 * Builds the binding for the layout_how_gifting_works layout, whose root is a RelativeLayout.
 * inflate inflates the layout against the given parent, optionally adds it, then walks sixteen
 * child ids in a fixed order. Five of them, four images and the okay text, are kept in fields. The
 * other eleven are only checked to exist and to be of the cast type. The first missing id stops
 * the walk and is reported in a NullPointerException.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBindings;
public final class HowGiftingWorksBinding implements androidx.viewbinding.ViewBinding {

  public final RelativeLayout rootLayout;

  public final ImageView firstImage;

  public final ImageView secondImage;

  public final ImageView thirdImage;

  public final ImageView fourthImage;

  public final TextView okayTextView;

  public HowGiftingWorksBinding(
      RelativeLayout rootView,
      ImageView actIv,
      ImageView crossGiftExplainIv,
      ImageView imageView18,
      ImageView shareIv,
      TextView tvOkay) {
    this.rootLayout = rootView;
    this.firstImage = actIv;
    this.secondImage = crossGiftExplainIv;
    this.thirdImage = imageView18;
    this.fourthImage = shareIv;
    this.okayTextView = tvOkay;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }

  public static HowGiftingWorksBinding inflate(
      LayoutInflater inflater,
      ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than parent, and the
    // lookups below need that root.
    View root = inflater.inflate(LayoutRes.layout_how_gifting_works, parent, false);
    // parent must not be null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // id always holds the id of the current lookup, so when the chain falls through it names the
    // first view not found.
    int id = ViewIds.actIv;
    ImageView firstImage = (ImageView) ViewBindings.findChildViewById(root, id);
    if (firstImage != null) {
      id = ViewIds.constraintLayout5;
      // Presence-only checks like this one still cast the found view, so a view of another class
      // at this id throws ClassCastException instead of passing.
      if ((ConstraintLayout) ViewBindings.findChildViewById(root, id) != null) {
        id = ViewIds.constraintLayout6;
        if ((ConstraintLayout) ViewBindings.findChildViewById(root, id) != null) {
          id = ViewIds.constraintLayout7;
          if ((ConstraintLayout) ViewBindings.findChildViewById(root, id) != null) {
            id = ViewIds.crossGiftExpilainIv;
            ImageView secondImage = (ImageView) ViewBindings.findChildViewById(root, id);
            if (secondImage != null) {
              id = ViewIds.enterCodeTV;
              if ((MaterialTextView) ViewBindings.findChildViewById(root, id) != null) {
                id = ViewIds.imageView18;
                ImageView thirdImage = (ImageView) ViewBindings.findChildViewById(root, id);
                if (thirdImage != null) {
                  id = ViewIds.mainl;
                  if ((LinearLayout) ViewBindings.findChildViewById(root, id) != null) {
                    id = ViewIds.shareIv;
                    ImageView fourthImage = (ImageView) ViewBindings.findChildViewById(root, id);
                    if (fourthImage != null) {
                      id = ViewIds.shareLinkTV;
                      if ((MaterialTextView) ViewBindings.findChildViewById(root, id) != null) {
                        // If both textView12 and tvOkay are absent, only textView12 is reported,
                        // since the walk stops at the first failure.
                        id = ViewIds.textView12;
                        if ((TextView) ViewBindings.findChildViewById(root, id) != null) {
                          id = ViewIds.textView13;
                          if ((TextView) ViewBindings.findChildViewById(root, id) != null) {
                            id = ViewIds.textView14;
                            if ((MaterialTextView) ViewBindings.findChildViewById(root, id) != null) {
                              id = ViewIds.textView16;
                              if ((TextView) ViewBindings.findChildViewById(root, id) != null) {
                                id = ViewIds.textView9;
                                if ((MaterialTextView) ViewBindings.findChildViewById(root, id) != null) {
                                  id = ViewIds.tvOkay;
                                  TextView okayTextView = (TextView) ViewBindings.findChildViewById(root, id);
                                  if (okayTextView != null) {
                                    // The root is cast to RelativeLayout only after all sixteen
                                    // checks pass.
                                    return new HowGiftingWorksBinding((RelativeLayout) root, firstImage,
                                        secondImage, thirdImage, fourthImage, okayTextView);
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String resourceName = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
