/*
 * Drives Results, MatchSummary, ScoreCard and MatchSchedule against the test server's data for the
 * stored team. The summary helper follows a user's path: load Results, tap a row, then build
 * MatchSummary from the intent the tap started, so the summary tests depend on the order of the
 * results list. The last test checks that both adapters apply one ordinal rule.
 */
package com.meltatia.srilankacricketupdates;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.meltatia.srilankacricketupdates.Model.MatchModel;
import com.meltatia.srilankacricketupdates.MyAdapters.MatchTableAdapter;
import com.meltatia.srilankacricketupdates.MyAdapters.ResultAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.meltatia.srilankacricketupdates.Screens.loadedList;
import static com.meltatia.srilankacricketupdates.Screens.text;
import static com.meltatia.srilankacricketupdates.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Fixtures, results, the match summary and its scorecard. */
@RunWith(NetshellTestRunner.class)
public class MatchesTest {

    /** The summary of the given completed match, opened as a tap on its row in Results opens it. */
    private static MatchSummary summaryOfResult(int row) throws InterruptedException {
        Results results = Robolectric.buildActivity(Results.class).setup().get();
        ListView list = loadedList(results);
        list.getAdapter().getView(row, null, list).performClick();
        // The row's click starts the activity through the application context, so the intent is
        // read from the application's shadow and not from Results.
        Intent tapped = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(MatchSummary.class, tapped).setup().get();
    }

    @Test
    public void resultsListTheTeamsCompletedMatches() throws InterruptedException {
        ListView list = loadedList(Robolectric.buildActivity(Results.class).setup().get());
        // The default team has three completed matches, and row 0 is Sri Lanka's 36-run win over
        // India.
        assertEquals(3, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("1st ODI", text(row, R.id.matchnumber));
        assertEquals("Sri Lanka\nVs\nIndia", text(row, R.id.versusmatch));
        // Score and overs go on two lines: runs / wickets above the overs count.
        assertEquals("287 / 6\n50.0 Overs", text(row, R.id.team1score));
        assertEquals("Sri Lanka won by 36 runs", text(row, R.id.result));
    }

    @Test
    public void summaryShowsTheTappedMatchAndReportsTheView() throws InterruptedException {
        // The server counts views per match ID, and the count persists across tests, so the check
        // is against the count taken before.
        int viewsBefore = NetshellTestRunner.server.getViews(101);
        MatchSummary summary = summaryOfResult(0);
        // The tapped row's match arrives as JSON in the data1 extra, and row 0 is match 101.
        assertEquals(101, new Gson().fromJson(summary.getIntent().getStringExtra("data1"), MatchModel.class).getMatchModelId());
        assertEquals("251 / 10\n46.3 Overs", text(summary, R.id.team2score));
        assertEquals("Sri Lanka won by 36 runs", text(summary, R.id.result));
        assertEquals(View.VISIBLE, summary.findViewById(R.id.keypoints).getVisibility());

        // The view report runs asynchronously. Once its toast shows, the server has counted one
        // more view, and the toast text is that new count.
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(viewsBefore + 1, NetshellTestRunner.server.getViews(101));
        assertEquals(Integer.toString(viewsBefore + 1), ShadowToast.getTextOfLatestToast());

        summary.findViewById(R.id.scorecard).performClick();
        Intent scorecard = shadowOf(summary).getNextStartedActivity();
        assertEquals(ScoreCard.class.getName(), scorecard.getComponent().getClassName());
        // The scorecard address is passed on in the url extra that ScoreCard loads.
        assertEquals("https://scores.example/scorecard/101", scorecard.getStringExtra("url"));
    }

    @Test
    public void drawShowsNoScorecardNorTheScoreOfATeamThatDidNotBat() throws InterruptedException {
        // Row 2 is the no-result match, so the scorecard button, the second team's score and the
        // key points are all hidden.
        MatchSummary summary = summaryOfResult(2);
        assertEquals("No result: rain stopped play", text(summary, R.id.result));
        assertEquals(View.GONE, summary.findViewById(R.id.scorecard).getVisibility());
        assertEquals(View.GONE, summary.findViewById(R.id.team2score).getVisibility());
        assertEquals(View.GONE, summary.findViewById(R.id.keypoints).getVisibility());
    }

    @Test
    public void scorecardShowsThePageItIsGiven() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScoreCard.class)
                .putExtra("url", "https://scores.example/scorecard/101");
        ScoreCard scoreCard = Robolectric.buildActivity(ScoreCard.class, intent).setup().get();
        WebView webView = (WebView) scoreCard.findViewById(R.id.webView);
        // The WebView's shadow records the last URL passed to loadUrl.
        assertEquals("https://scores.example/scorecard/101", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void fixturesListUpcomingMatchesOrSayComingSoon() throws InterruptedException {
        ListView list = loadedList(Robolectric.buildActivity(MatchSchedule.class).setup().get());
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("5th T20", text(row, R.id.matchnumber));
        assertEquals("Sri Lanka\nVs\nIndia", text(row, R.id.versusmatch));

        // A team with no upcoming match.
        ((MyApplication) RuntimeEnvironment.getApplication()).TeamID = "99";
        final MatchSchedule empty = Robolectric.buildActivity(MatchSchedule.class).setup().get();
        // MatchSchedule has its own progress bar and label ids, so its empty state is checked on
        // those and not on the ids ListScreenCallback uses.
        waitUntil(() -> empty.findViewById(R.id.MatchScheduleProgressBar).getVisibility() == View.GONE);
        assertEquals("MATCH SCHEDULE \n COMMING SOON", text(empty, R.id.matchschedulelabel));
        // An empty answer leaves the list with no adapter at all.
        assertNull(((ListView) empty.findViewById(R.id.listView)).getAdapter());
    }

    @Test
    public void ordinalsTakeTheirEnglishSuffixes() {
        // The cases cover the teens: 11, 12, 13, 111 and 112 take th although they end in 1, 2 or
        // 3, while 21, 22 and 101 follow their last digit.
        int[] numbers = {1, 2, 3, 4, 11, 12, 13, 21, 22, 101, 111, 112};
        String[] expected = {"1st", "2nd", "3rd", "4th", "11th", "12th", "13th", "21st", "22nd", "101st", "111th", "112th"};
        for (int i = 0; i < numbers.length; i++) {
            assertEquals(expected[i], MatchTableAdapter.ordinal(numbers[i]));
            assertEquals(expected[i], ResultAdapter.ordinal(numbers[i]));
        }
    }
}
