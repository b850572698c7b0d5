/*
 * Declares handles for a layout with an empty-state frame, a loading frame holding a progress bar,
 * and a ViewPager2. It declares no variables, so it only exposes views that a subclass finds and
 * passes in.
 */
package com.dorlevan.baseapp.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class DoublesFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout empty;

  @NonNull
  public final FrameLayout loading;

  @NonNull
  public final ContentLoadingProgressBar progress;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Stores the four views given by the subclass; each field is final and set only here.
   */
  public DoublesFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout empty, FrameLayout loading, ContentLoadingProgressBar progress,
      ViewPager2 viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.empty = empty;
    this.loading = loading;
    this.progress = progress;
    this.viewpager = viewpager;
  }
}
