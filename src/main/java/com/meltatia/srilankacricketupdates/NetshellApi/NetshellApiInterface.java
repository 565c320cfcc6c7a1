/*
 * Declares the Retrofit GET endpoints for team, news, match, result, view-count and auction data.
 * Each request carries the CID value in the NetshellAPIKey header and passes its argument as a
 * query parameter. The client's Gson converter turns responses into the model lists.
 */
package com.meltatia.srilankacricketupdates.NetshellApi;

import com.meltatia.srilankacricketupdates.Model.MatchModel;
import com.meltatia.srilankacricketupdates.Model.NewsModel;
import com.meltatia.srilankacricketupdates.Model.TeamModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface NetshellApiInterface {

    /**
     * Must be a compile-time constant so it can be joined into the annotation strings below.
     */
    public final static String CID = "YOUR_API_KEY";



    /**
     * Unlike the other team lookups, the team value goes in parameter t1 rather than t.
     */
    @GET("Team/GetTeamsByTeam")
    @Headers("NetshellAPIKey: " + CID)
    Call<List<TeamModel>> getTeam(@Query("t1") String team);

    @GET("News/GetNewsByTeam")
    @Headers("NetshellAPIKey: " + CID)
    Call<List<NewsModel>> GetNews(@Query("t") String team);

    @GET("Team/GetMatchesByTeam")
    @Headers("NetshellAPIKey: " + CID)
    Call<List<MatchModel>> GetMatches(@Query("t") String team);

    @GET("Team/GetMatchesResultsByTeam")
    @Headers("NetshellAPIKey: " + CID)
    Call<List<MatchModel>> GetMatchesResults(@Query("t") String team);

    /**
     * Sends the match id in parameter t and reads the response body as a String.
     */
    @GET("Team/UpdateMatchViews")
    @Headers("NetshellAPIKey: " + CID)
    Call<String> UpdateMatchViews(@Query("t") String matchId);

    /**
     * The only endpoint here with no query parameter.
     */
    @GET("Team/GetAuction")
    @Headers("NetshellAPIKey: " + CID)
    Call<List<TeamModel>> GetAuction();



}
