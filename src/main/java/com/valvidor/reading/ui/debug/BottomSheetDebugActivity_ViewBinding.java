/*
 * Looks up layExtraDictionary in the source view by id and stores it in the activity's field.
 * unbind clears that field, and a second unbind throws IllegalStateException.
 */
package com.valvidor.reading.ui.debug;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.valvidor.reading.R;

public class BottomSheetDebugActivity_ViewBinding implements Unbinder {
    private BottomSheetDebugActivity target;

    public BottomSheetDebugActivity_ViewBinding(BottomSheetDebugActivity target, View source) {
        this.target = target;

        // findRequiredView throws when no view with that id exists and names the field in its
        // message.
        target.layExtraDictionary = Utils.findRequiredView(source,R.id.layExtraDictionary, "field 'layExtraDictionary'");
    }

    @Override
    public void unbind() {
        BottomSheetDebugActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layExtraDictionary = null;
    }
}
