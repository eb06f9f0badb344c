/*
 * A custom view showing one quiz answer as a text row whose look follows one of four states.
 * setState records the state and chooses the matching apply method. Each apply method swaps the
 * container background and text colour, and every state except NATURAL also disables the view. The
 * context constructor inflates the layout through bind. The attribute-set constructor does not, so
 * bind must run before setText or any style method touches textView or container.
 */
package com.valvidor.reading.ui.quiz.models;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.valvidor.reading.R;

public class QuizOption extends RelativeLayout {

    public enum OptionState {
        NATURAL, SELECTED, WRONG, CORRECT
    }

    /**
     * Kept so bind can inflate the option layout into this view.
     */
    LayoutInflater inflater;

    /**
     * Null until setState is first called, so getState returns null for a new option.
     */
    OptionState state;

    private String text, madde;

    private TextView textView;

    private Context context;

    private LinearLayout container;

    public QuizOption(Context context, String text, String madde) {
        super(context);
        inflater = LayoutInflater.from(context);
        this.context = context;
        bind(text, madde);
    }

    public void bind(String text, String madde) {
        this.text = text;
        this.madde = madde;
        // Inflates with attachToRoot true, so the option layout becomes a child of this
        // RelativeLayout and the lookups below search that tree.
        View view = inflater.inflate(R.layout.view_option, this, true);
        container = view.findViewById(R.id.optionContainer);
        textView = view.findViewById(R.id.textView);

        textView.setText(text);
    }

    public void applyCorrectStyle() {
        // The three finished-answer styles disable the option so it cannot be chosen again once
        // marked.
        setOptionClickable(false);
        container.setBackgroundResource(R.drawable.quiz_complete_true);
        textView.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
    }

    public void applyNaturalStyle() {
        // The only style that re-enables the option, returning it to its default look.
        setOptionClickable(true);
        container.setBackgroundResource(R.drawable.quiz_option);
        textView.setTextColor(ContextCompat.getColor(context, R.color.black));
    }

    public void applySelectedStyle() {
        setOptionClickable(false);
        container.setBackgroundResource(R.drawable.quiz_complete_selected);
        textView.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
    }

    public void applyWrongStyle() {
        setOptionClickable(false);
        container.setBackgroundResource(R.drawable.quiz_complete_false);
        textView.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
    }

    public String getMadde() {
        // Strips every period, not just a trailing one, so "a.b." comes back as "ab".
        return madde.replace(".", "");
    }

    public OptionState getState() {
        return state;
    }

    public String getText() {
        return text;
    }

    public void setMadde(String madde) {
        this.madde = madde;
    }

    /**
     * Uses setEnabled, so the whole view is enabled or disabled.
     */
    public void setOptionClickable(boolean clickable) {
        this.setEnabled(clickable);
    }

    public void setState(OptionState state) {
        this.state = state;

        // With no default branch, a state outside these four cases would be stored without any
        // style change.
        switch (state) {
            case NATURAL:
                applyNaturalStyle();
                break;
            case SELECTED:
                applySelectedStyle();
                break;
            case CORRECT:
                applyCorrectStyle();
                break;
            case WRONG:
                applyWrongStyle();
                break;
        }
    }

    public void setText(String text) {
        this.text = text;
        textView.setText(text);
    }

    public QuizOption(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflater = LayoutInflater.from(context);
        this.context = context;
    }
}
