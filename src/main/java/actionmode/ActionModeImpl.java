/*
 * Implements an appcompat ActionMode whose title, subtitle and custom view live in an
 * ActionBarContextView, and whose menu is a MenuBuilder wired back to this object. Menu item
 * selection and menu mode changes arrive through the MenuBuilder.Callback methods and are
 * forwarded to the client's ActionMode.Callback. finish notifies that callback at most once.
 */
package actionmode;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

public class ActionModeImpl extends ActionMode implements MenuBuilder.Callback {
    private Context context;

    private ActionBarContextView contextView;
    private ActionMode.Callback callback;
    /**
     * Held weakly, so getCustomView can return null after the view has been garbage collected.
     */
    private WeakReference<View> customViewRef;
    /**
     * Set by finish and never cleared, so the accessibility event and onDestroyActionMode happen
     * at most once per instance.
     */
    private boolean finished;
    private MenuBuilder menu;
    private boolean titleOptional;

    public ActionModeImpl(Context context, ActionBarContextView contextView, Callback callback, boolean isFloating) {
        this.context = context;
        this.contextView = contextView;
        this.callback = callback;
        // The menu uses the context view's context, not the constructor's. Registering this object
        // as its callback is what routes item clicks and mode changes to onMenuItemSelected and
        // onMenuModeChange.
        this.menu = new MenuBuilder(contextView.getContext()).setDefaultShowAsAction(1);
        this.menu.setCallback(this);
        this.titleOptional = isFloating;
    }

    @Override
    public void finish() {
        if (!this.finished) {
            this.finished = true;
            this.contextView.sendAccessibilityEvent(32);
            this.callback.onDestroyActionMode(this);
        }
    }

    @Override
    public View getCustomView() {
        return this.customViewRef != null ? this.customViewRef.get() : null;
    }

    @Override
    public Menu getMenu() {
        return this.menu;
    }

    @Override
    public MenuInflater getMenuInflater() {
        // Builds a new inflater on each call, bound to the context view's context like the menu.
        return new SupportMenuInflater(this.contextView.getContext());
    }

    @Override
    public CharSequence getSubtitle() {
        return this.contextView.getSubtitle();
    }

    @Override
    public CharSequence getTitle() {
        return this.contextView.getTitle();
    }

    @Override
    public void invalidate() {
        // Re-runs the client's prepare step on the same menu instance. onMenuModeChange relies on
        // this before it shows the overflow menu.
        this.callback.onPrepareActionMode(this, this.menu);
    }

    @Override
    public boolean isTitleOptional() {
        return this.contextView.isTitleOptional();
    }

    @Override
    public void setCustomView(View view) {
        this.contextView.setCustomView(view);
        this.customViewRef = view != null ? new WeakReference<>(view) : null;
    }

    @Override
    public void setSubtitle(int resId) {
        setSubtitle(this.context.getString(resId));
    }

    @Override
    public void setSubtitle(CharSequence subtitle) {
        this.contextView.setSubtitle(subtitle);
    }

    @Override
    public void setTitle(CharSequence title) {
        this.contextView.setTitle(title);
    }

    @Override
    public void setTitle(int resId) {
        setTitle(this.context.getString(resId));
    }

    @Override
    public void setTitleOptionalHint(boolean titleOptional) {
        super.setTitleOptionalHint(titleOptional);
        this.contextView.setTitleOptional(titleOptional);
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        return this.callback.onActionItemClicked(this, item);
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {
        invalidate();
        this.contextView.showOverflowMenu();
    }
}
