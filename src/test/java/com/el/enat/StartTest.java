/*
 * Starts the app the way a launcher does and checks the splash screen's timed hand-off to
 * MainActivity, then prints the app name and every button label on the home screen. The first test
 * polls real time until the splash has started an activity, and requires at least 4900 ms to have
 * passed. The second test pauses the splash at once and waits past the delay to check that no
 * activity is started.
 */
package com.el.enat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's way to start the app here: launches SplashScreen as the launcher does,
 * lets its five seconds pass, follows its intent into MainActivity and prints the home labels.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashOpensMainActivityAfterFiveSeconds() throws Exception {
        // The launch intent comes from the manifest's launcher entry, so this also checks that
        // SplashScreen is that entry.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.el.enat");
        assertEquals(SplashScreen.class.getName(), launch.getComponent().getClassName());
        long start = System.currentTimeMillis();
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, launch).setup().get();

        Intent next;
        // Polls the wall clock in 50 ms steps for up to 20 s. If nothing starts, next stays null
        // and the class-name check below throws.
        while ((next = shadowOf(splash).getNextStartedActivity()) == null
                && System.currentTimeMillis() - start < 20000) {
            Thread.sleep(50);
        }
        // A start that comes before about five seconds fails here, even though one was found.
        assertTrue(System.currentTimeMillis() - start >= 4900);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        System.out.println(home.getString(R.string.app_name));
        printButtons(home.getWindow().getDecorView());
    }

    @Test
    public void leavingTheSplashDuringItsWaitOpensNothing() throws Exception {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().pause().get();
        // Six seconds is longer than the five-second delay, so a start that ignored the pause
        // would already have happened.
        Thread.sleep(6000);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    /**
     * Walks the view tree depth-first and prints only Buttons, recursing into every ViewGroup it
     * meets.
     */
    private static void printButtons(View view) {
        if (view instanceof Button) {
            System.out.println("  [" + ((Button) view).getText() + "]");
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printButtons(group.getChildAt(i));
            }
        }
    }
}
