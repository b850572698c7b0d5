/*
 * Shows a Tag in a category item by loading its image into the picture view and its name into the
 * title. setModel stores the tag, sets dirty bit 0x1 and schedules a rebind, and invalidateAll
 * sets bit 0x2. executeBindings takes and clears the flags under the lock, then reads the model
 * once and updates both views if either bit was set.
 */
package com.dorlevan.baseapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorlevan.baseapp.data.model.Tag;

public class ItemCategoryBindingImpl extends ItemCategoryBinding {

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

  public ItemCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root layout at 0, the picture at 1 and the title at 2, matching the casts
    // below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public ItemCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.dorlevan.base.view.AspectRatioImageView) bindings[1]
        , (com.dorlevan.base.view.BaseTextView) bindings[2]
        );
    this.ivPicture.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvTitle.setTag(null);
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

  public void setModel(@Nullable Tag Model) {
    this.mModel = Model;
    synchronized(this) {
      // Repeated calls before the pending rebind only OR in the same bit, so the views are updated
      // once, with the last tag set.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // 3 is the id of the "model" variable
    if (variableId == 3) {
      setModel((Tag) variable);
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
      // Copying and clearing under one lock means a setModel that arrives during the view updates
      // sets a fresh bit and gets its own rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String modelName = null;
    java.lang.String modelImage = null;
    com.dorlevan.baseapp.data.model.Tag model = mModel;

    if ((dirtyFlags & 0x3L) != 0) {



                // With a null model both values stay null and are still pushed to the views, so
                // the title is set to null and loadImage receives a null url.
                if (model != null) {
                    // read model.name
                    modelName = model.getName();
                    // read model.image
                    modelImage = model.getImage();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        com.dorlevan.baseapp.common.bindingadapter.BaseImageViewBA.loadImage(this.ivPicture, modelImage, null, null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, modelName);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): Model
      flag 1 (0x2L): null
    flag mapping end*/
}
