/*
 * Shows the selected team's match schedule as a list, with an optional banner ad controlled by
 * Firebase Remote Config. onCreate first sets up Remote Config, then builds the banner from it,
 * then requests the matches for MyApplication's TeamID asynchronously. The response either fills
 * the ListView through MatchTableAdapter or replaces the heading with a coming-soon message. The
 * progress bar is shown before the request and hidden in both the success and failure callbacks.
 * Remote Config values are read from whatever is active when the activity starts, because a fetch
 * started here only activates once it completes.
 */
package com.meltatia.srilankacricketupdates;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.meltatia.srilankacricketupdates.Model.MatchModel;
import com.meltatia.srilankacricketupdates.MyAdapters.MatchTableAdapter;
import com.meltatia.srilankacricketupdates.NetshellApi.NetshellApi;
import com.meltatia.srilankacricketupdates.NetshellApi.NetshellApiInterface;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class MatchSchedule extends AppCompatActivity {
    private AdView mAdView;
    MyApplication myApplication;
    private FirebaseRemoteConfig mFirebaseRemoteConfig;
    private NetshellApiInterface netshellApiInterface;
    private ProgressBar progressBar;
    /**
     * Overwritten from the netshell_mInterstitialAd_frequency Remote Config key in
     * fetchRemoteConfig, so 10 holds only until that line runs.
     */
    public int displayfrequency=10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_schedule);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        final ListView lv = (ListView) findViewById(R.id.listView);
        lv.setScrollContainer(false);
        progressBar = (ProgressBar) findViewById(R.id.MatchScheduleProgressBar);
        myApplication = ((MyApplication) getApplicationContext());
        progressBar.setVisibility(View.VISIBLE);

        // Must run before SetUpAdvt, because BannerAdvt reads mFirebaseRemoteConfig and that field
        // is only assigned inside fetchRemoteConfig; swapping the two calls would dereference a
        // null field.
        fetchRemoteConfig();

        SetUpAdvt();
        MatchList= new ArrayList<>();
        netshellApiInterface = NetshellApi.GetNetshellApi().create(NetshellApiInterface.class);
        // The request is queued, not run here, so onCreate returns at once, and Retrofit delivers
        // the callbacks on the main thread so they can touch the views directly. TeamID is "16",
        // as set in MyApplication.
        netshellApiInterface.GetMatches(myApplication.TeamID).enqueue(new retrofit2.Callback<List<MatchModel>>() {
            @Override
            public void onResponse(Call<List<MatchModel>> call, Response<List<MatchModel>> response) {
                // body() is null for a non-success HTTP response, and that case falls through to
                // the same coming-soon label as an empty list.
                progressBar.setVisibility(View.GONE);MatchList=response.body();

                    // A null list and an empty list both leave the ListView without an adapter and
                    // show the coming-soon heading instead.
                    if(MatchList != null && MatchList.size()>0) {
                        MatchTableAdapter matchTableAdapter = new MatchTableAdapter(getApplicationContext(), MatchList);
                        lv.setAdapter(matchTableAdapter);
                    }
                    else
                    {
                        TextView title=(TextView) findViewById(R.id.matchschedulelabel);
                        title.setText("MATCH SCHEDULE \n COMMING SOON");
                    }



                    }

            // On network failure the spinner is hidden and the user is told to check the connection.
            @Override
            public void onFailure(Call<List<MatchModel>> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(), "Check your internet connection and try again", Toast.LENGTH_LONG).show();
            }
        });



    }
    /**
     * Static, so one list is shared by every instance of this activity; each onCreate replaces it,
     * first with an empty list and then with the response body.
     */
    private static List<MatchModel> MatchList;

    private void displayCurrentData() {
    }
    private void fetchRemoteConfig() {
        // Get Remote Config instance.
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // Create a Remote Config Setting to enable developer mode, which you can use to increase
        // the number of fetches available per hour during development.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(true)
                .build();

        // Set Remote Config Settings
        mFirebaseRemoteConfig.setConfigSettings(configSettings);

        // Set the default Remote Config parameters values for parameters that have never been fetched
        // from the server--in which case values are retrieved from the app (in-app default values), or
        // any values set with the setDefaults() function are returned. Any values set with
        // setDefaults() override in-app default values.
        mFirebaseRemoteConfig.setDefaults(R.xml.remote_config_defaults);

        displayCurrentData();

        // Seconds a fetched config stays cached before fetch goes back to the server.
        long cacheExpiration = 3600; // 1 hour in seconds.
        // If developer mode is enabled reduce cacheExpiration to 0 so that each fetch goes to the
        // server.
        if (mFirebaseRemoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled()) {
            cacheExpiration = 0;
        }
        mFirebaseRemoteConfig.fetch(cacheExpiration)
                .addOnCompleteListener(this, new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        // Fetched values are activated only on success; on failure the previously
                        // active values or the XML defaults stay in effect.
                        if (task.isSuccessful()) {
                            // After config data is successfully fetched, it must be activated before newly fetched
                            // values are returned.
                            mFirebaseRemoteConfig.activateFetched();
                        }
                        displayCurrentData();
                    }
                });
        // Runs right after fetch is started and before onComplete, so it parses the value active
        // at that moment, which is the default on a first run. A value that is not a whole number
        // throws NumberFormatException, and nothing here catches it.
        displayfrequency=Integer.parseInt(mFirebaseRemoteConfig.getString("netshell_mInterstitialAd_frequency"));
    }


    private void BannerAdvt() {
        final LinearLayout bannerContainer = (LinearLayout) findViewById(R.id.addddd);
        // An exact, case-sensitive match against "true"; any other value, including an unset key,
        // hides the container instead.
        if (mFirebaseRemoteConfig.getString("netshell_enableadvtStripMainPage").equals("true")) {
            mAdView = new AdView(this);
            mAdView.setAdSize(AdSize.SMART_BANNER);
            try {

                // The ad unit ID comes from the netshell_mIBanner key; an exception here is
                // swallowed and the ad is still requested.
                mAdView.setAdUnitId(mFirebaseRemoteConfig.getString("netshell_mIBanner"));

            } catch (Exception e) {

            }

            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            mAdView.loadAd(adRequest);
            bannerContainer.addView(mAdView);
            bannerContainer.setVisibility(View.VISIBLE);
            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {

                    Log.d("Rz2", "Advt Loaded");
                    if (mFirebaseRemoteConfig.getString("netshell_enablelog").equals("true")) {

                        try {
                            // With the MyApplication values this becomes LogPageName followed by
                            // "?name=SriLanka&T=banner&l=Schedule". It is sent only when
                            // netshell_enablelog is exactly "true", and any exception from
                            // building or starting the send is ignored.
                            String url = myApplication.LogPageName + "?name=" + myApplication.TeamName + "&T=banner&l=Schedule";


                            NetshellLogEvent logEvent = new NetshellLogEvent();
                            logEvent.execute(url);
                        } catch (Exception e) {

                        }
                    }

                }

                @Override
                public void onAdClosed() {

                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    Log.d("Rz2", "failed Advt Load");
                }

                @Override
                public void onAdLeftApplication() {

                }

                @Override
                public void onAdOpened() {

                }
            });

        } else {
            // With ads off, the container takes no space in the layout.
            bannerContainer.setVisibility(View.GONE);
        }
    }


    private void SetUpAdvt() {

        BannerAdvt();

    }

}
