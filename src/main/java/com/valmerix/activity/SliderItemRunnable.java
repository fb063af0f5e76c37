/*
 * Opens the link of one slider item, using the activity held by the slider's holder.
 */
package com.valmerix.activity;

import com.valmerix.datamodels.UserProfile2;
import com.valmerix.util.CommonUtil;

public final class SliderItemRunnable implements Runnable {
    public final SliderActivity.SliderActivityHolder holder;
    public final UserProfile2 item;

    public SliderItemRunnable(SliderActivity.SliderActivityHolder sliderActivityHolder, UserProfile2 userProfile2) {
        this.holder = sliderActivityHolder;
        this.item = userProfile2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CommonUtil.Companion.openLink(this.holder.activity, this.item.getLink());
    }
}
