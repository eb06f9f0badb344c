/*
 * A WebView that reports each scroll-position change to one optional listener, passing the new and
 * previous left and top offsets.
 */
package com.valvidor.reading.ui.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class ObservableWebView extends WebView {
    public interface OnScrollChangeListener {
        void onScrolled(WebView view, int l, int t, int oldl, int oldt);
    }
    private OnScrollChangeListener scrollChangeListener;

   public OnScrollChangeListener getOnScrollChangeListener() {
        return scrollChangeListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The listener is called after the WebView has handled the change; with no listener set,
        // the change is simply not reported.
        super.onScrollChanged(l, t, oldl, oldt);

        if (scrollChangeListener != null) {
            scrollChangeListener.onScrolled(this, l, t, oldl, oldt);
        }
    }

    /**
     * Replaces any previous listener; null stops the callbacks.
     */
    public void setOnScrollChangeListener(OnScrollChangeListener l) {
        scrollChangeListener = l;
    }

    public ObservableWebView(Context context, AttributeSet attrs) {super(context, attrs); }
    public ObservableWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
