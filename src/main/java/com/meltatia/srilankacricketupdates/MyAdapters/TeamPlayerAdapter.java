/*
 * Binds a list of PlayerModel entries to ListView rows showing the player's full name and player
 * type. When the application's displayplayer flag is on, each row also shows a photo loaded from a
 * URL. The constructor caches a LayoutInflater and the MyApplication instance. getView then
 * inflates a fresh row for each position and fills it from players.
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
import com.meltatia.srilankacricketupdates.MyApplication;
import com.meltatia.srilankacricketupdates.R;

import java.util.List;

public class TeamPlayerAdapter extends BaseAdapter {

    String[] result = { "kkk","jkj" };
    Context context;

    int[] imageId;
    /**
     * Static, so all instances share it, and the most recent constructor's inflater is the one
     * used.
     */
    private static LayoutInflater inflater = null;
    List<PlayerModel> players;
    MyApplication myApplication;
    public TeamPlayerAdapter(Context context, List<PlayerModel> players) {
        this.players = players;
        this.context = context;
        inflater = ( LayoutInflater )context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The application object must be a MyApplication, since displayplayer is read from it in
        // getView.
        this.myApplication= (MyApplication) context.getApplicationContext();
    }

    @Override
    public int getCount() {
        return players.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the index rather than the PlayerModel.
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
        final  Holder holder=new Holder();
        View rowView;
        // A new row is inflated on every call, ignoring convertView, so the photo visibility set
        // below never carries over between rows.
        rowView = inflater.inflate(R.layout.team_player_listliew_item, null);
        holder.name=(TextView) rowView.findViewById(R.id.textView1);
        holder.price=(TextView) rowView.findViewById(R.id.textView2);
        holder.photo = (SmartImageView) rowView.findViewById(R.id.image1);
        // First and last name are joined by one space; a null part prints as "null" through string
        // concatenation.
        holder.name.setText(players.get(position).firstName+" "+players.get(position).lastName);
        holder.price.setText(players.get(position).playerType.toString());
        // The flag is read on each getView call, so changing it affects only rows bound afterward.
        if(myApplication.displayplayer) {
            // Backslashes become forward slashes before loading, so "img\p1.png" becomes
            // "img/p1.png".
            holder.photo.setImageUrl(players.get(position).photo.replace('\\','/'));
            holder.photo.setVisibility(View.VISIBLE);
        } else{
            holder.photo.setVisibility(View.GONE);
        }
        // Setting a listener makes the row clickable, so clicks are consumed here and do nothing.
        rowView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });

        return rowView;
    }

}
