/*
 * Declares the single picture view of a double banner item and the bindable DoubleBanner field. A
 * subclass implements setModel to store that field and load its image url into the picture.
 */
package com.dorlevan.baseapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;

import com.dorlevan.baseapp.data.model.DoubleBanner;

public abstract class ItemDoubleBannerBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivPicture;
  @Bindable
  public DoubleBanner mModel;

  public ItemDoubleBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivPicture) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPicture = ivPicture;
  }

  public abstract void setModel(@Nullable DoubleBanner model);
}
