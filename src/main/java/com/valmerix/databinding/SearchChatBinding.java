/*
 * Data binding for a search chat layout. The constructor maps the layout's views into a
 * thirteen-slot array, hands six of them to the BaseBinding superclass, tags the root with this
 * binding and schedules a first rebind. sViewsWithIds maps each view id to its slot, and slot 0 is
 * cast to RelativeLayout. dirtyFlags tracks whether a rebind is pending: the constructor and
 * invalidateAll set it to 2 and request a rebind, and executeBindings clears it to 0 without
 * writing any view.
 */
package com.valmerix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.ViewIds;
import com.valmerix.base.BaseViewModel;
import com.valmerix.viewmodels.GroupChatViewModel;

public final class SearchChatBinding extends BaseBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * This starts with every bit set. The constructor narrows it to 2 before requestRebind runs.
     */
    public long dirtyFlags = -1L;
    
    public SearchChatBinding(View view) {
        this(view, mapBindings(view));
    }
    
    private SearchChatBinding(View root, Object[] bindings) {
        // Passes the views at ivBackButton2, ivSearch2, rvGroupChat, trans_overlay and
        // tvSearchPrompt. The placeholder in slot 1 is also passed, wrapped by
        // ItemViewHorizontalBinding.bind when present and as null otherwise.
        super(root, (ImageView) bindings[6], (ImageView) bindings[8], bindings[1] != null ? ItemViewHorizontalBinding.bind((View) bindings[1]) : null, (RecyclerView) bindings[2], (View) bindings[11], (TextView) bindings[9]);
        ((RelativeLayout) bindings[0]).setTag(null);
        // Storing the binding under the dataBinding tag lets the data binding library find this
        // binding again from its root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, (Object) this);
        // dirtyFlags is only read or written while holding this object's lock, including in executeBindings and
        // hasPendingBindings.
        synchronized (this) {
            this.dirtyFlags = (long) 2;
        }
        requestRebind();
    }

    // Collects the layout's views into an array indexed as listed in sViewsWithIds.
    private static Object[] mapBindings(View view) {
        Object[] bindings = mapBindings(null, view, 13, null, sViewsWithIds);
        return bindings;
    }
    
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.placeHolder, 1);
        sViewsWithIds.put(ViewIds.rvGroupChat, 2);
        sViewsWithIds.put(ViewIds.cvAskQuestion, 3);
        sViewsWithIds.put(ViewIds.rlSearchLayout, 4);
        sViewsWithIds.put(ViewIds.rlSearchBar, 5);
        sViewsWithIds.put(ViewIds.ivBackButton2, 6);
        sViewsWithIds.put(ViewIds.etSearch, 7);
        sViewsWithIds.put(ViewIds.ivSearch2, 8);
        sViewsWithIds.put(ViewIds.tvSearchPrompt, 9);
        sViewsWithIds.put(ViewIds.rvSuggestions, 10);
        sViewsWithIds.put(ViewIds.trans_overlay, 11);
        sViewsWithIds.put(ViewIds.tvNoResults, 12);
    }
    
    @Override
    protected final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings has run, and again after each
            // invalidateAll.
            return this.dirtyFlags != 0;
        }
    }
    
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            // For variable id 1, a value of another type throws ClassCastException here; any other
            // id returns false.
            GroupChatViewModel viewModel = (GroupChatViewModel) variable;
        } else {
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
    // Returning false means no observed field change ever marks this binding dirty.
    return false;
  }
}
