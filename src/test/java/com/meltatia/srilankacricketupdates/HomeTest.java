/*
 * Robolectric tests of the Home screen: its buttons, its console-driven switches, its
 * notification-preference handling and its ad logging. Most tests build Home directly or through
 * Screens.homeWithConsole, which takes alternating keys and values. Opened screens are checked
 * through the shadow's next started intent, and each read removes that intent.
 */
package com.meltatia.srilankacricketupdates;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.meltatia.srilankacricketupdates.SharedPrefrences.NetshellSP;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.meltatia.srilankacricketupdates.Screens.homeWithConsole;
import static com.meltatia.srilankacricketupdates.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(NetshellTestRunner.class)
public class HomeTest {

    /**
     * getNextStartedActivity pops the intent, so a second call after one click returns null, and
     * null also means that nothing started.
     */
    private static String opened(Home home) {
        Intent next = shadowOf(home).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void buttonsOpenTheirScreensAndMissingPreferenceBecomesNewsAndLiveScores() {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        // A fresh install has no stored preference, yet it reads NewsAndLiveScores after setup, so
        // Home stores that default on create.
        assertEquals("NewsAndLiveScores", new NetshellSP(home).GetNotiPref());
        assertEquals("News", ((Button) home.findViewById(R.id.news)).getText().toString());

        // The two arrays pair up by index, so a button added to one needs its screen at the same
        // position in the other. Each click's intent is consumed before the next click, so a wrong
        // launch fails at its own index.
        int[] buttons = {R.id.TeamsButton, R.id.resultsbutton, R.id.auction, R.id.pointstable, R.id.fixture, R.id.news, R.id.noti};
        Class<?>[] screens = {MyTeam.class, Results.class, Auction.class, PointsTable.class, MatchSchedule.class,
                DisplayNews.class, NotificationDialog.class};
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), opened(home));
        }
    }

    @Test
    public void resultsAndPointsTableHiddenOnlyWhenConfigIsFalse() {
        // The results key with false hides its button, while False for the points table leaves
        // that button visible, which pins the check to that exact spelling.
        Home home = homeWithConsole("netshell_enableresults", "false", "netshell_EnablePointsTable", "False");
        assertEquals(View.GONE, home.findViewById(R.id.resultsbutton).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.pointstable).getVisibility());
    }

    @Test
    public void noneKeepsNotificationsOffAndSaysSo() {
        new NetshellSP(RuntimeEnvironment.getApplication()).storeNotiPref("None");
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        assertEquals("None", new NetshellSP(home).GetNotiPref());
        // With the preference None, two toasts are expected, and the last one must be the turn-on
        // prompt.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("Turn On To Recieve Latest News And Live Scores!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void newsButtonCanLinkToTheStoreInstead() {
        Home home = homeWithConsole("netshell_NewsButtonRedirection", "true",
                "netshell_NewsButtonText", "More Apps", "netshell_NewsButtonRedirectionLink", "com.example.news");
        Button news = (Button) home.findViewById(R.id.news);
        assertEquals("More Apps", news.getText().toString());
        news.performClick();
        // With redirection on, the configured link is a package name that Home wraps in a market
        // details URI on tap.
        assertEquals(Uri.parse("market://details?id=com.example.news"), shadowOf(home).getNextStartedActivity().getData());
    }

    @Test
    public void newVersionDialogNamesTheApp() {
        ((MyApplication) RuntimeEnvironment.getApplication()).SetNewVersionAvailable(true);
        // Setting the new-version flag on the application before Home is created makes Home show
        // the update dialog, whose title is checked here.
        Robolectric.buildActivity(Home.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Sri Lanka Cricket Update", ((TextView) dialog.findViewById(R.id.apptitle)).getText().toString());
    }

    @Test
    public void interstitialOnEveryNthTapThenTheTappedScreenOpens() throws InterruptedException {
        final Home home = homeWithConsole("netshell_enableadvtFullBanner", "true",
                "netshell_mInterstitialAd", "interstitial-unit", "netshell_mInterstitialAd_frequency", "2");
        // Idling first lets the interstitial load. With a frequency of 2, the first tap still
        // opens MyTeam at once.
        shadowOf(home.getMainLooper()).idle();
        home.findViewById(R.id.TeamsButton).performClick();
        assertEquals(MyTeam.class.getName(), opened(home));

        home.findViewById(R.id.auction).performClick();
        // The second tap reaches the frequency, so nothing starts right away, and Auction opens
        // only once the looper has been idled again.
        assertNull(opened(home));
        shadowOf(home.getMainLooper()).idle();
        assertEquals(Auction.class.getName(), opened(home));
    }

    @Test
    public void adImpressionsAreLoggedWhenLoggingIsOn() throws InterruptedException {
        // Log hits pile up on the runner's shared server across tests, so they are cleared first
        // to make the counts start from zero.
        NetshellTestRunner.server.getLogHits().clear();
        Home home = homeWithConsole("netshell_enablelog", "true", "netshell_enableadvtStripMainPage", "true",
                "netshell_mIBanner", "banner-unit", "netshell_enableadvtFullBanner", "true",
                "netshell_mInterstitialAd", "interstitial-unit", "netshell_mInterstitialAd_frequency", "1");
        // The log request is sent off the main thread, so the test polls for the hit instead of
        // asserting at once. The second hit comes from the interstitial shown on the tap, since
        // the frequency is 1.
        waitUntil(() -> NetshellTestRunner.server.getLogHits().size() == 1);
        home.findViewById(R.id.fixture).performClick();
        waitUntil(() -> NetshellTestRunner.server.getLogHits().size() == 2);

        // Each hit's query parameters are read as a map. The first hit is the Home banner,
        // reported with the team name, type banner and location Home.
        assertEquals("SriLanka", NetshellTestRunner.server.getLogHits().get(0).get("name"));
        assertEquals("banner", NetshellTestRunner.server.getLogHits().get(0).get("T"));
        assertEquals("Home", NetshellTestRunner.server.getLogHits().get(0).get("l"));
        assertEquals("Fullbanner", NetshellTestRunner.server.getLogHits().get(1).get("T"));
    }
}
