/*
 * Holds the views of a card that contains a ViewPager: the card is the root at slot 0, and the
 * pager is found by its id through sViewsWithIds at slot 1. No data is bound, so executeBindings
 * only clears the dirty bits; hasPendingBindings then reports false until invalidateAll sets 0x2
 * again. setVariable accepts id 3, hands the value to setModel and returns true.
 */
package com.dorlevan.baseapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorlevan.baseapp.data.model.Slider;

import net.nextlevelmobileapps.marshmello_wallpapers.R;

public class ItemSliderRvaBindingImpl extends ItemSliderRvaBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The pager is looked up by this resource id and placed into slot 1 of the binding array.
        sViewsWithIds.put(R.id.viewpager, 1);
    }

    public ItemSliderRvaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 for the CardView root and 1 for the ViewPager.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ItemSliderRvaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            );
        // initialize components
        this.imgProfile.setTag(null);
        // The root tag maps the view back to this binding; invalidateAll marks a pending bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a rebind as pending.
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
    public void setModel(@Nullable Slider Model) {}

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // 3 is the id of the "model" variable
        if (variableId == 3) {
            // A value that is not a Slider throws ClassCastException here; null passes the cast.
            setModel((Slider) variable);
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
            // Clearing the flags is the whole bind step, since no view takes data.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
