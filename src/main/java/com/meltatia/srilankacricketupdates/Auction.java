/*
 * Fetches the auction's teams and turns them into a swipeable pager. The request is queued on
 * create. ListScreenCallback hides the progress bar on answer and calls show only for a non-empty
 * list, and show installs a FragmentPagerAdapter over that list. Until then the pager has no
 * adapter, so an empty, null or failed answer leaves it blank beside the label or toast.
 */
package com.meltatia.srilankacricketupdates;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.google.gson.Gson;
import com.meltatia.srilankacricketupdates.Model.TeamModel;
import com.meltatia.srilankacricketupdates.MyFragments.AuctionViewPagerItemFragment;
import com.meltatia.srilankacricketupdates.NetshellApi.NetshellApi;
import com.meltatia.srilankacricketupdates.NetshellApi.NetshellApiInterface;

import java.util.List;

/**
 * Shows the auction: one swipeable page per team with the price each of its players was sold at.
 */
public class Auction extends AppCompatActivity {
    private NetshellApiInterface netshellApiInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pager);
        final ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager);

        // A new API proxy is built for this screen from the Retrofit instance NetshellApi returns.
        netshellApiInterface = NetshellApi.GetNetshellApi().create(NetshellApiInterface.class);
        netshellApiInterface.GetAuction().enqueue(new ListScreenCallback<TeamModel>(this, "AUCTION") {
            @Override
            protected void show(final List<TeamModel> teams) {
                viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
                    @Override
                    public Fragment getItem(int position) {
                        // Each page gets its team as JSON.
                        return AuctionViewPagerItemFragment.getInstance(new Gson().toJson(teams.get(position)), Auction.this);
                    }

                    @Override
                    public int getCount() {
                        // The page count comes from the same list getItem indexes, so each page
                        // position maps to teams.get(position).
                        return teams.size();
                    }
                });
            }
        });
    }
}
