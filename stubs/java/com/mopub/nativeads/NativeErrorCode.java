// Stand-in for the MoPub SDK (ads are not rebuilt here): why a native load failed (the stand-in
// never fails).
package com.mopub.nativeads;

public enum NativeErrorCode {
}
