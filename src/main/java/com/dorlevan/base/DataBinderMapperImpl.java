/*
 * Maps this module's one binding layout to its binding class. A layout id first goes through
 * INTERNAL_LAYOUT_ID_LOOKUP, and a nonzero index means the layout belongs here; the root view's
 * tag then picks the binding. getLayoutId runs the reverse lookup from tag to layout id.
 * collectDependencies hands the adapters library's mapper to the merging mapper so that it is
 * loaded too.
 */
package com.dorlevan.base;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorlevan.base.databinding.ItemPagingProgressBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Mapper for the base module's only binding layout, item_paging_progress.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps a layout resource id to a local index. SparseIntArray.get returns 0 for a key that was
     * never put, so 0 means the layout is not this module's.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_paging_progress, 1);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                // Only the tag can tell which binding to build, so a view without one is rejected.
                throw new RuntimeException("view must have a tag");
            }
            if ("layout/item_paging_progress_0".equals(tag)) {
                return new ItemPagingProgressBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_paging_progress is invalid. Received: " + tag);
        }
        // Null tells the merging mapper that this layout is not handled here, so another mapper
        // can try.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout here has several root views.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Any other tag gives 0, the same "not mine" answer as the forward lookup.
        return "layout/item_paging_progress_0".equals(tag) ? R.layout.item_paging_progress : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // This module's layout declares no variables.
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
