/*
 * A NestedScrollView that reports every scroll position change to one optional ScrollListener,
 * after the parent class has handled the change.
 */
package com.valvidor.reading.ui.custom_view;

import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

public class ScrollViewExt extends NestedScrollView {

    /**
     * Null means no listener. setScrollViewListener replaces any earlier listener, and passing
     * null stops the callbacks.
     */
    private ScrollListener scrollListener=null;

    public ScrollViewExt(android.content.Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ScrollViewExt(android.content.Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScrolled(this, l, t, oldl, oldt);
        }
    }

    public void setScrollViewListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    // Defining an Interface to communicate scroll events back to Java Code
    public interface ScrollListener {
        /**
         * Receives the new and previous horizontal and vertical scroll offsets.
         */
        void onScrolled(ScrollViewExt scrollView, int x, int y, int oldx, int oldy);
    }
}
