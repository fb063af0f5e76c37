/*
 * Scroll listener that decides whether the parents of the content web view may take its touch
 * events. Mid-scroll it blocks interception so the view keeps the gesture; at an edge it allows
 * it.
 */
package com.valmerix.activity;

import android.util.Log;
import android.view.View;

public final class ScrollInterceptListener
  implements View.OnScrollChangeListener
{
  public final ContentPageActivity_Depricated activity;

  public ScrollInterceptListener(ContentPageActivity_Depricated paramContentPageActivity_Depricated)
  {
    activity = paramContentPageActivity_Depricated;
  }

  @Override
  public final void onScrollChange(View paramView, int paramInt1, int paramInt2, int paramInt3, int paramInt4)
  {
    ContentPageActivity_Depricated localObject = activity;
    int i = ContentPageActivity_Depricated.VERBOSE_FLAG;
    // Scroll position 0 or no further room to scroll down counts as an edge.
    if (paramView.canScrollVertically(1) && paramInt2 != 0)
    {
      // Parents stop intercepting, so an outer scrolling container does not take the swipe.
      localObject.contentWebView.requestDisallowInterceptTouchEvent(true);
    }
    else
    {
      Log.v("ContentPageActivity_Depricated", "BOTTOM SCROLL");
      localObject.contentWebView.requestDisallowInterceptTouchEvent(false);
    }
  }
}
