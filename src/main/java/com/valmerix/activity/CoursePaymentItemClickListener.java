/*
 * Item click handler on the plan list that restarts the payment screen for the tapped bundle. It
 * copies the category id and name, adds the bundle id parsed as an int and a course id of 0,
 * starts a fresh instance of the screen and finishes the current one.
 */
package com.valmerix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valmerix.callback.ItemClickListener;

public final class CoursePaymentItemClickListener
  implements ItemClickListener
{
  public final SubscriptionPlansObserver2 wrapper;

  public CoursePaymentItemClickListener(SubscriptionPlansObserver2 paramSubscriptionPlansObserver2)
  {
    wrapper = paramSubscriptionPlansObserver2;
  }

  @Override
  public final void onItemClick(int paramInt, View paramView)
  {
    Bundle localBundle = new Bundle();
    SubscriptionPlansObserver2 localWrapper = wrapper;
    localBundle.putString("catId", localWrapper.activity.categoryId);
    SubscriptionPaymentActivity_Depricated localActivity = localWrapper.activity;
    localBundle.putString("catName", localActivity.categoryName);
    // The position must index the bundles list, and a bundle id that is not a decimal integer
    // throws NumberFormatException.
    localBundle.putInt("bundleId", Integer.parseInt(localActivity.bundles.get(paramInt).getBundleId()));
    localBundle.putString("courseId", "0");
    Intent localIntent = new Intent(localActivity, SubscriptionPaymentActivity_Depricated.class);
    localIntent.putExtras(localBundle);
    localActivity.startActivity(localIntent);
    localActivity.finish();
  }
}
