// Stand-in for the MoPub SDK (ads are not rebuilt here): makes a native ad's view by inflating the
// layout of its binder.
package com.mopub.nativeads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class MoPubAdRenderer {
    private final int layoutId;

    MoPubAdRenderer(int layoutId) {
        this.layoutId = layoutId;
    }

    View createAdView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(layoutId, parent, false);
    }
}
