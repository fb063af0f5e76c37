/*
 * Runnable that hands a referrer string to the analytics campaign receiver. It builds an
 * install-referrer intent itself and calls onReceive directly instead of waiting for a broadcast.
 */
package com.valmerix.activity;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.analytics.CampaignTrackingReceiver;

public final class CampaignReferrerRunnable
  implements Runnable
{
  public final SplashActivity activity;
  public final String referrer;

  public CampaignReferrerRunnable(SplashActivity paramSplashActivity, String paramString)
  {
    activity = paramSplashActivity;
    referrer = paramString;
  }

  @Override
  public final void run()
  {
    Context localContext = activity;
    CampaignTrackingReceiver localCampaignTrackingReceiver = new CampaignTrackingReceiver();
    Intent localIntent = new Intent("com.android.vending.INSTALL_REFERRER");
    localIntent.putExtra("referrer", referrer);
    // Any exception from the receiver is swallowed, and a null application context skips delivery.
    try
    {
      if (localContext.getApplicationContext() != null)
      {
        localCampaignTrackingReceiver.onReceive(localContext.getApplicationContext(), localIntent);
      }
    }
    catch (Exception localException) {}
  }
}
