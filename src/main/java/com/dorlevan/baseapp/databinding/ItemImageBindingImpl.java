/*
 * Binds an Image model to a picture item: the thumbnail URL is loaded into ivPicture through
 * BaseImageViewBA.loadImage, and the favorited value sets the liked state of the LikeButton.
 * Setters record bits in mDirtyFlags under the lock and request a rebind. executeBindings
 * snapshots and clears them, reads the model once, and updates both views when the model bit 0x1
 * or the refresh bit 0x2 is set. A missing model or a null favorited value shows the button as not
 * liked.
 */
package com.dorlevan.baseapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorlevan.baseapp.data.model.Image;

public class ItemImageBindingImpl extends ItemImageBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    public ItemImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root ConstraintLayout, 1 the picture and 2 the like button,
        // matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.like.LikeButton) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // initialize components
        this.ivPicture.setTag(null);
        this.likeSave.setTag(null);
        this.rlImage.setTag(null);
        setRootTag(root);
        // The root tag maps the view back to this binding; invalidateAll queues a first bind,
        // which with no model shows the button unliked.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with the refresh bit; since executeBindings masks with 0x3,
                // this also covers a pending model change.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setModel(@Nullable Image Model) {

        this.mModel = Model;
        synchronized(this) {
            // Locked because executeBindings reads and clears mDirtyFlags; a bit set after its
            // snapshot triggers another pass.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property id 3 that the model changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            // Snapshot and clear happen together so that changes made while the views update are
            // kept for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String modelThumbUrl = null;
        java.lang.Boolean modelFavorited = null;
        // True when favorited is null, and also when the model is null, because modelFavorited
        // then stays null.
        boolean bindingGetterNull_6239148032747720282_com_dorlevan_baseapp_data_model_Image_getFavoritedform13 = false;
        com.dorlevan.baseapp.data.model.Image model = mModel;

        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.thumbUrl
                    modelThumbUrl = model.getThumbUrl();
                    // read model.favorited
                    modelFavorited = model.getFavorited();
                }


                // read model.favorited == null
                bindingGetterNull_6239148032747720282_com_dorlevan_baseapp_data_model_Image_getFavoritedform13 = (modelFavorited) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(bindingGetterNull_6239148032747720282_com_dorlevan_baseapp_data_model_Image_getFavoritedform13) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        // The null test has to come first because unboxing a null Boolean throws
        // NullPointerException; favorited true gives liked true, while false or null gives false.
        boolean likeSaveLiked = false;
        if ((dirtyFlags & 0x3L) != 0) {
            // read model.favorited == null ? false : model.favorited
            likeSaveLiked = ((bindingGetterNull_6239148032747720282_com_dorlevan_baseapp_data_model_Image_getFavoritedform13) ? (false) : (modelFavorited));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.dorlevan.baseapp.common.bindingadapter.BaseImageViewBA.loadImage(this.ivPicture, modelThumbUrl,
                    null ,null);
            // setLiked always receives a primitive here, never null.
            this.likeSave.setLiked(likeSaveLiked);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
        flag 2 (0x4L): model.favorited != null
        flag 3 (0x8L): model.favorited == null
    flag mapping end*/
}
