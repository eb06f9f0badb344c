/*
 * Marker subtype of the click listener for taps on the card body, so card, button and close
 * handlers stay apart by type.
 */
package com.valvidor.reading.data.model.information_card;

import android.view.View;

public interface CardClickListener extends View.OnClickListener {
}
