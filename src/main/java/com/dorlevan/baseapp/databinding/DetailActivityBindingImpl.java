/*
 * Concrete binding for the detail screen layout. A static table gives eighteen view ids slots 1 to
 * 18, and mapBindings fills a nineteen-slot array with the root CoordinatorLayout in slot 0. The
 * three-argument constructor casts each slot into the base field of matching type, clears the root
 * tag and calls invalidateAll to mark the layout dirty. The view model variable is accepted
 * through setVariable and setViewModel but never kept. executeBindings therefore only clears the
 * dirty flags and writes nothing to the views.
 */
package com.dorlevan.baseapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DetailActivityBindingImpl extends DetailActivityBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow the layout's view order and are referenced by index in the
        // three-argument constructor. Renumbering one here means changing its cast there as well.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(net.nextlevelmobileapps.marshmello_wallpapers.R.id.viewpager, 1);
        sViewsWithIds.put(net.nextlevelmobileapps.marshmello_wallpapers.R.id.app_bar, 2);
        sViewsWithIds.put(net.nextlevelmobileapps.marshmello_wallpapers.R.id.toolbar, 3);
        sViewsWithIds.put(net.nextlevelmobileapps.marshmello_wallpapers.R.id.img_back, 4);
        sViewsWithIds.put(net.nextlevelmobileapps.marshmello_wallpapers.R.id.tv_favorites, 5);
        sViewsWithIds.put(net.nextlevelmobileapps.marshmello_wallpapers.R.id.tv_share, 6);
        sViewsWithIds.put(net.nextlevelmobileapps.marshmello_wallpapers.R.id.bottom_sheet, 7);
        sViewsWithIds.put(net.nextlevelmobileapps.marshmello_wallpapers.R.id.btn_group, 8);
        sViewsWithIds.put(net.nextlevelmobileapps.marshmello_wallpapers.R.id.tv_download, 9);
        sViewsWithIds.put(net.nextlevelmobileapps.marshmello_wallpapers.R.id.ic_ad_video, 10);
        sViewsWithIds.put(net.nextlevelmobileapps.marshmello_wallpapers.R.id.tv_set, 11);
        sViewsWithIds.put(net.nextlevelmobileapps.marshmello_wallpapers.R.id.divider, 12);
        sViewsWithIds.put(net.nextlevelmobileapps.marshmello_wallpapers.R.id.banner_up, 13);
        sViewsWithIds.put(net.nextlevelmobileapps.marshmello_wallpapers.R.id.divider2, 14);
        sViewsWithIds.put(net.nextlevelmobileapps.marshmello_wallpapers.R.id.recyclerview_tags, 15);
        sViewsWithIds.put(net.nextlevelmobileapps.marshmello_wallpapers.R.id.divider4, 16);
        sViewsWithIds.put(net.nextlevelmobileapps.marshmello_wallpapers.R.id.tv_suggest, 17);
        sViewsWithIds.put(net.nextlevelmobileapps.marshmello_wallpapers.R.id.recyclerview_suggested, 18);
    }
    // views
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public DetailActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 19 is the root in slot 0 plus the eighteen mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public DetailActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts pick slots out of order to fit the base constructor's alphabetical parameters.
        // For example, appBar comes from slot 2 and viewpager from slot 1, the last argument. A
        // slot that holds a view of another type would fail here with ClassCastException.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[13]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (com.dorlevan.base.view.BaseTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.dorlevan.base.view.BaseTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.dorlevan.base.view.BaseTextView) bindings[17]
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Calling invalidateAll at the end makes hasPendingBindings report true until the first
        // executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only this single bit is ever set in this class, so any nonzero value simply
                // means a rebind is pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags start as all ones and stay nonzero until executeBindings clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.dorlevan.baseapp.ui.detail.DetailViewModel ViewModel) {
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // 4 is the id of the "viewModel" variable
        if (variableId == 4) {
            // A value of the wrong type throws ClassCastException here instead of returning false.
            // A null value passes the cast and is accepted.
            setViewModel((com.dorlevan.baseapp.ui.detail.DetailViewModel) variable);
            return true;
        }
        // Any other id is reported as not handled by returning false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so clearing the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
