package com.valvidor.reading.ui.settings;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.valvidor.reading.R;
import com.valvidor.reading.ui.base.activity.BaseActivity;

/**
 * Shows one of the bundled documents. The "contentToShow" extra names it: "terms" or
 * "privacy_policy", each an HTML file in the assets.
 */
public class WebViewActivity extends BaseActivity {

    WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        setUnBinder(ButterKnife.bind(this));
        String contentToShow = getIntent().getStringExtra("contentToShow");
        if ("privacy_policy".equals(contentToShow)) {
            setTitle(R.string.gizlilikSozlesmesi);
        } else {
            contentToShow = "terms";
            setTitle(R.string.kullanimKosullari);
        }
        webView.loadUrl("file:///android_asset/" + contentToShow + ".html");
    }
}
