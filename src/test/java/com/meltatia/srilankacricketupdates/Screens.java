package com.meltatia.srilankacricketupdates;

import android.os.Looper;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** What the tests share: waiting for the app's answers, and Home under given console values. */
final class Screens {

    private Screens() {
    }

    /** Runs the main thread until the condition holds (server answers arrive on other threads). */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("Timed out waiting");
    }

    /**
     * Sets console values, lets a first Home fetch and activate them, and returns a second Home,
     * which reads them, as the app does on its next start.
     */
    static Home homeWithConsole(String... keysAndValues) {
        for (int i = 0; i < keysAndValues.length; i += 2) {
            FirebaseRemoteConfig.getInstance().setConsoleValue(keysAndValues[i], keysAndValues[i + 1]);
        }
        Robolectric.buildActivity(Home.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return Robolectric.buildActivity(Home.class).setup().get();
    }
}
