// Stand-in for the Google Mobile Ads SDK (ads are not rebuilt here): names the AdMob network in
// AdRequest.Builder.addNetworkExtrasBundle.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
