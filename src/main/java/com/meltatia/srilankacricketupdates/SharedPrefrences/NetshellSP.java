/*
 * Keeps the notification preference string in a private SharedPreferences file named by SP_NAME,
 * opened once per instance in the constructor and shared by the store and read methods.
 */
package com.meltatia.srilankacricketupdates.SharedPrefrences;

import android.content.Context;
import android.content.SharedPreferences;

public class NetshellSP {

    public static final String SP_NAME = "NetshellUserDetails1";
    SharedPreferences userLocalDatabase;

    public NetshellSP (Context context) {
        userLocalDatabase = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public void storeNotiPref(String NotiPref) {

        SharedPreferences.Editor spEditor = userLocalDatabase.edit();
        spEditor.putString("NotiPref", NotiPref);
        // commit writes synchronously, so the value is saved before this method returns; its
        // boolean result is ignored.
        spEditor.commit();

    }

    // Returns the stored notification preference, or an empty string if none is set
    public String GetNotiPref() {
        return userLocalDatabase.getString("NotiPref","");
    }

}
