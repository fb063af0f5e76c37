/*
 * Tracks one gesture across touch events using the time of its first down, whether that first tap
 * has lifted, and how many pointer lifts left exactly two fingers. The window is the system
 * double-tap timeout plus 100 ms. When the gesture completes, the owner fragment's dialog field is
 * reused, so at most one confirm dialog shows at a time.
 */
package branotia;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.drabedor.android.twofa.StringResourceIds;

public abstract class DoubleTapListener implements View.OnTouchListener {
  public static final int DOUBLE_TAP_TIMEOUT = ViewConfiguration.getDoubleTapTimeout() + 100;
  public boolean firstTapUp = false;
  public View touchedView;
  public long lastTapTime = 0;
  public int multiTouchCount = 0;

  // Fragment that offers the image preference reset.
  protected abstract PaymentFragment getOwnerFragment();

  // Detects a two-finger double tap and asks whether to reset the image preference.
  @Override
  public final boolean onTouch(View view, MotionEvent motionEvent) {
    int action = motionEvent.getActionMasked();
    if (action == MotionEvent.ACTION_DOWN) {
      // A down that is the first ever, or comes after the window, starts a new gesture. A down
      // inside the window keeps the current state and falls through to return false.
      if ((lastTapTime == 0L)
          || ((motionEvent.getEventTime() - lastTapTime) > DOUBLE_TAP_TIMEOUT)) {
        touchedView = view;
        lastTapTime = motionEvent.getDownTime();
        firstTapUp = false;
        multiTouchCount = 0;
        return false;
      }
    } else if (action == MotionEvent.ACTION_UP) {
      // The first up only marks the first tap; the gesture is decided on a later up.
      if (!firstTapUp) {
        firstTapUp = true;
        return false;
      }
      // Example: with a 300 ms system timeout the window is 400 ms. Two two-finger taps whose last
      // up comes 350 ms after the first down fire; at 450 ms they do not.
      if (multiTouchCount == 2 && (motionEvent.getEventTime() - lastTapTime) < DOUBLE_TAP_TIMEOUT) {
        // Zero makes the next down start a fresh gesture.
        lastTapTime = 0;
        PaymentFragment fragment = getOwnerFragment();
        Dialog dialog = fragment.dialog;
        // No new dialog is shown while one is showing or when the fragment has no activity.
        if ((dialog == null || !dialog.isShowing()) && fragment.getActivity() != null) {
          fragment.dialog =
              DialogHelper.showAlertDialog(
                  fragment.getActivity(),
                  fragment.getString(StringResourceIds.branotia_confirm_image_reset),
                  fragment.getString(StringResourceIds.branotia_reset_image_preference),
                  null,
                  null,
                  fragment.callback,
                  false,
                  false,
                  false,
                  3);
        }
        return true;
      }
    } else if (action == MotionEvent.ACTION_POINTER_UP) {
      // The count includes the lifting pointer, so 2 means a two-finger touch. A lift from three
      // or more fingers cancels the gesture.
      if (motionEvent.getPointerCount() == 2) {
        multiTouchCount++;
      } else {
        lastTapTime = 0L;
      }
    }
    return false;
  }
}
