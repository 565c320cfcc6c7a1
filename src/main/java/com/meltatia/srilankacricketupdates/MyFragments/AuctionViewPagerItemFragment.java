/*
 * Shows one team's page in a pager: its name, its logo and a list of its players bound through
 * AuctionPlayerAdapter. getInstance stores the team's JSON in the arguments Bundle under
 * PAGE_TITLE. onCreate copies that string into teamJson, and onCreateView parses it with Gson into
 * a TeamModel each time the view is built. Keeping the data in the arguments lets the framework
 * recreate the page with the same team.
 */
package com.meltatia.srilankacricketupdates.MyFragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.loopj.android.image.SmartImageView;
import com.meltatia.srilankacricketupdates.Model.TeamModel;
import com.meltatia.srilankacricketupdates.MyAdapters.AuctionPlayerAdapter;
import com.meltatia.srilankacricketupdates.R;

public class AuctionViewPagerItemFragment extends Fragment {

	private String teamJson;
    /**
     * Arguments key; despite its name, it holds the team's JSON, not a title.
     */
    private static final String PAGE_TITLE = "PAGE_TITLE";
    public static String[] prgmNameList={"Let Us C","c++","JAVA","Jsp","Microsoft .Net","Android","PHP","Jquery","JavaScript"};

    /**
     * Data goes through setArguments because the framework recreates fragments with the
     * no-argument constructor and restores only their arguments.
     */
    public static AuctionViewPagerItemFragment getInstance(String teamJson,Context context) {
    	
    	AuctionViewPagerItemFragment myFragment = new AuctionViewPagerItemFragment();

        Bundle args = new Bundle();
        args.putString(PAGE_TITLE, teamJson);
        myFragment.setArguments(args);

        return myFragment;
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without arguments this only logs a message and leaves teamJson null.
		if (getArguments() != null) {
			teamJson = getArguments().getString(PAGE_TITLE);
		} else {
			Log.d("OKOK","Fail");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

        Gson gson = new Gson();
        // This reads the arguments again instead of using teamJson; missing arguments or
        // malformed JSON fail here.
        TeamModel team = gson.fromJson(getArguments().getString(PAGE_TITLE),TeamModel.class);
		View rootView = inflater.inflate(
				R.layout.fragment_auctionpager_page, container, false);

        ListView list=(ListView)rootView.findViewById(R.id.listView);
        // getActivity() is non-null while the view is being created; the adapter receives the
        // application context rather than the activity.
        AuctionPlayerAdapter auctionPlayerAdapter=new AuctionPlayerAdapter(
        		getActivity().getApplicationContext(), team.getPlayers());
        list.setAdapter(auctionPlayerAdapter);
        TextView textView = (TextView) rootView.findViewById(R.id.TeamPagerTabTitle);
        SmartImageView smartImageView = (SmartImageView) rootView.findViewById(R.id.teamimage);
        // Backslashes in the logo path become forward slashes before the image is loaded.
        smartImageView.setImageUrl(team.getLogo().replace('\\','/'));
        textView.setText(team.getName());
		return rootView;
	}
}
