/*
 * Shows a web page in a WebView. The page address and the title-bar text come from the "url" and
 * "title" intent extras. JavaScript and zoom are enabled for the page.
 */
package com.valroto.foxcloud.ui.view.main;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.base.MyBaseViewModel;

import unnamed.ActivityCommonWebviewBinding;

/**
 * 通用Web
 */
public class CommonWebViewActivity extends BaseTopBarActivity<ActivityCommonWebviewBinding, MyBaseViewModel> {

    public String url,title;

    private void initView() {
        setTvTitle(title);
        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        // Setting a plain WebViewClient makes links load inside this WebView instead of being
        // handed to another app.
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.loadUrl(url);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_common_webview;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public MyBaseViewModel initViewModel() {
        return new MyBaseViewModel(getApplication(),this);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both values must be read before initView, which uses them. Each is null if its extra is
        // absent.
        title=getIntent().getStringExtra("title");
        url=getIntent().getStringExtra("url");
        initView();
    }
}
