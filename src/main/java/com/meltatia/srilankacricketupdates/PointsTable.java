/*
 * Fetches the same getTeam list that MyTeam pages through and shows it as points-table rows
 * through PointsTableAdapter. The list is passed on in the order the API returns it, and nothing
 * here sorts it by points or by TeamModel's order field.
 */
package com.meltatia.srilankacricketupdates;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import com.meltatia.srilankacricketupdates.Model.TeamModel;
import com.meltatia.srilankacricketupdates.MyAdapters.PointsTableAdapter;
import com.meltatia.srilankacricketupdates.NetshellApi.NetshellApi;
import com.meltatia.srilankacricketupdates.NetshellApi.NetshellApiInterface;

import java.util.List;

/**
 * Lists the teams that play the team held in MyApplication, and that team, with their points.
 */
public class PointsTable extends AppCompatActivity {
    MyApplication myApplication;
    private NetshellApiInterface netshellApiInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        final ListView lv = (ListView) findViewById(R.id.listView);
        myApplication = ((MyApplication) getApplicationContext());

        netshellApiInterface = NetshellApi.GetNetshellApi().create(NetshellApiInterface.class);
        // The title given to ListScreenCallback becomes the first line of the empty-answer label,
        // which reads POINTS TABLE followed by a line break and the coming-soon text.
        netshellApiInterface.getTeam(myApplication.TeamID).enqueue(new ListScreenCallback<TeamModel>(this, "POINTS TABLE") {
            @Override
            protected void show(List<TeamModel> teams) {
                lv.setAdapter(new PointsTableAdapter(getApplicationContext(), teams));
            }
        });
    }
}
