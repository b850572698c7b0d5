/*
 * Gives typed access to a dialog layout's LinearLayout root and its SmileRating view, and inflates
 * that layout. The one-argument inflate uses DataBindingUtil's default binding component. The
 * two-argument form passes the caller's component to inflateInternal with no parent and no
 * attaching, so the returned root is not yet in any view tree.
 */
package com.dorlevan.baseapp.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutRatingDialogBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout ad;
    @NonNull
    public final com.hsalf.smilerating.SmileRating smileRating;
    public LayoutRatingDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout ad, com.hsalf.smilerating.SmileRating smileRating) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ad = ad;
        this.smileRating = smileRating;
    }
    @NonNull
    public static LayoutRatingDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the deprecated overload with the default component, so both paths inflate
        // the same layout.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutRatingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<LayoutRatingDialogBinding>inflateInternal(inflater, net.nextlevelmobileapps.marshmello_wallpapers.R.layout.layout_rating_dialog
        , null
        , false
        , bindingComponent);
    }
}
