/*
 * Marker subtype of the click listener for the card's main button; the layout can also reuse it
 * for taps on the whole card.
 */
package com.valvidor.reading.data.model.information_card;

import android.view.View;

public interface MainButtonClickListener extends View.OnClickListener {
}
