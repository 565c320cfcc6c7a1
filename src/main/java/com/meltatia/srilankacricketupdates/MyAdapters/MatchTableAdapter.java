/*
 * Builds schedule rows from a list of MatchModel objects: two team logos, a "team1 Vs team2"
 * label, a location line joining date, time, stadium and city, and a label such as "3rd T20" made
 * from the match order and type. The ordinal helper makes the English suffix for that label, and
 * getView inflates a new row for each position it is asked for.
 */
package com.meltatia.srilankacricketupdates.MyAdapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.loopj.android.image.SmartImageView;
import com.meltatia.srilankacricketupdates.Model.MatchModel;
import com.meltatia.srilankacricketupdates.R;

import java.util.List;

public class MatchTableAdapter extends BaseAdapter {
    Context context;
    String[] result = {"kkk", "jkj"
    };
    int[] imageId;
    List<MatchModel> matches;
    private static LayoutInflater inflater = null;

    public MatchTableAdapter(Context context, List<MatchModel> matches) {
        this.context = context;
        this.matches = matches;
        // The inflater is static and shared, so the most recent constructor call decides which
        // context inflates rows.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getCount() {
        // Row count equals the list size; the list must be non-null.
        return matches.size();
    }

    @Override
    public Object getItem(int position) {
        // Hands back the boxed position rather than the MatchModel at that index.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class Holder {
        TextView matchno;
        TextView matchdate;
        SmartImageView team1;
        SmartImageView team2;
        TextView versus;
        TextView won;
        TextView lost;
        TextView npr;
        TextView pts;

    }

    /**
     * Adds the English ordinal suffix by looking up the last digit, for example 1 gives "1st", 22
     * gives "22nd" and 104 gives "104th". It expects i to be zero or more: a negative i makes i %
     * 10 negative and the array lookup throws.
     */
    public static String ordinal(int i) {
        String[] suffixes = new String[]{"th", "st", "nd", "rd", "th", "th", "th", "th", "th", "th"};
        // Values ending in 11, 12 or 13 take "th" despite their last digit, so 12 gives "12th" and
        // 113 gives "113th" rather than "12nd" or "113rd".
        switch (i % 100) {
            case 11:
            case 12:
            case 13:
                return i + "th";
            default:
                return i + suffixes[i % 10];

        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final Holder holder = new Holder();
        // A new row is inflated each time, with no parent, and filled from the match at this
        // position.
        View rowView = inflater.inflate(R.layout.match_schedule_listliew_item, null);
        holder.matchno = (TextView) rowView.findViewById(R.id.matchnumber);
        holder.team1 = (SmartImageView) rowView.findViewById(R.id.team1);
        holder.team2 = (SmartImageView) rowView.findViewById(R.id.team2);
        holder.matchdate = (TextView) rowView.findViewById(R.id.matchdate);
        holder.versus = (TextView) rowView.findViewById(R.id.versusmatch);

        holder.team1.setImageUrl(matches.get(position).getTeam1().getLogo());
        holder.team2.setImageUrl(matches.get(position).getTeam2().getLogo());
        // Joined as date, time, stadium, city, for example "12 Mar,14:30 ,Stadium ,City"; a null
        // part appears as the text "null".
        holder.matchdate.setText(matches.get(position).getMatchDate()+","+matches.get(position).getMatchTime()+" ,"+matches.get(position).getStadiumName()+
                " ,"+matches.get(position).getPlayingInCity());
        // Order 3 with type "T20" yields "3rd T20"; the order passes through ordinal, so it should
        // not be negative.
        holder.matchno.setText(ordinal(matches.get(position).getMatchOrder()) +" " + matches.get(position).getMatchType());
        // Places the two team names on separate lines with "Vs" between them.
        holder.versus.setText(matches.get(position).getTeam1().getName() + "\nVs\n" + matches.get(position).getTeam2().getName());


        rowView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

            }
        });

        return rowView;
    }

}
