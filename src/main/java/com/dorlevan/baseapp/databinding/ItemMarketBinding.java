/*
 * Declares the picture, the title and the Recommended variable of a recommended app row binding. A
 * subclass for the layout supplies the views and implements setModel, which ItemRVA calls for each
 * row.
 */
package com.dorlevan.baseapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dorlevan.baseapp.data.model.Recommended;

/**
 * Binding for a recommended app row: its picture and its title.
 */
public abstract class ItemMarketBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivPicture;
  @NonNull
  public final com.dorlevan.base.view.BaseTextView tvTitle;
  @Bindable
  public Recommended mModel;

  /**
   * The component, root and watched-field count go to ViewDataBinding first.
   */
  public ItemMarketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView ivPicture,
      com.dorlevan.base.view.BaseTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPicture = ivPicture;
    this.tvTitle = tvTitle;
  }

  public abstract void setModel(@Nullable Recommended model);
}
