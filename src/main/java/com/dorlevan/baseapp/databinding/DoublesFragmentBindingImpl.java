/*
 * Concrete binding for a layout with loading, empty and pager views. A static table maps four view
 * ids to slots 1 to 4, and mapBindings fills a five-slot array whose slot 0 is the root
 * RelativeLayout. The constructor casts the slots, clears the root tag and calls invalidateAll.
 * With no variables, setVariable rejects every id, and executeBindings only clears the dirty
 * flags.
 */
package com.dorlevan.baseapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DoublesFragmentBindingImpl extends DoublesFragmentBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each slot number must match the index that the three-argument constructor casts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(net.nextlevelmobileapps.marshmello_wallpapers.R.id.loading, 1);
        sViewsWithIds.put(com.mopub.mobileads.R.id.progress, 2);
        sViewsWithIds.put(net.nextlevelmobileapps.marshmello_wallpapers.R.id.empty, 3);
        sViewsWithIds.put(net.nextlevelmobileapps.marshmello_wallpapers.R.id.viewpager, 4);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public DoublesFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 5 is the root in slot 0 plus four mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public DoublesFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The empty frame comes from slot 3 and the loading frame from slot 1. The order follows
        // the base constructor's parameters, not the table.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a pending rebind, and 0x2 is the only bit this class
                // sets.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from construction until the first executeBindings, since the field
            // starts as all ones.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // this layout declares no variables
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound, so clearing the flags is the entire pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
