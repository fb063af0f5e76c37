/*
 * Listens to in-app update install progress on the home screen. Once the update reaches
 * DOWNLOADED, it shows an indefinite snackbar with a restart action; every other status is
 * ignored.
 */
package com.valmerix.activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.valmerix.ColorResources;
import com.valmerix.Course.MultiActionClickListener2;
import com.valmerix.util.HomePopupType;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;

public final class InstallStateListener
  implements InstallStateUpdatedListener
{
  public final AppCompatActivity activity;

  public InstallStateListener(AppCompatActivity paramAppCompatActivity)
  {
    activity = paramAppCompatActivity;
  }

  @Override
  public final void onStateUpdate(InstallState paramObject)
  {
    // The cast throws ClassCastException unless the activity passed in is a HomeActivity.
    HomeActivity localActivity = (HomeActivity) activity;
    InstallState localState = paramObject;
    HomePopupType localPopupType = HomeActivity.homePopupType;
    // Once the update has downloaded, offer the restart action
    if (localState.installStatus() == InstallStatus.DOWNLOADED)
    {
      // LENGTH_INDEFINITE keeps the bar up until the action is tapped or the bar is dismissed in
      // code.
      Snackbar localSnackbar = Snackbar.make(localActivity.binding.getRoot(), "An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE);
      localSnackbar.setAction("Restart", new MultiActionClickListener2(localActivity, 3));
      int i = ContextCompat.getColor(localActivity, ColorResources.white_white);
      ((SnackbarContentLayout) ((android.view.ViewGroup) localSnackbar.getView()).getChildAt(0)).getActionView().setTextColor(i);
      localSnackbar.show();
    }
  }
}
