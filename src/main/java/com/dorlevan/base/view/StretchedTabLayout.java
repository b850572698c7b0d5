package com.dorlevan.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;

/** TabLayout that stretches fixed-mode tabs to fill its width when they fit. */
public class StretchedTabLayout extends TabLayout {

    public StretchedTabLayout(Context context) {
        super(context);
        // Starts scrollable. onMeasure switches to fixed mode only once the measured tabs are
        // known to fit the width.
        setTabMode(MODE_SCROLLABLE);
    }

    public StretchedTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTabMode(MODE_SCROLLABLE);
    }

    public StretchedTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTabMode(MODE_SCROLLABLE);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Call super before setting mode based on child minimum measured widths.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // This can change the tab mode after super has already measured, because the widths it
        // compares only exist after that call.
        setModeAndGravity();
    }

    /** Ensures that the mode and gravity of the tabs is set so that they all fit exactly. */
    public final void setModeAndGravity() {
        final int tabCount = getTabCount();
        final int pageWidth = getMeasuredWidth();

        final int minSpaceNeeded = getMinSpaceNeededForFixedMode(tabCount);

        if (minSpaceNeeded == 0) {
            // Tabs are not measured yet, so nothing is changed.
            return;
        }

        // Example: 3 tabs whose widest is 120 px need 360 px. A 400 px width gives fixed, filled
        // tabs; a 300 px width stays scrollable.
        if (minSpaceNeeded <= pageWidth) {
            // Stretch tabs to fit the view width.
            setTabMode(TabLayout.MODE_FIXED);
            setTabGravity(TabLayout.GRAVITY_FILL);
        } else {
            // Fixed width tabs are too wide, set scrollable mode instead.
            setTabMode(TabLayout.MODE_SCROLLABLE);
        }
    }

    /** Returns the width the tabs would take as the max width × number of tabs. */
    public final int getMinSpaceNeededForFixedMode(int tabCount) {
        // Child 0 is the strip holding one view per tab. tabCount must not exceed its child count,
        // or getChildAt returns null.
        final LinearLayout tabs = (LinearLayout) getChildAt(0);

        int maxChildWidth = 0;
        for (int tabIndex = 0; tabIndex < tabCount; tabIndex++) {
            final View child = tabs.getChildAt(tabIndex);
            final int childWidth = child.getMeasuredWidth();
            if (childWidth == 0) {
                // Tab is not measured yet.
                return 0;
            }
            if (childWidth > maxChildWidth) {
                maxChildWidth = childWidth;
            }
        }
        // Every tab is counted at the widest tab's width. Zero tabs also gives 0, which the caller
        // treats as not measured and leaves the mode unchanged.
        return maxChildWidth * tabCount;
    }

}
