// Stand-in for the MoPub SDK (ads are not rebuilt here): a blank native ad; its view is the layout
// of its renderer, with nothing to fill in.
package com.mopub.nativeads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class NativeAd {
    private final MoPubAdRenderer renderer;

    NativeAd(MoPubAdRenderer renderer) {
        this.renderer = renderer;
    }

    public View createAdView(Context context, ViewGroup parent) {
        return renderer.createAdView(context, parent);
    }

    public void renderAdView(View view) {
    }

    public void prepare(View view) {
    }
}
