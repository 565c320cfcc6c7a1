/*
 * Builds the main menu screen. It subscribes to a push topic, loads remote config, prepares an
 * interstitial and an optional banner, handles any pending notification redirect, and wires the
 * menu buttons to their screens. Each counted menu tap stores its target name in TappedButton and
 * bumps the visit counter kept on MyApplication. When full-screen ads are enabled, the counter
 * hits a multiple of displayfrequency and an ad is loaded, the ad is shown instead of the screen,
 * and redirect() opens the stored target when the ad closes. onCreate must call fetchRemoteConfig
 * before EnableAdvt and BannerAdvt, because both read mFirebaseRemoteConfig.
 */
package com.meltatia.srilankacricketupdates;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.meltatia.srilankacricketupdates.SharedPrefrences.NetshellSP;

public class Home extends AppCompatActivity {
    private AdView mAdView;
    private FirebaseRemoteConfig mFirebaseRemoteConfig;
    /**
     * Set by each ads-eligible menu tap before any ad decision; redirect() reads it after an
     * interstitial closes and resets it to empty.
     */
    public String TappedButton = "";
    private InterstitialAd mInterstitialAd;
    /**
     * Application object shared across activities; it holds the visit counter, ad and topic ids,
     * and the pending notification destination and link.
     */
    MyApplication myApplication;
    NetshellSP userLocalStore;
    /**
     * Each displayfrequency-th counted tap is eligible for an interstitial; fetchRemoteConfig
     * replaces this 10 with the parsed netshell_mInterstitialAd_frequency value.
     */
    public int displayfrequency = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        myApplication = (MyApplication) this.getApplicationContext();
        MobileAds.initialize(this, myApplication.AdvtAppID);
        FirebaseSetUp();
        // Must run before EnableAdvt, BannerAdvt and every later getString call, since it assigns
        // mFirebaseRemoteConfig.
        fetchRemoteConfig();
        // Creates mInterstitialAd, which every menu click handler below calls isLoaded() and
        // show() on.
        EnableAdvt();
        BannerAdvt();
        // May start another activity or show the new-version dialog while the rest of onCreate
        // keeps building this screen.
        NotificationRedirects();
        // Created after the ad and redirect setup; only the notification-preference checks below
        // use it.
        userLocalStore = new NetshellSP(this);


        ImageView noti = (ImageView) findViewById(R.id.noti);
        noti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent notificationSettings = new Intent(Home.this, NotificationDialog.class);
                startActivity(notificationSettings);

            }

        });
        // Stored on the shared application object so other screens can read it; any value other
        // than exactly "true" turns player pictures off.
        if (mFirebaseRemoteConfig.getString("netshell_EnableplayerPictures").equals("true")) {
            myApplication.displayplayer = true;

        } else {

            myApplication.displayplayer = false;
        }
        if (userLocalStore.GetNotiPref().equals("None")) {
            Toast.makeText(getApplicationContext(), "Notification updates are turned OFF!", Toast.LENGTH_LONG).show();
            Toast.makeText(getApplicationContext(), "Turn On To Recieve Latest News And Live Scores!", Toast.LENGTH_LONG).show();
        }
        // A stored preference that is none of NewsOnly, None or NewsAndLiveScores is overwritten
        // with NewsAndLiveScores; the three known values are left as they are.
        if (!userLocalStore.GetNotiPref().equals("NewsOnly"))
            if (!userLocalStore.GetNotiPref().equals("None"))
                if (!userLocalStore.GetNotiPref().equals("NewsAndLiveScores"))

                    userLocalStore.storeNotiPref("NewsAndLiveScores");





        Button teams = (Button) findViewById(R.id.TeamsButton);


        teams.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {
                TappedButton = "Teams";
                myApplication.visitcheck = myApplication.visitcheck + 1;

                // An interstitial is shown on every displayfrequency-th tap; redirect() follows when it closes.
                String full = mFirebaseRemoteConfig.getString("netshell_enableadvtFullBanner");
                if (full.equals("true")) {
                    // Example with displayfrequency 10: a tap that takes visitcheck from 9 to 10
                    // gives 10 % 10 == 0, so the ad is tried; taps that leave it at 11 through 19
                    // open MyTeam directly.
                    if (myApplication.visitcheck % displayfrequency == 0) {
                        if (mInterstitialAd.isLoaded()) {
                            // No startActivity here; the destination is opened by redirect() from
                            // the interstitial's onAdClosed, using TappedButton.
                            mInterstitialAd.show();

                        } else {

                            // Ad not loaded yet, so the screen opens at once instead of waiting
                            // for an ad.
                            Home.this.startActivity(new Intent(Home.this, MyTeam.class));
                        }
                    } else {
                        Home.this.startActivity(new Intent(Home.this, MyTeam.class));
                    }
                } else {
                    Home.this.startActivity(new Intent(Home.this, MyTeam.class));
                }


            }
        });

        Button matchResults = (Button) findViewById(R.id.resultsbutton);

        matchResults.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {
                TappedButton = "Results";
                String full = mFirebaseRemoteConfig.getString("netshell_enableadvtFullBanner");
                if (full.equals("true")) {
                    // Unlike the other buttons, Results counts the tap only while full-screen ads
                    // are enabled, so with ads off its taps leave the shared counter unchanged.
                    myApplication.visitcheck = myApplication.visitcheck + 1;


                    if (myApplication.visitcheck % displayfrequency == 0) {
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();

                        } else {

                            Home.this.startActivity(new Intent(Home.this, Results.class));
                        }
                    } else {
                        Home.this.startActivity(new Intent(Home.this, Results.class));
                    }
                } else {
                    Home.this.startActivity(new Intent(Home.this, Results.class));
                }


            }
        });
        // Read once while the screen is built, so a value activated later changes the button only
        // when Home is created again.
        String enableResults = mFirebaseRemoteConfig.getString("netshell_enableresults");
        if (enableResults.equals("false")) {
            matchResults.setVisibility(View.GONE);
        } else {
            matchResults.setVisibility(View.VISIBLE);
        }

        Button auction = (Button) findViewById(R.id.auction);

        auction.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {
                TappedButton = "Auction";
                myApplication.visitcheck = myApplication.visitcheck + 1;

                String full = mFirebaseRemoteConfig.getString("netshell_enableadvtFullBanner");
                if (full.equals("true")) {
                    if (myApplication.visitcheck % displayfrequency == 0) {
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();

                        } else {
                            Home.this.startActivity(new Intent(Home.this, Auction.class));
                        }
                    } else {
                        Home.this.startActivity(new Intent(Home.this, Auction.class));
                    }
                } else {

                    Home.this.startActivity(new Intent(Home.this, Auction.class));
                }


            }
        });


        // When this button is hidden, no click listener is attached to it.
        Button pointstable = (Button) findViewById(R.id.pointstable);
        String enablePointsTable = mFirebaseRemoteConfig.getString("netshell_EnablePointsTable");
        if (enablePointsTable.equals("false")) {
            pointstable.setVisibility(View.GONE);
        } else {

            pointstable.setVisibility(View.VISIBLE);
            pointstable.setOnClickListener(new View.OnClickListener() {
                @Override

                public void onClick(View v) {
                    TappedButton = "Points";
                    myApplication.visitcheck = myApplication.visitcheck + 1;


                    String full = mFirebaseRemoteConfig.getString("netshell_enableadvtFullBanner");
                    if (full.equals("true")) {
                        if (myApplication.visitcheck % displayfrequency == 0) {
                            if (mInterstitialAd.isLoaded()) {
                                mInterstitialAd.show();

                            } else {
                                Home.this.startActivity(new Intent(Home.this, PointsTable.class));
                            }
                        } else {
                            Home.this.startActivity(new Intent(Home.this, PointsTable.class));
                        }
                    } else {
                        Home.this.startActivity(new Intent(Home.this, PointsTable.class));
                    }


                }
            });
        }


        // Decides which of the two click listeners the news button gets below.
        String newsRedirection = mFirebaseRemoteConfig.getString("netshell_NewsButtonRedirection");

        Button fixture = (Button) findViewById(R.id.fixture);

        fixture.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {

                TappedButton = "Fixture";
                myApplication.visitcheck = myApplication.visitcheck + 1;


                String full = mFirebaseRemoteConfig.getString("netshell_enableadvtFullBanner");
                if (full.equals("true")) {
                    if (myApplication.visitcheck % displayfrequency == 0) {
                        if (mInterstitialAd.isLoaded()) {

                            mInterstitialAd.show();

                        } else {

                            Home.this.startActivity(new Intent(Home.this, MatchSchedule.class));
                        }
                    } else {
                        Home.this.startActivity(new Intent(Home.this, MatchSchedule.class));
                    }
                } else {
                    Home.this.startActivity(new Intent(Home.this, MatchSchedule.class));
                }


            }
        });

        final Button newsButton = (Button) findViewById(R.id.news);

        // The button label comes from remote config rather than the layout.
        String Newsbuttontext = mFirebaseRemoteConfig.getString("netshell_NewsButtonText");
        newsButton.setText(Newsbuttontext);

        // "true" makes the button open a Play Store page whose package id is read from
        // netshell_NewsButtonRedirectionLink at tap time; that path skips the counter and ads.
        if (newsRedirection.equals("true")) {
            newsButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    String ID = mFirebaseRemoteConfig.getString("netshell_NewsButtonRedirectionLink");
                    Home.this.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id="+ID)));

                }
            });
        } else {
            newsButton.setOnClickListener(new View.OnClickListener() {
                @Override

                public void onClick(View v) {

                    // Only this branch sets TappedButton, so the store-link variant never triggers
                    // an interstitial or redirect().
                    TappedButton = "News";
                    myApplication.visitcheck = myApplication.visitcheck + 1;

                    String full = mFirebaseRemoteConfig.getString("netshell_enableadvtFullBanner");
                    if (full.equals("true")) {
                        if (myApplication.visitcheck % displayfrequency == 0) {
                            if (mInterstitialAd.isLoaded()) {
                                mInterstitialAd.show();

                            } else {

                                Home.this.startActivity(new Intent(Home.this, DisplayNews.class));
                            }
                        } else {
                            Home.this.startActivity(new Intent(Home.this, DisplayNews.class));
                        }
                    } else {
                        Home.this.startActivity(new Intent(Home.this, DisplayNews.class));
                    }
                }
            });
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        try {
            Log.d("Rz1", "resume" + myApplication.visitcheck);
        } catch (Exception e) {

            myApplication.visitcheck = myApplication.visitcheck + 1;

        }


    }

    /**
     * Adds a smart banner to the addddd container when netshell_enableadvtStripMainPage is "true",
     * using the ad unit from netshell_mIBanner; otherwise the container is hidden.
     */
    private void BannerAdvt() {
        LinearLayout bannerContainer = (LinearLayout) findViewById(R.id.addddd);

        String bannerstrip = mFirebaseRemoteConfig.getString("netshell_enableadvtStripMainPage");
        if (bannerstrip.equals("true")) {

            AdView bannerView = new AdView(this);
            bannerView.setAdSize(AdSize.SMART_BANNER);
            String mIBanner = "";

            try {
                mIBanner = mFirebaseRemoteConfig.getString("netshell_mIBanner");
                bannerView.setAdUnitId(mIBanner);
            } catch (Exception e) {

            }


            AdRequest adRequest = new AdRequest.Builder().build();


            bannerView.loadAd(adRequest);
            bannerContainer.addView(bannerView);
            bannerContainer.setVisibility(View.VISIBLE);

            bannerView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {

                    Log.d("Rz2", "Advt Loaded");
                    // Logging is switched by netshell_enablelog; the request string has the form
                    // LogPageName?name=TeamName&T=banner&l=Home and goes to NetshellLogEvent, with
                    // any exception from it ignored.
                    String log = mFirebaseRemoteConfig.getString("netshell_enablelog");
                    if (log.equals("true")) {

                        try {
                            String first = myApplication.LogPageName + "?name=" + myApplication.TeamName + "&T=banner&l=Home";
                            NetshellLogEvent logEvent = new NetshellLogEvent();
                            logEvent.execute(first);
                        } catch (Exception e) {
                        }


                    }


                }

                @Override
                public void onAdFailedToLoad(int errorCode) {

                    Log.d("Rz2", "failed Advt Load");
                }

                @Override
                public void onAdOpened() {
                }

                @Override
                public void onAdLeftApplication() {
                }

                @Override
                public void onAdClosed() {

                }

            });
        } else {
            bannerContainer.setVisibility(View.GONE);
        }

    }

    private void SetUpAdvt() {
        mInterstitialAd = new InterstitialAd(this);
        MobileAds.initialize(this, myApplication.AdvtAppID);
        mInterstitialAd.setAdUnitId(myApplication.FullAdvt);
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mAdView = (AdView) findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();


        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

                Log.d("Rz2", "Advt Loaded");


            }

            @Override
            public void onAdFailedToLoad(int errorCode) {

                Log.d("Rz2", "failed Advt Load");
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {

            }

        });
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

                Log.d("Rz1", "Advt Loaded");


            }

            @Override
            public void onAdFailedToLoad(int errorCode) {

                Log.d("Rz1", "Advt Failed");
                redirect();


            }

            @Override
            public void onAdOpened() {
                Log.d("Rz1", "Advt Opened");

            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {

                redirect();
            }

        });
    }

    private void fetchRemoteConfig() {
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        // Developer mode is on here, which the check below turns into a cache expiry of 0.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(true)
                .build();
        mFirebaseRemoteConfig.setConfigSettings(configSettings);
        // Defaults from remote_config_defaults are registered before any read, so getString
        // returns them until fetched values are activated.
        mFirebaseRemoteConfig.setDefaults(R.xml.remote_config_defaults);
        displayCurrentData();
        long cacheExpiration = 3600; // 1 hour in seconds.
        // In developer mode the expiry drops from 3600 seconds to 0, so every call fetches from
        // the server instead of reusing a cached result.
        if (mFirebaseRemoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled()) {
            cacheExpiration = 0;

        }
        // The fetch completes asynchronously; values read in onCreate right after this call come
        // from the defaults or from values activated earlier.
        mFirebaseRemoteConfig.fetch(cacheExpiration)
                .addOnCompleteListener(this, new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        if (task.isSuccessful()) {


                            // Only a successful fetch is activated; new values are seen by reads
                            // made after this point, such as the ones inside later click handlers.
                            mFirebaseRemoteConfig.activateFetched();
                        }
                        displayCurrentData();
                    }
                });

        // Parsed right after the fetch starts, so it takes the default or a previously activated
        // value; for example "5" makes every fifth counted tap eligible for an interstitial.
        displayfrequency = Integer.parseInt(mFirebaseRemoteConfig.getString("netshell_mInterstitialAd_frequency"));

    }

    private void displayCurrentData() {


    }


    /**
     * Opens the screen recorded by the last tap and clears TappedButton first, so a second close or
     * failure callback opens nothing more. An empty or unknown value does nothing.
     */
    private void redirect() {

        if (TappedButton.equals("Teams")) {
            TappedButton = "";
            Home.this.startActivity(new Intent(Home.this, MyTeam.class));
        } else if (TappedButton.equals("Auction")) {
            TappedButton = "";
            Home.this.startActivity(new Intent(Home.this, Auction.class));
        } else if (TappedButton.equals("Points")) {
            TappedButton = "";
            Home.this.startActivity(new Intent(Home.this, PointsTable.class));
        } else if (TappedButton.equals("Fixture")) {
            TappedButton = "";
            Home.this.startActivity(new Intent(Home.this, MatchSchedule.class));
        } else if (TappedButton.equals("News")) {
            TappedButton = "";
            Home.this.startActivity(new Intent(Home.this, DisplayNews.class));
        } else if (TappedButton.equals("Results")) {
            TappedButton = "";
            Home.this.startActivity(new Intent(Home.this, Results.class));
        }
    }

    /**
     * Builds the interstitial used by the menu taps, taking its unit id from
     * netshell_mInterstitialAd, and starts its first load.
     */
    private void EnableAdvt() {

        MobileAds.initialize(this, myApplication.AdvtAppID);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(mFirebaseRemoteConfig.getString("netshell_mInterstitialAd"));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdOpened() {
                // Same logging switch as the banner, but the event is tagged T=Fullbanner.
                String log = mFirebaseRemoteConfig.getString("netshell_enablelog");
                if (log.equals("true")) {

                    try {
                        String first = myApplication.LogPageName + "?name=" + myApplication.TeamName + "&T=Fullbanner&l=Home";
                        NetshellLogEvent logEvent = new NetshellLogEvent();
                        logEvent.execute(first);
                    } catch (Exception e) {
                    }


                }
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {
                // Preload the next interstitial, then continue to the tapped screen.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
                redirect();
            }

        });
    }


    /**
     * Subscribes to the push topic named on MyApplication each time Home is created.
     */
    private void FirebaseSetUp() {
        FirebaseMessaging.getInstance().subscribeToTopic(myApplication.FireBaseTopicName);
    }

    /**
     * Handles a pending notification target: the intent's destination and link extras are used
     * first, falling back to the values saved on MyApplication.
     */
    private void NotificationRedirects() {
        try {
            Intent newIntent = this.getIntent();
            String msg = newIntent.getStringExtra("destination");
            if (msg == null) {
                msg = myApplication.Destination;
            }
            String link = newIntent.getStringExtra("link");

            if (link == null) {
                link = myApplication.url;
            }


            // Both shared fields are cleared before launching, so the same target is opened only
            // once even if another screen checks them later.
            if (msg != null) {
                myApplication.Destination = null;
                myApplication.url = null;

                // "app" in any letter case treats link as a Play Store package id; any other
                // destination opens link as a URL.
                if (msg.equalsIgnoreCase("app")) {
                    this.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + link)));
                } else {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(link));

                    this.startActivity(i);
                }

                // Returning here skips the new-version dialog when a notification target was
                // opened.
                return;
            }
        } catch (Exception e) {

        }

        // Reached when there is no destination or when the redirect code threw; either way the
        // update prompt can still appear.
        if (myApplication.GetNewVersionAvailable())
        {
            final Dialog dialog = new Dialog(Home.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.mypopup);
            // Tapping outside does not close it; the OK button opens the store page for PackageID
            // and then dismisses it.
            dialog.setCanceledOnTouchOutside(false);
            Button dialogButtonOK = (Button) dialog.findViewById(R.id.dialogButtonOK);
            TextView title = (TextView) dialog.findViewById(R.id.apptitle);
            // Unlike the splash screen's copy, this dialog shows NotificationHint as its title.
            title.setText(myApplication.NotificationHint);
            dialogButtonOK.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Home.this.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + myApplication.PackageID)));
                    dialog.dismiss();
                }
            });
            dialog.show();

        }
    }
}
