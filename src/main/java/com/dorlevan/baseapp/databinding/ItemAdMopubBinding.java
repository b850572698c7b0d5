/*
 * Exposes the single frame of an ad list item as a final field and declares the setter for its
 * AdMopub model, which a subclass implements.
 */
package com.dorlevan.baseapp.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlevan.baseapp.data.model.AdMopub;

public abstract class ItemAdMopubBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final FrameLayout ad;

  public ItemAdMopubBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout ad) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ad = ad;
  }

  public abstract void setModel(@Nullable AdMopub model);
}
