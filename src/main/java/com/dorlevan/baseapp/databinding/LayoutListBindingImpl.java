/*
 * Wires the list layout's views into LayoutListBinding: none of them carries a binding tag, so
 * each is found by its resource id through sViewsWithIds and placed into the slot that id maps to.
 * The SwipeRefreshLayout root sits at slot 0. No data reaches the views; mDirtyFlags only records
 * whether a rebind is pending, and executeBindings clears it.
 */
package com.dorlevan.baseapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.nextlevelmobileapps.marshmello_wallpapers.R;

public class LayoutListBindingImpl extends LayoutListBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // views
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout mboundView0;

    static {
        // These slot numbers decide which cast in the constructor applies to each view, so
        // changing one means changing the matching index below.
        sViewsWithIds.put(R.id.stateview, 1);
        sViewsWithIds.put(R.id.loading, 2);
        sViewsWithIds.put(com.mopub.mobileads.R.id.progress, 3);
        sViewsWithIds.put(R.id.empty, 4);
        sViewsWithIds.put(R.id.content_list, 5);
        sViewsWithIds.put(R.id.recyclerview, 6);
        sViewsWithIds.put(R.id.fastscroll, 7);
    }

    public LayoutListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus the seven views listed by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public LayoutListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, so slot 5 (content_list) comes
        // first and slot 1 (stateview) comes last.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[4]
            , (com.futuremind.recyclerviewfastscroll.FastScroller) bindings[7]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.dorlevan.base.view.ContentView) bindings[1]
            );
        // initialize components
        this.mboundView0 = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0];
        // The root is kept here because the base class has no field for it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, the full-refresh bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Returns false for every id, so callers can tell that no variable was taken.
     */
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
        synchronized(this) {
            // Clearing the flags is the whole bind step, since no view takes data.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
