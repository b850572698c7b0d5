/*
 * Declares the views of an image detail item, an ad frame and the image view, with the bindable
 * Image field that the subclass's setItem stores. Both the ad frame's visibility and the picture
 * follow that item.
 */
package com.dorlevan.baseapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.dorlevan.baseapp.data.model.Image;

public abstract class ItemDetailImageBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout adVideo;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView image;
  @Bindable
  public Image mItem;

  public ItemDetailImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout adVideo, androidx.appcompat.widget.AppCompatImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adVideo = adVideo;
    this.image = image;
  }

  public abstract void setItem(@Nullable Image item);
}
