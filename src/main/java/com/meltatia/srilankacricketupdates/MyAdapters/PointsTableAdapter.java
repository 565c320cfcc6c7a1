/*
 * Shows a points table with one row per TeamModel: position, logo, short name, matches played,
 * wins, losses, no-results and points. getView inflates a new row for each position and writes the
 * team's numbers into it as text.
 */
package com.meltatia.srilankacricketupdates.MyAdapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.loopj.android.image.SmartImageView;
import com.meltatia.srilankacricketupdates.Model.TeamModel;
import com.meltatia.srilankacricketupdates.R;

import java.util.List;

public class PointsTableAdapter extends BaseAdapter {
    Context context;
    String[] result = {"kkk", "jkj"
    };
    int[] imageId;
    List<TeamModel> teams;
    private static LayoutInflater inflater = null;

    public PointsTableAdapter(Context context, List<TeamModel> teams) {
        this.context = context;
        this.teams = teams;
        // Stores the caller's list and refreshes the inflater that all instances share.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getCount() {
        // Number of rows equals the number of teams; the list must be non-null.
        return teams.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class Holder {
        TextView teamno;
        SmartImageView teamlogo;
        TextView teamshortname;
        TextView matches;
        TextView won;
        TextView lost;
        TextView npr;
        TextView pts;

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final Holder holder = new Holder();
        // Inflated without a parent, with every field filled from the team at this index.
        View rowView = inflater.inflate(R.layout.points_table_listliew_item, null);
        holder.teamno = (TextView) rowView.findViewById(R.id.TeamNumber);
        holder.teamlogo = (SmartImageView) rowView.findViewById(R.id.tlogo);
        holder.teamshortname = (TextView) rowView.findViewById(R.id.teamshortname);
        holder.matches = (TextView) rowView.findViewById(R.id.matches);
        holder.won = (TextView) rowView.findViewById(R.id.won);
        holder.lost = (TextView) rowView.findViewById(R.id.lost);
        holder.npr = (TextView) rowView.findViewById(R.id.npr);
        holder.pts = (TextView) rowView.findViewById(R.id.pts);

        // Numbers are turned into strings first, because TextView.setText with a bare int treats
        // it as a string resource id and fails or shows the wrong text.
        holder.teamno.setText(Integer.toString(teams.get(position).getOrder()));
        holder.teamlogo.setImageUrl(teams.get(position).getLogo());
        holder.teamshortname.setText(teams.get(position).getShortName());
        holder.matches.setText(Integer.toString(teams.get(position).getMatches()));
        holder.won.setText(Integer.toString(teams.get(position).getWon()));
        holder.lost.setText(Integer.toString(teams.get(position).getLost()));
        holder.npr.setText(Integer.toString(teams.get(position).getNoResult()));
        // Points are a double, so 4 points are shown as "4.0" and 3.5 as "3.5".
        holder.pts.setText(Double.toString(teams.get(position).getPoints()));


        rowView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

            }
        });

        return rowView;
    }

}
