/*
 * Replacement span that draws its text over a rounded rectangle filled with a fixed background
 * color, and draws the text in its own color.
 */
package text.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

public class RoundedBackgroundSpan  extends ReplacementSpan {

    /**
     * Static, so every instance shares the same corner radius of 30 canvas units.
     */
    private static int cornerRadius = 30;
    private int backgroundColor = 0;
    private int textColor = 0;

    public RoundedBackgroundSpan(int backgroundColor, int textColor) {
        super();
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
    }

    private float measureTextWidth(Paint paint, CharSequence text, int start, int end) {
        return paint.measureText(text, start, end);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        // The rectangle reaches 8 units past the text on each side and is shifted 4 units below
        // the line's top and bottom; text measured at 50 and drawn at x 10 spans 2 to 68.
        RectF rect = new RectF(x - 8, top + 4, x + 8 + measureTextWidth(paint, text, start, end), bottom + 4);
        // The paint passed in is recolored here and still holds textColor after drawing.
        paint.setColor(backgroundColor);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        paint.setColor(textColor);
        canvas.drawText(text, start, end, x, y, paint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm) {
        // Reports only the rounded text width, without the 8-unit side padding drawn in draw; fm
        // is left unchanged.
        return Math.round(paint.measureText(text, start, end));
    }
}
