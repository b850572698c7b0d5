// Stand-in for recyclerviewfastscroll (not served here): a vertical strip with a handle; dragging
// along it scrolls the attached RecyclerView to the matching share of its items, and the handle
// follows the list when it scrolls by itself.
package com.futuremind.recyclerviewfastscroll;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class FastScroller extends FrameLayout {
    private final View handle;
    private RecyclerView recyclerView;

    public FastScroller(Context context) {
        this(context, null);
    }

    public FastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        handle = new View(context);
        handle.setBackgroundColor(Color.GRAY);
        // Fixed gray 8×48 dp handle, vertical only, with no bubble; attrs only reach FrameLayout,
        // whereas the library reads its handle and bubble colours and orientation from attributes.
        addView(handle, new LayoutParams(Math.round(8 * density), Math.round(48 * density)));
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                int range = rv.computeVerticalScrollRange() - rv.computeVerticalScrollExtent();
                if (range > 0 && !handle.isPressed()) {
                    moveHandle(rv.computeVerticalScrollOffset() / (float) range);
                }
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (recyclerView == null || recyclerView.getAdapter() == null) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                handle.setPressed(true);
                float fraction = Math.max(0f, Math.min(1f, event.getY() / getHeight()));
                moveHandle(fraction);
                int count = recyclerView.getAdapter().getItemCount();
                if (count > 0) recyclerView.scrollToPosition(Math.round(fraction * (count - 1)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handle.setPressed(false);
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void moveHandle(float fraction) {
        handle.setY(fraction * (getHeight() - handle.getHeight()));
    }
}
