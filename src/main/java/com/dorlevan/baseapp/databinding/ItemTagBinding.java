/*
 * Declares the single text view tvName and the bindable Tag slot mModel of the tag item layout,
 * and leaves setModel, which writes the tag into the view, to the implementing class.
 */
package com.dorlevan.baseapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dorlevan.baseapp.data.model.Tag;

public abstract class ItemTagBinding extends ViewDataBinding {
    @Bindable
    public Tag mModel;
    @NonNull
    public final com.dorlevan.base.view.BaseTextView tvName;
    public ItemTagBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorlevan.base.view.BaseTextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvName = tvName;
    }
    public abstract void setModel(@Nullable Tag Model);
}
