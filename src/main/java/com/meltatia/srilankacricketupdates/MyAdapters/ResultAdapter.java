/*
 * Binds a list of MatchModel entries to ListView rows, one row per match, showing team logos, date
 * and venue, an ordinal match label and, for completed matches, the scores and result text.
 * getView builds each row from scratch and gives it a click handler. The handler serializes the
 * tapped match with Gson into the shared TappedMatch field and opens MatchSummary with it as the
 * "data1" extra. SetUpAdvt offers a second route to the same screen through interstitial ad
 * callbacks, which read that same field. The static ordinal helper turns the match order into a
 * label such as "3rd".
 */
package com.meltatia.srilankacricketupdates.MyAdapters;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.gson.Gson;
import com.loopj.android.image.SmartImageView;
import com.meltatia.srilankacricketupdates.MatchSummary;
import com.meltatia.srilankacricketupdates.Model.MatchModel;
import com.meltatia.srilankacricketupdates.MyApplication;
import com.meltatia.srilankacricketupdates.R;

import java.util.List;

public class ResultAdapter extends BaseAdapter {

    String[] result = { "kkk","jkj" };
    Context context;

    int[] imageId;
    /**
     * Static, so every ResultAdapter shares one inflater, and each constructor replaces it with
     * one obtained from its own context.
     */
    private static LayoutInflater inflater=null;
    /**
     * getCount and getView index this list directly by position, so positions passed to getView
     * must lie within its size.
     */
    List<MatchModel> matches;
    private InterstitialAd mInterstitialAd;
    MyApplication myApplication;
    /**
     * Public and shared between the row click handler and the ad listener, so it always reflects
     * the last tap on any row of this adapter.
     */
    public String TappedMatch = "";
    public ResultAdapter(Context context, List<MatchModel> matches) {
        this.matches=matches;
        this.context=context;
        inflater = ( LayoutInflater )context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The application object must be a MyApplication or this cast throws ClassCastException;
        // SetUpAdvt reads its ad identifiers from it.
        this.myApplication= (MyApplication) context.getApplicationContext();
    }

    @Override
    public int getCount() {
        return matches.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position boxed as an Integer rather than the MatchModel, so callers get the
        // index back and must look the match up in matches.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Groups one row's views for a single getView call; it is not stored as a view tag, so each
     * call looks the views up again.
     */
    public class Holder
    {
        TextView matchno;
        SmartImageView team1,team2;
        TextView won;
        TextView lost;
        TextView result;
        TextView npr;
        TextView pts;
        TextView matchdate;
        TextView versus;
        TextView team1score;
        TextView team2score;
        LinearLayout resultbox;

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is ignored, so the GONE settings
        // below never carry over from a recycled row and need no resetting.
        final  Holder holder=new Holder();
        View rowView;
        rowView = inflater.inflate(R.layout.match_result_listliew_item, null);
        holder.matchno=(TextView) rowView.findViewById(R.id.matchnumber);
        holder.team1=(SmartImageView) rowView.findViewById(R.id.team1);
        holder.team2=(SmartImageView) rowView.findViewById(R.id.team2);
        holder.matchdate=(TextView) rowView.findViewById(R.id.matchdate);
        holder.versus=(TextView) rowView.findViewById(R.id.versusmatch);
        holder.resultbox=(LinearLayout) rowView.findViewById(R.id.resultlayout);
        holder.result=(TextView) rowView.findViewById(R.id.result);
        holder.team1score=(TextView) rowView.findViewById(R.id.team1score);
        holder.team2score=(TextView) rowView.findViewById(R.id.team2score);
        holder.team1.setImageUrl(matches.get(position).getTeam1().getLogo());
        holder.team2.setImageUrl(matches.get(position).getTeam2().getLogo());
        // Joins date, time, stadium and city with "," before the time and " ," before each of the
        // other two.
        holder.matchdate.setText(matches.get(position).getMatchDate()+","+matches.get(position).getMatchTime()+" ,"+matches.get(position).getStadiumName()+" ,"+matches.get(position).getPlayingInCity());
        // Match order 2 with type "T20" yields "2nd T20".
        holder.matchno.setText(ordinal(matches.get(position).getMatchOrder())+" "+matches.get(position).getMatchType());
        holder.versus.setText(matches.get(position).getTeam1().getName()+"\nVs\n"+matches.get(position).getTeam2().getName());
        // Only completed matches show scores and the result box; other matches hide both score
        // views and the box.
        if(matches.get(position).isMatchCompleted())
        {
            // Drawn or weather-affected matches print overs exactly as stored, without the 0.1
            // rewrite used in the else branch.
            if(matches.get(position).isMatchDraw() || matches.get(position).isMatchNotplayedDueToWether())
            {
                // A team with overs of 0 or less has its score view hidden rather than showing a
                // zero score.
                if(matches.get(position).getTeam1Overs() > 0) {
                    holder.team1score.setText(matches.get(position).getTeam1Score()
                            + " / " + matches.get(position).getTeam1Wickets() + "\n" + Double.toString(matches.get(position).getTeam1Overs()) + " Overs");
                }else{
                    holder.team1score.setVisibility(View.GONE);
                }
                if(matches.get(position).getTeam2Overs() > 0) {
                    holder.team2score.setText(matches.get(position).getTeam2Score() + " / " +
                            matches.get(position).getTeam2Wickets() + "\n" + Double.toString(matches.get(position).getTeam2Overs()) + " Overs");
                }else{
                    holder.team2score.setVisibility(View.GONE);
                }
            }else{
                if(matches.get(position).getTeam1Overs() > 0) {
                    // 0.1 overs is shown as 0 overs
                    if(matches.get(position).getTeam1Overs() == 0.1) {
                        holder.team1score.setText(matches.get(position).getTeam1Score()
                                + " / " + matches.get(position).getTeam1Wickets()+ "\n0 Overs");
                    } else {
                        holder.team1score.setText(matches.get(position).getTeam1Score()
                                + " / " + matches.get(position).getTeam1Wickets()+
                                "\n" + Double.toString(matches.get(position).getTeam1Overs()) + " Overs");
                    }
                }else{
                    holder.team1score.setVisibility(View.GONE);
                }
                if(matches.get(position).getTeam2Overs() > 0) {
                    // This is the same exact-equality test as for team 1, so only a stored value
                    // of exactly 0.1 is rewritten; 0.2 still prints as "0.2 Overs".
                    if(matches.get(position).getTeam2Overs() == 0.1) {
                        holder.team2score.setText(matches.get(position).getTeam2Score() + " / " +
                                matches.get(position).getTeam2Wickets() + "\n0 Overs");
                    } else {
                        holder.team2score.setText(matches.get(position).getTeam2Score() + " / " +
                                matches.get(position).getTeam2Wickets() + "\n"+Double.toString(matches.get(position).getTeam2Overs())+" Overs");
                    }
                }else{
                    holder.team2score.setVisibility(View.GONE);
                }
            }
            holder.resultbox.setVisibility(View.VISIBLE);
            // The result text comes straight from the model's winning-results string with no
            // formatting.
            holder.result.setText(matches.get(position).getWinningResults());
        } else {
            holder.resultbox.setVisibility(View.GONE);
            holder.team1score.setVisibility(View.GONE);
            holder.team2score.setVisibility(View.GONE);
        }
        // The listener captures the final position and serializes the match when the row is
        // tapped, not when the row is bound.
        rowView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The JSON is kept in TappedMatch because the ad callbacks in SetUpAdvt send it as
                // the "data1" extra.
                TappedMatch = new Gson().toJson(matches.get(position));
                Intent intent = new Intent(context, MatchSummary.class);
                // Needed because context may not be an Activity; starting an activity from a
                // non-Activity context without this flag throws.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // MatchSummary receives the match as this JSON string under the key "data1".
                intent.putExtra("data1", TappedMatch);
                context.startActivity(intent);

            }
        });

        return rowView;
    }

    /**
     * Expects n to be zero or more, because n % 10 is used as an array index.
     */
    public static String ordinal(int n) {
        String[] suffixes = new String[] { "th", "st", "nd", "rd", "th", "th", "th", "th", "th", "th" };
        // Checking n % 100 first makes 11, 12 and 13, and also 111 or 212, take "th"; for example
        // 112 gives "112th" while 122 gives "122nd".
        switch (n % 100)
        {
            case 11:
            case 12:
            case 13:
                return n + "th";
            default:
                // The last digit picks the suffix: 23 gives index 3, "rd", so "23rd", and 40 gives
                // index 0, so "40th"; a negative n gives a negative index and throws.
                return n + suffixes[n % 10];

        }
    }

    /**
     * Loads an interstitial ad. MatchSummary opens with TappedMatch when the ad is closed or fails
     * to load, but not when it loads.
     */
    private void SetUpAdvt() {
        // Each call creates a new InterstitialAd and replaces any earlier one held in
        // mInterstitialAd.
        mInterstitialAd=new InterstitialAd(context);
        MobileAds.initialize(context,myApplication.AdvtAppID);
        mInterstitialAd.setAdUnitId(myApplication.FullAdvt);
        AdRequest adRequest=new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                Log.d("Rz1" ,"Advt Loaded");
            }
            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.d("Rz1" ,"Advt Failed");
                Intent intent = new Intent(context, MatchSummary.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // TappedMatch holds whatever row was tapped most recently, or "" if none was.
                intent.putExtra("data1", TappedMatch);
                context.startActivity(intent);
            }
            @Override
            public void onAdOpened() {
                Log.d("Rz1" ,"Advt Opened");
            }
            @Override
            public void onAdLeftApplication() {
            }
            @Override
            public void onAdClosed() {
                Intent intent = new Intent(context, MatchSummary.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("data1", TappedMatch);
                context.startActivity(intent);
            }
        });
    }

}
