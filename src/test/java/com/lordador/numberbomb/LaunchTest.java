/*
 * Starts GateActivity the way the launcher would and follows the app's opening path. The gate
 * starts FrontActivity after five seconds, or at once on back, and PLAY on the front screen opens
 * the game at LEVEL 1. Each later screen is built from the intent its predecessor started, which
 * is read from that activity's Robolectric shadow.
 */
package com.lordador.numberbomb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app from the manifest's launcher, as the README's start command does. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /**
     * Resolves the launcher intent against the manifest and asserts that it names GateActivity. It
     * then builds that activity with the same intent and runs setup, so the gate is created,
     * started and resumed before the tests look at it.
     */
    private GateActivity launchGate() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        String name = context.getPackageManager().resolveActivity(launcher, 0).activityInfo.name;
        assertEquals(GateActivity.class.getName(), name);
        return Robolectric.buildActivity(GateActivity.class, launcher.setClassName(context, name)).setup().get();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call reports a newly started
     * screen or null when none was started.
     */
    private static String startedName(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void gateOpensFrontAfterFiveSecondsAndAtOnceOnBack() {
        GateActivity gate = launchGate();
        // The gate must have set exactly one view as its content.
        assertEquals(1, ((ViewGroup) gate.findViewById(android.R.id.content)).getChildCount());

        // At 4900 ms, 100 ms short of five seconds, nothing may have started yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertNull(startedName(gate));

        // Back starts the front screen immediately instead of waiting out the delay.
        gate.onBackPressed();
        assertEquals(FrontActivity.class.getName(), startedName(gate));

        // Idling past the five-second mark must start nothing more, so the delayed start does not
        // fire a second time after back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertNull(startedName(gate));
    }

    @Test
    public void playOnFrontOpensGameAtFirstLevel() {
        GateActivity gate = launchGate();
        // Idling a full five seconds lets the delayed start run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        FrontActivity front = Robolectric.buildActivity(FrontActivity.class,
                shadowOf(gate).getNextStartedActivity()).setup().get();

        front.findViewById(R.id.play).performClick();
        MainActivity game = Robolectric.buildActivity(MainActivity.class,
                shadowOf(front).getNextStartedActivity()).setup().get();

        // No level is stored yet on a first launch, so the game shows level 1.
        assertEquals("LEVEL 1", ((TextView) game.findViewById(R.id.levellabel)).getText().toString());
    }
}
