/*
 * Concrete binding for the cropper layout. A static table maps four view ids to slots 1 to 4, and
 * mapBindings walks the root to fill a five-slot array whose slot 0 is the root FrameLayout. The
 * three-argument constructor casts the slots into the base fields and clears the root tag. It then
 * calls invalidateAll, which sets a dirty bit and requests a rebind. executeBindings only clears
 * the flags, and setItem stores the image without marking anything dirty.
 */
package com.dorlevan.baseapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CropperActivityBindingImpl extends CropperActivityBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each slot number here must match the index that the three-argument constructor casts;
        // slot 0 is kept for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(net.nextlevelmobileapps.marshmello_wallpapers.R.id.crop_view, 1);
        sViewsWithIds.put(com.mopub.mobileads.R.id.progress, 2);
        sViewsWithIds.put(net.nextlevelmobileapps.marshmello_wallpapers.R.id.spinner_hint, 3);
        sViewsWithIds.put(net.nextlevelmobileapps.marshmello_wallpapers.R.id.fab, 4);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public CropperActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 5 is the root in slot 0 plus the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public CropperActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable objects are registered, so onFieldChange has
        // nothing to react to.
        super(bindingComponent, root, 0
            , (com.dorlevan.baseapp.common.cropper.CropView) bindings[1]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root's tag is cleared after mapping, and setRootTag then links this binding to the
        // root view so the binding can be looked up from it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2, rather than OR-ing it in, replaces any earlier bits; only nonzero
                // matters to hasPendingBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The result is true from construction, because the field starts as all ones, and
            // after invalidateAll. It stays true until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setItem(@Nullable com.dorlevan.baseapp.data.model.Image Item) {
        // The value is only stored. No dirty bit is set and no rebind is requested, so this call
        // refreshes no view.
        this.mItem = Item;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // 2 is the id of the "item" variable
        if (variableId == 2) {
            setItem((com.dorlevan.baseapp.data.model.Image) variable);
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
            // Zeroing under the same lock that invalidateAll uses lets hasPendingBindings turn
            // false once a pass completes.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
