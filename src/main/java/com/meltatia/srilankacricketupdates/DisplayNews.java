/*
 * Loads the news for the team ID kept in the application object and fills the list through
 * NewsTableAdapter once a non-empty answer arrives. ListScreenCallback handles the progress bar,
 * the empty label and the failure toast.
 */
package com.meltatia.srilankacricketupdates;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import com.meltatia.srilankacricketupdates.Model.NewsModel;
import com.meltatia.srilankacricketupdates.MyAdapters.NewsTableAdapter;
import com.meltatia.srilankacricketupdates.NetshellApi.NetshellApi;
import com.meltatia.srilankacricketupdates.NetshellApi.NetshellApiInterface;

import java.util.List;

/**
 * Lists the news of the team whose ID is held in MyApplication; GoogleNews and MatchScoreCard
 * rows open their link.
 */
public class DisplayNews extends AppCompatActivity {
    MyApplication myApplication;
    private NetshellApiInterface netshellApiInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        final ListView lv = (ListView) findViewById(R.id.listView);
        // TeamID is read only once, here, when the request is built, so it must be set on the
        // application object before this screen opens.
        myApplication = ((MyApplication) getApplicationContext());

        netshellApiInterface = NetshellApi.GetNetshellApi().create(NetshellApiInterface.class);
        netshellApiInterface.GetNews(myApplication.TeamID).enqueue(new ListScreenCallback<NewsModel>(this, "NEWS") {
            @Override
            protected void show(List<NewsModel> news) {
                // The adapter gets the answer's list in the order the API sent it.
                lv.setAdapter(new NewsTableAdapter(getApplicationContext(), news));
            }
        });
    }
}
