/*
 * Clickable text span that paints its text and background with one color pair when unselected and
 * another when selected, with no underline.
 */
package text.span;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

public abstract class ColorClickableSpan extends ClickableSpan {
    /**
     * Read on each updateDrawState call, so changing it affects only later draws.
     */
    private boolean selected;
    boolean highlighted = false;
    private int normalBackgroundColor;
    private int normalTextColor;
    private int selectedTextColor;
    private int selectedBackgroundColor;

    public ColorClickableSpan(int normalTextColor, int normalBackgroundColor, int selectedTextColor, int selectedBackgroundColor) {
        super();
        this.normalBackgroundColor = normalBackgroundColor;
        this.normalTextColor = normalTextColor;

        this.selectedTextColor = selectedTextColor;
        this.selectedBackgroundColor = selectedBackgroundColor;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }


    @Override
    public void updateDrawState(TextPaint ds) {
        // The ClickableSpan super call applies the link color and underline first; the lines below
        // override both.
        super.updateDrawState(ds);
        ds.setColor(this.selected ? selectedTextColor : normalTextColor);
        ds.bgColor = this.selected ? selectedBackgroundColor : normalBackgroundColor;
        ds.setUnderlineText(false);
    }
}
