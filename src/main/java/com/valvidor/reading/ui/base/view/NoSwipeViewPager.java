/*
 * A ViewPager whose touch paging stays off until setPagingEnabled(true) and can be limited to one
 * drag direction, and whose page animations run for a fixed duration. Both touch handlers first
 * pass each event through isSwipeAllowed, which remembers where a drag began, and then require
 * pagingEnabled before deferring to ViewPager. At construction initScroller swaps ViewPager's own
 * scroller for a DurationScroller, whose length setScrollDuration changes.
 */
package com.valvidor.reading.ui.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class NoSwipeViewPager extends ViewPager {
    public enum SwipeDirection { all, left, right, none }

    private float startX;
    private boolean pagingEnabled = false;
    private SwipeDirection allowedSwipeDirection;
    private DurationScroller scroller = null;

    /**
     * Both startScroll overloads pass this.duration, 250 ms unless changed, so whatever duration
     * the pager computes is ignored.
     */
    private class DurationScroller extends Scroller {

        private int duration = 250;

        DurationScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        void setDuration(int duration) {
            this.duration = duration;
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // Ignore received duration, use fixed one instead
            super.startScroll(startX, startY, dx, dy, this.duration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            super.startScroll(startX, startY, dx, dy, this.duration);
        }
    }

    public NoSwipeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScroller();
    }

    /**
     * all and none decide at once; any other value, including the initial null, records X on
     * ACTION_DOWN and on ACTION_MOVE refuses a positive X change under right and a negative one
     * under left. Example: down at 100 then a move to 140 gives diff 40, refused under right.
     */
    private boolean isSwipeAllowed(MotionEvent event) {
        if (this.allowedSwipeDirection == SwipeDirection.all) return true;

        if (this.allowedSwipeDirection == SwipeDirection.none) return false;

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            startX = event.getX();
            return true;
        }

        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            try {
                float diff = event.getX() - startX;
                if (diff > 0 && this.allowedSwipeDirection == SwipeDirection.right)
                    return false;
                else if (diff < 0 && this.allowedSwipeDirection == SwipeDirection.left)
                    return false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return true;
    }

    private void initScroller() {
        try {
            // The field is looked up by the name given here; if getting or setting it fails, the
            // exception is swallowed and the pager keeps its own scroller.
            Field scroller = ViewPager.class.getDeclaredField("k");
            scroller.setAccessible(true);
            this.scroller = new DurationScroller(getContext(), new DecelerateInterpolator());
            scroller.set(this, this.scroller);
        } catch (Exception e) {}
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // isSwipeAllowed runs first, so startX is recorded on every down event even while paging
        // is disabled.
        return this.isSwipeAllowed(event) && pagingEnabled && super.onInterceptTouchEvent(event);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return this.isSwipeAllowed(event) && pagingEnabled && super.onTouchEvent(event);
    }

    public void setAllowedSwipeDirection(SwipeDirection direction) {
        this.allowedSwipeDirection = direction;
    }

    public void setPagingEnabled(boolean b) {
        this.pagingEnabled = b;
    }

    public void setScrollDuration(int duration) {
        this.scroller.setDuration(duration);
    }
}
