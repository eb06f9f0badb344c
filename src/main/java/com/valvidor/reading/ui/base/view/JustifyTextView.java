/*
 * Draws a TextView's text itself, line by line, stretching the spaces in each line so it fills the
 * width between the paddings. onDraw hands the canvas to drawJustifiedText, which reads the line
 * breaks from the view's Layout, trims edge spaces, reorders right-to-left lines through
 * reorderRtl and passes each line to drawJustifiedLine. The two share state through fields:
 * drawJustifiedText sets paint, availableWidth, spaceWidth, rtl and lastLine and moves baselineY
 * down after each line, while drawJustifiedLine reads them to place one character at a time.
 */
package com.valvidor.reading.ui.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public class JustifyTextView extends AppCompatTextView {


    /**
     * Chooses in onDraw between the justified path and the stock TextView drawing; it is set only
     * here.
     */
    private boolean justifyEnabled = true;
    /**
     * True while the current line ends its paragraph, meaning the view's last line or a line
     * ending in a newline; such lines are drawn without stretching.
     */
    private boolean lastLine = false;


    public JustifyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    /**
     * Y of the baseline for the next line to draw; starts at the text size and grows by one line
     * height per line, blank ones included.
     */
    private float baselineY;



    private float availableWidth;
    private float spaceWidth;
    TextPaint paint;

    /**
     * bottom is the natural width of the line as laid out, so lineSpacing is the slack to share
     * out, and each space advances by slack / (words - 1) plus its own width. Example: with
     * availableWidth 300, natural width 260 and three words, each of the two spaces advances 20
     * plus spaceWidth, putting the last word flush at the far edge.
     */
    private void drawJustifiedLine(Canvas c, String targetLine, float bottom) {
        float lineSpacing = availableWidth - bottom;
        String[] lineSplit = targetLine.split(" ");
        float lineSpace = lineSpacing / (lineSplit.length - 1) + spaceWidth;
        float textPosition =  getPaddingStart();

        // The last RTL line of a paragraph is not stretched, so it is shifted by the slack to sit
        // against the right edge.
        if (rtl && lastLine) {
            textPosition += lineSpacing;
        }

        int lastIndex = targetLine.length() - 1;
        for (int i = 0; i <= lastIndex; i++) {
            // Characters are measured and drawn one at a time so each position can be set by hand;
            // spaces are never drawn and only move the pen.
            String eachCharacter = String.valueOf(targetLine.charAt(i));
            float charWidth = Layout.getDesiredWidth(eachCharacter, paint);
            if (!eachCharacter.equals(" ")) {
                c.drawText(eachCharacter, textPosition, baselineY, paint);
            }

            // The last character and every character of a paragraph's final line advance by natural
            // width, so that line stays unjustified.
            if (!eachCharacter.equals(" ") || i == lastIndex || lastLine) {
                textPosition += charWidth;
            } else {
                textPosition += lineSpace;
            }
        }

    }

    boolean rtl = false;
    private  void drawJustifiedText(Canvas c) {
        paint = getPaint();

        availableWidth = getMeasuredWidth() - (getPaddingLeft() + getPaddingRight());
        spaceWidth = paint.measureText(" ");


        String text = getText().toString();
        // The first baseline is placed one text size below the top, not derived from the font
        // ascent or the top padding.
        baselineY = getTextSize();
        Layout ll = getLayout();

        // Without a layout there are no line breaks to follow, so nothing is drawn in this pass.
        if (ll == null) {
            return;
        }


        rtl = getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Line height in whole pixels: ceil(descent - ascent) scaled by the spacing multiplier,
        // plus the extra spacing, then truncated. Example: ascent -30.2 and descent 7.9 give 38.1,
        // rounded up to 39; times 1.2 is 46.8, plus 0 added, truncates to 46.
        int lineSpacingPixels = ((int) ((int) Math.ceil(fontMetrics.descent - fontMetrics.ascent) * getLineSpacingMultiplier() +
                ll.getSpacingAdd()));

        int lineCount = ll.getLineCount();
        lastLine = false;
        for (int i = 0; i < lineCount; i++) {
            // getLineEnd(i) - 1 is the last character of this line, so a hard line break marks the
            // end of a paragraph.
            lastLine = i == lineCount - 1
                    || (ll.getLineEnd(i) > 0 && text.charAt(ll.getLineEnd(i) - 1) == '\n');
            int lineStart = ll.getLineStart(i);
            int lineEnd = ll.getLineEnd(i);
            float lineWidth = ll.getLineWidth(i);
            String aLine = text.substring(lineStart, lineEnd);



            // Only one leading and one trailing space are removed, so they are not counted as gaps
            // to stretch.
            if (!aLine.isEmpty() && aLine.charAt(0) == ' ') {
                aLine = aLine.substring(1,aLine.length());
            }
            if (!aLine.isEmpty() && aLine.charAt(aLine.length() - 1) == ' ') {
                aLine = aLine.substring(0, aLine.length() - 1);
            }
            // Blank lines draw nothing but still take up a line's height.
            if (aLine.equals("\n") || aLine.equals("")) {
                baselineY += lineSpacingPixels;
                continue;
            }

            // reorderRtl turns the logical order into the left-to-right order in which
            // drawJustifiedLine places characters.
            if (rtl) {
               aLine =  reorderRtl(aLine);
            }

            drawJustifiedLine(c, aLine, lineWidth);
            baselineY += lineSpacingPixels;

        }
    }
    /**
     * Reverses the line for right-to-left drawing while keeping runs of ASCII letters and digits,
     * and a dot inside a number, in their own order, and mirrors bracket pairs. Example: "abc 12"
     * is read from the end; "21" collects in extract, the space flushes it reversed as "12" and is
     * appended, then "cba" collects and is flushed at the end as "abc", giving "12 abc".
     */
    private String reorderRtl(String toReorder) {
        char[] chars = toReorder.toCharArray();
        String reorderString = "";
        String extract = ""; // ltr extracted from reorderString
        for (int i = chars.length-1; i >= 0; i--) {
            char c = chars[i];
            if (isLetter(c) || isDigit(c)) {
                extract += c;
            } else if ((i - 1 > 0) && (c=='.') && isDigit(chars[i-1])) {
                extract += c;
            } else {
                // found a right-to-left character
                // distinguish special characters with corresponding replacements
                switch (c) {
                    case '(': {
                        c = ')';
                        break;
                    }
                    case ')': {
                        c = '(';
                        break;
                    }
                    case '<': {
                        c = '>';
                        break;
                    }
                    case '>': {
                        c = '<';
                        break;
                    }
                    case '[': {
                        c = ']';
                        break;
                    }
                    case ']': {
                        c = '[';
                        break;
                    }
                    case '{': {
                        c = '}';
                        break;
                    }
                    case '}': {
                        c = '{';
                        break;
                    }
                }



                if (!extract.equals("")) {
                    // add extract to reorderString, reverse to maintain ltr
                    reorderString += reverse(extract);
                    extract = "";
                }
                // concatenate 'c' character to reorderString
                reorderString += c;
            }
        }


        // after iterating the given line, we can be sure that extracted last
        // part through extract
        // add extract to reorderString, reverse to maintain ltr
        if (!extract.equals("")) {
            reorderString += reverse(extract);
        }
        getPaddingStart();
        return reorderString;
    }

    /*
     * return reverse of argument line
     * @param rtl String to reverse
     * @return reversed String
     */
    private String reverse(String rtl) {
        String r = "";
        for (int i = rtl.length() - 1; i >= 0; i--) {
            r += rtl.charAt(i);
        }
        return r;
    }
    /**
     * Only ASCII letters count, so letters of other scripts go down the reversed, non-extract path
     * in reorderRtl.
     */
    boolean isLetter(char c) {
        return c >= 'A' && c <= 'Z' ||
                c >= 'a' && c <= 'z';
    }
    boolean isDigit(char c) {
        return c <= '9' && c >= '0';
    }

    /**
     * When enabled, the justified drawing replaces super.onDraw entirely, so the stock TextView
     * drawing does not run.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (justifyEnabled) {
            drawJustifiedText(canvas);
        } else {
            super.onDraw(canvas);
        }
    }

    private void initAttributes(AttributeSet attrs) {
    }


}
