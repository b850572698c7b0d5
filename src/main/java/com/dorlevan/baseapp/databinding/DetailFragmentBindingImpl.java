/*
 * Concrete binding for the detail page. mapBindings fills seventeen slots: the root
 * NestedScrollView in slot 0, the image and ad frame in slots 1 and 2, and fourteen id-mapped
 * views. Two dirty bits drive updates: 0x1 is set by setItem and 0x4 by invalidateAll.
 * executeBindings tests both with the mask 0x5, reads the image's urls and status, then sets the
 * ad frame's visibility and loads the image. Because setItem only requests a rebind, views change
 * later, when the pending bindings execute.
 */
package com.dorlevan.baseapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DetailFragmentBindingImpl extends DetailFragmentBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 and 2, the image and ad frame, are not in this table. The constructor clears
        // their tags after mapping, as it does for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(net.nextlevelmobileapps.marshmello_wallpapers.R.id.divider, 3);
        sViewsWithIds.put(net.nextlevelmobileapps.marshmello_wallpapers.R.id.btn_group, 4);
        sViewsWithIds.put(net.nextlevelmobileapps.marshmello_wallpapers.R.id.tv_favorites, 5);
        sViewsWithIds.put(net.nextlevelmobileapps.marshmello_wallpapers.R.id.tv_download, 6);
        sViewsWithIds.put(net.nextlevelmobileapps.marshmello_wallpapers.R.id.tv_set, 7);
        sViewsWithIds.put(net.nextlevelmobileapps.marshmello_wallpapers.R.id.tv_share, 8);
        sViewsWithIds.put(net.nextlevelmobileapps.marshmello_wallpapers.R.id.loading, 9);
        sViewsWithIds.put(com.mopub.mobileads.R.id.progress, 10);
        sViewsWithIds.put(net.nextlevelmobileapps.marshmello_wallpapers.R.id.divider2, 11);
        sViewsWithIds.put(net.nextlevelmobileapps.marshmello_wallpapers.R.id.recyclerview_tags, 12);
        sViewsWithIds.put(net.nextlevelmobileapps.marshmello_wallpapers.R.id.divider4, 13);
        sViewsWithIds.put(net.nextlevelmobileapps.marshmello_wallpapers.R.id.tv_suggest, 14);
        sViewsWithIds.put(net.nextlevelmobileapps.marshmello_wallpapers.R.id.recyclerview_suggested, 15);
        sViewsWithIds.put(net.nextlevelmobileapps.marshmello_wallpapers.R.id.banner_bottom, 16);
    }
    // views
    @NonNull
    public final androidx.core.widget.NestedScrollView mboundView0;

    public DetailFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 17 is the root, the two views in slots 1 and 2, and the fourteen ids below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public DetailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[4]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.dorlevan.base.view.BaseTextView) bindings[6]
            , (com.dorlevan.base.view.BaseTextView) bindings[5]
            , (com.dorlevan.base.view.BaseTextView) bindings[7]
            , (com.dorlevan.base.view.BaseTextView) bindings[8]
            , (com.dorlevan.base.view.BaseTextView) bindings[14]
            );
        // Both views are read during binding, so their tags are reset here, the same way the
        // root's is.
        this.adVideo.setTag(null);
        this.image.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 sits outside the item bit 0x1, and the 0x5 mask in executeBindings covers
                // both. A full invalidate therefore re-reads the item.
                mDirtyFlags = 0x4L;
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
    public void setItem(@Nullable com.dorlevan.baseapp.data.model.Image Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR-ing keeps a pending 0x4 from invalidateAll. For example, flags of 0x4 become 0x5,
            // and both bits are cleared in one pass.
            mDirtyFlags |= 0x1L;
        }
        // 2 is the id of the "item" variable
        notifyPropertyChanged(2);
        // Only a later pass is scheduled here; mItem is already stored, and executeBindings reads
        // it then.
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if (variableId == 2) {
            // A value of the wrong type throws ClassCastException rather than returning false,
            // while null is accepted and clears the item.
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
        // The flags are copied and cleared under the lock. A setItem arriving mid-pass then sets a
        // fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading mItem once means every value below comes from the same image, even if setItem
        // runs during the pass.
        com.dorlevan.baseapp.data.model.Image item = mItem;
        String imageUrl = null;
        String thumbUrl = null;
        // The status is boxed so that a missing item leaves it null; safeUnbox turns null into 0.
        Integer status = null;
        int statusInt1 = 0;
        boolean statusBoolean0StatusInt1 = false;

        // After construction the flags are 0x4, and 0x4 & 0x5 = 0x4, so this block runs. With no
        // bits set, nothing is read and the views keep their state.
        if ((dirtyFlags & 0x5L) != 0) {

                // When item is null, both urls stay null and the status stays null, which unboxes
                // to 0.
                if (item != null) {
                    // read item.imageUrl
                    imageUrl = item.getImageUrl();
                    // read item.thumbUrl
                    thumbUrl = item.getThumbUrl();
                    // read item.status
                    status = item.getStatus();
                }


                // read ViewDataBinding.safeUnbox(item.status)
                statusInt1 = ViewDataBinding.safeUnbox(status);
                // read (ViewDataBinding.safeUnbox(item.status)) == (1)
                statusBoolean0StatusInt1 = (statusInt1) == (1);
        }
        // This test uses the same mask, so the views are written exactly when the values above
        // were computed.
        if ((dirtyFlags & 0x5L) != 0) {

            // Only a status of 1 shows the ad frame. A status of 0 or 2, a null status, or a null
            // item all yield false.
            com.dorlevan.base.databinding.BaseViewBA.setVisible(this.adVideo, statusBoolean0StatusInt1);
            // Both urls are passed as they stand, including null when there is no item.
            com.dorlevan.baseapp.common.bindingadapter.BaseImageViewBA.loadDetailImage(this.image, imageUrl, thumbUrl);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
