/*
 * Opens the result screen from the main screen's view model, once after a connect and once after a
 * disconnect. The test waits for the result ad to load, sets connecting and calls dealResult to
 * open the screen, then checks its text, ad slot and server icon. It then goes back to the same
 * main screen and calls dealResult again, this time expecting the disconnected text with no ad.
 */
package com.obnotec.freefast.proxy.modules.result;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import app.ad.AdManager;
import app.main.MainViewModel;
import com.obnotec.freefast.proxy.*;
import com.obnotec.freefast.proxy.modules.main.MainActivity;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {
    @Test
    public void saysConnectedOrDisconnectedWithTheServerIconAndTheResultAd() {
        AppHost.prepare();
        AppHost.launch();
        MainActivity main = AppHost.runUntil(MainActivity.class, 20000);
        // Waits up to 50 × 100 ms = 5 s for the result ad, so the connected screen has one to
        // show.
        for (int i = 0; i < 50 && AdManager.INSTANCE.getMasterAds().get("ad_result") == null; i++) AppHost.run(100);
        MainViewModel vm = main.getViewModel();
        // With connecting true, dealResult is expected to open the connected version of the
        // screen.
        vm.connecting = true;
        vm.dealResult();
        ResultActivity result = AppHost.runUntil(ResultActivity.class, 1000);
        assertEquals("Connected", AppHost.texts(result.getBinding().getRoot()).get(1));
        assertEquals(1, result.getBinding().ad.getChildCount());
        ImageView icon = result.findViewById(R.id.result_icon);
        // The icon's drawable must come from the resource id of the selected server's icon.
        assertEquals(vm.getSelectServer().getIcon(), shadowOf(icon.getDrawable()).getCreatedFromResId());
        result.findViewById(R.id.result_back).performClick();
        assertSame(main, AppHost.runUntil(MainActivity.class, 1000));
        assertTrue(result.isDestroyed());
        // after a disconnect, with the result ad used up
        vm.dealResult();
        result = AppHost.runUntil(ResultActivity.class, 1000);
        assertEquals(List.of("Connection", "Disconnected"), AppHost.texts(result.getBinding().getRoot()));
    }
}
