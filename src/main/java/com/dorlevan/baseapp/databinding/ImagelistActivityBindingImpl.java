/*
 * Concrete binding for the list screen, one of whose views is an included list layout with its own
 * binding. mapBindings fills eight slots: the root CoordinatorLayout in 0, the LinearLayout
 * holding the include in 1, the included binding in 2, and five id-mapped views. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each forward to the included binding.
 * That lets one call on this binding drive the whole screen, while its own flags only mark that a
 * pass is due.
 */
package com.dorlevan.baseapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ImagelistActivityBindingImpl extends ImagelistActivityBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 8 must equal the slot count passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // Inside slot 1, the layout named layout_list is included and its binding is placed in
        // slot 2, matching the LayoutListBinding cast below.
        sIncludes.setIncludes(1
            , new String[] {"layout_list"}
            , new int[] {2}
            , new int[] {net.nextlevelmobileapps.marshmello_wallpapers.R.layout.layout_list});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(net.nextlevelmobileapps.marshmello_wallpapers.R.id.toolbar, 3);
        sViewsWithIds.put(net.nextlevelmobileapps.marshmello_wallpapers.R.id.img_back, 4);
        sViewsWithIds.put(net.nextlevelmobileapps.marshmello_wallpapers.R.id.toolbar_title, 5);
        sViewsWithIds.put(net.nextlevelmobileapps.marshmello_wallpapers.R.id.market, 6);
        sViewsWithIds.put(net.nextlevelmobileapps.marshmello_wallpapers.R.id.banner, 7);
    }
    // views
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @Nullable
    public final android.widget.LinearLayout mboundView1;

    public ImagelistActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 8 is the root, the include's parent, the included binding and five id-mapped
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ImagelistActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[7]
            , (com.dorlevan.baseapp.databinding.LayoutListBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (com.dorlevan.base.view.BaseTextView) bindings[5]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only this bit is set here. A nonzero value is all that hasPendingBindings
                // checks.
                mDirtyFlags = 0x4L;
        }
        // The included layout is invalidated as well, so both refresh on the next pass.
        content.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flags are zero.
        if (content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The same owner is passed down so the included layout observes with the same lifecycle as
        // this one.
        content.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Every id returns false; the included layout's variables are not reachable through this
     * method.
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
            mDirtyFlags = 0;
        }
        // The included binding's pending work runs after this binding's flags are cleared, in the
        // same pass.
        executeBindingsOn(content);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
