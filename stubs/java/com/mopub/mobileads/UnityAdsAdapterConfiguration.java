// Stand-in for the MoPub SDK (ads are not rebuilt here): names a mediated network.
package com.mopub.mobileads;

public class UnityAdsAdapterConfiguration {
}
