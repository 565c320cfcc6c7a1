/*
 * Checks DisplayNews against the test server's three news items. A plain story row shows its title
 * and text, a GoogleNews row shows a tap hint and opens its link in a view intent, and a
 * MatchScoreCard row whose link is too short opens nothing.
 */
package com.meltatia.srilankacricketupdates;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static com.meltatia.srilankacricketupdates.Screens.loadedList;
import static com.meltatia.srilankacricketupdates.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(NetshellTestRunner.class)
public class NewsTest {

    @Test
    public void newsRowsShowAndLinkRowsOpenOnlyALongLink() throws InterruptedException {
        DisplayNews news = Robolectric.buildActivity(DisplayNews.class).setup().get();
        ListView list = loadedList(news);
        assertEquals(3, list.getAdapter().getCount());

        View story = list.getAdapter().getView(0, null, list);
        assertEquals("Squad named for the T20 series", text(story, R.id.title1));
        assertEquals("The selectors named a 15-man squad, with two uncapped players.",
                text(story, R.id.news));

        View googleNews = list.getAdapter().getView(1, null, list);
        assertEquals("Tap to Open in browser", text(googleNews, R.id.news));
        googleNews.performClick();
        // Row clicks start activities through the application context, so the intent is read from
        // the application's shadow.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Uri.parse("https://news.example/articles/sri-lanka-series-win-kandy"), opened.getData());

        // A MatchScoreCard row whose link is too short to be one.
        list.getAdapter().getView(2, null, list).performClick();
        // A null result means the click started no activity at all.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
