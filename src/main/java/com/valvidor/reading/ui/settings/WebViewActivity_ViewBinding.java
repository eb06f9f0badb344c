/*
 * Binds a WebViewActivity's webView field to the R.id.webView view at construction and clears both
 * the field and the target on unbind.
 */
package com.valvidor.reading.ui.settings;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvidor.reading.R;

public class WebViewActivity_ViewBinding implements Unbinder {
    private WebViewActivity target;

    public WebViewActivity_ViewBinding(WebViewActivity webViewActivity, View view) {
        this.target = webViewActivity;
        webViewActivity.webView = Utils.findRequiredViewAsType(view, R.id.webView, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        WebViewActivity webViewActivity = this.target;
        if (webViewActivity != null) {
            this.target = null;
            webViewActivity.webView = null;
            return;
        }
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
