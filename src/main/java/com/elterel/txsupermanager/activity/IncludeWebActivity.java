/*
 * Displays one web page whose address comes from the launching intent. onCreate binds the toolbar,
 * title view and WebView, then initView sets up back navigation, the title and the page load, and
 * onDestroy releases the WebView.
 */
package com.elterel.txsupermanager.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.elterel.txsupermanager.R;

/**
 * Loads the "url" extra in a WebView under the toolbar; the optional "title" extra is the toolbar
 * title.
 */
public class IncludeWebActivity extends BaseActivity {
    private Toolbar toolbar;
    private TextView tvTitle;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_include_web);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        webView = (WebView) findViewById(R.id.webview);
        initView();
        initEvent();
    }

    @Override
    public void initView() {
        initBackActivity(toolbar);
        String title = getIntent().getStringExtra("title");
        // With no "title" extra, or an empty one, the layout's own title text is left as it is.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        webView.getSettings().setJavaScriptEnabled(true);
        // Setting a WebViewClient keeps link navigation inside this WebView instead of handing the
        // URL to an external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void initEvent() {

    }

    @Override
    protected void onDestroy() {
        // Frees the WebView's internal resources when the screen closes.
        webView.destroy();
        super.onDestroy();
    }
}
