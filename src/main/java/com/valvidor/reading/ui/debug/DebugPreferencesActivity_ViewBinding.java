package com.valvidor.reading.ui.debug;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.valvidor.reading.R;

public class DebugPreferencesActivity_ViewBinding implements Unbinder {
    private DebugPreferencesActivity target;

    public DebugPreferencesActivity_ViewBinding(DebugPreferencesActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source,R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.searchView = Utils.findRequiredViewAsType(source,R.id.searchView, "field 'searchView'", SearchView.class);
    }

    @Override
    public void unbind() {
        DebugPreferencesActivity target = this.target;
        // target is nulled on the first unbind, so a second one throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // onCreate uses both views right after binding, so they must already be set by then.
        target.recyclerView = null;
        target.searchView = null;
    }
}
