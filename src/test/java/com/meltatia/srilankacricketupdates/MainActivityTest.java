/*
 * Robolectric tests of the splash activity: its topic subscription and timed hand-off to Home,
 * notification extras that open a link at once, and the new-version dialog that sends the user to
 * the app's store page.
 */
package com.meltatia.srilankacricketupdates;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(NetshellTestRunner.class)
public class MainActivityTest {

    @Test
    public void splashSubscribesThenOpensHomeAfterThreeSecondsAndFinishes() {
        MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The topic subscription happens during setup, before any delay runs.
        assertTrue(FirebaseMessaging.getInstance().getTopics().contains("SriLankacricketUpdate"));

        // 2900 ms is just short of the three-second delay, so nothing has started yet. 100 ms more
        // reaches 3000 ms, Home is launched and the splash finishes itself.
        shadowOf(splash.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(splash.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(Home.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void notificationExtrasOpenTheirLinkInsteadOfTheDialog() {
        ((MyApplication) RuntimeEnvironment.getApplication()).SetNewVersionAvailable(true);
        // With both extras set, the link opens even though a new version is flagged, and no dialog
        // appears. A web destination passes the link as the view URI as it stands.
        Intent fromNotification = new Intent().putExtra("destination", "web").putExtra("link", "https://news.example/story");
        MainActivity splash = Robolectric.buildActivity(MainActivity.class, fromNotification).setup().get();
        Intent opened = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse("https://news.example/story"), opened.getData());
        assertNull(ShadowDialog.getLatestDialog());

        // "app" names a Play Store package.
        Intent toApp = new Intent().putExtra("destination", "app").putExtra("link", "com.example.other");
        splash = Robolectric.buildActivity(MainActivity.class, toApp).setup().get();
        // The package from the extra is appended after id= in the market URI.
        assertEquals(Uri.parse("market://details?id=com.example.other"), shadowOf(splash).getNextStartedActivity().getData());
    }

    @Test
    public void newVersionDialogOpensTheStorePage() {
        ((MyApplication) RuntimeEnvironment.getApplication()).SetNewVersionAvailable(true);
        MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // The OK button launches the store page for the app's own package and also dismisses the
        // dialog.
        dialog.findViewById(R.id.dialogButtonOK).performClick();
        assertEquals(Uri.parse("market://details?id=com.meltatia.srilankacricketupdates"),
                shadowOf(splash).getNextStartedActivity().getData());
        assertFalse(dialog.isShowing());
    }
}
