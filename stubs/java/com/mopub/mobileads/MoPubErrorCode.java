// Stand-in for the MoPub SDK (ads are not rebuilt here): why a load failed (the stand-in never fails).
package com.mopub.mobileads;

public enum MoPubErrorCode {
}
