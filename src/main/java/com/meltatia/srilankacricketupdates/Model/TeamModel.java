package com.meltatia.srilankacricketupdates.Model;

import java.util.List;

/**
 * One team as the API sends it: its name and logo, its standing in the points table and its
 * squad.
 */
public class TeamModel {
    /**
     * Auction and MyTeam turn a team into JSON with Gson, which uses these field names as keys.
     * Renaming one changes what each page receives.
     */
    private String name;
    private String shortName;
    private String logo;
    private int order;
    private int matches;
    private int won;
    private int lost;
    private int noResult;
    /**
     * This is a double, unlike the counts above, so a fractional total can be held.
     */
    private double points;
    private List<PlayerModel> players;

    public String getName() {
        return name;
    }

    public String getShortName() {
        return shortName;
    }

    public String getLogo() {
        return logo;
    }

    public int getOrder() {
        return order;
    }

    public int getMatches() {
        return matches;
    }

    public int getWon() {
        return won;
    }

    public int getLost() {
        return lost;
    }

    public int getNoResult() {
        return noResult;
    }

    public double getPoints() {
        return points;
    }

    public List<PlayerModel> getPlayers() {
        return players;
    }
}
