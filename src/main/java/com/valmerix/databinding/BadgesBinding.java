/*
 * Binds the badges layout: inflate builds it from LayoutRes.badges and bind collects 28 child
 * views into public final fields, so callers reach each element without findViewById. Every id
 * comes from ViewIds. bind stops at the first view it cannot find and throws a
 * NullPointerException naming that id, so a binding that is returned has every field set. The
 * views are text labels, two pairs of EditText counts and many plain View references.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;

public final class BadgesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The fields are listed in the same order bind looks them up and the constructor takes them;
   * keep all three in step when adding a view.
   */
  @NonNull
  public final TextView tvltsachvmntTitle;

  @NonNull
  public final View lrTestsbadge;

  @NonNull
  public final View lrDocadge;

  @NonNull
  public final View v50prgrssTest;

  @NonNull
  public final View v100prgrssTest;

  /**
   * v3x, lr3x and tx3X, like the 5x and 7x sets below, pair two plain Views with one TextView.
   */
  @NonNull
  public final View v3x;

  @NonNull
  public final View lr3x;

  @NonNull
  public final TextView tx3X;

  @NonNull
  public final View v5x;

  @NonNull
  public final View lr5x;

  @NonNull
  public final TextView tx5X;

  @NonNull
  public final View v7x;

  @NonNull
  public final View lr7x;

  @NonNull
  public final TextView tx7X;

  /**
   * The doc and test count fields are EditText rather than TextView, so the layout must declare an
   * EditText, or a subclass, at those ids.
   */
  @NonNull
  public final EditText tvDocCount1;

  @NonNull
  public final EditText tvDocCount2;

  @NonNull
  public final View v100prgrssDoc;

  @NonNull
  public final View v50prgrssDoc;

  @NonNull
  public final View v10prgresDoc;

  @NonNull
  public final EditText tvTestCount1;

  @NonNull
  public final EditText tvTestCount2;

  @NonNull
  public final View v10prgrssTest;

  @NonNull
  public final View lr10DocsPrgrsbadge;

  @NonNull
  public final View lr50DocsPrgrsbadge;

  @NonNull
  public final View lr100DocsPrgrsbadge;

  @NonNull
  public final View lr10TestsPrgrsbadge;

  @NonNull
  public final View lr50TestsPrgrsbadge;

  @NonNull
  public final View lr100TestsPrgrsbadge;

  /**
   * Takes the root plus 28 views and stores each unchanged; the parameter order must match the
   * argument list in bind, since most parameters are plain View and a swap would still compile.
   */
  private BadgesBinding(@NonNull LinearLayout rootView, @NonNull TextView tvltsachvmntTitle, @NonNull View lrTestsbadge, @NonNull View lrDocadge, @NonNull View v50prgrssTest, @NonNull View v100prgrssTest, @NonNull View v3x, @NonNull View lr3x, @NonNull TextView tx3X, @NonNull View v5x, @NonNull View lr5x, @NonNull TextView tx5X, @NonNull View v7x, @NonNull View lr7x, @NonNull TextView tx7X, @NonNull EditText tvDocCount1, @NonNull EditText tvDocCount2, @NonNull View v100prgrssDoc, @NonNull View v50prgrssDoc, @NonNull View v10prgresDoc, @NonNull EditText tvTestCount1, @NonNull EditText tvTestCount2, @NonNull View v10prgrssTest, @NonNull View lr10DocsPrgrsbadge, @NonNull View lr50DocsPrgrsbadge, @NonNull View lr100DocsPrgrsbadge, @NonNull View lr10TestsPrgrsbadge, @NonNull View lr50TestsPrgrsbadge, @NonNull View lr100TestsPrgrsbadge) {
    this.rootView = rootView;
    this.tvltsachvmntTitle = tvltsachvmntTitle;
    this.lrTestsbadge = lrTestsbadge;
    this.lrDocadge = lrDocadge;
    this.v50prgrssTest = v50prgrssTest;
    this.v100prgrssTest = v100prgrssTest;
    this.v3x = v3x;
    this.lr3x = lr3x;
    this.tx3X = tx3X;
    this.v5x = v5x;
    this.lr5x = lr5x;
    this.tx5X = tx5X;
    this.v7x = v7x;
    this.lr7x = lr7x;
    this.tx7X = tx7X;
    this.tvDocCount1 = tvDocCount1;
    this.tvDocCount2 = tvDocCount2;
    this.v100prgrssDoc = v100prgrssDoc;
    this.v50prgrssDoc = v50prgrssDoc;
    this.v10prgresDoc = v10prgresDoc;
    this.tvTestCount1 = tvTestCount1;
    this.tvTestCount2 = tvTestCount2;
    this.v10prgrssTest = v10prgrssTest;
    this.lr10DocsPrgrsbadge = lr10DocsPrgrsbadge;
    this.lr50DocsPrgrsbadge = lr50DocsPrgrsbadge;
    this.lr100DocsPrgrsbadge = lr100DocsPrgrsbadge;
    this.lr10TestsPrgrsbadge = lr10TestsPrgrsbadge;
    this.lr50TestsPrgrsbadge = lr50TestsPrgrsbadge;
    this.lr100TestsPrgrsbadge = lr100TestsPrgrsbadge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached; the caller adds it where needed.
   */
  @NonNull
  public static BadgesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BadgesBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, which bind needs; parent only
    // supplies layout parameters, and addView attaches the root when asked.
    View root = inflater.inflate(LayoutRes.badges, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BadgesBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and falls through to the exception; id
    // is set before every lookup, so it holds the id that came back null.
    missingId: {
      id = ViewIds.tvltsachvmntTitle;
      TextView tvltsachvmntTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvltsachvmntTitle == null) {
        break missingId;
      }

      id = ViewIds.lrTestsbadge;
      View lrTestsbadge = ViewBindings.findChildViewById(rootView, id);
      if (lrTestsbadge == null) {
        break missingId;
      }

      id = ViewIds.lrDocadge;
      View lrDocadge = ViewBindings.findChildViewById(rootView, id);
      if (lrDocadge == null) {
        break missingId;
      }

      id = ViewIds.v50prgrssTest;
      View v50prgrssTest = ViewBindings.findChildViewById(rootView, id);
      if (v50prgrssTest == null) {
        break missingId;
      }

      id = ViewIds.v100prgrssTest;
      View v100prgrssTest = ViewBindings.findChildViewById(rootView, id);
      if (v100prgrssTest == null) {
        break missingId;
      }

      id = ViewIds.v3x;
      View v3x = ViewBindings.findChildViewById(rootView, id);
      if (v3x == null) {
        break missingId;
      }

      id = ViewIds.lr3x;
      View lr3x = ViewBindings.findChildViewById(rootView, id);
      if (lr3x == null) {
        break missingId;
      }

      id = ViewIds.tx3X;
      TextView tx3X = ViewBindings.findChildViewById(rootView, id);
      if (tx3X == null) {
        break missingId;
      }

      id = ViewIds.v5x;
      View v5x = ViewBindings.findChildViewById(rootView, id);
      if (v5x == null) {
        break missingId;
      }

      id = ViewIds.lr5x;
      View lr5x = ViewBindings.findChildViewById(rootView, id);
      if (lr5x == null) {
        break missingId;
      }

      id = ViewIds.tx5X;
      TextView tx5X = ViewBindings.findChildViewById(rootView, id);
      if (tx5X == null) {
        break missingId;
      }

      id = ViewIds.v7x;
      View v7x = ViewBindings.findChildViewById(rootView, id);
      if (v7x == null) {
        break missingId;
      }

      id = ViewIds.lr7x;
      View lr7x = ViewBindings.findChildViewById(rootView, id);
      if (lr7x == null) {
        break missingId;
      }

      id = ViewIds.tx7X;
      TextView tx7X = ViewBindings.findChildViewById(rootView, id);
      if (tx7X == null) {
        break missingId;
      }

      // These two lookups infer EditText, so a plain TextView under the id throws
      // ClassCastException here instead of reaching the constructor.
      id = ViewIds.tvDocCount1;
      EditText tvDocCount1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDocCount1 == null) {
        break missingId;
      }

      id = ViewIds.tvDocCount2;
      EditText tvDocCount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDocCount2 == null) {
        break missingId;
      }

      id = ViewIds.v100prgrssDoc;
      View v100prgrssDoc = ViewBindings.findChildViewById(rootView, id);
      if (v100prgrssDoc == null) {
        break missingId;
      }

      id = ViewIds.v50prgrssDoc;
      View v50prgrssDoc = ViewBindings.findChildViewById(rootView, id);
      if (v50prgrssDoc == null) {
        break missingId;
      }

      id = ViewIds.v10prgresDoc;
      View v10prgresDoc = ViewBindings.findChildViewById(rootView, id);
      if (v10prgresDoc == null) {
        break missingId;
      }

      id = ViewIds.tvTestCount1;
      EditText tvTestCount1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTestCount1 == null) {
        break missingId;
      }

      id = ViewIds.tvTestCount2;
      EditText tvTestCount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTestCount2 == null) {
        break missingId;
      }

      // v10prgrssTest is looked up after the doc views rather than beside v50prgrssTest and
      // v100prgrssTest; order only decides which missing id is reported when several are absent.
      id = ViewIds.v10prgrssTest;
      View v10prgrssTest = ViewBindings.findChildViewById(rootView, id);
      if (v10prgrssTest == null) {
        break missingId;
      }

      // The six progress badge lookups close the sequence, three with Docs and three with Tests in
      // their ids, each in 10, 50, 100 order.
      id = ViewIds.lr10DocsPrgrsbadge;
      View lr10DocsPrgrsbadge = ViewBindings.findChildViewById(rootView, id);
      if (lr10DocsPrgrsbadge == null) {
        break missingId;
      }

      id = ViewIds.lr50DocsPrgrsbadge;
      View lr50DocsPrgrsbadge = ViewBindings.findChildViewById(rootView, id);
      if (lr50DocsPrgrsbadge == null) {
        break missingId;
      }

      id = ViewIds.lr100DocsPrgrsbadge;
      View lr100DocsPrgrsbadge = ViewBindings.findChildViewById(rootView, id);
      if (lr100DocsPrgrsbadge == null) {
        break missingId;
      }

      id = ViewIds.lr10TestsPrgrsbadge;
      View lr10TestsPrgrsbadge = ViewBindings.findChildViewById(rootView, id);
      if (lr10TestsPrgrsbadge == null) {
        break missingId;
      }

      id = ViewIds.lr50TestsPrgrsbadge;
      View lr50TestsPrgrsbadge = ViewBindings.findChildViewById(rootView, id);
      if (lr50TestsPrgrsbadge == null) {
        break missingId;
      }

      id = ViewIds.lr100TestsPrgrsbadge;
      View lr100TestsPrgrsbadge = ViewBindings.findChildViewById(rootView, id);
      if (lr100TestsPrgrsbadge == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new BadgesBinding((LinearLayout) rootView, tvltsachvmntTitle, lrTestsbadge, lrDocadge, v50prgrssTest, v100prgrssTest, v3x, lr3x, tx3X, v5x, lr5x, tx5X, v7x, lr7x, tx7X, tvDocCount1, tvDocCount2, v100prgrssDoc, v50prgrssDoc, v10prgresDoc, tvTestCount1, tvTestCount2, v10prgrssTest, lr10DocsPrgrsbadge, lr50DocsPrgrsbadge, lr100DocsPrgrsbadge, lr10TestsPrgrsbadge, lr50TestsPrgrsbadge, lr100TestsPrgrsbadge);
    }
    // For example, if only lr7x is missing, the first twelve lookups succeed, id is left at
    // ViewIds.lr7x and the message ends with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
