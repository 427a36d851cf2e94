/*
 * Checks that SplashActivity opens MainActivity exactly once, both on a normal run and on return
 * from the background. It idles the main looper and reads the started intents off the
 * application's shadow.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The launcher opens the main page once. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * getNextStartedActivity removes and returns the oldest unread intent, or null if there is
     * none, so each call sees only what was started since the last one.
     */
    private Intent idleAndTakeStarted(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void opensMainPageOnceWhenSplashAdIsDismissed() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().windowFocusChanged(true).get();
        assertTrue(splash.hasWindowFocus());
        // Focus is gained at once, yet nothing opens in the first second; by five seconds
        // MainActivity is started and the splash is finishing.
        assertNull(idleAndTakeStarted(1000));

        Intent started = idleAndTakeStarted(4000);
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The 6 s fallback comes after the jump and opens nothing more.
        assertNull(idleAndTakeStarted(10000));
    }

    @Test
    public void returnFromBackgroundOpensMainPage() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        // While the page is stopped, ten seconds of idling open nothing; only restart starts
        // MainActivity.
        controller.pause().stop();
        // Neither the dismissal nor the fallback jumps while stopped.
        assertNull(idleAndTakeStarted(10000));

        controller.restart();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
