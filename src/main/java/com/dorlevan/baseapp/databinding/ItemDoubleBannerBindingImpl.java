/*
 * Loads a DoubleBanner's image url into the picture of a banner item. Bit 0x1 marks a new model
 * from setModel and bit 0x2 a full invalidation. executeBindings snapshots and clears them, then
 * calls loadImage once if either is set, with null for the last two arguments.
 */
package com.dorlevan.baseapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorlevan.baseapp.data.model.DoubleBanner;

public class ItemDoubleBannerBindingImpl extends ItemDoubleBannerBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  public final android.widget.RelativeLayout mboundView0;

  public ItemDoubleBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: the root layout at 0 and the picture at 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  public ItemDoubleBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        );
    this.ivPicture.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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

  public void setModel(@Nullable DoubleBanner Model) {
    this.mModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Listeners on property id 3 hear of the change before the views are rebound, because
    // requestRebind only schedules executeBindings.
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // 3 is the id of the "model" variable
    if (variableId == 3) {
      // Only id 3 reaches here, and the value must be a DoubleBanner or null.
      setModel((DoubleBanner) variable);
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
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String modelImageUrl = null;
    com.dorlevan.baseapp.data.model.DoubleBanner model = mModel;

    // For example, after construction the flags hold 0x2 and mModel is null, so 0x2 & 0x3 is
    // nonzero, the url stays null and loadImage runs with a null url.
    if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.imageUrl
                    modelImageUrl = model.getImageUrl();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // The picture is reloaded on every rebind that passes the mask, even when the url has not
        // changed.
        com.dorlevan.baseapp.common.bindingadapter.BaseImageViewBA.loadImage(this.ivPicture, modelImageUrl, null, null);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): Model
      flag 1 (0x2L): null
    flag mapping end*/
}
