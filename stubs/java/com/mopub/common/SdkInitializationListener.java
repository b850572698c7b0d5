// Stand-in for the MoPub SDK (ads are not rebuilt here): told when the SDK is ready.
package com.mopub.common;

public interface SdkInitializationListener {
    void onInitializationFinished();
}
