/*
 * Declares typed handles for the cropper screen's crop view, floating action button, progress bar
 * and hint text, plus a nullable Image variable. A subclass locates the views and passes them to
 * the constructor. Callers supply the image through setItem.
 */
package com.dorlevan.baseapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dorlevan.baseapp.common.cropper.CropView;
import com.dorlevan.baseapp.data.model.Image;

public abstract class CropperActivityBinding extends ViewDataBinding {
  @NonNull
  public final CropView cropView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ContentLoadingProgressBar progress;

  @NonNull
  public final AppCompatTextView spinnerHint;

  @Bindable
  public Image mItem;

  /**
   * The views arrive already found in the inflated tree. Each is stored once in a final field, and
   * the local field count goes to the base class.
   */
  public CropperActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CropView cropView, FloatingActionButton fab, ContentLoadingProgressBar progress,
      AppCompatTextView spinnerHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cropView = cropView;
    this.fab = fab;
    this.progress = progress;
    this.spinnerHint = spinnerHint;
  }

  public abstract void setItem(@Nullable Image item);
}
