/*
 * Custom RelativeLayout that shows one answer choice: a madde text, the option text and an image
 * used for the selected and wrong marks. Callers set text, madde and fontSize first, then call
 * inflateViews, which copies those values into the inflated views. The show*State methods then
 * restyle the views and disable further clicks.
 */
package com.valvidor.reading.data.model;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.valvidor.reading.R;

import app.util.TextStats;

public class Option extends RelativeLayout {

    private String text, type, madde;
    private Drawable drawable;
    private int fontSize;
    LayoutInflater mInflater;
    private TextView optionText;
    private TextView optionMadde;
    private RelativeLayout optionLayout;
    private AppCompatImageView optionImg;
    OptionState state;
    private Context context;

    public Option(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * Only this constructor sets mInflater and context, which inflateViews and the state methods
     * rely on.
     */
    public Option(Context context) {
        super(context);
        mInflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * Values are copied into the views once, so setters called afterwards do not change what is
     * shown. The madde is drawn 2 units smaller, so fontSize 16 gives 14; setTextSize(float) reads
     * both values as scaled pixels.
     */
    public void inflateViews() {
        View view = mInflater.inflate(R.layout.option, this, true);
        optionText = view.findViewById(R.id.option_text);
        optionText.setText(text);
        optionText.setTextSize(fontSize);
        optionLayout = view.findViewById(R.id.optionLayout);
        optionMadde = view.findViewById(R.id.option_madde);
        optionImg = view.findViewById(R.id.option_img);
        optionMadde.setText(madde);
        optionMadde.setTextSize(fontSize - 2);
    }


    /**
     * Swaps the madde for the wrong icon and colors the text red. INVISIBLE, not GONE, keeps the
     * madde's space in the layout.
     */
    public void showWrongState() {
        setOptionClickable(false);
        optionImg.setVisibility(VISIBLE);
        optionMadde.setVisibility(INVISIBLE);
        optionImg.setBackgroundResource(R.drawable.ic_wrong_selection);
        optionText.setTextColor(ContextCompat.getColor(context, R.color.color_red));
    }

    /**
     * Leaves the madde visible and only recolors it, so a correct answer shows its madde in green.
     */
    public void showCorrectState() {
        setOptionClickable(false);
        optionText.setTextColor(ContextCompat.getColor(context, R.color.color_green));
        optionMadde.setTextColor(ContextCompat.getColor(context, R.color.color_green));
    }

    /**
     * Does the same swap as the wrong state, but with the selection background and white text.
     */
    public void showSelectedState() {
        setOptionClickable(false);
        optionMadde.setTextColor(ContextCompat.getColor(context, R.color.white));
        optionImg.setVisibility(VISIBLE);
        optionMadde.setVisibility(INVISIBLE);
        optionImg.setBackgroundResource(R.drawable.selection_bg);
        optionText.setTextColor(ContextCompat.getColor(context, R.color.white));
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public int getFontSize() {
        return fontSize;
    }

    /**
     * Removes every dot, so "A." becomes "A". Calling it before setMadde throws, because madde is
     * still null.
     */
    public String getMadde() {
        return madde.replace(".", "");
    }

    /**
     * Returns the stored text passed through TextStats.stripHtml, not the raw value given to
     * setText.
     */
    public String getText() {
        return TextStats.stripHtml(text);
    }

    public String getType() {
        return type;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public void setMadde(String madde) {
        this.madde = madde;
    }

    /**
     * Each state method blocks later taps by disabling the view through setEnabled.
     */
    public void setOptionClickable(boolean value) {
        setEnabled(value);
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setType(String type) {
        this.type = type;
    }

    public enum OptionState {
        NATURAL,
        SELECTED,
        WRONG,
        CORRECT,
    }
}
