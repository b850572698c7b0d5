/*
 * Declares the views and the Image variable of an image grid cell binding: the picture, the
 * LikeButton that ItemRVA wires to favourites, and the root ConstraintLayout. A subclass for the
 * layout passes the views in and implements setModel.
 */
package com.dorlevan.baseapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dorlevan.baseapp.data.model.Image;

/**
 * Binding for an image grid cell: the picture, the like button and the root layout.
 */
public abstract class ItemImageBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivPicture;
  @NonNull
  public final com.like.LikeButton likeSave;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rlImage;
  @Bindable
  public Image mModel;

  /**
   * The base class records the component, root and watched-field count before the views are kept.
   */
  public ItemImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView ivPicture, com.like.LikeButton likeSave,
      androidx.constraintlayout.widget.ConstraintLayout rlImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPicture = ivPicture;
    this.likeSave = likeSave;
    this.rlImage = rlImage;
  }

  public abstract void setModel(@Nullable Image model);
}
