/*
 * Shows one match's details from a JSON MatchModel passed in the "data1" intent extra, and reports
 * a view of that match to the server. onCreate decodes the model with Gson, binds the header
 * fields, then branches on the match's state. A completed match gets its result, the score of any
 * innings with overs bowled, its key points and, for a decided match, a tappable scorecard link.
 * An unfinished match has its result and score views hidden. Finally onCreate queues
 * UpdateMatchViews with the match id and toasts the server's reply.
 */
package com.meltatia.srilankacricketupdates;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.loopj.android.image.SmartImageView;
import com.meltatia.srilankacricketupdates.Model.MatchModel;
import com.meltatia.srilankacricketupdates.NetshellApi.NetshellApi;
import com.meltatia.srilankacricketupdates.NetshellApi.NetshellApiInterface;

import retrofit2.Call;
import retrofit2.Response;

public class MatchSummary extends AppCompatActivity {
    SmartImageView team1;
    SmartImageView team2;
    MyApplication myApplication;
    LinearLayout keyheader;
    private AdView mAdView;
    TextView matchno;
    TextView matchdate;
    TextView versus;
    LinearLayout resultbox;
    TextView result;
    TextView team1score;
    TextView team2score;
    TextView pts;
    TextView npr;
    TextView won;
    TextView lost;
    TextView keypoints;
    LinearLayout scorecardheader;
    TextView scorecard;
    private NetshellApiInterface netshellApiInterface;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_summary);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        myApplication = ((MyApplication) getApplicationContext());

        Intent i = getIntent();
        String matchJson = i.getStringExtra("data1");

        keyheader = (LinearLayout) findViewById(R.id.mykeyheader123);
        keypoints = (TextView) findViewById(R.id.keypoints);
        scorecardheader = (LinearLayout) findViewById(R.id.scrorecardheader);
        scorecard = (TextView) findViewById(R.id.scorecard);

        Gson gson = new Gson();
        // A missing "data1" extra gives a null model, and every later use of matchModel then
        // throws.
        final MatchModel matchModel = gson.fromJson(matchJson, MatchModel.class);
        matchno = (TextView) findViewById(R.id.matchnumber);
        team1 = (SmartImageView) findViewById(R.id.team1);
        team2 = (SmartImageView) findViewById(R.id.team2);
        matchdate = (TextView) findViewById(R.id.matchdate);
        versus = (TextView) findViewById(R.id.versusmatch);
        resultbox = (LinearLayout) findViewById(R.id.resultlayout);
        result = (TextView) findViewById(R.id.result);
        team1score = (TextView) findViewById(R.id.team1score);
        team2score = (TextView) findViewById(R.id.team2score);


        // Joined as date,time ,stadium ,city: a bare comma after the date, and a space then a
        // comma before the stadium and before the city.
        matchdate.setText(matchModel.getMatchDate() + "," + matchModel.getMatchTime() + " ," + matchModel.getStadiumName() + " ," + matchModel.getPlayingInCity());
        matchno.setText(matchModel.getMatchOrder() + " " + matchModel.getMatchType());
        team1.setImageUrl(matchModel.getTeam1().getLogo());
        team2.setImageUrl(matchModel.getTeam2().getLogo());
        // Gives three lines: the first team's name, "Vs", then the second team's name.
        versus.setText(matchModel.getTeam1().getName() + "\nVs\n" + matchModel.getTeam2().getName());


        // Only a completed match shows the result, scores, key points and scorecard; the else
        // branch hides the result box and both scores.
        if (matchModel.isMatchCompleted()) {
            if (matchModel.isMatchDraw() || matchModel.isMatchNotplayedDueToWether()) {
                // An innings with zero overs counts as not batted, and its score view is hidden.
                // Otherwise score 245, wickets 7 and overs 49.3 render as "245 / 7" above "49.3
                // Overs", with Double.toString giving the overs text.
                if (matchModel.getTeam1Overs() > 0)
                    team1score.setText(matchModel.getTeam1Score() + " / " + matchModel.getTeam1Wickets() + "\n" + Double.toString(matchModel.getTeam1Overs()) + " Overs");
                else
                    team1score.setVisibility(View.GONE);
                if (matchModel.getTeam2Overs() > 0)
                    team2score.setText(matchModel.getTeam2Score() + " / " + matchModel.getTeam2Wickets() + "\n" + Double.toString(matchModel.getTeam2Overs()) + " Overs");
                else
                    team2score.setVisibility(View.GONE);
            } else {
                // Same formatting and zero-overs rule as the draw branch above, applied to a match
                // with a result.
                if (matchModel.getTeam1Overs() > 0)
                    team1score.setText(matchModel.getTeam1Score() + " / " + matchModel.getTeam1Wickets() + "\n" + Double.toString(matchModel.getTeam1Overs()) + " Overs");
                else
                    team1score.setVisibility(View.GONE);
                if (matchModel.getTeam2Overs() > 0)
                    team2score.setText(matchModel.getTeam2Score() + " / " + matchModel.getTeam2Wickets() + "\n" + Double.toString(matchModel.getTeam2Overs()) + " Overs");
                else
                    team2score.setVisibility(View.GONE);
            }
            // Set explicitly so the result shows whatever visibility the layout gives the box.
            resultbox.setVisibility(View.VISIBLE);

            result.setText(matchModel.getWinningResults());
            // Key points are rendered as HTML only when longer than 10 characters; a string of 10
            // or fewer characters hides both the header and the text.
            if (matchModel.getKeyPoints().length() > 10) {
                keypoints.setText(Html.fromHtml(matchModel.getKeyPoints()));
            } else {
                keyheader.setVisibility(View.GONE);
                keypoints.setVisibility(View.GONE);
            }


            // Draws and weather-abandoned matches never get a scorecard link, even when a
            // scorecard string exists.
            if (!matchModel.isMatchNotplayedDueToWether() && !matchModel.isMatchDraw()) {
                // A scorecard value of more than 5 characters counts as present, and it is passed
                // unchanged as the "url" extra to ScoreCard.
                if (matchModel.getMyScoreCard().length() > 5) {
                    scorecard.setText("Tap To View Full ScoreCard");
                    // The header and the text get identical listeners, so a tap on either opens
                    // the same scorecard.
                    scorecardheader.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent myIntent = new Intent(getApplicationContext(), ScoreCard.class);
                            myIntent.putExtra("url", matchModel.getMyScoreCard());
                            startActivity(myIntent);
                        }
                    });
                    scorecard.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent myIntent = new Intent(getApplicationContext(), ScoreCard.class);
                            myIntent.putExtra("url", matchModel.getMyScoreCard());
                            startActivity(myIntent);
                        }
                    });

                } else {
                    scorecardheader.setVisibility(View.GONE);
                    scorecard.setVisibility(View.GONE);
                }
            } else {
                scorecardheader.setVisibility(View.GONE);
                scorecard.setVisibility(View.GONE);
            }
        } else {
            resultbox.setVisibility(View.GONE);
            team1score.setVisibility(View.GONE);
            team2score.setVisibility(View.GONE);
        }



        netshellApiInterface = NetshellApi.GetNetshellApi().create(NetshellApiInterface.class);
        // The id is sent as its decimal string, so 42 goes as "42". The call is queued and does
        // not block onCreate; a failure is ignored and leaves the screen as it is.
        netshellApiInterface.UpdateMatchViews(Integer.toString(matchModel.getMatchModelId())).enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                // Shows whatever text the server returns in the body of the response.
                Toast.makeText(getApplicationContext(), response.body(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });

    }

    /**
     * Loads a default banner request into the layout's adView; the listener only logs load success
     * or failure under the tag Rz2.
     */
    private void SetUpAdvt() {
        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

                Log.d("Rz2", "Advt Loaded");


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
    }

}
