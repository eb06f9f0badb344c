/*
 * Turns the indicator's current state into one animation. startAnimation reads the animation type
 * from the shared IndicatorData and calls a run method for that type. Each run method gathers
 * positions, coordinates, sizes and duration from that data, configures the matching Animator from
 * AnimationFactory, and then either starts it or sets it to a fixed progress. The interactive flag
 * and progress field choose between those two modes; resetAnimation or setProgress sets them
 * immediately before calling startAnimation. Each run method stores its Animator in
 * currentAnimation so that cancelAnimation can stop it.
 */
package indicator.animation;

import indicator.animation.type.AnimationType;
import indicator.animation.type.Animator;
import indicator.data.IndicatorData;
import indicator.data.Orientation;
import indicator.utils.CoordinateHelper;

public class AnimationController {

    /**
     * Last Animator configured by a run method; it is null until the first non-NONE animation
     * runs, and cancelAnimation checks for that.
     */
    private Animator currentAnimation;

    private IndicatorData indicatorData;
    private AnimationFactory animationFactory;
    private AnimationFactory.ValueUpdateListener listener;

    /**
     * True after setProgress and false after resetAnimation; each run method reads it to decide
     * between setProgress(progress) and start().
     */
    private boolean interactive;
    /**
     * Fraction applied to the animator in interactive mode; resetAnimation sets it back to 0.
     */
    private float progress;

    /**
     * The same listener goes to the factory, which hands it to every animation it builds. It is
     * also kept here so the NONE case can call it directly.
     */
    public AnimationController(IndicatorData indicatorData, AnimationFactory.ValueUpdateListener listener) {
        this.animationFactory = new AnimationFactory(listener);
        this.listener = listener;
        this.indicatorData = indicatorData;
    }

    /**
     * The animation type is read from indicatorData at call time, so a type change takes effect on
     * the next reset or progress update.
     */
    private void startAnimation() {
        AnimationType animationType = indicatorData.getAnimationType();

        switch (animationType) {
            case NONE: {
                // No animator is built for NONE and the listener receives null. currentAnimation
                // is left unchanged, so cancelAnimation would still cancel the previously run
                // animator.
                listener.onValueUpdated(null);
                break;
            }

            case COLOR: {
                // COLOR goes to runFillAnimation, which builds a color animation; the FILL case
                // below goes to runFillAnimation2.
                runFillAnimation();
                break;
            }

            case SCALE: {
                runScaleAnimation();
                break;
            }

            case WORM: {
                runWormAnimation();
                break;
            }

            case FILL: {
                runFillAnimation2();
                break;
            }

            case SLIDE: {
                runSlideAnimation();
                break;
            }

            case THIN_WORM: {
                runThinWormAnimation();
                break;
            }

            case DROP: {
                runDropAnimation();
                break;
            }

            case SWAP: {
                runSwapAnimation();
                break;
            }

            case SCALE_DOWN: {
                runScaleDownAnimation();
                break;
            }
        }
    }

    /**
     * Color transition between two dots, with positions passed in unselected-then-selected order.
     */
    private void runFillAnimation() {
        int selectedPosition = indicatorData.getSelectedPosition();
        int unselectedPosition = indicatorData.getUnselectedPosition();
        long animationDuration = indicatorData.getAnimationDuration();

        Animator animation = animationFactory.colorAnimation()
                .withPosition(unselectedPosition, selectedPosition)
                .withDuration(animationDuration);

        // Interactive mode sets the animator straight to the stored progress instead of playing it
        // over the duration; every run method ends with this same branch.
        if (interactive) {
            animation.setProgress(progress);
        } else {
            animation.start();
        }

        currentAnimation = animation;
    }

    /**
     * With RTL off the unselected position is the previous one and the selected position is the
     * current one; with RTL on they are the current and next positions.
     */
    private void runDropAnimation() {
        int selectedCoordinate;
        int unselectedCoordinate;

        int unselectedPosition = indicatorData.isRtl() ? indicatorData.getCurrentPosition() : indicatorData.getPreviousPosition();
        int selectedPosition = indicatorData.isRtl() ? indicatorData.getNextPosition() : indicatorData.getCurrentPosition();

        // The unselected position's coordinate goes into selectedCoordinate and is passed to
        // withSizes first; the selected position's coordinate is passed second.
        selectedCoordinate = CoordinateHelper.getCoordinate(indicatorData, unselectedPosition);
        unselectedCoordinate = CoordinateHelper.getCoordinate(indicatorData, selectedPosition);

        int width = indicatorData.getItemWidth();
        int height = indicatorData.getItemHeight();

        // non-horizontal indicators measure along the item height
        if (indicatorData.getOrientation() != Orientation.HORIZONTAL) {
            width = height;
        }

        int radius = indicatorData.getRadius();
        long animationDuration = indicatorData.getAnimationDuration();

        // The two size arguments derive from the item extent and the radius: with width 20 and
        // radius 6 they are 20 + 18 = 38 and 20 + 6 = 26, followed by the radius itself.
        Animator animation = animationFactory.dropAnimation()
                .duration(animationDuration)
                .withSizes(
                        selectedCoordinate,
                        unselectedCoordinate,
                        width + radius * 3,
                        width + radius * 1,
                        radius);

        if (interactive) {
            animation.setProgress(progress);
        } else {
            animation.start();
        }

        currentAnimation = animation;
    }

    /**
     * Stroke-based fill transition, which needs radius and stroke width in addition to the two
     * positions.
     */
    private void runFillAnimation2() {
        int selectedPosition = indicatorData.getSelectedPosition();
        int unselectedPosition = indicatorData.getUnselectedPosition();

        int radius = indicatorData.getRadius();
        int stroke = indicatorData.getStrokeWidth();
        long animationDuration = indicatorData.getAnimationDuration();

        Animator animation = animationFactory.fillAnimation()
                .withStroke(unselectedPosition, selectedPosition, radius, stroke)
                .withDuration(animationDuration);

        if (interactive) {
            animation.setProgress(progress);
        } else {
            animation.start();
        }

        currentAnimation = animation;
    }

    /**
     * Scale transition sized by radius and scaleFactor; runScaleDownAnimation below builds the
     * same parameters but uses the scale-down animator.
     */
    private void runScaleAnimation() {
        int selectedPosition = indicatorData.getSelectedPosition();
        int unselectedPosition = indicatorData.getUnselectedPosition();

        int radius = indicatorData.getRadius();
        float scaleFactor = indicatorData.getScaleFactor();
        long animationDuration = indicatorData.getAnimationDuration();

        Animator animation = animationFactory.scaleAnimation()
                .withScale(unselectedPosition, selectedPosition, radius, scaleFactor)
                .withDuration(animationDuration);

        if (interactive) {
            animation.setProgress(progress);
        } else {
            animation.start();
        }

        currentAnimation = animation;
    }

    private void runScaleDownAnimation() {
        int selectedPosition = indicatorData.getSelectedPosition();
        int unselectedPosition = indicatorData.getUnselectedPosition();

        int radius = indicatorData.getRadius();
        float scaleFactor = indicatorData.getScaleFactor();
        long animationDuration = indicatorData.getAnimationDuration();

        Animator animation = animationFactory.scaleDownAnimation()
                .withScale(unselectedPosition, selectedPosition, radius, scaleFactor)
                .withDuration(animationDuration);

        if (interactive) {
            animation.setProgress(progress);
        } else {
            animation.start();
        }

        currentAnimation = animation;
    }

    /**
     * Uses the same RTL position choice and coordinate order as runDropAnimation, but passes only
     * the coordinates and the duration.
     */
    private void runSlideAnimation() {
        int selectedCoordinate;
        int unselectedCoordinate;

        int unselectedPosition = indicatorData.isRtl() ? indicatorData.getCurrentPosition() : indicatorData.getPreviousPosition();
        int selectedPosition = indicatorData.isRtl() ? indicatorData.getNextPosition() : indicatorData.getCurrentPosition();

        selectedCoordinate = CoordinateHelper.getCoordinate(indicatorData, unselectedPosition);
        unselectedCoordinate = CoordinateHelper.getCoordinate(indicatorData, selectedPosition);

        long animationDuration = indicatorData.getAnimationDuration();

        Animator animation = animationFactory.slideAnimation()
                .withCoordinates(selectedCoordinate, unselectedCoordinate)
                .withDuration(animationDuration);

        if (interactive) {
            animation.setProgress(progress);
        } else {
            animation.start();
        }

        currentAnimation = animation;
    }

    /**
     * Same inputs as runSlideAnimation, configured on the swap animator.
     */
    private void runSwapAnimation() {
        int selectedCoordinate;
        int unselectedCoordinate;

        int unselectedPosition = indicatorData.isRtl() ? indicatorData.getCurrentPosition() : indicatorData.getPreviousPosition();
        int selectedPosition = indicatorData.isRtl() ? indicatorData.getNextPosition() : indicatorData.getCurrentPosition();

        selectedCoordinate = CoordinateHelper.getCoordinate(indicatorData, unselectedPosition);
        unselectedCoordinate = CoordinateHelper.getCoordinate(indicatorData, selectedPosition);

        long animationDuration = indicatorData.getAnimationDuration();

        Animator animation = animationFactory.swapAnimation()
                .withCoordinates(selectedCoordinate, unselectedCoordinate)
                .withDuration(animationDuration);

        if (interactive) {
            animation.setProgress(progress);
        } else {
            animation.start();
        }

        currentAnimation = animation;
    }

    /**
     * From and to positions follow the same RTL rule as the drop animation: previous to current,
     * or current to next.
     */
    private void runThinWormAnimation() {
        int fromPosition = indicatorData.isRtl() ? indicatorData.getCurrentPosition() : indicatorData.getPreviousPosition();
        int toPosition = indicatorData.isRtl() ? indicatorData.getNextPosition() : indicatorData.getCurrentPosition();

        int fromCoordinate = CoordinateHelper.getCoordinate(indicatorData, fromPosition);
        int toCoordinate = CoordinateHelper.getCoordinate(indicatorData, toPosition);

        // True only when the target index is larger: from 2 to 3 gives true, from 3 to 1 gives
        // false, and equal positions give false.
        boolean isRightSide = toPosition > fromPosition;

        int radius = indicatorData.getRadius();
        long animationDuration = indicatorData.getAnimationDuration();

        Animator animation = animationFactory.thinWormAnimation()
                .withParams(fromCoordinate, toCoordinate, radius, isRightSide)
                .duration(animationDuration);

        if (interactive) {
            animation.setProgress(progress);
        } else {
            animation.start();
        }

        currentAnimation = animation;
    }

    /**
     * Same inputs as runThinWormAnimation, applied to the regular worm animator.
     */
    private void runWormAnimation() {
        int fromPosition = indicatorData.isRtl() ? indicatorData.getCurrentPosition() : indicatorData.getPreviousPosition();
        int toPosition = indicatorData.isRtl() ? indicatorData.getNextPosition() : indicatorData.getCurrentPosition();

        int fromCoordinate = CoordinateHelper.getCoordinate(indicatorData, fromPosition);
        int toCoordinate = CoordinateHelper.getCoordinate(indicatorData, toPosition);

        boolean isRightSide = toPosition > fromPosition;

        int radius = indicatorData.getRadius();
        long animationDuration = indicatorData.getAnimationDuration();

        Animator animation = animationFactory.wormAnimation()
                .withParams(fromCoordinate, toCoordinate, radius, isRightSide)
                .duration(animationDuration);

        if (interactive) {
            animation.setProgress(progress);
        } else {
            animation.start();
        }

        currentAnimation = animation;
    }

    /**
     * Plays the configured animation from the start over its duration rather than holding it at a
     * progress value.
     */
    public void resetAnimation() {
        interactive = false;
        progress = 0;
        startAnimation();
    }

    /**
     * Cancels only the most recently stored animator, and does nothing before any animator has
     * been created.
     */
    public void cancelAnimation() {
        if (currentAnimation != null) {
            currentAnimation.cancel();
        }
    }

    /**
     * Drives the animation manually: each call reconfigures the animator for the current type and
     * positions and sets the given progress without starting it.
     */
    public void setProgress(float progress) {
        interactive = true;
        this.progress = progress;
        startAnimation();
    }
}
