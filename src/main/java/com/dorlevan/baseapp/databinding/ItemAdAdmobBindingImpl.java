/*
 * Builds the ad item binding from a view tree and tracks whether a rebind is pending. The
 * constructor maps the root into slot 0 and the native ad view into slot 1, then marks everything
 * dirty. executeBindings only clears those flags, since no view value here depends on the model.
 */
package com.dorlevan.baseapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorlevan.baseapp.data.model.AdAdmob;

import net.nextlevelmobileapps.marshmello_wallpapers.R;

public class ItemAdAdmobBindingImpl extends ItemAdAdmobBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Views without a binding expression are found by id, and the native ad view goes to slot 1 of
    // the array that mapBindings fills.
    sViewsWithIds.put(R.id.native_ad, 1);
  }
  // dirty flag
  public long mDirtyFlags = -1L;

  public ItemAdAdmobBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 2 is the size of the bindings array: slot 0 for the root frame and slot 1 for the native
    // ad view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  public ItemAdAdmobBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[0]
        , (com.dorlevan.baseapp.common.ads.admob.TemplateView) bindings[1]
        );
    this.ad.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting bit 0x2 alone is enough to make hasPendingBindings report true until
        // executeBindings runs.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public void setModel(@Nullable AdAdmob Model) {
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // 3 is the id of the "model" variable
    if (variableId == 3) {
      setModel((AdAdmob) variable);
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
