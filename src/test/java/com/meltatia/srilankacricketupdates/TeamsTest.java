/*
 * Checks the teams pager, the auction pager and the points table against the local test server's
 * data. Each screen loads its data over HTTP, so page() and loadedList wait for an adapter before
 * reading rows. Rows are built straight from the adapter and read by view id. One test switches
 * player photos off through a Remote Config console value applied by an earlier Home.
 */
package com.meltatia.srilankacricketupdates;

import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import static com.meltatia.srilankacricketupdates.Screens.homeWithConsole;
import static com.meltatia.srilankacricketupdates.Screens.loadedList;
import static com.meltatia.srilankacricketupdates.Screens.text;
import static com.meltatia.srilankacricketupdates.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Teams, auction and points table: the screens that show teams. */
@RunWith(NetshellTestRunner.class)
public class TeamsTest {

    /** Waits for the pager's pages, then shows the given one and returns its view. */
    private static View page(AppCompatActivity activity, int index) throws InterruptedException {
        final ViewPager pager = (ViewPager) activity.findViewById(R.id.viewPager);
        // The pager has no adapter until the server's answer arrives.
        waitUntil(() -> pager.getAdapter() != null);
        // Passing false skips the scroll animation, so the page becomes current at once.
        pager.setCurrentItem(index, false);
        // Idling runs the pending fragment transaction, so the page fragment has a view before it
        // is looked up.
        shadowOf(activity.getMainLooper()).idle();
        // The tag FragmentPagerAdapter gives each page.
        return activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + index).getView();
    }

    @Test
    public void teamsShowEachSquadWithPhotosAsConfigured() throws InterruptedException {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        home.findViewById(R.id.TeamsButton).performClick();
        // The Intent Home started from the click is reused, so MyTeam gets the same extras the app
        // would pass.
        MyTeam teams = Robolectric.buildActivity(MyTeam.class, shadowOf(home).getNextStartedActivity()).setup().get();

        View sriLanka = page(teams, 0);
        assertEquals(4, ((ViewPager) teams.findViewById(R.id.viewPager)).getAdapter().getCount());
        assertEquals("Sri Lanka", text(sriLanka, R.id.TeamPagerTabTitle));
        // getView with a null convertView inflates a fresh row for position 0.
        View player = ((ListView) sriLanka.findViewById(R.id.listView)).getAdapter().getView(0, null, null);
        assertEquals("Kasun Perera", text(player, R.id.textView1));
        assertEquals("Batsman", text(player, R.id.textView2));
        assertEquals(View.VISIBLE, player.findViewById(R.id.image1).getVisibility());

        View england = page(teams, 3);
        assertEquals("England", text(england, R.id.TeamPagerTabTitle));
        // A team with no squad in the data shows placeholder text instead of a filled list.
        assertEquals("Team Squad Coming Soon", text(england, R.id.myplayer));
        assertNull(((ListView) england.findViewById(R.id.listView)).getAdapter());
    }

    @Test
    public void playerPhotosHiddenWhenConfigSaysSo() throws InterruptedException {
        // homeWithConsole lets one Home fetch and activate the value, so a MyTeam built afterwards
        // reads "false".
        homeWithConsole("netshell_EnableplayerPictures", "false");
        MyTeam teams = Robolectric.buildActivity(MyTeam.class).setup().get();
        View player = ((ListView) page(teams, 0).findViewById(R.id.listView)).getAdapter().getView(0, null, null);
        assertEquals(View.GONE, player.findViewById(R.id.image1).getVisibility());
    }

    @Test
    public void auctionShowsEveryTeamsPricesInLakhs() throws InterruptedException {
        Auction auction = Robolectric.buildActivity(Auction.class).setup().get();
        View sriLanka = page(auction, 0);
        // The auction has one more page than the teams screen, which has four.
        assertEquals(5, ((ViewPager) auction.findViewById(R.id.viewPager)).getAdapter().getCount());
        View player = ((ListView) sriLanka.findViewById(R.id.listView)).getAdapter().getView(1, null, null);
        assertEquals("Nuwan Silva", text(player, R.id.textView1));
        // The test expects prices as a decimal followed by "L".
        assertEquals("75.0L", text(player, R.id.textView2));
    }

    @Test
    public void pointsTableListsTeamsWithTheirFigures() throws InterruptedException {
        PointsTable table = Robolectric.buildActivity(PointsTable.class).setup().get();
        ListView list = loadedList(table);
        assertEquals(4, list.getAdapter().getCount());
        // The progress bar is expected to be hidden once the rows are loaded.
        assertEquals(View.GONE, table.findViewById(R.id.progressBar).getVisibility());
        // The list is passed as parent so that the row's layout parameters are inflated against
        // it.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("2", text(row, R.id.TeamNumber));
        assertEquals("IND", text(row, R.id.teamshortname));
        assertEquals("3", text(row, R.id.matches));
        assertEquals("2", text(row, R.id.won));
        assertEquals("1", text(row, R.id.lost));
        assertEquals("0", text(row, R.id.npr));
        // Points are expected as a decimal, while matches, wins, losses and no-results are
        // expected as whole numbers.
        assertEquals("4.0", text(row, R.id.pts));
    }
}
