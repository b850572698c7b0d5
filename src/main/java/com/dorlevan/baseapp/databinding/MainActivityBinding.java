/*
 * Holds the main screen's views (banner frame, noAds text, tab layout, toolbar and its title, view
 * pager) and the bindable adEnabled value. The implementing class must supply setAdEnabled and
 * setViewModel. The constructor takes the views in alphabetical order, and the implementation's
 * slot indices have to be passed in that order.
 */
package com.dorlevan.baseapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dorlevan.baseapp.ui.main.MainViewModel;

public abstract class MainActivityBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout banner;
    @NonNull
    public final com.dorlevan.base.view.BaseTextView noAds;
    @NonNull
    public final com.dorlevan.base.view.StretchedTabLayout tabs;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final com.dorlevan.base.view.BaseTextView toolbarTitle;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;
    /**
     * Boxed, so it may be null; the implementation turns null into false before using it.
     */
    @Bindable
    public Boolean mAdEnabled;
    public MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout banner, com.dorlevan.base.view.BaseTextView noAds, com.dorlevan.base.view.StretchedTabLayout tabs, androidx.appcompat.widget.Toolbar toolbar, com.dorlevan.base.view.BaseTextView toolbarTitle, androidx.viewpager.widget.ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.noAds = noAds;
        this.tabs = tabs;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.viewPager = viewPager;
    }
    public abstract void setViewModel(@Nullable MainViewModel ViewModel);

    public abstract void setAdEnabled(@Nullable Boolean AdEnabled);
}
