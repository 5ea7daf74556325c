/*
 * Checks that the FAQ button opens the web screen and that its WebView was asked to load the FAQ
 * address. Robolectric's shadow records the address without fetching it.
 */
package com.bririza.emmanouil.spiritislandscorekeeper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.Test;

public class WebpageActivityTest extends AppTest {

    @Test
    public void faqButtonLoadsTheFaqPage() {
        WebpageActivity faq = open(menu(), R.id.buttonFaq, WebpageActivity.class);
        WebView page = faq.findViewById(R.id.webView);
        assertEquals("https://querki.net/u/darker/spirit-island-faq/", shadowOf(page).getLastLoadedUrl());
    }
}
