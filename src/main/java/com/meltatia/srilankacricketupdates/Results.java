/*
 * Requests the completed matches for the stored team ID and hands a non-empty answer to
 * ResultAdapter for the list. The empty label, the progress bar and the failure toast come from
 * ListScreenCallback.
 */
package com.meltatia.srilankacricketupdates;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import com.meltatia.srilankacricketupdates.Model.MatchModel;
import com.meltatia.srilankacricketupdates.MyAdapters.ResultAdapter;
import com.meltatia.srilankacricketupdates.NetshellApi.NetshellApi;
import com.meltatia.srilankacricketupdates.NetshellApi.NetshellApiInterface;

import java.util.List;

/**
 * Lists the completed matches of the team whose ID is held in MyApplication; a tapped row opens
 * MatchSummary.
 */
public class Results extends AppCompatActivity {
    MyApplication myApplication;
    private NetshellApiInterface netshellApiInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        final ListView lv = (ListView) findViewById(R.id.listView);
        myApplication = ((MyApplication) getApplicationContext());

        netshellApiInterface = NetshellApi.GetNetshellApi().create(NetshellApiInterface.class);
        // An empty or null body writes MATCH RESULTS plus the coming-soon line into the label and
        // leaves the list without an adapter.
        netshellApiInterface.GetMatchesResults(myApplication.TeamID).enqueue(new ListScreenCallback<MatchModel>(this, "MATCH RESULTS") {
            @Override
            protected void show(List<MatchModel> results) {
                lv.setAdapter(new ResultAdapter(getApplicationContext(), results));
            }
        });
    }
}
