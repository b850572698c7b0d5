// Stand-in for the MoPub SDK (ads are not rebuilt here): the reward of a watched video.
package com.mopub.common;

public class MoPubReward {
}
