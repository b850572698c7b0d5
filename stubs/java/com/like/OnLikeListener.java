// Stand-in for the LikeButton library (not served here): the listener LikeButton calls when tapped.
package com.like;

public interface OnLikeListener {
    void liked(LikeButton likeButton);

    void unLiked(LikeButton likeButton);
}
