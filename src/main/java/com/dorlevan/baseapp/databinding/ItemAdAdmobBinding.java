/*
 * Holds the two views of an ad list item, a frame and a TemplateView, as final fields that a
 * subclass passes in from the layout. It also declares the setter for the AdAdmob model variable.
 */
package com.dorlevan.baseapp.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlevan.baseapp.common.ads.admob.TemplateView;
import com.dorlevan.baseapp.data.model.AdAdmob;

public abstract class ItemAdAdmobBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final FrameLayout ad;
  @NonNull
  public final TemplateView nativeAd;

  public ItemAdAdmobBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout ad, TemplateView nativeAd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ad = ad;
    this.nativeAd = nativeAd;
  }

  public abstract void setModel(@Nullable AdAdmob model);
}
