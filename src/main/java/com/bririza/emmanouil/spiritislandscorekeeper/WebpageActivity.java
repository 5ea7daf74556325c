/*
 * Gives the game's FAQ page a screen of its own, shown in a WebView with a matching title. Loading
 * starts in onCreate, so the page begins to load as soon as the screen is built.
 */
package com.bririza.emmanouil.spiritislandscorekeeper;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebpageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webpage);
        setTitle("Spirit Island FAQ");

        WebView webView = findViewById(R.id.webView);
        // The FAQ page is built by scripts, and its links stay in this view.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl("https://querki.net/u/darker/spirit-island-faq/");
    }
}
