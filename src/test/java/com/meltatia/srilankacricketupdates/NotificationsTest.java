/*
 * Checks the notification settings dialog and the push-message service against the choice stored
 * through NetshellSP. Each test stores a choice first, then fakes push messages by starting
 * MyFirebaseMessagingService with an Intent whose string extras become the message data. The tests
 * then read what was posted through Robolectric's ShadowNotificationManager and read the app's
 * new-version flag.
 */
package com.meltatia.srilankacricketupdates;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.meltatia.srilankacricketupdates.SharedPrefrences.NetshellSP;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import static com.meltatia.srilankacricketupdates.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The notification settings and the push messages they filter. */
@RunWith(NetshellTestRunner.class)
public class NotificationsTest {

    private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
    private final ShadowNotificationManager notifications =
            shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));

    /**
     * Arguments alternate key then value, so an odd count throws ArrayIndexOutOfBoundsException on
     * the last key's missing value.
     */
    private static void push(String... keysAndValues) {
        Intent message = new Intent();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            message.putExtra(keysAndValues[i], keysAndValues[i + 1]);
        }
        // startCommand runs onStartCommand, where the messaging service base class turns the
        // Intent's extras into the RemoteMessage given to onMessageReceived.
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
    }

    @Test
    public void settingsShowTheStoredChoiceAndStoreAPick() {
        new NetshellSP(app).storeNotiPref("NewsOnly");
        NotificationDialog dialog = Robolectric.buildActivity(NotificationDialog.class).setup().get();
        RadioGroup choices = (RadioGroup) dialog.findViewById(R.id.notiPrefGroup);
        // The radio buttons are found by tag, so each tag must equal the stored preference string
        // it stands for.
        assertTrue(((RadioButton) choices.findViewWithTag("NewsOnly")).isChecked());

        ((RadioButton) choices.findViewWithTag("None")).performClick();
        assertEquals("None", new NetshellSP(app).GetNotiPref());
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void allowedMessageIsPostedAndFlagsANewerVersion() throws InterruptedException {
        new NetshellSP(app).storeNotiPref("NewsAndLiveScores");
        push("newsid", "Stats", "title", "Second ODI", "text", "Sri Lanka 120/2", "version", "2",
                "bannerurl", NetshellTestRunner.server.getApiUrl().replace("api/", "images/banner.png"),
                "destination", "web", "link", "https://news.example/odi");
        // The banner download finishes on another thread, so the notification is awaited rather
        // than checked at once.
        waitUntil(() -> notifications.size() == 1);
        Notification posted = notifications.getAllNotifications().get(0);
        assertEquals("Second ODI", posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Sri Lanka 120/2", posted.extras.getString(Notification.EXTRA_TEXT));
        // The downloaded banner is expected to be the notification's big picture.
        assertNotNull(posted.extras.getParcelable(Notification.EXTRA_PICTURE));
        assertEquals("https://news.example/odi", shadowOf(posted.contentIntent).getSavedIntent().getStringExtra("link"));
        assertTrue(app.GetNewVersionAvailable());

        // The installed version is no longer new; the tap opens this message's link.
        push("newsid", "News", "title", "Squad named", "text", "15 players", "version", "1",
                "destination", "web", "link", "https://news.example/squad");
        assertFalse(app.GetNewVersionAvailable());
        // The test expects the first listed notification to carry the later message's link.
        posted = notifications.getAllNotifications().get(0);
        assertEquals("https://news.example/squad", shadowOf(posted.contentIntent).getSavedIntent().getStringExtra("link"));
    }

    @Test
    public void messageTheChoiceExcludesIsDropped() {
        new NetshellSP(app).storeNotiPref("NewsOnly");
        // With NewsOnly, a "Stats" message is dropped.
        push("newsid", "Stats", "title", "Second ODI", "text", "Sri Lanka 120/2", "version", "2");
        // A message without a newsid is dropped under both NewsOnly and NewsAndLiveScores.
        push("title", "No type", "text", "A message without a newsid");
        new NetshellSP(app).storeNotiPref("NewsAndLiveScores");
        push("title", "No type", "text", "A message without a newsid");
        new NetshellSP(app).storeNotiPref("None");
        push("newsid", "News", "title", "Squad named", "text", "15 players", "version", "2");
        assertEquals(0, notifications.size());
        // The dropped messages carry version "2", so the flag staying false shows that a version
        // is only read from messages that pass the filter.
        assertFalse(app.GetNewVersionAvailable());
    }
}
