/*
 * Connects InformationCardLayout's view fields to the children of an inflated view by id, and
 * clears them again on unbind. The constructor looks up each of the seven views and writes it
 * straight into the layout's package-private fields; unbind sets them back to null so the layout
 * no longer holds them.
 */
package com.valvidor.reading.data.model.information_card;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.valvidor.reading.R;
import butterknife.Unbinder;

import butterknife.internal.Utils;

public class InformationCardLayout_ViewBinding implements Unbinder {
    private InformationCardLayout target;

    /**
     * The given view is the root searched by id, normally the view just inflated into the layout.
     */
    public InformationCardLayout_ViewBinding(InformationCardLayout informationCardLayout, View view) {
        this.target = informationCardLayout;
        // findRequiredViewAsType throws, naming the field, if an id is missing or the view has
        // another type, so a layout lacking any of these ids cannot be bound.
        informationCardLayout.btnSecondary = Utils
                .findRequiredViewAsType(view, R.id.btnSecondary, "field 'btnSecondary'", Button.class);
        informationCardLayout.img = Utils
                .findRequiredViewAsType(view, R.id.img, "field 'img'",
                        AppCompatImageView.class);
        informationCardLayout.title = Utils
                .findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
        // Uses the message id from the same R class as the layout's annotation, so both refer to
        // one view.
        informationCardLayout.message = Utils
                .findRequiredViewAsType(view, com.google.firebase.perf.R.id.message, "field 'message'", TextView.class);
        informationCardLayout.btnMain = Utils
                .findRequiredViewAsType(view, R.id.btnMain, "field 'btnMain'", Button.class);
        informationCardLayout.imgClose = Utils
                .findRequiredViewAsType(view, R.id.imgClose, "field 'imgClose'", ImageView.class);
        informationCardLayout.cardLayout = Utils
                .findRequiredViewAsType(view, R.id.cardLayout, "field 'cardLayout'", CardView.class);
    }

    @Override
    public void unbind() {
        InformationCardLayout informationCardLayout = this.target;
        // A second unbind throws, because the first call already nulled target.
        if (informationCardLayout == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Target is cleared before the fields, so the check above catches any later call.
        this.target = null;
        informationCardLayout.btnSecondary = null;
        informationCardLayout.img = null;
        informationCardLayout.title = null;
        informationCardLayout.message = null;
        informationCardLayout.btnMain = null;
        informationCardLayout.imgClose = null;
        informationCardLayout.cardLayout = null;
    }
}
