/*
 * Supplies one lazily created instance of each animation type, and every instance shares the
 * listener given at construction. Each getter builds its animation on the first call and returns
 * that same object afterwards. As a result, AnimationController's repeated calls reconfigure the
 * same animator object for a type rather than creating a new one each time.
 */
package indicator.animation;

import indicator.animation.type.ColorAnimation;
import indicator.animation.type.DropAnimation;
import indicator.animation.type.FillAnimation;
import indicator.animation.type.ScaleAnimation;
import indicator.animation.type.ScaleDownAnimation;
import indicator.animation.type.SlideAnimation;
import indicator.animation.type.SwapAnimation;
import indicator.animation.type.ThinWormAnimation;
import indicator.animation.type.WormAnimation;
import indicator.animation.value.IntAccessor;

public class AnimationFactory {

    /**
     * Each field is null until its getter is first called, and from then on holds the single
     * instance for this factory.
     */
    private ColorAnimation colorAnimation;
    private ScaleAnimation scaleAnimation;
    private WormAnimation wormAnimation;
    private SlideAnimation slideAnimation;
    private FillAnimation fillAnimation;
    private ThinWormAnimation thinWormAnimation;
    private DropAnimation dropAnimation;
    private SwapAnimation swapAnimation;
    private ScaleDownAnimation scaleDownAnimation;

    /**
     * Passed unchanged to every animation constructor.
     */
    private ValueUpdateListener listener;

    /**
     * Callback through which values are delivered; AnimationController also calls it with null for
     * the NONE type.
     */
    public interface ValueUpdateListener {
        void onValueUpdated(IntAccessor value);
    }

    public AnimationFactory(ValueUpdateListener listener) {
        this.listener = listener;
    }

    /**
     * Each getter below follows this pattern: create the animation on the first call, then return
     * the cached instance.
     */
    public ColorAnimation colorAnimation() {
        if (colorAnimation == null) {
            colorAnimation = new ColorAnimation(listener);
        }
        return colorAnimation;
    }

    public DropAnimation dropAnimation() {
        if (dropAnimation == null) {
            dropAnimation = new DropAnimation(listener);
        }
        return dropAnimation;
    }

    public FillAnimation fillAnimation() {
        if (fillAnimation == null) {
            fillAnimation = new FillAnimation(listener);
        }
        return fillAnimation;
    }

    public ScaleAnimation scaleAnimation() {
        if (scaleAnimation == null) {
            scaleAnimation = new ScaleAnimation(listener);
        }
        return scaleAnimation;
    }

    public ScaleDownAnimation scaleDownAnimation() {
        if (scaleDownAnimation == null) {
            scaleDownAnimation = new ScaleDownAnimation(listener);
        }
        return scaleDownAnimation;
    }

    public SlideAnimation slideAnimation() {
        if (slideAnimation == null) {
            slideAnimation = new SlideAnimation(listener);
        }
        return slideAnimation;
    }

    public SwapAnimation swapAnimation() {
        if (swapAnimation == null) {
            swapAnimation = new SwapAnimation(listener);
        }
        return swapAnimation;
    }

    public ThinWormAnimation thinWormAnimation() {
        if (thinWormAnimation == null) {
            thinWormAnimation = new ThinWormAnimation(listener);
        }
        return thinWormAnimation;
    }

    public WormAnimation wormAnimation() {
        if (wormAnimation == null) {
            wormAnimation = new WormAnimation(listener);
        }
        return wormAnimation;
    }
}
