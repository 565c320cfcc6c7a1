package com.meltatia.srilankacricketupdates;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.preference.PreferenceManager;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.meltatia.srilankacricketupdates.SharedPrefrences.NetshellSP;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;

/**
 * Turns incoming FCM data messages into notifications, filtered by the user's stored preference.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "YOUR_FCM_SENDER_ID";

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        Log.d(TAG, "From: " + remoteMessage.getFrom());

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData()+"kk");

        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {

            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody()+"okok");
        }

        // Called for every message, so a message with no data map still reaches the notification
        // code and its empty fields.
        PrepareNotification(remoteMessage);

    }



    private void PrepareNotification(RemoteMessage remoteMessage) {


        Map<String, String> requestnotidata= remoteMessage.getData();

        String bannerurl = null;
        try {
            bannerurl = requestnotidata.get("bannerurl");
        } catch (Exception e) {
        }

        // Download the banner first when the message carries a usable banner URL
        if (bannerurl !=null) {
            // A banner URL of 10 characters or fewer is treated as absent and the notification is
            // sent without downloading.
            if (bannerurl.length() > 10) {
                new DownLoadImageTask(remoteMessage)
                        .execute(remoteMessage);
            }
            else {
                sendNotification(remoteMessage,null);
            }
        }

        else
        {
            sendNotification(remoteMessage,null);
        }



    }

    /**
     * Fetches the banner off the main thread, then posts the notification on the UI thread with
     * the bitmap or null on failure.
     */
    private class DownLoadImageTask extends AsyncTask<RemoteMessage,Void,Bitmap> {
        RemoteMessage data;
        public DownLoadImageTask(RemoteMessage data){
            this.data=data;
        }
        protected Bitmap doInBackground(RemoteMessage...urls){
            String bannerUrl = urls[0].getData().get("bannerurl");
            // Spaces are escaped to "%20" so a URL like "a b.png" opens; other unsafe characters
            // are left as-is.
            bannerUrl = bannerUrl.replace(" ","%20");
            Bitmap banner = null;
            try {
                InputStream in = new java.net.URL(bannerUrl).openStream();
                banner = BitmapFactory.decodeStream(in);
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return banner;
        }
        /*
            onPostExecute(Result) : invoked on the UI thread after the background
            computation finishes and returns the result;
        */
        protected void onPostExecute(Bitmap result){
            sendNotification(data,result);
        }
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param remoteMessage FCM message body received.
     */
    private void sendNotification(RemoteMessage remoteMessage,Bitmap Banner) {

        Map<String, String> requestnotidata= remoteMessage.getData();

        String Title=requestnotidata.get("title");
        String Text=requestnotidata.get("text");
        String subTitle=requestnotidata.get("subtitle");
        String TickerText=requestnotidata.get("subtitle");

        // "newsid" holds the message type used by the preference filter below and passed to Home;
        // a message without it is dropped by the NewsOnly and NewsAndLiveScores filters.
        String Type=requestnotidata.get("newsid");
        String version=requestnotidata.get("version");

        MyApplication myApplication = ((MyApplication) getApplicationContext());

        NetshellSP netshellSP =new NetshellSP(this);
        String pref=netshellSP.GetNotiPref();

            // Drop the message when the user's notification preference excludes its type
            if(pref.equals("NewsOnly"))
            {
                if(!("News".equals(Type)||"LatestNews".equals(Type)))
                {
                    return;
                }
            }
            else if(pref.equals("NewsAndLiveScores"))
            {
                if(!("NewsAndLiveScores".equals(Type)||"News".equals(Type)||"LatestNews".equals(Type)||"Stats".equals(Type)))
                {
                    return;
                }
            }
            else if (pref.equals("None"))
            {
                return;
            }

        // Cleared first so a missing or non-numeric "version" leaves the flag false; it is set
        // only when the sent code is above the installed versionCode.
        myApplication.SetNewVersionAvailable(false);
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            int verCode = pInfo.versionCode;

            if(Integer.parseInt(version)>verCode){
                myApplication.SetNewVersionAvailable(true);
            }
            else{
                myApplication.SetNewVersionAvailable(false);
            }

        } catch (Exception e) {
        }

        String link=null;
        String destination=null;
        try {
            link = requestnotidata.get("link");
            destination = requestnotidata.get("destination");
        } catch (Exception e) {
        }


        Intent intent = new Intent(this, Home.class);

        intent.putExtra("newsid",Type);
        intent.putExtra("from","noti");
        intent.putExtra("link",link);
        intent.putExtra("destination",destination);



        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_ONE_SHOT means the intent can fire only once; FLAG_UPDATE_CURRENT
        // gives a still unsent one this message's extras, as the new notification replaces the old.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Bitmap icon = BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher);

        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
        // On Jelly Bean and later sendNotificationnew posts it with the intent above, and shows the
        // banner, when one was downloaded, as a big picture.
        if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN){
            if(Banner==null){
                sendNotificationnew(Title,Text,subTitle,pendingIntent,null);
            }


            else {
                sendNotificationnew(Title,Text,subTitle,pendingIntent,
                        new NotificationCompat.BigPictureStyle().bigPicture(Banner));
            }

        } else{
            NotificationCompat.Builder notificationBuilder =
                    new NotificationCompat.Builder(this)
                            .setSmallIcon(R.mipmap.ic_launcher)
                            .setSubText(subTitle)
                            .setContentTitle(Title)
                            .setTicker(TickerText)
                            .setPriority(NotificationCompat.PRIORITY_HIGH)
                            .setContentText(Text)
                            .setLargeIcon(icon)
                            .setAutoCancel(true)
                            .setSound(defaultSoundUri)
                            .setContentIntent(pendingIntent);

            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
            // The older path posts only while the "language" preference is true, which is its
            // default when never set.
            boolean show = sharedPrefs.getBoolean("language", true);
            if(show){
                // ID 0 makes each new notification replace the previous one.
                notificationManager.notify(0, notificationBuilder.build());
            }
        }
            }


    /**
     * Posts a notification that opens the given intent, in the given style (none when null); on
     * Android O and later it first creates the channel, which must exist before notify or nothing
     * is shown.
     */
    private void sendNotificationnew(String Title,String Text,String subTitle,PendingIntent pendingIntent,
                                     NotificationCompat.Style style) {
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        String channel = "srilankacriupdates";
        String title = "Sri Lanka Cricket Updates";

        NotificationCompat.Builder mBuilder =new NotificationCompat.Builder(this, channel)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(Title)
                .setContentText(Text)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setStyle(style)
                .setContentIntent(pendingIntent);
        NotificationManager mNotifyMgr =(NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

            int importance = NotificationManager.IMPORTANCE_DEFAULT;

            // Re-creating an existing channel ID keeps its existing settings, so calling this on
            // every message is harmless.
            NotificationChannel mChannel = new NotificationChannel(channel, title, importance);

            mNotifyMgr.createNotificationChannel(mChannel);

        }

        mNotifyMgr.notify(0, mBuilder.build());
    }


}
