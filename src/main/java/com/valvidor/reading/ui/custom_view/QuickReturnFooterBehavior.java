/*
 * Slides a footer out of sight while content is scrolled down, and back in as soon as it is
 * scrolled up, for a view placed in a CoordinatorLayout. onStartNestedScroll accepts only vertical
 * nested scrolls, so onNestedPreScroll receives each scroll delta, adds it to scrollOffset, and
 * starts hideFooter or showFooter. The two animation listeners write visibilityState (0 idle, 1
 * hiding, 2 showing). shouldHide and shouldShow read that state together with the view's
 * visibility, so an animation that is running or already finished is not started again.
 */
package com.valvidor.reading.ui.custom_view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

public class QuickReturnFooterBehavior extends CoordinatorLayout.Behavior<View> {

    /**
     * One FastOutSlowIn curve shared by both slides.
     */
    private static final Interpolator slideInterpolator = new FastOutSlowInInterpolator();
    private int visibilityState = 0;
    private int scrollOffset;

    /**
     * The (Context, AttributeSet) constructor lets the behavior be named in layout XML through
     * layout_behavior.
     */
    public QuickReturnFooterBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void hideFooter(final View view) {
        // Cancelling first stops a running show, so two animations never drive translationY at
        // once.
        view.animate().cancel();
        view
                .animate()
                .translationY(view.getHeight())
                .setInterpolator(slideInterpolator)
                .setDuration(200L)
                .setListener(new AnimatorListenerAdapter() {
                    // Set when this slide is cut short, for example when showFooter cancels it.
                    private boolean cancelled = false;

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        cancelled = true;
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        visibilityState = 0;
                        // A cancelled hide skips INVISIBLE, so a show that interrupted it leaves
                        // the footer on screen.
                        if (!cancelled)
                            view.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                        visibilityState = 1;
                        cancelled = false;
                        view.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * True when the footer is already hidden (invisible with no show running) or a hide is
     * running, so the caller never starts a second hide.
     */
    private boolean shouldHide(View footer) {
        return footer.getVisibility() == View.VISIBLE ? visibilityState == 1 : visibilityState != 2;
    }

    /**
     * True when the footer is already shown (visible with no hide running) or a show is running.
     */
    private boolean shouldShow(View footer) {
        return footer.getVisibility() == View.VISIBLE ? visibilityState != 1 : visibilityState == 2;
    }

    private void showFooter(final View view) {
        view.animate().cancel();
        view
                .animate()
                .translationY(0)
                .setInterpolator(slideInterpolator)
                .setDuration(200L)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        visibilityState = 0;
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                        visibilityState = 2;
                        view.setVisibility(View.VISIBLE);
                    }
                });
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dx, int dy,
                                  int[] consumed) {
        // A change of direction resets the running total, so each direction counts from zero. With
        // a 56 px footer, downward deltas of 20, 20 and 20 give 20, 40 and 60 and hide it. An
        // upward delta of -5 then resets the total and gives -5, which shows the footer again.
        if (dy > 0 && scrollOffset < 0 || dy < 0 && scrollOffset > 0) scrollOffset = 0;
        scrollOffset += dy;
        // The footer's own height is the hide threshold, while any upward movement shows it.
        // consumed is never written, so the scrolling view still receives the full delta.
        if (scrollOffset > child.getHeight() && !shouldHide(child))
            hideFooter(child);
        else if (scrollOffset < 0 && !shouldShow(child))
            showFooter(child);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild,
                                       View target, int nestedScrollAxes) {
        // Returning false for horizontal-only scrolls means no pre-scroll calls arrive for them.
        return (nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }
}
