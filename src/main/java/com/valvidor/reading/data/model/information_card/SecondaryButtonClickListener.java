/*
 * Marker subtype of the click listener for the card's secondary button, so it cannot be passed
 * where another handler is expected.
 */
package com.valvidor.reading.data.model.information_card;

import android.view.View;

public interface SecondaryButtonClickListener extends View.OnClickListener{
}
