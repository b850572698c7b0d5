// Stand-in for the SmileRating library (not served here): a row of five faces to pick a rating
// from 1 (worst) to 5 (best); getRating() is 0 until one is picked.
package com.hsalf.smilerating;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SmileRating extends LinearLayout {
    public interface OnRatingSelectedListener {
        void onRatingSelected(int level, boolean reselected);
    }

    private static final String[] FACES = {"\uD83D\uDE20", "\uD83D\uDE41", "\uD83D\uDE10", "\uD83D\uDE42", "\uD83D\uDE00"};

    private int rating;
    private OnRatingSelectedListener onRatingSelectedListener;

    public SmileRating(Context context) {
        this(context, null);
    }

    public SmileRating(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < FACES.length; i++) {
            final int level = i + 1;
            TextView face = new TextView(context);
            face.setText(FACES[i]);
            face.setGravity(Gravity.CENTER);
            face.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
            face.setAlpha(0.4f);
            face.setOnClickListener(v -> select(level));
            addView(face, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    private void select(int level) {
        boolean reselected = level == rating;
        rating = level;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setAlpha(i == level - 1 ? 1f : 0.4f);
        }
        if (onRatingSelectedListener != null) {
            onRatingSelectedListener.onRatingSelected(level, reselected);
        }
    }

    public int getRating() {
        return rating;
    }

    public void setOnRatingSelectedListener(OnRatingSelectedListener onRatingSelectedListener) {
        this.onRatingSelectedListener = onRatingSelectedListener;
    }
}
