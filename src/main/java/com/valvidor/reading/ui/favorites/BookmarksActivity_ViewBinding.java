/*
 * Assigns the bookmarks screen's recyclerView and layNoItems from source by id, failing at once if
 * either is missing or has another type. unbind nulls both fields and drops the target, and
 * calling it again throws IllegalStateException.
 */
package com.valvidor.reading.ui.favorites;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.valvidor.reading.R;

public class BookmarksActivity_ViewBinding implements Unbinder {
    private BookmarksActivity target;

    public BookmarksActivity_ViewBinding(BookmarksActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.layNoItems = Utils.findRequiredViewAsType(source, R.id.layNoItems, "field 'layNoItems'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        BookmarksActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.layNoItems = null;
    }
}
