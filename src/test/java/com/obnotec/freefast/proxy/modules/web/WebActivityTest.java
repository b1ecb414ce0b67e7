/*
 * Walks from the main screen to settings to the web screen for the terms URL. The test checks that
 * the URL is the only text shown and the one the WebView loaded. It then checks that the top image
 * goes back to the same settings screen.
 */
package com.obnotec.freefast.proxy.modules.web;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import com.obnotec.freefast.proxy.AppHost;
import com.obnotec.freefast.proxy.modules.main.MainActivity;
import com.obnotec.freefast.proxy.modules.settings.SettingsActivity;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {
    @Test
    public void showsAndLoadsItsUrlAndBackCloses() {
        AppHost.prepare();
        AppHost.launch();
        AppHost.runUntil(MainActivity.class, 20000).getBinding().settingsIcon.performClick();
        SettingsActivity settings = AppHost.runUntil(SettingsActivity.class, 1000);
        settings.getBinding().address.performClick();
        WebActivity web = AppHost.runUntil(WebActivity.class, 1000);
        String url = "https://www.example.com/terms";
        // The screen's only visible text is the URL itself.
        assertEquals(List.of(url), AppHost.texts(web.getBinding().getRoot()));
        assertEquals(url, shadowOf(web.getBinding().webView).getLastLoadedUrl());
        // The top image acts as back and must destroy the web screen.
        web.getBinding().topImage.performClick();
        assertSame(settings, AppHost.runUntil(SettingsActivity.class, 1000));
        assertTrue(web.isDestroyed());
    }
}
