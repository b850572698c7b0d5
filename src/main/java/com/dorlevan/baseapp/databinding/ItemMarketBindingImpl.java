/*
 * Binds a Recommended model to an item with a picture and a title: getImage feeds
 * BaseImageViewBA.loadImage for ivPicture, and getName goes to tvTitle. setModel sets bit 0x1 and
 * invalidateAll sets bit 0x2, and each requests a rebind. executeBindings takes and clears the
 * bits under the lock and updates both views if either bit was set.
 */
package com.dorlevan.baseapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorlevan.baseapp.data.model.Recommended;

public class ItemMarketBindingImpl extends ItemMarketBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ItemMarketBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root LinearLayout, 1 the picture and 2 the title, matching the
        // casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemMarketBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.dorlevan.base.view.BaseTextView) bindings[2]
            );
        // initialize components
        this.ivPicture.setTag(null);
        // The root at slot 0 is kept here because the base constructor receives only the picture
        // and title views.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // The root tag lets the view be mapped back to this binding; invalidateAll queues a first
        // bind that shows null values until a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting with the refresh bit absorbs any pending model bit; both lie inside
                // the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a bind is still owed.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setModel(@Nullable Recommended Model) {

        this.mModel = Model;
        synchronized(this) {
            // Shares the lock with executeBindings so that setting a bit and clearing the flags
            // cannot interleave.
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
            setModel((Recommended) variable);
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
            // Clearing at the moment of reading keeps changes that arrive during the updates below
            // for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String modelName = null;
        java.lang.String modelImage = null;
        com.dorlevan.baseapp.data.model.Recommended model = mModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, both the image URL and the title stay null and are still
                // pushed to the views.
                if (model != null) {
                    // read model.name
                    modelName = model.getName();
                    // read model.image
                    modelImage = model.getImage();
                }
        }
        // Example: invalidateAll alone leaves 0x2, and 0x2 & 0x3 is nonzero, so both views refresh
        // from the current model.
        if ((dirtyFlags & 0x3L) != 0) {

            com.dorlevan.baseapp.common.bindingadapter.BaseImageViewBA.loadImage(this.ivPicture, modelImage,
                    null ,null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, modelName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
