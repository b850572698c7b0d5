// Stand-in for the MoPub SDK (ads are not rebuilt here): renders native ads mediated from AdMob.
package com.mopub.nativeads;

public class GooglePlayServicesAdRenderer extends MoPubAdRenderer {
    public GooglePlayServicesAdRenderer(MediaViewBinder mediaViewBinder) {
        super(mediaViewBinder.layoutId);
    }
}
