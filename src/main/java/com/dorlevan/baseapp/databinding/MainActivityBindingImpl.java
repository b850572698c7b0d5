/*
 * Links the main screen layout to its views and sets whether the noAds text is visible from the
 * adEnabled variable. The noAds view is found by its binding tag at slot 1, the other views by id
 * through sViewsWithIds, and the CoordinatorLayout root is at slot 0. setAdEnabled stores the
 * value and sets bit 0x2, and invalidateAll sets bit 0x4. executeBindings takes and clears the
 * bits under the lock, then passes the unboxed value to BaseViewBA.setVisible whenever either bit
 * was set.
 */
package com.dorlevan.baseapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorlevan.base.databinding.BaseViewBA;
import com.dorlevan.baseapp.ui.main.MainViewModel;

import net.nextlevelmobileapps.marshmello_wallpapers.R;

public class MainActivityBindingImpl extends MainActivityBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // views
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    static {
        // Id-based slots start at 2 because slot 1 is taken by the tagged noAds view.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.toolbar_title, 3);
        sViewsWithIds.put(R.id.tabs, 4);
        sViewsWithIds.put(R.id.viewPager, 5);
        sViewsWithIds.put(R.id.banner, 6);
    }

    public MainActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root, noAds, and the five views listed by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public MainActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, so the banner at slot 6 comes
        // first and noAds at slot 1 second.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[6]
            , (com.dorlevan.base.view.BaseTextView) bindings[1]
            , (com.dorlevan.base.view.StretchedTabLayout) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (com.dorlevan.base.view.BaseTextView) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            );
        // initialize components
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // noAds is the only child found by binding tag, so it is the only child tag to clear.
        this.noAds.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting with the refresh bit absorbs a pending adEnabled bit, because both
                // lie inside the 0x6 mask.
                mDirtyFlags = 0x4L;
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
    public void setViewModel(@Nullable MainViewModel ViewModel) {}

    @Override
    public void setAdEnabled(@Nullable Boolean AdEnabled) {
        this.mAdEnabled = AdEnabled;
        synchronized(this) {
            // Locked because executeBindings reads and clears mDirtyFlags; a bit set after its
            // snapshot causes another pass.
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of property id 1 that adEnabled changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // 1 is the id of the "adEnabled" variable and 4 that of "viewModel"
        if (variableId == 1) {
            // A value that is not a Boolean throws ClassCastException; null is accepted and later
            // treated as false.
            setAdEnabled((Boolean) variable);
        } else if (variableId == 4) {
            setViewModel((MainViewModel) variable);
        } else {
            return false;
        }
        return true;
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
            // Snapshot and clear in one step, so a change during the visibility update is kept for
            // the next pass.
            mDirtyFlags = 0;
        }
        java.lang.Boolean adEnabled = mAdEnabled;
        boolean adEnabledUnbox = false;

        // Mask 0x6 covers the adEnabled bit 0x2 and the refresh bit 0x4; for example, after only
        // setAdEnabled, 0x2 & 0x6 is nonzero, so the value is read.
        if ((dirtyFlags & 0x6L) != 0) {



                // read ViewDataBinding.safeUnbox(adEnabled)
                adEnabledUnbox = ViewDataBinding.safeUnbox(adEnabled);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // safeUnbox turns a null adEnabled into false, so the view always receives a primitive
            // value.
            BaseViewBA.setVisible(this.noAds, adEnabledUnbox);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): adEnabled
        flag 2 (0x4L): null
    flag mapping end*/
}
