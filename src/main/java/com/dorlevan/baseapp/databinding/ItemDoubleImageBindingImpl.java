/*
 * Binds an Image to a double preview item: the image url goes to the home view and to mboundView1,
 * the lock url goes to the lock view, and the status picks the button icon. The setter and
 * invalidateAll set dirty bits and schedule a rebind. executeBindings snapshots and clears the
 * bits under the lock, then updates all four views together whenever bit 0x1 or 0x2 is set.
 */
package com.dorlevan.baseapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorlevan.baseapp.data.model.Image;

import net.nextlevelmobileapps.marshmello_wallpapers.R;

public class ItemDoubleImageBindingImpl extends ItemDoubleImageBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The phone frame is found by id into slot 5 and has no binding expression, so executeBindings
    // never touches it.
    sViewsWithIds.put(R.id.iv_phone_frame, 5);
  }
  // views
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView mboundView1;

  public ItemDoubleImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: root 0, mboundView1 1, home 2, lock 3, button 4 and phone frame 5. The casts
    // below pass them in the parent constructor's field order.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  public ItemDoubleImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        );
    this.clRoot.setTag(null);
    this.fab.setTag(null);
    this.ivDoubleHome.setTag(null);
    this.ivDoubleLock.setTag(null);
    this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Runs after every view field is assigned, so the rebind it schedules finds all four bound
    // views.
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

  public void setModel(@Nullable Image Model) {
    this.mModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Property id 3 is the model variable, the same id that setVariable checks.
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // 3 is the id of the "model" variable
    if (variableId == 3) {
      setModel((Image) variable);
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
    java.lang.Integer modelStatus = null;
    java.lang.String modelImageUrl = null;
    boolean modelStatusEq3 = false;
    java.lang.Integer modelStatusGetValue = null;
    android.graphics.drawable.Drawable modelStatusEq3DoneWhiteFabJavaLangObjectNull = null;
    java.lang.String modelLockImageUrl = null;
    com.dorlevan.baseapp.data.model.Image model = mModel;

    if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.status
                    modelStatus = model.getStatus();
                    // read model.imageUrl
                    modelImageUrl = model.getImageUrl();
                    // read model.lockImageUrl
                    modelLockImageUrl = model.getLockImageUrl();
                }


                // read (model.status) == (3)
                modelStatusGetValue = (modelStatus);
                // safeUnbox maps a null status to 0. For example, status 3 gives true and the play
                // icon, while null, 0 or 1 give false and the done icon.
                modelStatusEq3 = (androidx.databinding.ViewDataBinding.safeUnbox(modelStatusGetValue)) == (3);
            if((dirtyFlags & 0x3L) != 0) {
                if(modelStatusEq3) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read (model.status) == (3) ? @drawable/ic_play_arrow_white_32dp : @drawable/ic_done_white_32dp
                modelStatusEq3DoneWhiteFabJavaLangObjectNull = ((modelStatusEq3) ? (getDrawableFromResource(fab, R.drawable.ic_play_arrow_white_32dp)) : (getDrawableFromResource(fab, R.drawable.ic_done_white_32dp)));
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // The chosen drawable is set on the button even when the model is null, which gives the
        // done icon.
        androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.fab, modelStatusEq3DoneWhiteFabJavaLangObjectNull);
        com.dorlevan.baseapp.common.bindingadapter.BaseImageViewBA.loadImage(this.ivDoubleHome, modelImageUrl, null, null);
        com.dorlevan.baseapp.common.bindingadapter.BaseImageViewBA.loadImage(this.ivDoubleLock, modelLockImageUrl, null, null);
        // The same image url feeds both the home view and mboundView1, and with a null model all
        // three loads get a null url.
        com.dorlevan.baseapp.common.bindingadapter.BaseImageViewBA.loadImage(this.mboundView1, modelImageUrl, null, null);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): Model
      flag 1 (0x2L): null
    flag mapping end*/
}
