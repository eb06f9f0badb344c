/*
 * Drops repeat clicks: a click clears a static flag shared by every subclass, runs onSafeClick,
 * and a posted task restores the flag on the view's next queue turn.
 */
package ui.click;

import android.view.View;

public abstract class SafeClickListener implements View.OnClickListener {

    static boolean enabled = true;

    private static final Runnable reenableRunnable = () -> reenable();

    private static void reenable() {
        enabled = true;
    }

    @Override
    public final void onClick(View v) {

        if(enabled){

            enabled = false;
            v.post(reenableRunnable);
            onSafeClick(v);
        }
    }

    public abstract void onSafeClick(View view);
}
