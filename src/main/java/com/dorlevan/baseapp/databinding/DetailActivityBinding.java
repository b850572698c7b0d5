/*
 * Declares typed handles for the detail screen: an app bar with toolbar and back image, a
 * ViewPager2, a bottom sheet with action buttons, dividers, a banner frame, and two RecyclerViews.
 * A subclass finds all eighteen views and passes them to the constructor in field order. A
 * DetailViewModel can be offered through setViewModel, but this class keeps no field for it.
 */
package com.dorlevan.baseapp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.dorlevan.base.view.BaseTextView;
import com.dorlevan.baseapp.ui.detail.DetailViewModel;

public abstract class DetailActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout bannerUp;

  @NonNull
  public final NestedScrollView bottomSheet;

  @NonNull
  public final RelativeLayout btnGroup;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider4;

  @NonNull
  public final AppCompatImageView icAdVideo;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final RecyclerView recyclerviewSuggested;

  @NonNull
  public final RecyclerView recyclerviewTags;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final BaseTextView tvDownload;

  /**
   * This field is an image view despite its tv prefix, so code that expects text must not cast it
   * to a text view.
   */
  @NonNull
  public final AppCompatImageView tvFavorites;

  @NonNull
  public final BaseTextView tvSet;

  /**
   * This is also an image view rather than a text view, unlike tvDownload, tvSet and tvSuggest.
   */
  @NonNull
  public final AppCompatImageView tvShare;

  @NonNull
  public final BaseTextView tvSuggest;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * The eighteen views come in alphabetical field order. That order differs from the slot numbers
   * in the implementing class's id table, so a new view must be added in both places consistently.
   * Each view is assigned once to a final field.
   */
  public DetailActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, FrameLayout bannerUp, NestedScrollView bottomSheet,
      RelativeLayout btnGroup, View divider, View divider2, View divider4,
      AppCompatImageView icAdVideo, AppCompatImageView imgBack, RecyclerView recyclerviewSuggested,
      RecyclerView recyclerviewTags, Toolbar toolbar, BaseTextView tvDownload,
      AppCompatImageView tvFavorites, BaseTextView tvSet, AppCompatImageView tvShare,
      BaseTextView tvSuggest, ViewPager2 viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.bannerUp = bannerUp;
    this.bottomSheet = bottomSheet;
    this.btnGroup = btnGroup;
    this.divider = divider;
    this.divider2 = divider2;
    this.divider4 = divider4;
    this.icAdVideo = icAdVideo;
    this.imgBack = imgBack;
    this.recyclerviewSuggested = recyclerviewSuggested;
    this.recyclerviewTags = recyclerviewTags;
    this.toolbar = toolbar;
    this.tvDownload = tvDownload;
    this.tvFavorites = tvFavorites;
    this.tvSet = tvSet;
    this.tvShare = tvShare;
    this.tvSuggest = tvSuggest;
    this.viewpager = viewpager;
  }

  /**
   * This is the only variable the layout declares. How the model is kept, if at all, is left to
   * the subclass.
   */
  public abstract void setViewModel(@Nullable DetailViewModel viewModel);
}
