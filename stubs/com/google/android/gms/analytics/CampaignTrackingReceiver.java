// Stand-in for the legacy Google Analytics campaign receiver (play-services-analytics-impl),
// which no registry serves here: it takes the install referrer broadcast and reports nothing.
package com.google.android.gms.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class CampaignTrackingReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
