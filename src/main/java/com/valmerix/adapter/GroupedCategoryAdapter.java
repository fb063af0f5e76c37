/*
 * Backs an expandable list in which each category group has a centred name header and exactly one
 * child row: a two-column grid of that group's categories. A tap in the grid is passed to the
 * supplied callback with the group's position plus the tapped category's id and name. Ids are
 * plain positions and are not stable.
 */
package com.valmerix.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import com.valmerix.callback.CategoryCallback;
import com.valmerix.datamodels.Category;
import com.valmerix.datamodels.CategoryGroup;

import java.util.ArrayList;

public final class GroupedCategoryAdapter extends BaseExpandableListAdapter {
  public final ArrayList<CategoryGroup> chapters;
  public final Context context;

  public final CategoryCallback listener;

  public GroupedCategoryAdapter(ArrayList<CategoryGroup> arrayList, Context context, CategoryCallback chapterWiseCallback2) {
    this.chapters = arrayList;
    this.context = context;
    this.listener = chapterWiseCallback2;
  }

  @Override
  public final boolean hasStableIds() {
    return false;
  }

  @Override
  public final boolean isChildSelectable(int groupPosition, int childPosition) {
    // Children are not selectable in the list itself; taps are handled by the grid's own adapter.
    return false;
  }

  @Override
  public final int getGroupCount() {
    ArrayList<CategoryGroup> arrayList = chapters;
    return arrayList == null ? 0 : arrayList.size();
  }

  @Override
  public final int getChildrenCount(int groupPosition) {
    // There is always one child per group, since all of a group's categories share a single grid
    // row.
    return 1;
  }

  @Override
  public final Object getGroup(int groupPosition) {
    return chapters.get(groupPosition);
  }

  @Override
  public final Object getChild(int groupPosition, int childPosition) {
    // Returns the group's whole category list, matching the single child row.
    return chapters.get(groupPosition).getCategories();
  }

  @Override
  public final long getGroupId(int groupPosition) {
    return (long) groupPosition;
  }

  @Override
  public final long getChildId(int groupPosition, int childPosition) {
    return (long) childPosition;
  }

  @Override
  public final View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
    if (view == null) {
      view = LayoutInflater.from(context).inflate(LayoutRes.item_view_test_group, viewGroup, false);
    }
    TextView textView = (TextView) view.findViewById(ViewIds.tvChapterName);
    textView.setText(chapters.get(groupPosition).getName());
    // Gravity and text size are set on every call, so a reused header view gets them too.
    textView.setGravity(Gravity.CENTER_HORIZONTAL);
    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
    return view;
  }

  @Override
  public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {
    if (view == null) {
      view = LayoutInflater.from(context).inflate(LayoutRes.item_recyclerview_list, viewGroup, false);
    }
    androidx.recyclerview.widget.RecyclerView recyclerView = (RecyclerView) view.findViewById(ViewIds.rvSubCategories);
    // A new SubCategoryAdapter2 is built on each call, even when the view is reused, so the grid
    // always shows the current group. E.g. group 1 with categories A, B and C shows A and B on the
    // first grid row and C on the second; tapping C calls listener.onCategorySelected(1, C's id,
    // C's name).
    SubCategoryAdapter2 subCategoryAdapter2 = new SubCategoryAdapter2(chapters.get(groupPosition).getCategories(), context, new CategoryCallback() {
      // Reports the group position rather than the sub-category position
      @Override
      public void onCategorySelected(int position, String catId, String catName) {
        listener.onCategorySelected(groupPosition, catId, catName);
      }
    });
    recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 2));
    recyclerView.setAdapter(subCategoryAdapter2);
    recyclerView.setItemAnimator(new DefaultItemAnimator());
    return view;
  }
}
