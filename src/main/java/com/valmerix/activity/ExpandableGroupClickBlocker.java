/*
 * Group click listener that returns true, marking every click as handled so the list's default
 * expand and collapse never runs.
 */
package com.valmerix.activity;

import android.view.View;
import android.widget.ExpandableListView;

public final class ExpandableGroupClickBlocker
  implements ExpandableListView.OnGroupClickListener
{
  @Override
  public final boolean onGroupClick(ExpandableListView paramExpandableListView, View paramView, int paramInt, long paramLong)
  {
    return true;
  }
}
