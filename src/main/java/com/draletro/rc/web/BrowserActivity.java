/*
 * Reads its settings from Intent extras: url, title, useWebTitle and an optional serializable back
 * action. The WebView is created in getContentView, then configured and loaded in init, which
 * needs it to exist already.
 */
package com.draletro.rc.web;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.draletro.baselibs.base.BaseActivity;
import com.draletro.baselibs.web.GoBackCustomAction;

/**
 * Shows a web page under the title bar. The title is the page's own when useWebTitle is set, else
 * the given one. Back goes back in the page history, or runs goBackCustomAction when one is given.
 */
public class BrowserActivity extends BaseActivity {

    private WebView webView;

    private GoBackCustomAction goBackCustomAction;

    @Override
    public int getContentViewId() {
        // No layout resource is used; the content view is the WebView built in getContentView.
        return 0;
    }

    @Override
    public View getContentView() {
        webView = new WebView(this);
        return webView;
    }

    @Override
    public void initView() {
        setBack();
    }

    @Override
    public void init() {
        // Defaults to false when the extra is missing, so the given title is used.
        boolean useWebTitle = getIntent().getBooleanExtra("useWebTitle", false);
        // Null when the extra is missing; any other type stored under this key fails the cast.
        goBackCustomAction = (GoBackCustomAction) getIntent().getSerializableExtra("goBackCustomAction");
        if (!useWebTitle) {
            setTitle(getIntent().getStringExtra("title"));
        }
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Titles arrive after loading starts and may change as the page navigates; each
                // one replaces the screen title only in useWebTitle mode.
                if (useWebTitle) {
                    setTitle(title);
                }
            }
        });
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        // The custom action wins even when the page could go back; without one, page history is
        // used before the screen is left.
        if (goBackCustomAction != null) {
            goBackCustomAction.goBack(this);
        } else if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
