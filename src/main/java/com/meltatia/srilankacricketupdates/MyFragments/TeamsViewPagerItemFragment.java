/*
 * Shows one team's page in a pager: its name, its logo and either its squad list or a placeholder.
 * getInstance stores the team's JSON in the arguments Bundle under PAGE_TITLE, and onCreate copies
 * it into teamJson. onCreateView parses the arguments with Gson into a TeamModel, then fills the
 * list through TeamPlayerAdapter. If the squad is empty, it writes "Team Squad Coming Soon" into
 * the header text instead.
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
import com.meltatia.srilankacricketupdates.MyAdapters.TeamPlayerAdapter;
import com.meltatia.srilankacricketupdates.R;

public class TeamsViewPagerItemFragment extends Fragment {

	private String teamJson;
    private static final String PAGE_TITLE = "PAGE_TITLE";
    public static String[] prgmNameList={"Let Us C","c++","JAVA","Jsp","Microsoft .Net","Android","PHP","Jquery","JavaScript"};

    /**
     * Using setArguments means the framework can rebuild this fragment after recreation with the
     * same team JSON.
     */
    public static TeamsViewPagerItemFragment getInstance(String teamJson,Context context) {
    	
    	TeamsViewPagerItemFragment myFragment = new TeamsViewPagerItemFragment();

        Bundle args = new Bundle();
        args.putString(PAGE_TITLE, teamJson);
        myFragment.setArguments(args);

        return myFragment;
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without arguments only a log line is written, and teamJson stays null.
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
        // The JSON is read from the arguments again rather than from teamJson; a missing Bundle or
        // malformed JSON throws at this point.
        TeamModel team = gson.fromJson(getArguments().getString(PAGE_TITLE),TeamModel.class);
		View rootView = inflater.inflate(
				R.layout.fragment_teampager_page, container, false);
        // An empty squad shows a placeholder in the header text views and leaves the ListView
        // without an adapter, so it shows no rows.
        if(team.getPlayers().size() == 0) {
            TextView myplayer = (TextView) rootView.findViewById(R.id.myplayer);
            TextView myskill = (TextView) rootView.findViewById(R.id.myskill);
            myplayer.setText("Team Squad Coming Soon");
            myskill.setText("");
        } else {
            ListView list=(ListView)rootView.findViewById(R.id.listView);
            // The application context is passed, which TeamPlayerAdapter casts to MyApplication.
            TeamPlayerAdapter teamPlayerAdapter=new TeamPlayerAdapter(
                    getActivity().getApplicationContext(), team.getPlayers());
            list.setAdapter(teamPlayerAdapter);
        }
        TextView textView = (TextView) rootView.findViewById(R.id.TeamPagerTabTitle);
        SmartImageView smartImageView = (SmartImageView) rootView.findViewById(R.id.teamimage);
        // Backslashes in the logo path are turned into forward slashes before the image loads.
        smartImageView.setImageUrl(team.getLogo().replace('\\','/'));
        textView.setText(team.getName());
		return rootView;
	}
}
