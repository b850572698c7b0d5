/*
 * Binds an Image model to a three-view item: the thumbnail URL goes to the image view through
 * BaseImageViewBA.loadImage, and the name goes to the title text view. Setting the model or
 * invalidating sets a bit in mDirtyFlags and asks for a rebind. executeBindings later takes and
 * clears those bits under the lock and pushes the model's values to the views. Bit 0x1 stands for
 * the model and 0x2 for a full refresh, so either bit updates both views.
 */
package com.dorlevan.baseapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorlevan.baseapp.data.model.Image;

public class ItemFeaturedVpaBindingImpl extends ItemFeaturedVpaBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    public ItemFeaturedVpaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the root and its bound views into a three-slot array whose indices
        // match the casts in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemFeaturedVpaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (com.dorlevan.base.view.BaseTextView) bindings[2]
            );
        // initialize components
        this.image.setTag(null);
        this.item.setTag(null);
        this.title.setTag(null);
        // Storing this binding on the root lets it be found again from the view; invalidateAll
        // then queues a first bind, which with no model yet passes null URL and null text.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are overwritten rather than ORed, so a pending model bit folds into
                // the refresh bit; both fall inside the 0x3 mask that executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has view updates to do.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setModel(@Nullable Image Model) {

        this.mModel = Model;
        synchronized(this) {
            // Locked because executeBindings reads and clears the same field; a bit set after its
            // snapshot stays set and causes another pass.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of property id 3 that the model changed.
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
            // Reading and clearing in one locked step keeps a change that arrives during the view
            // updates below for the next pass instead of losing it.
            mDirtyFlags = 0;
        }
        java.lang.String modelThumbUrl = null;
        java.lang.String modelName = null;
        com.dorlevan.baseapp.data.model.Image model = mModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves both values null, so the image is loaded with a null URL and
                // the title gets null text.
                if (model != null) {
                    // read model.thumbUrl
                    modelThumbUrl = model.getThumbUrl();
                    // read model.name
                    modelName = model.getName();
                }
        }
        // Example: after only setModel, dirtyFlags is 0x1 and 0x1 & 0x3 is nonzero, so both views
        // update; with no bits set neither view is touched.
        if ((dirtyFlags & 0x3L) != 0) {

            com.dorlevan.baseapp.common.bindingadapter.BaseImageViewBA.loadImage(this.image, modelThumbUrl,
                    null ,null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, modelName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
