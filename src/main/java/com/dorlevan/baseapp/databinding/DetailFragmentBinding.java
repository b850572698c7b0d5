/*
 * Declares typed handles for the detail page layout: the image, an ad frame, a loading frame with
 * progress bar, action text buttons, dividers, a bottom banner and two RecyclerViews. It also
 * holds the bindable Image that drives the image and the ad frame's visibility. A subclass
 * supplies the sixteen views through the constructor and implements setItem.
 */
package com.dorlevan.baseapp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlevan.base.view.BaseTextView;
import com.dorlevan.baseapp.data.model.Image;

public abstract class DetailFragmentBinding extends ViewDataBinding {
  /**
   * The binding step shows this frame only when the bound image's status is 1.
   */
  @NonNull
  public final FrameLayout adVideo;

  @NonNull
  public final FrameLayout bannerBottom;

  @NonNull
  public final LinearLayout btnGroup;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider4;

  /**
   * During binding this view receives both the full and the thumbnail url of the bound image.
   */
  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final FrameLayout loading;

  @NonNull
  public final ContentLoadingProgressBar progress;

  @NonNull
  public final RecyclerView recyclerviewSuggested;

  @NonNull
  public final RecyclerView recyclerviewTags;

  @NonNull
  public final BaseTextView tvDownload;

  @NonNull
  public final BaseTextView tvFavorites;

  @NonNull
  public final BaseTextView tvSet;

  @NonNull
  public final BaseTextView tvShare;

  @NonNull
  public final BaseTextView tvSuggest;

  /**
   * Set through setItem, which asks for a rebind; read only inside executeBindings, where null
   * means no urls and status 0.
   */
  @Bindable
  public Image mItem;

  /**
   * The sixteen views arrive in alphabetical field order, not slot order, and each is stored once
   * in a final field.
   */
  public DetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adVideo, FrameLayout bannerBottom, LinearLayout btnGroup, View divider,
      View divider2, View divider4, AppCompatImageView image, FrameLayout loading,
      ContentLoadingProgressBar progress, RecyclerView recyclerviewSuggested,
      RecyclerView recyclerviewTags, BaseTextView tvDownload, BaseTextView tvFavorites,
      BaseTextView tvSet, BaseTextView tvShare, BaseTextView tvSuggest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adVideo = adVideo;
    this.bannerBottom = bannerBottom;
    this.btnGroup = btnGroup;
    this.divider = divider;
    this.divider2 = divider2;
    this.divider4 = divider4;
    this.image = image;
    this.loading = loading;
    this.progress = progress;
    this.recyclerviewSuggested = recyclerviewSuggested;
    this.recyclerviewTags = recyclerviewTags;
    this.tvDownload = tvDownload;
    this.tvFavorites = tvFavorites;
    this.tvSet = tvSet;
    this.tvShare = tvShare;
    this.tvSuggest = tvSuggest;
  }

  /**
   * The implementing class stores the image, marks it dirty and requests a rebind. The views
   * change on the next executeBindings, not inside this call.
   */
  public abstract void setItem(@Nullable Image item);
}
