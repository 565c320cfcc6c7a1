/*
 * Requests the teams linked to the stored team ID through getTeam and pages through them, one
 * TeamsViewPagerItemFragment per team. ListScreenCallback hides the progress bar and calls show
 * only for a non-empty list. Show then sets a FragmentPagerAdapter whose count and items both come
 * from that same list. PointsTable makes the same getTeam call and shows the answer as rows
 * instead.
 */
package com.meltatia.srilankacricketupdates;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.google.gson.Gson;
import com.meltatia.srilankacricketupdates.Model.TeamModel;
import com.meltatia.srilankacricketupdates.MyFragments.TeamsViewPagerItemFragment;
import com.meltatia.srilankacricketupdates.NetshellApi.NetshellApi;
import com.meltatia.srilankacricketupdates.NetshellApi.NetshellApiInterface;

import java.util.List;

/**
 * Shows the squads of the team held in MyApplication and of the teams it plays, one swipeable
 * page per team.
 */
public class MyTeam extends AppCompatActivity {
    MyApplication myApplication;
    private NetshellApiInterface netshellApiInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pager);
        final ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager);
        // The team ID is taken from the application object once, when the request below is built.
        myApplication = ((MyApplication) getApplicationContext());

        netshellApiInterface = NetshellApi.GetNetshellApi().create(NetshellApiInterface.class);
        netshellApiInterface.getTeam(myApplication.TeamID).enqueue(new ListScreenCallback<TeamModel>(this, "TEAMS") {
            @Override
            protected void show(final List<TeamModel> teams) {
                viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
                    @Override
                    public Fragment getItem(int position) {
                        // Each page gets its team as JSON.
                        return TeamsViewPagerItemFragment.getInstance(new Gson().toJson(teams.get(position)), MyTeam.this);
                    }

                    @Override
                    public int getCount() {
                        // The count comes from the answer, so every position the pager asks
                        // getItem for lies within teams.
                        return teams.size();
                    }
                });
            }
        });
    }
}
