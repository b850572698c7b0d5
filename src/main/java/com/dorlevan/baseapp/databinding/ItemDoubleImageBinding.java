/*
 * Declares the views of a double image preview item: a root constraint layout, a floating action
 * button, home and lock image views and a phone frame image. The subclass fills these from its
 * bindings array and sets the button icon and the images from the bindable Image model field.
 */
package com.dorlevan.baseapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.dorlevan.baseapp.data.model.Image;

public abstract class ItemDoubleImageBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clRoot;
  @NonNull
  public final com.google.android.material.floatingactionbutton.FloatingActionButton fab;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivDoubleHome;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivDoubleLock;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivPhoneFrame;
  /**
   * Read on each rebind for its status, image url and lock image url, and null until setModel
   * runs.
   */
  @Bindable
  public Image mModel;

  public ItemDoubleImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clRoot,
      com.google.android.material.floatingactionbutton.FloatingActionButton fab,
      androidx.appcompat.widget.AppCompatImageView ivDoubleHome,
      androidx.appcompat.widget.AppCompatImageView ivDoubleLock,
      androidx.appcompat.widget.AppCompatImageView ivPhoneFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.fab = fab;
    this.ivDoubleHome = ivDoubleHome;
    this.ivDoubleLock = ivDoubleLock;
    this.ivPhoneFrame = ivPhoneFrame;
  }

  public abstract void setModel(@Nullable Image model);
}
