package com.dorlevan.baseapp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for the splash screen. No view has an id and there is no variable, so it holds nothing.
 */
public abstract class SplashActivityBinding extends ViewDataBinding {
  public SplashActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
