/*
 * Declares the root card, its ViewPager and the Slider variable of the slider row binding. A
 * subclass for the layout supplies the two views through this constructor and implements setModel.
 */
package com.dorlevan.baseapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dorlevan.baseapp.data.model.Slider;

/**
 * Binding for a slider row: the root card (imgProfile) and its view pager.
 */
public abstract class ItemSliderRvaBinding extends ViewDataBinding {
  @NonNull
  public final CardView imgProfile;
  @NonNull
  public final ViewPager viewpager;
  @Bindable
  public Slider mModel;

  /**
   * The views are stored after ViewDataBinding records the component, root and field count.
   */
  public ItemSliderRvaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView imgProfile, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgProfile = imgProfile;
    this.viewpager = viewpager;
  }

  public abstract void setModel(@Nullable Slider model);
}
