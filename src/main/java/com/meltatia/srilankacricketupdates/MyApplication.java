/*
 * Holds app-wide settings and state in the Application object, which MatchSchedule, MatchSummary
 * and the messaging service reach by casting getApplicationContext(). The constructor fills in the
 * per-team constants. Other fields are set and read through the accessors or directly.
 */
package com.meltatia.srilankacricketupdates;

import android.app.Application;

import com.meltatia.srilankacricketupdates.Model.TeamModel;

import java.util.ArrayList;

public class MyApplication extends Application {

    /**
     * Set by the messaging service after it compares a pushed version number with the installed
     * versionCode.
     */
    private boolean NewVersionAvailable;
    private String CataList;
    private boolean SplashOn;

    private String WebURL="http://www.webhost.example/";
    private String WebURLFolder="vajservice/";
    private String WebLogoName="logo.png";
    private String NewsList;

    public boolean test=false;
    public String TeamName;
    public String AdvtAppID;
    public String FireBaseTopicName;
    public String NotificationHint;
    public String PackageID;
    public String TeamID;
    public String LogPageName;
    public  boolean IsteamApp;

    public String GetCataList()
    {
        return CataList;
    }

    public  MyApplication()
    {
        // The test initialiser runs before this body, so test is false here and the first branch
        // sets the values; the two branches differ only in FireBaseTopicName and IsteamApp.
        if(test==false) {
            TeamName = "SriLanka";
            AdvtAppID = "YOUR_ADMOB_APP_ID";
            FireBaseTopicName = "SriLankacricketUpdate";
            NotificationHint = "Sri Lanka Cricket Update";
            PackageID = "com.meltatia.srilankacricketupdates";
            TeamID = "16";
            // Uses the JVM system property netshell.log.url when it is set, otherwise the built-in
            // default; MatchSchedule appends its ad-log query to this value.
            LogPageName = System.getProperty("netshell.log.url", "http://logs.host.example/CricketTeam/ManageN.aspx");
            IsteamApp=true;

        }
        else
        {
            TeamName = "SriLanka";
            AdvtAppID = "YOUR_ADMOB_APP_ID";
            FireBaseTopicName = "SriLankacricketUpdateTest";
            NotificationHint = "Sri Lanka Cricket Update";
            PackageID = "com.meltatia.srilankacricketupdates";
            TeamID = "16";
            LogPageName = System.getProperty("netshell.log.url", "http://logs.host.example/CricketTeam/ManageN.aspx");
            IsteamApp=false;
        }
    }


    public String Destination;
    public String FullAdvt;
    public int visitcheck;
    public boolean displayplayer;
    public ArrayList<TeamModel> TeamList;
    public String url;




    public String GetWebURL()
    {
        return WebURL;
    }
    public String GetWebURLFolder()
    {
        return WebURLFolder;
    }
    public String GetWebLogoName()
    {
        return WebLogoName;
    }

    public void setCataList(String CataList)
    {
        this.CataList=CataList;
    }

    public boolean GetNewVersionAvailable() {
        return NewVersionAvailable;
    }

    public void SetNewVersionAvailable(boolean available) {
        NewVersionAvailable = available;
    }

    public boolean GetSplash() {
        return SplashOn;
    }

    public void setSplash(boolean splashOn) {
        SplashOn = splashOn;
    }

    public String getNewsList() {
        return NewsList;
    }

    public void setNewsList(String newsList) {
        NewsList=newsList;
    }

}
