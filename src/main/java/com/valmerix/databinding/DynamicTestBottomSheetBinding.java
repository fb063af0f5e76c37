/*
 * Builds the test-setup bottom sheet from its layout resource and collects its header, plus/minus
 * and info icons, question-number list, mode and difficulty text views and start and free-test
 * labels into final fields. inflate creates the view tree with no parent, then checks twenty-two
 * ids one after another in a fixed order. Every one must resolve before the constructor runs. The
 * first id that resolves to null stops the chain and is reported by name in a
 * NullPointerException. Callers therefore get either a fully populated binding or an exception,
 * never a partly filled one.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import androidx.viewbinding.ViewBindings;
public final class DynamicTestBottomSheetBinding implements ViewBinding {
  /**
   * Root of the inflated sheet; inflate casts it to LinearLayout, so a layout whose top element is
   * another type fails with ClassCastException when the binding is built.
   */
  public final LinearLayout rootView;

  public final ConstraintLayout clTopbar;

  public final ImageView ivAdd;

  public final ImageView ivInfoTestmode;

  public final ImageView ivDeduct;

  public final RecyclerView lvQuestionNumber;

  public final TextView rbPractice;

  public final TextView rbTest;

  public final TextView tvChapterName;

  public final TextView tvEasy;

  public final TextView tvHard;

  public final TextView tvMedium;

  public final TextView tvMixed;

  public final TextView tvQNumber;

  public final TextView tvStartTest;

  public final TextView tvFreeTests;

  /**
   * Only stores references and does no lookup or null checks, so it accepts whatever views it is
   * given, including null; inflate is the path that guarantees each field is present.
   */
  public DynamicTestBottomSheetBinding(LinearLayout rootView, ConstraintLayout clTopbar,
      ImageView ivAdd, ImageView ivInfoTestmode, ImageView ivDeduct, RecyclerView lvQuestionNumber,
      TextView rbPractice, TextView rbTest, TextView tvChapterName, TextView tvEasy,
      TextView tvHard, TextView tvMedium, TextView tvMixed, TextView tvQNumber,
      TextView tvStartTest, TextView tvFreeTests) {
    this.rootView = rootView;
    this.clTopbar = clTopbar;
    this.ivAdd = ivAdd;
    this.ivInfoTestmode = ivInfoTestmode;
    this.ivDeduct = ivDeduct;
    this.lvQuestionNumber = lvQuestionNumber;
    this.rbPractice = rbPractice;
    this.rbTest = rbTest;
    this.tvChapterName = tvChapterName;
    this.tvEasy = tvEasy;
    this.tvHard = tvHard;
    this.tvMedium = tvMedium;
    this.tvMixed = tvMixed;
    this.tvQNumber = tvQNumber;
    this.tvStartTest = tvStartTest;
    this.tvFreeTests = tvFreeTests;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static DynamicTestBottomSheetBinding inflate(LayoutInflater inflater) {
    // Passing null as parent with attachToRoot false yields a detached tree: the root's XML layout
    // params are not resolved against any parent, and the caller has to place getRoot() into a
    // container itself.
    View root = inflater.inflate(LayoutRes.dynamic_test_bottom_sheet, null, false);
    // Each step reassigns id before its lookup, so the id reported on failure is the missing one.
    // For example, with tvHard absent the chain stops right after tvEasy succeeds. tvMedium and
    // the later ids are never looked up, and the message names tvHard.
    int id = ViewIds.clTopbar;
    ConstraintLayout clTopbar = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
    if (clTopbar != null) {
      id = ViewIds.ivAdd;
      ImageView ivAdd = (ImageView) ViewBindings.findChildViewById(root, id);
      if (ivAdd != null) {
        id = ViewIds.ivInfoTestmode;
        ImageView ivInfoTestmode = (ImageView) ViewBindings.findChildViewById(root, id);
        if (ivInfoTestmode != null) {
          id = ViewIds.ivdeduct;
          ImageView ivDeduct = (ImageView) ViewBindings.findChildViewById(root, id);
          if (ivDeduct != null) {
            id = ViewIds.lrlevel;
            LinearLayout lrlevel = (LinearLayout) ViewBindings.findChildViewById(root, id);
            if (lrlevel != null) {
              id = ViewIds.lvQuestionNumber;
              RecyclerView lvQuestionNumber = (RecyclerView) ViewBindings.findChildViewById(root, id);
              if (lvQuestionNumber != null) {
                id = ViewIds.rbPractice;
                TextView rbPractice = (TextView) ViewBindings.findChildViewById(root, id);
                if (rbPractice != null) {
                  id = ViewIds.rbTest;
                  TextView rbTest = (TextView) ViewBindings.findChildViewById(root, id);
                  if (rbTest != null) {
                    id = ViewIds.rgTestMode;
                    // rgTestMode is looked up as a RadioGroup; a view with that id but another
                    // type throws ClassCastException here instead of the missing-view error.
                    RadioGroup rgTestMode = (RadioGroup) ViewBindings.findChildViewById(root, id);
                    if (rgTestMode != null) {
                      id = ViewIds.tvChapterName;
                      TextView tvChapterName = (TextView) ViewBindings.findChildViewById(root, id);
                      if (tvChapterName != null) {
                        id = ViewIds.tvEasy;
                        TextView tvEasy = (TextView) ViewBindings.findChildViewById(root, id);
                        if (tvEasy != null) {
                          id = ViewIds.tvHard;
                          TextView tvHard = (TextView) ViewBindings.findChildViewById(root, id);
                          if (tvHard != null) {
                            id = ViewIds.tvMedium;
                            TextView tvMedium = (TextView) ViewBindings.findChildViewById(root, id);
                            if (tvMedium != null) {
                              id = ViewIds.tvMixed;
                              TextView tvMixed = (TextView) ViewBindings.findChildViewById(root, id);
                              if (tvMixed != null) {
                                id = ViewIds.tvNumberOfQ;
                                TextView tvNumberOfQ = (TextView) ViewBindings.findChildViewById(root, id);
                                if (tvNumberOfQ != null) {
                                  id = ViewIds.tvQNumber;
                                  TextView tvQNumber = (TextView) ViewBindings.findChildViewById(root, id);
                                  if (tvQNumber != null) {
                                    id = ViewIds.tvSelectOwn;
                                    TextView tvSelectOwn = (TextView) ViewBindings.findChildViewById(root, id);
                                    if (tvSelectOwn != null) {
                                      id = ViewIds.tvStartTest;
                                      TextView tvStartTest = (TextView) ViewBindings.findChildViewById(root, id);
                                      if (tvStartTest != null) {
                                        id = ViewIds.tvTestModeHeading;
                                        TextView tvTestModeHeading = (TextView) ViewBindings.findChildViewById(root, id);
                                        if (tvTestModeHeading != null) {
                                          id = ViewIds.tvUpgrade;
                                          TextView tvUpgrade = (TextView) ViewBindings.findChildViewById(root, id);
                                          if (tvUpgrade != null) {
                                            // The view found under the tvfreetests id ends up in
                                            // the tvFreeTests field, as the constructor's last
                                            // argument.
                                            id = ViewIds.tvfreetests;
                                            TextView tvfreetests = (TextView) ViewBindings.findChildViewById(root, id);
                                            if (tvfreetests != null) {
                                              id = ViewIds.tvsetdifficulty;
                                              TextView tvsetdifficulty = (TextView) ViewBindings.findChildViewById(root, id);
                                              if (tvsetdifficulty != null) {
                                                // Arguments must follow the constructor's parameter
                                                // order exactly. Many adjacent parameters share the
                                                // TextView type, so a swap would still compile while
                                                // binding the wrong views.
                                                return new DynamicTestBottomSheetBinding((LinearLayout) root,clTopbar,ivAdd,ivInfoTestmode,ivDeduct,lvQuestionNumber,rbPractice,rbTest,tvChapterName,tvEasy,tvHard,tvMedium,tvMixed,tvQNumber,tvStartTest,tvfreetests);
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
              }
            }
          }
        }
      }
    }
    // Reached only when some lookup returned null, since the single success path returns from
    // inside the innermost check.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
