/*
 * Declares the views of a category list item, an aspect-ratio image and a title text. It also
 * holds the bindable Tag model field that the subclass's setter stores and its rebind reads.
 */
package com.dorlevan.baseapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.dorlevan.base.view.AspectRatioImageView;
import com.dorlevan.base.view.BaseTextView;
import com.dorlevan.baseapp.data.model.Tag;

public abstract class ItemCategoryBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final AspectRatioImageView ivPicture;
  @NonNull
  public final BaseTextView tvTitle;
  /**
   * Stays null until setModel is called, and the subclass reads it during each rebind.
   */
  @Bindable
  public Tag mModel;

  public ItemCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AspectRatioImageView ivPicture, BaseTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPicture = ivPicture;
    this.tvTitle = tvTitle;
  }

  public abstract void setModel(@Nullable Tag model);
}
