/*
 * Binds an Image to a detail item: the picture is loaded from the image and thumbnail urls, and
 * the ad frame's visibility depends on whether the status is 1. setItem sets dirty bit 0x1 and
 * invalidateAll sets bit 0x2, and each schedules a rebind. executeBindings takes and clears the
 * bits and recomputes both bindings whenever either bit is set.
 */
package com.dorlevan.baseapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorlevan.baseapp.data.model.Image;

public class ItemDetailImageBindingImpl extends ItemDetailImageBinding {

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

  public ItemDetailImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: root layout 0, image 1 and ad frame 2. The casts below take the frame from slot
    // 2 before the image from slot 1 to match the constructor's parameter order.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public ItemDetailImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        );
    this.adVideo.setTag(null);
    this.image.setTag(null);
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

  public void setItem(@Nullable Image Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Here the property id is 2, the id of the item variable, unlike the model bindings that use
    // 3.
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // 2 is the id of the "item" variable
    if (variableId == 2) {
      setItem((Image) variable);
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
    java.lang.Integer itemStatus = null;
    java.lang.String itemImageUrl = null;
    java.lang.Integer itemStatusGetValue = null;
    java.lang.String itemThumbUrl = null;
    com.dorlevan.baseapp.data.model.Image item = mItem;
    boolean itemStatusEq1 = false;

    if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.imageUrl
                    itemImageUrl = item.getImageUrl();
                    // read item.status
                    itemStatus = item.getStatus();
                    // read item.thumbUrl
                    itemThumbUrl = item.getThumbUrl();
                }
                // read (item.status) == (1)
                itemStatusGetValue = (itemStatus);
                // safeUnbox turns a null status into 0, so a missing item or status passes false
                // to setVisible. Status 1 gives 1 == 1 and passes true.
                itemStatusEq1 = (androidx.databinding.ViewDataBinding.safeUnbox(itemStatusGetValue)) == (1);
    }
    if ((dirtyFlags & 0x3L) != 0) {

        com.dorlevan.base.databinding.BaseViewBA.setVisible(this.adVideo, itemStatusEq1);
        // Both urls are passed together, so loadDetailImage decides how the thumbnail is used.
        // With a null item both urls are null.
        com.dorlevan.baseapp.common.bindingadapter.BaseImageViewBA.loadDetailImage(this.image, itemImageUrl, itemThumbUrl);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): Item
      flag 1 (0x2L): null
    flag mapping end*/
}
