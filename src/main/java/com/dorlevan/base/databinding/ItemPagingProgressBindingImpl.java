/*
 * Binds the paging progress item layout, whose root is loading and whose only id view is progress;
 * it has no variables or observed fields, so a binding pass only clears its dirty flag.
 */
package com.dorlevan.base.databinding;

import android.view.View;

import com.dorlevan.base.R;

@SuppressWarnings("unchecked")
public class ItemPagingProgressBindingImpl extends ItemPagingProgressBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Index 1 in the array that mapBindings fills; index 0 is the root, which the constructor
        // casts to loading.
        sViewsWithIds.put(R.id.progress, 1);
    }
    /**
     * All bits are set until the constructor's invalidateAll narrows the value to 0x1, and any
     * nonzero value means a rebind is pending.
     */
    public long mDirtyFlags = -1L;

    public ItemPagingProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ItemPagingProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dorlevan.base.view.AspectRatioFrameLayout) bindings[0]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[1]
            );
        this.loading.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Accepts any variable id without storing it, since nothing in this binding reads
        // variables.
        return variableSet;
    }


    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole binding pass; hasPendingBindings then reports false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
