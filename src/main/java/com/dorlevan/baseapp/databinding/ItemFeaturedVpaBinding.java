/*
 * Declares the view fields and the Image variable of the featured pager page binding. A subclass
 * built for the layout supplies the three views and implements setModel. The constructor hands the
 * component, root and count of watched fields to ViewDataBinding, then stores the views.
 */
package com.dorlevan.baseapp.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dorlevan.baseapp.data.model.Image;

/**
 * Binding for a featured pager page: the image, the root frame (item) and the title.
 */
public abstract class ItemFeaturedVpaBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView image;
  @NonNull
  public final FrameLayout item;
  @NonNull
  public final com.dorlevan.base.view.BaseTextView title;
  @Bindable
  public Image mModel;

  /**
   * _localFieldCount is the number of observable fields the implementing binding watches; it goes
   * straight to the base class.
   */
  public ItemFeaturedVpaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView image, FrameLayout item,
      com.dorlevan.base.view.BaseTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.item = item;
    this.title = title;
  }

  public abstract void setModel(@Nullable Image model);
}
