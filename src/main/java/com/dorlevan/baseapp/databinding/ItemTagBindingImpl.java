/*
 * Shows a Tag as a hashtag: executeBindings puts "#" in front of the tag's name and sets the
 * result on tvName. setModel stores the model and sets bit 0x1, and invalidateAll sets bit 0x2.
 * Both lead through requestRebind to executeBindings, which snapshots and clears the bits under
 * the lock. The root CardView is held in mboundView0 because the base constructor takes only the
 * text view.
 */
package com.dorlevan.baseapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorlevan.baseapp.data.model.Tag;

public class ItemTagBindingImpl extends ItemTagBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.cardview.widget.CardView mboundView0;

    public ItemTagBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 for the CardView root and 1 for the name text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ItemTagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dorlevan.base.view.BaseTextView) bindings[1]
            );
        // initialize components
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // The root tag maps the view back to this binding; the first bind runs with no model and
        // shows "#null".
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting with the refresh bit absorbs a pending model bit, because both lie
                // inside the 0x3 mask.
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
    public void setModel(@Nullable Tag Model) {

        this.mModel = Model;
        synchronized(this) {
            // Locked together with the read-and-clear in executeBindings so that no bit is lost
            // between them.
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
            setModel((Tag) variable);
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
            // Snapshot and clear in one step; a change made during the text update stays set for
            // another pass.
            mDirtyFlags = 0;
        }
        java.lang.String modelName = null;
        java.lang.String stringFormatModelName = null;
        com.dorlevan.baseapp.data.model.Tag model = mModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves modelName null, and the concatenation below still runs.
                if (model != null) {
                    // read model.name
                    modelName = model.getName();
                }
            // read ("#") + (model.name)
            stringFormatModelName = ("#") + (modelName);
        }
        // Example: a name "sunset" gives "#sunset"; a null model or name gives "#null", because
        // Java string concatenation writes null as the word null.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, stringFormatModelName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
