package com.meltatia.srilankacricketupdates;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start under its host: launches MainActivity from the launcher intent, lets the 3 s
 * splash run out, opens the screen it starts and prints what that screen shows. Not a test; run
 * with mvn test -Dtest=AppStart (see README).
 */
@RunWith(NetshellTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // setup() runs create, start and resume, so the splash has scheduled its hand-off by the
        // time it returns.
        Activity splash = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // The splash waits three seconds of main-looper time; idling less leaves next null.
        shadowOf(splash.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The screen is built as Home whatever next names; next supplies only the intent.
        Activity screen = Robolectric.buildActivity(Home.class, next).setup().get();
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        print(screen.findViewById(android.R.id.content));
    }

    private static void print(View view) {
        // isShown also checks ancestors, so buttons hidden by config are left out of the print.
        if (view instanceof Button && view.isShown()) {
            System.out.println("  [" + ((Button) view).getText() + "]");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
