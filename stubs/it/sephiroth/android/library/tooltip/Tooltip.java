// Stand-in for the it.sephiroth target-tooltip library (it.sephiroth.android.library.tooltip),
// which the registry does not serve: a popup showing the text next to its anchor, shown after the
// show delay and closed by its close policy (a tap inside or outside, or the timeout).
package it.sephiroth.android.library.tooltip;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

public final class Tooltip {

    /**
     * Only BOTTOM exists in this stub, while the library's Gravity also has other sides, such as
     * TOP, LEFT and RIGHT.
     */
    public enum Gravity {
        BOTTOM
    }

    public interface TooltipView {
        void show();

        void hide();
    }

    public static TooltipView make(Context context, Builder builder) {
        return new PopupTooltip(context, builder);
    }

    public static final class ClosePolicy {
        boolean touchInside;
        boolean touchOutside;

        /**
         * The consume flag is ignored in this stub, and its touch interceptor never consumes a
         * touch; in the library the flag decides whether the touch that closes the tooltip is
         * consumed.
         */
        public ClosePolicy insidePolicy(boolean touch, boolean consume) {
            touchInside = touch;
            return this;
        }

        public ClosePolicy outsidePolicy(boolean touch, boolean consume) {
            touchOutside = touch;
            return this;
        }
    }

    public static final class Builder {
        final int id;
        View anchor;
        Gravity gravity = Gravity.BOTTOM;
        ClosePolicy closePolicy = new ClosePolicy();
        long closeDelay;
        long activateDelay;
        long showDelay;
        CharSequence text;
        int styleId;
        int maxWidth;

        public Builder(int id) {
            this.id = id;
        }

        public Builder anchor(View view, Gravity gravity) {
            this.anchor = view;
            this.gravity = gravity;
            return this;
        }

        public Builder closePolicy(ClosePolicy policy, long milliseconds) {
            this.closePolicy = policy;
            this.closeDelay = milliseconds;
            return this;
        }

        public Builder activateDelay(long value) {
            this.activateDelay = value;
            return this;
        }

        public Builder showDelay(long value) {
            this.showDelay = value;
            return this;
        }

        public Builder text(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder withStyleId(int styleId) {
            this.styleId = styleId;
            return this;
        }

        public Builder maxWidth(int maxWidth) {
            this.maxWidth = maxWidth;
            return this;
        }

        /**
         * The argument is ignored: this stub never draws an arrow, while the library draws one
         * pointing at the anchor when it is true.
         */
        public Builder withArrow(boolean value) {
            return this;
        }

        public Builder withOverlay(boolean value) {
            return this;
        }

        public Builder build() {
            return this;
        }
    }

    private static final class PopupTooltip implements TooltipView {
        private final Builder builder;
        private final PopupWindow popup;
        private long shownAt;

        PopupTooltip(Context context, Builder builder) {
            this.builder = builder;
            TextView textView = builder.styleId != 0
                    ? new TextView(context, null, 0, builder.styleId) : new TextView(context);
            textView.setText(builder.text);
            if (builder.maxWidth > 0) {
                textView.setMaxWidth(builder.maxWidth);
            }
            popup = new PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popup.setOutsideTouchable(builder.closePolicy.touchOutside);
            popup.setTouchInterceptor(this::onTouch);
        }

        private boolean onTouch(View view, MotionEvent event) {
            // The close policy applies only once the activate delay has passed.
            if (SystemClock.uptimeMillis() - shownAt < builder.activateDelay) {
                return false;
            }
            boolean outside = event.getAction() == MotionEvent.ACTION_OUTSIDE;
            if (event.getAction() == MotionEvent.ACTION_DOWN && builder.closePolicy.touchInside
                    || outside && builder.closePolicy.touchOutside) {
                hide();
            }
            return false;
        }

        @Override
        public void show() {
            builder.anchor.postDelayed(this::showNow, builder.showDelay);
        }

        private void showNow() {
            View anchor = builder.anchor;
            if (!anchor.isAttachedToWindow() || popup.isShowing()) {
                return;
            }
            // BOTTOM, the one gravity the app asks for: below the anchor.
            popup.showAsDropDown(anchor);
            shownAt = SystemClock.uptimeMillis();
            if (builder.closeDelay > 0) {
                anchor.postDelayed(this::hide, builder.closeDelay);
            }
        }

        @Override
        public void hide() {
            if (popup.isShowing()) {
                popup.dismiss();
            }
        }
    }
}
