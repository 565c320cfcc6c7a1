package com.meltatia.srilankacricketupdates;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the full scorecard page whose address MatchSummary passes in the "url" extra.
 */
public class ScoreCard extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_card);
        WebView webView = (WebView) findViewById(R.id.webView);
        // Keeps the page's own links and redirects inside this screen.
        webView.setWebViewClient(new WebViewClient());
        // The page comes only from the "url" extra, so MatchSummary must put it there; this screen
        // has no other source.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
