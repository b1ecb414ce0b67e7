package com.obnotec.freefast.proxy;

import com.obnotec.freefast.proxy.modules.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as Android would, from its launcher activity, with Robolectric as the host:
 * prints each screen it reaches and saves it under target/screens/. Run it with
 * mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() {
        AppHost.print = true;
        AppHost.prepare();
        AppHost.launch();
        AppHost.runUntil(MainActivity.class, 20000);
        // the first round of pings fills in the servers' speed
        AppHost.run(3000);
        AppHost.show(AppHost.top());
    }
}
