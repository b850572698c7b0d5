// Stand-in for the LikeButton library (not served here): an image button that toggles between a
// liked and an unliked look on each tap and tells its OnLikeListener.
package com.like;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

public class LikeButton extends AppCompatImageButton {
    private boolean liked;
    private OnLikeListener onLikeListener;

    public LikeButton(Context context) {
        this(context, null);
    }

    public LikeButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LikeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackground(null);
        showState();
        setOnClickListener(v -> {
            setLiked(!liked);
            if (onLikeListener != null) {
                if (liked) onLikeListener.liked(this);
                else onLikeListener.unLiked(this);
            }
        });
    }

    public void setLiked(Boolean liked) {
        this.liked = liked;
        showState();
    }

    public boolean isLiked() {
        return liked;
    }

    public void setOnLikeListener(OnLikeListener onLikeListener) {
        this.onLikeListener = onLikeListener;
    }

    // A filled circle when liked, an outlined one when not.
    private void showState() {
        int size = Math.round(24 * getResources().getDisplayMetrics().density);
        GradientDrawable icon = new GradientDrawable();
        icon.setShape(GradientDrawable.OVAL);
        icon.setSize(size, size);
        icon.setColor(liked ? Color.RED : Color.TRANSPARENT);
        icon.setStroke(Math.max(1, size / 12), liked ? Color.RED : Color.WHITE);
        setImageDrawable(icon);
    }
}
