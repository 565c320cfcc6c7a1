/*
 * Builds one shared Retrofit client on first request and hands back that same client on later
 * calls, pointed at BASE_URL with a Gson converter for JSON bodies.
 */
package com.meltatia.srilankacricketupdates.NetshellApi;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetshellApi {

    // The setting "netshell.api.url" points the app at another server.
    public static final String BASE_URL = System.getProperty("netshell.api.url", "https://api.scoreboard.example/api/");
    public static Retrofit retrofit = null;

    public static Retrofit GetNetshellApi(){

        // Built only when the field is null; since the field is public, setting it back to null
        // makes the next call build a fresh client.
        if(retrofit==null){
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }

        return retrofit;

    }
}
