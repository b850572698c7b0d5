/*
 * Declares the binding base for the paging progress item, with its root frame and progress bar as
 * public fields that the constructor sets after the superclass constructor runs.
 */
package com.dorlevan.base.databinding;

import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.dorlevan.base.view.AspectRatioFrameLayout;

public abstract class ItemPagingProgressBinding extends ViewDataBinding {
  public final AspectRatioFrameLayout loading;

  public final ContentLoadingProgressBar progress;

  public ItemPagingProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AspectRatioFrameLayout loading, ContentLoadingProgressBar progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
    this.progress = progress;
  }
}
