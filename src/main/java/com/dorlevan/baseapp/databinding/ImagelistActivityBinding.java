/*
 * Declares handles for a list screen: a toolbar with back image, title and market image, a banner
 * frame, and an included list layout exposed as its own binding. The constructor registers that
 * included binding as contained, so its rebinds go through this binding.
 */
package com.dorlevan.baseapp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.dorlevan.base.view.BaseTextView;

public abstract class ImagelistActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout banner;

  @NonNull
  public final LayoutListBinding content;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final ImageView market;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final BaseTextView toolbarTitle;

  public ImagelistActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout banner, LayoutListBinding content, AppCompatImageView imgBack, ImageView market,
      Toolbar toolbar, BaseTextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.content = content;
    // Registering the included binding makes this binding its container. Rebind requests from the
    // included layout are then handled through this binding.
    setContainedBinding(this.content);
    this.imgBack = imgBack;
    this.market = market;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }
}
