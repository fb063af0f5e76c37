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
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.valmerix.ColorResources;
import com.valmerix.databinding.DialogSingleButtonBinding;

/**
 * Builds single-button alert dialogs on the given activity, keeping the last shown dialog and
 * callback in public fields so the click listener can reach them.
 */
public final class MessageDialog {
  public interface ConfirmCallback {
    void onConfirm();
  }

  public final Activity activity;
  public final Typeface typeface;
  public AlertDialog dialog;
  public ConfirmCallback callback;

  //Constructor
  public MessageDialog(Activity activity) {
    this.activity = activity;
    // Loaded once per instance; used to bold the message when no title is given.
    typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/lato_bold.ttf");
  }

  /**
   * @param title Dialog title; hidden when empty, in which case the message is shown in bold.
   * @param message Dialog message.
   * @param btnText confirm button text.
   */

  @SuppressLint("SetTextI18n")
  public final void showTitledMessageDialog(String title, String message, String btnText, boolean isCancellable, ConfirmCallback callback) {
    // Returns silently when there is no activity or it is finishing, so the callback field is left
    // from any earlier call.
    if (activity == null || activity.isFinishing()){
      return;
    }
    // Stored on the instance as the last shown callback; the click listener below keeps its own.
    this.callback = callback;
    DialogSingleButtonBinding binding = DialogSingleButtonBinding.inflate(activity.getLayoutInflater());
    if(TextUtils.isEmpty(title)){
      ((TextView) binding.messageText).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
      ((TextView) binding.messageText).setTypeface(typeface);
      // Unlike showMessageDialog, this variant also hides the title row when the title is empty.
      binding.titleText.setVisibility(View.GONE);
    } else{
      ((TextView) binding.titleText).setText(title);
    }
    ((TextView) binding.messageText).setText(message);
    ((TextView) binding.yesButton).setText(btnText);
    final AlertDialog[] built = new AlertDialog[1];
    ((TextView) binding.yesButton).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The callback is called before dismiss; a null callback throws here and the dialog stays
        // open.
        callback.onConfirm();
        built[0].dismiss();
      }
    });
    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
    builder.setView(binding.rootView);
    builder.setCancelable(isCancellable);
    // The dialog field is overwritten on every call; dismiss acts on the dialog built by this call.
    dialog = built[0] = builder.create();
    try {
      // Checked again after building, since showing on a destroyed activity would fail with a
      // window error.
      if (!activity.isFinishing() && !activity.isDestroyed()) {
        dialog.show();
        if (dialog != null && dialog.getWindow() != null) {
          ColorDrawable back = new ColorDrawable(Color.TRANSPARENT);
          // Transparent background inset by 20 pixels on each side, so the layout's own background
          // shows with a margin.
          InsetDrawable inset = new InsetDrawable(back, 20);
          dialog.getWindow().setBackgroundDrawable(inset);
        }
      }
    } catch (final Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * @param title Dialog title; when empty the message is shown in bold.
   * @param message Dialog message.
   * @param btnText confirm button text.
   */

  @SuppressLint("SetTextI18n")
  public final void showMessageDialog(String title, String message, String btnText, boolean isCancellable, ConfirmCallback callback) {
    if (activity == null || activity.isFinishing()){
      return;
    }
    this.callback = callback;
    DialogSingleButtonBinding binding = DialogSingleButtonBinding.inflate(activity.getLayoutInflater());
    // The title view stays visible here even when empty; only the message styling changes.
    if(TextUtils.isEmpty(title)){
      ((TextView) binding.messageText).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
      ((TextView) binding.messageText).setTypeface(typeface);
    } else{
      ((TextView) binding.titleText).setText(title);
    }
    ((TextView) binding.messageText).setText(message);
    ((TextView) binding.yesButton).setText(btnText);
    ((TextView) binding.yesButton).setTextColor(ContextCompat.getColor(activity, ColorResources.white_white));
    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
    builder.setView(binding.rootView);
    builder.setCancelable(isCancellable);
    dialog = builder.create();
    // The listener keeps this call's callback and dialog.
    ((TextView) binding.yesButton).setOnClickListener(new DialogDismissListener(callback, dialog));
    try {
      if (!activity.isFinishing() && !activity.isDestroyed()) {
        dialog.show();
        if (dialog != null && dialog.getWindow() != null) {
          ColorDrawable back = new ColorDrawable(Color.TRANSPARENT);
          InsetDrawable inset = new InsetDrawable(back, 20);
          dialog.getWindow().setBackgroundDrawable(inset);
        }
      }
    } catch (final Exception e) {
      e.printStackTrace();
    }
  }
}
