// Stand-in for the MoPub SDK (ads are not rebuilt here): renders static native ads, which the blank
// ads are.
package com.mopub.nativeads;

public class MoPubStaticNativeAdRenderer extends MoPubAdRenderer {
    public MoPubStaticNativeAdRenderer(ViewBinder viewBinder) {
        super(viewBinder.layoutId);
    }
}
