/*
 * Declares the views of a featured item as final fields: a picture, a root relative layout and a
 * title text. There is no model variable, so nothing in the binding itself sets these views'
 * content.
 */
package com.dorlevan.baseapp.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

public abstract class ItemFeaturedBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivPicture;
  @NonNull
  public final RelativeLayout rlNews2;
  @NonNull
  public final com.dorlevan.base.view.BaseTextView tvTitle;

  public ItemFeaturedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView ivPicture, RelativeLayout rlNews2,
      com.dorlevan.base.view.BaseTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPicture = ivPicture;
    this.rlNews2 = rlNews2;
    this.tvTitle = tvTitle;
  }
}
