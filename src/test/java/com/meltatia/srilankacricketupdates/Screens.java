package com.meltatia.srilankacricketupdates;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: waiting for the app's answers, reading what a screen shows, and Home under
 * given console values.
 */
final class Screens {

    private Screens() {
    }

    /** Runs the main thread until the condition holds (server answers arrive on other threads). */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // 500 tries with 20 ms sleeps give up after about 10 seconds, plus the time spent idling.
        for (int i = 0; i < 500; i++) {
            // Runs what other threads have posted to the main thread before each check.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("Timed out waiting");
    }

    /** Waits for the screen's list to get its rows from the server, and returns it. */
    static ListView loadedList(Activity activity) throws InterruptedException {
        final ListView list = (ListView) activity.findViewById(R.id.listView);
        waitUntil(() -> list.getAdapter() != null);
        return list;
    }

    /**
     * The view under id must be a TextView; an id that is not found throws NullPointerException.
     */
    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /**
     * Sets console values, lets a first Home fetch and activate them, and returns a second Home,
     * which reads them, as the app does on its next start.
     */
    static Home homeWithConsole(String... keysAndValues) {
        // Takes key, value pairs; an odd count throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            FirebaseRemoteConfig.getInstance().setConsoleValue(keysAndValues[i], keysAndValues[i + 1]);
        }
        Robolectric.buildActivity(Home.class).setup();
        // Finishes the first Home's queued main-thread work, such as a fetch listener, before the
        // second Home reads the values.
        shadowOf(Looper.getMainLooper()).idle();
        return Robolectric.buildActivity(Home.class).setup().get();
    }
}
