/*
 * Turns a list of PlayerModel objects into rows of a list view, each showing the player's full
 * name, the sale price in lakhs and a photo loaded by SmartImageView. The list view asks for the
 * row count through getCount and then calls getView once for each visible position, which inflates
 * a new row and fills it from the player at that index.
 */
package com.meltatia.srilankacricketupdates.MyAdapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.loopj.android.image.SmartImageView;
import com.meltatia.srilankacricketupdates.Model.PlayerModel;
import com.meltatia.srilankacricketupdates.R;

import java.util.List;

public class AuctionPlayerAdapter extends BaseAdapter {
    Context context;
    String[] result = {"kkk","jkj"
    };
    int[] imageId;
    List<PlayerModel> players;
    /**
     * Static, so all instances share one inflater; each constructor replaces it with one from its
     * own context.
     */
    private static LayoutInflater inflater = null;
    /**
     * Keeps the caller's list itself rather than a copy, so changes to it appear on the next
     * redraw.
     */
    public AuctionPlayerAdapter(Context context,List<PlayerModel> players) {
        this.context = context;
        this.players=players;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }
    @Override
    public int getCount() {
        // The list must be non-null; an empty list simply yields no rows.
        return players.size();
    }
    @Override
    public Object getItem(int position) {
        // Returns the boxed position, not the PlayerModel, so callers must index players
        // themselves.
        return position;
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    public class Holder
    {
        TextView name;
        TextView price;
        SmartImageView photo;

    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

          // soldAt is a boxed Double and is unboxed for the division, so a null price throws; for
          // example 2500000.0 becomes "25.0L" and 150000.0 becomes "1.5L".
          Holder holder=new Holder();
        View rowView=inflater.inflate(R.layout.team_auction_listliew_item, null);
        rowView = inflater.inflate(R.layout.team_player_listliew_item, null);
        holder.name=(TextView) rowView.findViewById(R.id.textView1);
        holder.price=(TextView) rowView.findViewById(R.id.textView2);
        holder.photo=(SmartImageView) rowView.findViewById(R.id.image1);
        holder.name.setText(players.get(position).firstName +
                " " + players.get(position).lastName);
        // price shown in lakhs
        holder.price.setText((players.get(position).soldAt/100000)+"L");
        // Turns backslashes in the stored path into forward slashes before loading, so
        // "img\p1.jpg" is requested as "img/p1.jpg"; a null photo throws here.
        holder.photo.setImageUrl(players.get(position).photo.replace('\\', '/'));



        rowView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

            }
        });

        return rowView;
    }

}
