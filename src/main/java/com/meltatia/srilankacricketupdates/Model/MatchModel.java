/*
 * Holds the state of one cricket match as plain data: the two teams, when and where it is played,
 * toss and result fields, each side's score, wickets and overs, and free-text scorecard and
 * key-point strings. The values arrive together through the constructor and can be changed one at
 * a time through the setters; no method checks or derives anything. MatchTableAdapter reads the
 * teams, date, time, stadium, city, match order and match type to build each schedule row, so
 * those values should be set before a match reaches that list.
 */
package com.meltatia.srilankacricketupdates.Model;

public class MatchModel {
    private int matchModelId;
    /**
     * Both teams are read by MatchTableAdapter for their logo and name, so a match shown there
     * needs team1 and team2 to be non-null.
     */
    private TeamModel team1;

    private TeamModel team2;

    private String matchDate;
    private String matchTime;
    private int matchNumber;
    private String matchType;

    private boolean sqad ;
    /**
     * Kept as plain ints rather than TeamModel references; nothing in this class ties these values
     * to team1 or team2.
     */
    private int teamWinningToss;
    private int teamWinning;
    private boolean matchStarted;
    private String playingInCity;
    private String stadiumName;
    private boolean dayNight;
    private String playingInCountry;
    /**
     * Feeds the ordinal label in MatchTableAdapter, so 3 is shown as "3rd" and 12 as "12th".
     */
    private int matchOrder;

    private String winningTeamName;
    private String winningResults;
    private boolean matchCompleted;
    private boolean matchDraw;
    private boolean matchNotplayedDueToWether;
    private String scoreCardLink;


    private double totalMatchOvers;

    /**
     * Scores and wickets are ints and overs are doubles; no setter or the constructor limits their
     * range, so any value given is stored as is.
     */
    private int team1Score;
    private int team1Wickets;
    private double team1Overs;
    private int team2Score;
    private int team2Wickets;

    public double getTotalMatchOvers() {
        return totalMatchOvers;
    }

    public void setTotalMatchOvers(double totalMatchOvers) {
        this.totalMatchOvers = totalMatchOvers;
    }

    public int getTeam1Score() {
        return team1Score;
    }

    public void setTeam1Score(int team1Score) {
        this.team1Score = team1Score;
    }

    public int getTeam1Wickets() {
        return team1Wickets;
    }

    public void setTeam1Wickets(int team1Wickets) {
        this.team1Wickets = team1Wickets;
    }

    public double getTeam1Overs() {
        return team1Overs;
    }

    public void setTeam1Overs(double team1Overs) {
        this.team1Overs = team1Overs;
    }

    public int getTeam2Score() {
        return team2Score;
    }

    public void setTeam2Score(int team2Score) {
        this.team2Score = team2Score;
    }

    public int getTeam2Wickets() {
        return team2Wickets;
    }

    public void setTeam2Wickets(int team2Wickets) {
        this.team2Wickets = team2Wickets;
    }

    public double getTeam2Overs() {
        return team2Overs;
    }

    public void setTeam2Overs(double team2Overs) {
        this.team2Overs = team2Overs;
    }

    /**
     * Unlike the other fields this one is protected, so subclasses and classes in the same package
     * can read or write it without its accessors.
     */
    protected double team2Overs;

    public String getMyScoreCard() {
        return myScoreCard;
    }

    public void setMyScoreCard(String myScoreCard) {
        this.myScoreCard = myScoreCard;
    }

    /**
     * Declared below its accessors, which Java allows; since neither this field nor keyPoints has
     * an initialiser, moving them changes nothing.
     */
    private String myScoreCard;

    public String getKeyPoints() {
        return keyPoints;
    }

    public void setKeyPoints(String keyPoints) {
        this.keyPoints = keyPoints;
    }

    private String keyPoints;

    /**
     * Assigns every field from a long positional list, and there is no no-argument constructor, so
     * each caller must supply all values in this exact order. Many neighbouring parameters share a
     * type (team1Score and team1Wickets are both int, winningTeamName and winningResults are both
     * String), so swapping two of them still compiles and silently stores the wrong value.
     */
    public MatchModel(int matchModelId, TeamModel team1, TeamModel team2, String matchDate, String matchTime, int matchNumber,
                      String matchType, boolean sqad, int teamWinningToss, int teamWinning, boolean matchStarted,
                      String playingInCity, String stadiumName, boolean dayNight, String playingInCountry, int matchOrder,
                      String winningTeamName, String winningResults, boolean matchCompleted, boolean matchDraw,
                      boolean matchNotplayedDueToWether, String scoreCardLink, double totalMatchOvers, int team1Score, int team1Wickets,
                      double team1Overs, int team2Score, int team2Wickets, double team2Overs,String myScoreCard,String keyPoints) {
        this.matchModelId = matchModelId;
        this.team1 = team1;
        this.team2 = team2;
        this.matchDate = matchDate;
        this.matchTime = matchTime;
        this.matchNumber = matchNumber;
        this.matchType = matchType;
        this.sqad = sqad;
        this.teamWinningToss = teamWinningToss;
        this.teamWinning = teamWinning;
        this.matchStarted = matchStarted;
        this.playingInCity = playingInCity;
        this.stadiumName = stadiumName;
        this.dayNight = dayNight;
        this.playingInCountry = playingInCountry;
        this.matchOrder = matchOrder;
        this.winningTeamName = winningTeamName;
        this.winningResults = winningResults;
        this.matchCompleted = matchCompleted;
        this.matchDraw = matchDraw;
        this.matchNotplayedDueToWether = matchNotplayedDueToWether;
        this.scoreCardLink = scoreCardLink;

        this.totalMatchOvers = totalMatchOvers;
        this.team1Score = team1Score;
        this.team1Wickets = team1Wickets;
        this.team1Overs = team1Overs;
        this.team2Score = team2Score;
        this.team2Wickets = team2Wickets;
        this.team2Overs = team2Overs;
        this.myScoreCard=myScoreCard;
        this.keyPoints=keyPoints;

    }


    public String getWinningTeamName() {
        return winningTeamName;
    }

    /**
     * Setting the winning team's name leaves teamWinning, matchCompleted and the other result
     * flags unchanged; callers keep these fields in step themselves.
     */
    public void setWinningTeamName(String winningTeamName) {
        this.winningTeamName = winningTeamName;
    }

    public String getWinningResults() {
        return winningResults;
    }

    public void setWinningResults(String winningResults) {
        this.winningResults = winningResults;
    }

    /**
     * matchCompleted, matchDraw and matchNotplayedDueToWether are separate booleans, so nothing
     * here prevents more than one of them being true at once.
     */
    public boolean isMatchCompleted() {
        return matchCompleted;
    }

    public void setMatchCompleted(boolean matchCompleted) {
        this.matchCompleted = matchCompleted;
    }

    public boolean isMatchDraw() {
        return matchDraw;
    }

    public void setMatchDraw(boolean matchDraw) {
        this.matchDraw = matchDraw;
    }

    public boolean isMatchNotplayedDueToWether() {
        return matchNotplayedDueToWether;
    }

    public void setMatchNotplayedDueToWether(boolean matchNotplayedDueToWether) {
        this.matchNotplayedDueToWether = matchNotplayedDueToWether;
    }

    public String getScoreCardLink() {
        return scoreCardLink;
    }

    public void setScoreCardLink(String scoreCardLink) {
        this.scoreCardLink = scoreCardLink;
    }



    public int getMatchModelId() {
        return matchModelId;
    }

    public void setMatchModelId(int matchModelId) {
        this.matchModelId = matchModelId;
    }

    /**
     * Returns the stored reference, so changes made through the returned TeamModel are seen by
     * every holder of this match.
     */
    public TeamModel getTeam1() {
        return team1;
    }

    public void setTeam1(TeamModel team1) {
        this.team1 = team1;
    }

    public String getStadiumName() {
        return stadiumName;
    }

    public void setStadiumName(String stadiumName) {
        this.stadiumName = stadiumName;
    }

    public boolean isDayNight() {
        return dayNight;
    }

    public void setDayNight(boolean dayNight) {
        this.dayNight = dayNight;
    }

    public String getPlayingInCountry() {
        return playingInCountry;
    }

    public void setPlayingInCountry(String playingInCountry) {
        this.playingInCountry = playingInCountry;
    }

    public TeamModel getTeam2() {
        return team2;
    }

    public void setTeam2(TeamModel team2) {
        this.team2 = team2;
    }

    public String getMatchDate() {
        return matchDate;
    }

    public void setMatchDate(String matchDate) {
        this.matchDate = matchDate;
    }

    public int getMatchNumber() {
        return matchNumber;
    }

    public void setMatchNumber(int matchNumber) {
        this.matchNumber = matchNumber;
    }

    public String getMatchType() {
        return matchType;
    }

    public void setMatchType(String matchType) {
        this.matchType = matchType;
    }

    public boolean isSqad() {
        return sqad;
    }

    public void setSqad(boolean sqad) {
        this.sqad = sqad;
    }

    public int getTeamWinningToss() {
        return teamWinningToss;
    }

    public void setTeamWinningToss(int teamWinningToss) {
        this.teamWinningToss = teamWinningToss;
    }

    public int getTeamWinning() {
        return teamWinning;
    }

    public void setTeamWinning(int teamWinning) {
        this.teamWinning = teamWinning;
    }

    public boolean isMatchStarted() {
        return matchStarted;
    }

    public void setMatchStarted(boolean matchStarted) {
        this.matchStarted = matchStarted;
    }

    public String getPlayingInCity() {
        return playingInCity;
    }

    /**
     * The value set here is what MatchTableAdapter turns into an ordinal such as "1st" or "22nd".
     */
    public void setMatchOrder(int matchOrder) {
        this.matchOrder = matchOrder;
    }

    public int getMatchOrder() {
        return matchOrder;
    }

    public void setPlayingInCity(String playingInCity) {
        this.playingInCity = playingInCity;
    }

    /**
     * Together with the date, stadium and city this string is joined into one line by
     * MatchTableAdapter, so it is shown exactly as stored.
     */
    public String getMatchTime() {
        return matchTime;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }


}
