/*
 * Abstract data binding base that only stores six views handed to its constructor; concrete
 * subclasses must still supply ViewDataBinding's abstract methods.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of the chat search layout, as SearchChatBinding hands them over.
 */
public abstract class BaseBinding extends ViewDataBinding {
  public final ImageView imageOne;

  public final ImageView imageTwo;

  public final ItemViewHorizontalBinding placeholder;

  public final RecyclerView recyclerView;

  public final View separator;

  public final TextView textView;

  public BaseBinding(View root, ImageView imageOne, ImageView imageTwo,
      ItemViewHorizontalBinding placeholder, RecyclerView recyclerView, View separator,
      TextView textView) {
    // Passes no binding component and zero local observable fields to ViewDataBinding, so there
    // are no fields for it to watch.
    super((Object) null, root, 0);
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.placeholder = placeholder;
    this.recyclerView = recyclerView;
    this.separator = separator;
    this.textView = textView;
  }
}
