/*
 * Holds typed references to the views of a list layout: a state view, a loading frame with a
 * progress bar, an empty frame, and a content frame with a RecyclerView and a fast scroller. It
 * declares no bindable variables, so it only gives access to views. The constructor takes those
 * views in a fixed parameter order, and the implementing class must pass its array slots in that
 * order.
 */
package com.dorlevan.baseapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutListBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout contentList;
    @NonNull
    public final android.widget.FrameLayout empty;
    @NonNull
    public final com.futuremind.recyclerviewfastscroll.FastScroller fastscroll;
    @NonNull
    public final android.widget.FrameLayout loading;
    @NonNull
    public final androidx.core.widget.ContentLoadingProgressBar progress;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerview;
    @NonNull
    public final com.dorlevan.base.view.ContentView stateview;
    /**
     * Parameters come in alphabetical order of field name, not in the order of the
     * implementation's slot indices.
     */
    public LayoutListBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout contentList, android.widget.FrameLayout empty, com.futuremind.recyclerviewfastscroll.FastScroller fastscroll, android.widget.FrameLayout loading, androidx.core.widget.ContentLoadingProgressBar progress, androidx.recyclerview.widget.RecyclerView recyclerview, com.dorlevan.base.view.ContentView stateview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentList = contentList;
        this.empty = empty;
        this.fastscroll = fastscroll;
        this.loading = loading;
        this.progress = progress;
        this.recyclerview = recyclerview;
        this.stateview = stateview;
    }
}
