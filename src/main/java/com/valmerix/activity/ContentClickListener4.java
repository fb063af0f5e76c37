/*
 * One click listener class serves two buttons on the content screen; an id fixed at construction
 * tells them apart.
 */
package com.valmerix.activity;

import android.view.View;

public final class ContentClickListener4
  implements View.OnClickListener
{
  public final int id;
  public final ContentDisplayActivity activity;

  public ContentClickListener4(ContentDisplayActivity paramContentDisplayActivity, int paramInt)
  {
    id = paramInt;
    activity = paramContentDisplayActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    int i = id;
    ContentDisplayActivity localObject = activity;
    // Id 0 goes to dispatchOnCreate18. Every other id, for example 1 or -1, goes to
    // dispatchOnCreate9.
    switch (i)
    {
    case 0: 
      ContentDisplayActivity.dispatchOnCreate18(localObject, paramView);
      return;
    default: 
      ContentDisplayActivity.dispatchOnCreate9(localObject, paramView);
      return;
    }
  }
}
