package com.zaldavik.node.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.appbase.common.config.AppState;
import com.dasc.base_self_innovate.base_.BaseActivity;
import com.dasc.base_self_innovate.base_network.request.NetWork;
import com.sixjuneseq.nodesle.R;

/**
 * Shows the document named by the int extra "jumpType", from the config's static address.
 */
@Route(path = "/app/article")
public class ArticleActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        WebView web = findViewById(R.id.article_web);
        web.setWebViewClient(new android.webkit.WebViewClient());
        web.setWebChromeClient(new android.webkit.WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                ((TextView) findViewById(R.id.article_title)).setText(title);
            }
        });
        // Before the first config (the consent dialog's links) the documents are the server's static folder.
        String base = AppState.staticUrl != null ? AppState.staticUrl : NetWork.getBaseUrl() + "static/";
        web.loadUrl(base + "?jumpType=" + getIntent().getIntExtra("jumpType", 0));
    }
}
