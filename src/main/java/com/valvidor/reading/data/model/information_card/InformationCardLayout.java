/*
 * Builds the on-screen card from an InformationCardConfig. It inflates a fixed layout into itself,
 * binds the child views with ButterKnife, then copies texts, colors, image and click listeners
 * from the config. Parts whose config value is null (texts) or 0 (image) are hidden with GONE, so
 * a config only needs to set what should appear.
 */
package com.valvidor.reading.data.model.information_card;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import com.valvidor.reading.R;
import butterknife.ButterKnife;

public class InformationCardLayout extends LinearLayout {
    LayoutInflater mInflater;
    @BindView(R.id.btnMain)
    Button btnMain;
    @BindView(R.id.btnSecondary)
    Button btnSecondary;
    @BindView(R.id.cardLayout)
    CardView cardLayout;
    private Context context;
    @BindView(R.id.img)
    AppCompatImageView img;
    @BindView(com.google.firebase.perf.R.id.message)
    TextView message;
    @BindView(R.id.imgClose)
    ImageView imgClose;
    @BindView(R.id.title)
    TextView title;

    /**
     * This constructor only calls super and leaves context and mInflater unset, while populate
     * uses both.
     */
    public InformationCardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InformationCardLayout(Context context, InformationCardConfig informationCardConfig) {
        super(context);
        this.context = context;
        // Context and inflater are set before populate runs, because populate inflates with
        // mInflater and resolves colors through context.
        mInflater = LayoutInflater.from(context);
        populate(informationCardConfig);
    }

    public void populate(InformationCardConfig informationCardConfig) {
        // Passing this as the root attaches the inflated content as children of this LinearLayout,
        // and inflate then returns this same view for binding.
        View inflate = mInflater.inflate(R.layout.layout_information_card, this);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        // This must come after inflation, because binding finds the child views by id and every
        // setter below needs them.
        ButterKnife.bind(this, inflate);
        title.setText(informationCardConfig.getTitle());
        message.setText(informationCardConfig.getMessage());
        btnMain.setText(informationCardConfig.getMainBtnText());
        btnSecondary.setText(informationCardConfig.getSecondaryBtnText());
        // textColor is a resource id, turned here into an actual color for every text view and
        // button.
        title.setTextColor(getResources().getColor(informationCardConfig.getTextColor()));
        message.setTextColor(getResources().getColor(informationCardConfig.getTextColor()));
        btnMain.setTextColor(getResources().getColor(informationCardConfig.getTextColor()));
        btnSecondary.setTextColor(getResources().getColor(informationCardConfig.getTextColor()));
        // With inheritClickEventOfMainButton set, a tap anywhere on the card runs the main
        // button's handler; otherwise the card's own listener is used, and it may be null.
        cardLayout.setOnClickListener(informationCardConfig.isInheritClickEventOfMainButton() ?
                informationCardConfig.getMainButtonClickListener() :
                informationCardConfig.getCardClickListener());
        btnMain.setOnClickListener(informationCardConfig.getMainButtonClickListener());
        btnSecondary.setOnClickListener(informationCardConfig.getSecondaryButtonClickListener());
        imgClose.setOnClickListener(informationCardConfig.getCloseClickListener());
        // SRC_IN recolors the close icon's drawn pixels with the text color while keeping its
        // shape.
        imgClose.setColorFilter(ContextCompat
                .getColor(context, informationCardConfig.getTextColor()), PorterDuff.Mode.SRC_IN);
        cardLayout.setCardBackgroundColor(context.getResources()
                .getColor(informationCardConfig.getBackgroundColor()));
        // 0 means no tint, so the image keeps its own colors.
        if (informationCardConfig.getImageTintColor() != 0) {
            img.setColorFilter(ContextCompat
                    .getColor(context, informationCardConfig.getImageTintColor()));
        }
        if (!informationCardConfig.isCloseBtnShown()) {
            imgClose.setVisibility(View.GONE);
        }
        // A null text hides the button entirely instead of showing an empty one. The secondary
        // button, message and title below follow the same rule.
        if (informationCardConfig.getMainBtnText() == null) {
            btnMain.setVisibility(View.GONE);
        } else {
            btnMain.setText(informationCardConfig.getMainBtnText());
        }
        if (informationCardConfig.getSecondaryBtnText() == null) {
            btnSecondary.setVisibility(View.GONE);
        } else {
            btnSecondary.setText(informationCardConfig.getSecondaryBtnText());
            btnSecondary.setOnClickListener(informationCardConfig.getSecondaryButtonClickListener());
        }
        if (informationCardConfig.getMessage() == null) {
            message.setVisibility(View.GONE);
        } else {
            message.setText(informationCardConfig.getMessage());
        }
        if (informationCardConfig.getTitle() == null) {
            title.setVisibility(View.GONE);
        } else {
            title.setText(informationCardConfig.getTitle());
        }
        // 0 is treated as no image resource, so the image view is removed from layout.
        if (informationCardConfig.getImage() == 0) {
            img.setVisibility(View.GONE);
        } else {
            img.setImageResource(informationCardConfig.getImage());
        }
    }
}
