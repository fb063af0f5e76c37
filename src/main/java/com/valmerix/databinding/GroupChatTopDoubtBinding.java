/*
 * Data-binding class for a layout with a scroll-view root, an optional included placeholder, a
 * card, a list and a small progress bar. The constructor collects the views into six slots and
 * hands them to the superclass. It then tags the root with this binding and schedules a first pass
 * through dirtyFlags and requestRebind. No expressions are bound, so executeBindings only clears
 * the flags that hasPendingBindings reads.
 */
package com.valmerix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.ViewIds;
import com.valmerix.base.BaseViewModel;
import com.valmerix.viewmodels.GroupChatViewModel;

public final class GroupChatTopDoubtBinding extends TopDoubtBaseBinding  {

  /**
   * Maps a view id to its slot in the bindings array. Slots 0 and 1 are not keyed here; the
   * constructor reads them as the scroll view and a RelativeLayout.
   */
  public static final SparseIntArray VIEW_ID_MAP;
  static {
    VIEW_ID_MAP = new SparseIntArray();
    VIEW_ID_MAP.put(ViewIds.placeHolder, 2);
    VIEW_ID_MAP.put(ViewIds.video_tab_1, 3);
    VIEW_ID_MAP.put(ViewIds.rvTopDoubt, 4);
    VIEW_ID_MAP.put(ViewIds.progress_bar_small_new, 5);
  }

  /**
   * Starts with every bit set, so hasPendingBindings reports true until the constructor narrows it
   * to 0x2 and executeBindings clears it.
   */
  public long dirtyFlags = -1L;

  public GroupChatTopDoubtBinding(View root) {
    this(root, mapBindings(root));
  }

  // Collects the layout's views into their binding slots.
  private static Object[] mapBindings(View root) {
    Object[] bindings = mapBindings(null, root, 6, null, VIEW_ID_MAP);
    return bindings;
  }

  private GroupChatTopDoubtBinding(View root, Object[] bindings) {
    super(root, (NestedScrollView) bindings[0],
        bindings[2] != null ? PlaceHolderBinding.bind((View) bindings[2]) : null,
        (ProgressBar) bindings[5], (RecyclerView) bindings[4], (CardView) bindings[3]);
    ((RelativeLayout) bindings[1]).setTag(null);
    scrollView.setTag(null);

    // Lets the data-binding library find this binding again from the root view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    synchronized(this) {
        // Bit 0x2 marks the initial pending pass that requestRebind asks for.
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  // Nothing to bind; only clears the pending flags.
  @Override
  protected final void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0x0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
        return false;
    }
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only variable id 1 is accepted and any other id returns false. A non-null value of another
    // type fails the cast with ClassCastException.
    if (1 == variableId) {
        GroupChatViewModel viewModel = (GroupChatViewModel) variable;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
