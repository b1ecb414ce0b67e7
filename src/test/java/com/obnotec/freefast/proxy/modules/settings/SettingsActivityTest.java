/*
 * Opens the settings screen from the main screen and checks the intent each item starts, then
 * checks that the back icon closes it. The shadow application records each started activity, and
 * click takes the next one after a tap and checks its action. Items are reached through the
 * screen's binding by field name. They open the web screen with the privacy or terms URL, a share
 * chooser carrying the store link, the store page, and an email to support.
 */
package com.obnotec.freefast.proxy.modules.settings;

import static android.content.Intent.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import app.ui.binding.ServerItemBinding;
import com.obnotec.freefast.proxy.AppHost;
import com.obnotec.freefast.proxy.modules.main.MainActivity;
import com.obnotec.freefast.proxy.modules.web.WebActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    /**
     * prepare returns the application; its shadow records the intents of started activities for
     * click to read.
     */
    private final ShadowApplication app = shadowOf(AppHost.prepare());

    /**
     * Taps the item, takes the next started intent and checks its action; null is passed for the
     * explicit web screen intents, which carry no action.
     */
    private Intent click(View item, String action) {
        item.performClick();
        Intent i = app.getNextStartedActivity();
        assertEquals(action, i.getAction());
        return i;
    }

    @Test
    public void opensFromTheMainScreenItsItemsDoTheirJobsBackCloses() {
        AppHost.launch();
        MainActivity main = AppHost.runUntil(MainActivity.class, 20000);
        main.getBinding().settingsIcon.performClick();
        SettingsActivity settings = AppHost.runUntil(SettingsActivity.class, 1000);
        ServerItemBinding b = settings.getBinding();
        Intent i = click(b.favoriteText, null);
        assertEquals(WebActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("https://www.example.com/privacy", i.getStringExtra("url"));
        assertEquals("https://www.example.com/terms", click(b.address, null).getStringExtra("url"));
        // The share item wraps an ACTION_SEND intent in a chooser, so the inner intent is read
        // from EXTRA_INTENT.
        i = click(b.editText, ACTION_CHOOSER).getParcelableExtra(EXTRA_INTENT);
        assertEquals(ACTION_SEND, i.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.obnotec.freefast.proxy", i.getStringExtra(EXTRA_TEXT));
        assertEquals("market://details?id=com.obnotec.freefast.proxy", click(b.deleteText, ACTION_VIEW).getDataString());
        assertEquals("mailto:support@example.com", click(b.actionText, ACTION_SENDTO).getDataString());
        // The back icon must return to the same main screen and destroy settings.
        b.icon.performClick();
        assertSame(main, AppHost.runUntil(MainActivity.class, 1000));
        assertTrue(settings.isDestroyed());
    }
}
