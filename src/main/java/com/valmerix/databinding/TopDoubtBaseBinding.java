/*
 * Holds five views handed in by a subclass, one of them a nested PlaceHolderBinding, as final
 * fields on top of ViewDataBinding. The class is abstract, so only subclasses are ever created.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of the group chat's top doubt layout, as GroupChatTopDoubtBinding hands them over.
 */
public abstract class TopDoubtBaseBinding extends ViewDataBinding {
  public final NestedScrollView scrollView;

  public final PlaceHolderBinding placeholder;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  public final CardView cardView;

  public TopDoubtBaseBinding(View root, NestedScrollView scrollView, PlaceHolderBinding placeholder,
      ProgressBar progressBar, RecyclerView recyclerView, CardView cardView) {
    // Passes a null binding component and zero local observable fields to ViewDataBinding, so this
    // binding tracks no observable data of its own.
    super((Object) null, root, 0);
    this.scrollView = scrollView;
    this.placeholder = placeholder;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.cardView = cardView;
  }
}
